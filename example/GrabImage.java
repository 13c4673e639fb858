/*
 * Enumerates GigE and USB cameras, opens the first one with a fixed exposure and the Mono8 pixel
 * format, grabs three frames into one reused buffer and saves the last frame as a JPEG. The output
 * path is the first argument, or grab.jpg if none is given. Every SDK return code passes through
 * check, which ends the process on any value other than MV_OK, so each step runs only after the
 * earlier ones succeed. Setup goes initialize, create handle, open and start grabbing, and
 * teardown undoes these in reverse order.
 */
import java.util.ArrayList;

import TorlaLix.CameraControlException;
import TorlaLix.MvCameraControl;
import TorlaLix.MvCameraControlDefines.*;

import static TorlaLix.MvCameraControlDefines.*;

// 枚举相机，打开第一台，取几帧图像，把最后一帧存为JPEG
// Run after "mvn -B verify": java -cp target/classes -Djava.library.path=target/stubs example/GrabImage.java [out.jpg]
public class GrabImage {
    // 调用失败时打印接口名和错误码，并以非零退出
    private static void check(String name, int nRet) {
        if (nRet != MV_OK) {
            // The %#x format prints the code in hex with a 0x prefix, for example 0x80000000.
            System.out.printf("%s failed, errcode: [%#x]%n", name, nRet);
            System.exit(1);
        }
    }

    /**
     * Needed because the Integer(int) constructor below is deprecated for removal.
     */
    @SuppressWarnings("removal")
    public static void main(String[] args) {
        String strPath = args.length > 0 ? args[0] : "grab.jpg";
        check("MV_CC_Initialize", MvCameraControl.MV_CC_Initialize());

        ArrayList<MV_CC_DEVICE_INFO> stDeviceList = null;
        Handle hCamera = null;
        try {
            // Both transport flags are ORed so that a single call lists GigE and USB cameras
            // together.
            stDeviceList = MvCameraControl.MV_CC_EnumDevices(MV_GIGE_DEVICE | MV_USB_DEVICE);
            if (stDeviceList.isEmpty()) {
                System.out.println("No devices found");
                System.exit(1);
            }
            for (int i = 0; i < stDeviceList.size(); i++) {
                System.out.println("[camera " + i + "]\n" + stDeviceList.get(i));
            }
            // Index 0 is the device printed as [camera 0] above.
            hCamera = MvCameraControl.MV_CC_CreateHandle(stDeviceList.get(0));
        } catch (CameraControlException e) {
            check("MV_CC_EnumDevices/MV_CC_CreateHandle", e.errCode);
        }

        check("MV_CC_OpenDevice", MvCameraControl.MV_CC_OpenDevice(hCamera));
        check("MV_CC_SetFloatValue", MvCameraControl.MV_CC_SetFloatValue(hCamera, "ExposureTime", 5000.0f));
        check("MV_CC_SetEnumValue", MvCameraControl.MV_CC_SetEnumValue(hCamera, "PixelFormat",
                MvGvspPixelType.PixelType_Gvsp_Mono8.getnValue()));
        Integer nPayloadSize = new Integer(0);
        check("MV_CC_GetIntValue", MvCameraControl.MV_CC_GetIntValue(hCamera, "PayloadSize", nPayloadSize));
        check("MV_CC_StartGrabbing", MvCameraControl.MV_CC_StartGrabbing(hCamera));

        byte[] pData = new byte[nPayloadSize];
        MV_FRAME_OUT_INFO stFrameInfo = new MV_FRAME_OUT_INFO();
        // Each pass overwrites pData and stFrameInfo, so after the loop they hold only the third
        // frame, which is the one saved below.
        for (int i = 0; i < 3; i++) {
            check("MV_CC_GetOneFrameTimeout", MvCameraControl.MV_CC_GetOneFrameTimeout(hCamera, pData, stFrameInfo, 1000));
            System.out.println("frame " + stFrameInfo.frameNum + ": " + stFrameInfo.width + " x " + stFrameInfo.height
                    + ", " + stFrameInfo.pixelType + ", " + stFrameInfo.frameLen + " bytes");
        }

        MV_SAVE_IMAGE_TO_FILE_PARAM_EX stSaveParam = new MV_SAVE_IMAGE_TO_FILE_PARAM_EX();
        stSaveParam.width = stFrameInfo.width;
        stSaveParam.height = stFrameInfo.height;
        stSaveParam.pixelType = stFrameInfo.pixelType;
        stSaveParam.data = pData;
        // The length comes from the frame info rather than from pData.length, so only the bytes
        // the frame reported are encoded.
        stSaveParam.dataLen = stFrameInfo.frameLen;
        stSaveParam.imageType = MV_SAVE_IAMGE_TYPE.MV_Image_Jpeg;
        stSaveParam.jpgQuality = 90;
        stSaveParam.imagePath = strPath;
        check("MV_CC_SaveImageToFileEx", MvCameraControl.MV_CC_SaveImageToFileEx(hCamera, stSaveParam));
        System.out.println("saved " + strPath);

        check("MV_CC_StopGrabbing", MvCameraControl.MV_CC_StopGrabbing(hCamera));
        check("MV_CC_CloseDevice", MvCameraControl.MV_CC_CloseDevice(hCamera));
        check("MV_CC_DestroyHandle", MvCameraControl.MV_CC_DestroyHandle(hCamera));
        check("MV_CC_Finalize", MvCameraControl.MV_CC_Finalize());
    }
}
