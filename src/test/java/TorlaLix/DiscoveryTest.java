/*
 * Tests enumeration across transport layers with bit-OR masks, filtered enumeration, and the
 * handle lifecycle from create through open, close and destroy. It also checks access modes. While
 * one handle holds Control, another handle may still open for Monitor but not for Exclusive, and
 * under Exclusive not even Monitor is allowed.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class DiscoveryTest extends CameraFixture {
    @Test
    public void enumerateOpenAndList() throws Exception {
        // The layer mask is a bit-OR, so one GigE and one USB camera give two entries.
        assertEquals(2, MV_CC_EnumDevices(MV_GIGE_DEVICE | MV_USB_DEVICE).size());
        ArrayList<MV_CC_DEVICE_INFO> all = MV_CC_EnumDevices(MV_USB_DEVICE | MV_GENTL_CXP_DEVICE);
        // Index 0 is the USB camera (its serial number is compared below), so index 1 is the CXP
        // camera, and its toString starts with that layer's tag.
        assertEquals(MV_GENTL_CXP_DEVICE, all.get(1).transportLayerType);
        assertTrue(all.get(1).toString().startsWith("[CXP]"));
        // The filter string keeps one of the two devices.
        assertEquals(1, MV_CC_EnumDevicesEx(MV_USB_DEVICE | MV_GENTL_CXP_DEVICE, "LixOptics").size());
        // With an empty string and 1, no GigE device is listed; with null and 2, one is.
        assertEquals(0, MV_CC_EnumDevicesEx2(MV_GIGE_DEVICE, "", 1).size());
        assertEquals(1, MV_CC_EnumDevicesEx2(MV_GIGE_DEVICE, null, 2).size());

        Handle handle = create(MV_USB_DEVICE);
        assertEquals(MV_OK, MV_CC_OpenDevice(handle, MV_ACCESS_Control, (short) 0));
        assertTrue(MV_CC_IsDeviceConnected(handle));
        MV_CC_DEVICE_INFO info = new MV_CC_DEVICE_INFO();
        assertEquals(MV_OK, MV_CC_GetDeviceInfo(handle, info));
        assertEquals(all.get(0).usb3VInfo.serialNumber, info.usb3VInfo.serialNumber);
        assertEquals(MV_OK, MV_CC_CloseDevice(handle));
        // Closing disconnects the handle, but the handle stays usable until DestroyHandle. After
        // that, opening it reports MV_E_HANDLE.
        assertFalse(MV_CC_IsDeviceConnected(handle));
        assertEquals(MV_OK, MV_CC_DestroyHandle(handle));
        assertEquals(MV_E_HANDLE, MV_CC_OpenDevice(handle));
    }

    @Test
    public void missingCameraAndSecondControl() throws Exception {
        MV_CC_DEVICE_INFO gone = info(MV_GIGE_DEVICE);
        gone.gigEInfo.serialNumber = "NOPE";
        try {
            // No camera has this serial number, so no handle can be made. The failure is thrown as
            // a CameraControlException carrying MV_E_PARAMETER.
            MV_CC_CreateHandle(gone, false);
            fail();
        } catch (CameraControlException e) {
            assertEquals(MV_E_PARAMETER, e.errCode);
        }
        MV_CC_DEVICE_INFO info = info(MV_GIGE_DEVICE);
        Handle first = create(MV_GIGE_DEVICE);
        assertEquals(MV_OK, MV_CC_OpenDevice(first, MV_ACCESS_Control, (short) 0));
        assertFalse(MV_CC_IsDeviceAccessible(info, MV_ACCESS_Exclusive));
        assertTrue(MV_CC_IsDeviceAccessible(info, MV_ACCESS_Monitor));
        Handle second = create(MV_GIGE_DEVICE);
        // A plain open is refused while the first handle holds Control. A Monitor open succeeds,
        // but that handle cannot write features.
        assertEquals(MV_E_RESOURCE, MV_CC_OpenDevice(second));
        assertEquals(MV_OK, MV_CC_OpenDevice(second, MV_ACCESS_Monitor, (short) 0));
        assertEquals(MV_E_PRECONDITION, MV_CC_SetIntValue(second, "Width", 320));
        // under Exclusive, other handles may not even monitor
        assertEquals(MV_OK, MV_CC_CloseDevice(first));
        // first reopens with the default mode even though second is still open for monitoring.
        assertEquals(MV_OK, MV_CC_OpenDevice(first));
        assertFalse(MV_CC_IsDeviceAccessible(info, MV_ACCESS_Monitor));
        // A negative enumeration timeout is refused.
        assertEquals(MV_E_PARAMETER, MV_GIGE_SetEnumDevTimeout(-1));
    }
}
