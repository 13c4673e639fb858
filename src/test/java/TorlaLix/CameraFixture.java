/*
 * Test base class: each helper creates a handle for the first device found on a transport layer
 * and records it in a shared static list. Some helpers then open that handle or configure it as a
 * grabbing USB camera. After every test, destroyAll destroys each recorded handle and empties the
 * list.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.After;

// opens the simulated cameras for the tests and destroys their handles after each
abstract class CameraFixture {
    /**
     * Shared by every subclass. A handle made directly with MV_CC_CreateHandle must be added here,
     * or destroyAll never destroys it.
     */
    static final ArrayList<Handle> handles = new ArrayList<>();

    static MV_CC_DEVICE_INFO info(int layer) throws CameraControlException {
        // Takes the first enumerated device; get(0) throws IndexOutOfBoundsException when the
        // layer has none.
        return MV_CC_EnumDevices(layer).get(0);
    }

    static Handle create(int layer) throws CameraControlException {
        Handle handle = MV_CC_CreateHandle(info(layer));
        handles.add(handle);
        return handle;
    }

    static Handle open(int layer) throws CameraControlException {
        Handle handle = create(layer);
        assertEquals(MV_OK, MV_CC_OpenDevice(handle));
        return handle;
    }

    // a USB camera with a 64 x 32 ROI at (8, 4) in the pixel format, grabbing
    static Handle grab(String format, boolean trigger, int nodes, MV_GRAB_STRATEGY strategy) throws Exception {
        Handle handle = open(MV_USB_DEVICE);
        // The offsets are zeroed before Width and Height are set, then moved to (8, 4). An offset
        // that pushes the ROI past the sensor is refused (see ParametersTest), so this order keeps
        // every step valid.
        String[] ints = { "OffsetX", "OffsetY", "Width", "Height", "OffsetX", "OffsetY" };
        long[] values = { 0, 0, 64, 32, 8, 4 };
        for (int i = 0; i < ints.length; i++) {
            assertEquals(MV_OK, MV_CC_SetIntValue(handle, ints[i], values[i]));
        }
        assertEquals(MV_OK, MV_CC_SetEnumValueByString(handle, "PixelFormat", format));
        // The trigger flag also turns on ReverseX, so triggered frames come out mirrored.
        assertEquals(MV_OK, MV_CC_SetBoolValue(handle, "ReverseX", trigger));
        assertEquals(MV_OK, MV_CC_SetEnumValue(handle, "TriggerMode", trigger ? 1 : 0));
        assertEquals(MV_OK, MV_CC_SetEnumValueByString(handle, "TriggerSource", "Software"));
        assertEquals(MV_OK, MV_CC_SetFloatValue(handle, "AcquisitionFrameRate", 200));
        assertEquals(MV_OK, MV_CC_SetImageNodeNum(handle, nodes));
        assertEquals(MV_OK, MV_CC_SetGrabStrategy(handle, strategy));
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        return handle;
    }

    @After
    public void destroyAll() {
        for (Handle handle : handles) {
            // The status is ignored, so a handle that a test already destroyed can pass through
            // here again without failing the test.
            MV_CC_DestroyHandle(handle);
        }
        handles.clear();
    }
}
