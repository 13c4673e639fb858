/*
 * Tests two ways from a capture interface to a camera. In the first, an enumerated interface
 * handle is opened, its cameras are listed, and one of them is grabbed from. In the second, a
 * GenTL producer file yields interfaces and devices that lead to a camera that can be opened, and
 * unloading the library ends enumeration through it. Along the way it checks that interface
 * handles and camera handles are each refused by the other's calls.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class InterfaceTest extends CameraFixture {
    @Test
    public void interfaceToAGrabbedFrame() throws Exception {
        // No GigE interface exists, so the combined mask's first entry comes from the CXP bit.
        assertEquals(0, MV_CC_EnumInterfaces(MV_GIGE_INTERFACE).size());
        MV_INTERFACE_INFO info = MV_CC_EnumInterfaces(MV_CXP_INTERFACE | MV_GIGE_INTERFACE).get(0);
        Handle grabber = MV_CC_CreateInterface(info);
        try {
            // Listing cameras on an interface that has not been opened throws with MV_E_CALLORDER.
            MV_CC_EnumDevicesByInterface(grabber);
            fail();
        } catch (CameraControlException e) {
            assertEquals(MV_E_CALLORDER, e.errCode);
        }
        assertEquals(MV_OK, MV_CC_OpenInterface(grabber, info.InterfaceID));
        // Device calls refuse an interface handle here, and interface calls refuse a camera handle
        // below, both with MV_E_HANDLE.
        assertEquals(MV_E_HANDLE, MV_CC_OpenDevice(grabber));
        ArrayList<MV_CC_DEVICE_INFO> cameras = MV_CC_EnumDevicesByInterface(grabber);
        Handle camera = MV_CC_CreateHandle(cameras.get(0));
        // Created directly instead of through the fixture, so it is added to handles for
        // destroyAll to destroy.
        handles.add(camera);
        assertEquals(MV_E_HANDLE, MV_CC_CloseInterface(camera));
        assertEquals(MV_OK, MV_CC_OpenDevice(camera));
        assertEquals(MV_OK, MV_CC_SetEnumValue(camera, "TriggerMode", 0));
        assertEquals(MV_OK, MV_CC_StartGrabbing(camera));
        MV_FRAME_OUT frame = new MV_FRAME_OUT();
        assertEquals(MV_OK, MV_CC_GetImageBuffer(camera, frame, 1000));
        assertEquals(1, frame.mvFrameOutInfo.frameNum);
        assertEquals(MV_OK, MV_CC_CloseInterface(grabber));
        assertEquals(MV_OK, MV_CC_DestroyInterface(grabber));
        // After DestroyInterface the grabber handle is refused.
        assertEquals(MV_E_HANDLE, MV_CC_OpenInterface(grabber, null));
    }

    @Test
    public void genTlToAnOpenCameraAndUnload() throws Exception {
        File cti = File.createTempFile("producer", ".cti");
        try {
            // A path that does not exist is refused, while the existing empty temp file is
            // accepted below.
            MV_CC_EnumInterfacesByGenTL(cti.getPath() + ".missing");
            fail();
        } catch (CameraControlException e) {
            assertEquals(MV_E_PARAMETER, e.errCode);
        }
        MV_GENTL_IF_INFO grabber = MV_CC_EnumInterfacesByGenTL(cti.getPath()).get(0);
        MV_GENTL_DEV_INFO info = MV_CC_EnumDevicesByGenTL(grabber).get(0);
        Handle camera = MV_CC_CreateHandleByGenTL(info);
        handles.add(camera);
        assertEquals(MV_OK, MV_CC_OpenDevice(camera));
        MVCC_STRINGVALUE serial = new MVCC_STRINGVALUE();
        assertEquals(MV_OK, MV_CC_GetStringValue(camera, "DeviceSerialNumber", serial));
        // The serial number from GenTL enumeration matches the one the opened camera reports.
        assertEquals(info.serialNumber, serial.curValue);
        assertEquals(MV_OK, MV_CC_UnloadGenTLLibrary(cti.getPath()));
        try {
            // Once the producer is unloaded, its interface info can no longer enumerate devices.
            MV_CC_EnumDevicesByGenTL(grabber);
            fail();
        } catch (CameraControlException e) {
            assertEquals(MV_E_PARAMETER, e.errCode);
        }
        cti.delete();
    }
}
