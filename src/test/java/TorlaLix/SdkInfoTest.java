/*
 * Checks SDK-wide calls: initialization, a non-empty version string, and the transport-layer mask
 * from MV_CC_EnumerateTls. It then opens the first enumerated USB camera and starts grabbing,
 * before MV_CC_Finalize is called. A handle created before Finalize is rejected afterwards, and a
 * fresh one opens the same camera.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class SdkInfoTest {
    @Test
    public void versionLayersAndFinalize() throws Exception {
        assertEquals(MV_OK, MV_CC_Initialize());
        assertFalse(MV_CC_GetSDKVersion().isEmpty());
        // The layer mask combines GigE, USB, CameraLink and CoaXPress GenTL.
        assertEquals(MV_GIGE_DEVICE | MV_USB_DEVICE | MV_CAMERALINK_DEVICE | MV_GENTL_CXP_DEVICE, MV_CC_EnumerateTls());

        ArrayList<MV_CC_DEVICE_INFO> list = MV_CC_EnumDevices(MV_USB_DEVICE);
        // Needs at least one USB device in the enumeration.
        Handle handle = MV_CC_CreateHandle(list.get(0));
        assertEquals(MV_OK, MV_CC_OpenDevice(handle));
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        // Finalize stops grabbing and frees the handle: the camera opens again from a new one
        assertEquals(MV_OK, MV_CC_Finalize());
        // The old handle no longer counts as valid after Finalize.
        assertEquals(MV_E_HANDLE, MV_CC_StopGrabbing(handle));
        Handle again = MV_CC_CreateHandle(list.get(0));
        assertEquals(MV_OK, MV_CC_OpenDevice(again));
        assertEquals(MV_OK, MV_CC_DestroyHandle(again));
    }
}
