package TorlaLix;

import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

// opens the simulated cameras for the tests and destroys their handles afterwards
class Cameras {
    static final ArrayList<Handle> handles = new ArrayList<>();

    static MV_CC_DEVICE_INFO info(int layer) throws CameraControlException {
        return MvCameraControl.MV_CC_EnumDevices(layer).get(0);
    }

    static Handle create(int layer) throws CameraControlException {
        Handle handle = MvCameraControl.MV_CC_CreateHandle(info(layer));
        handles.add(handle);
        return handle;
    }

    static Handle open(int layer) throws CameraControlException {
        Handle handle = create(layer);
        assertEquals(MV_OK, MvCameraControl.MV_CC_OpenDevice(handle));
        return handle;
    }

    static void destroyAll() {
        for (Handle handle : handles) {
            MvCameraControl.MV_CC_DestroyHandle(handle);
        }
        handles.clear();
    }
}
