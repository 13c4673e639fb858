/*
 * Tests device event delivery. A GigE camera in software trigger mode raises FrameStart and
 * ExposureEnd once notification is on, and the events reach either a per-event callback with a
 * user argument or a catch-all callback. The callbacks run on another thread and push strings onto
 * got, which each test polls with a timeout. A further test resets a USB camera and checks the
 * exception callback and how the handle behaves once the device is gone.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EventsTest extends CameraFixture {
    /**
     * An instance field, so each test method, which JUnit runs on a fresh instance, starts with an
     * empty queue.
     */
    private final LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();

    /**
     * With the source set to Software, frames come only from TriggerSoftware commands.
     */
    private static Handle triggered() throws Exception {
        Handle handle = open(MV_GIGE_DEVICE);
        assertEquals(MV_OK, MV_CC_SetEnumValue(handle, "TriggerMode", 1));
        assertEquals(MV_OK, MV_CC_SetEnumValueByString(handle, "TriggerSource", "Software"));
        return handle;
    }

    private void trigger(Handle handle, int frames) throws Exception {
        // Grabbing must be running for the triggers to make frames. The helper does not wait for
        // those frames; the tests poll instead.
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        for (int i = 0; i < frames; i++) {
            assertEquals(MV_OK, MV_CC_SetCommandValue(handle, "TriggerSoftware"));
        }
    }

    @Test
    public void oneEventPerFrame() throws Exception {
        Handle handle = triggered();
        // Enabling notification for an unknown event name is refused.
        assertEquals(MV_E_PARAMETER, MV_CC_EventNotificationOn(handle, "Nope"));
        assertEquals(MV_OK, MV_CC_EventNotificationOn(handle, "ExposureEnd"));
        assertEquals(MV_OK, MV_CC_RegisterEventCallBack(handle, "ExposureEnd", (info, user) -> {
            // The string joins the event name, the low block id and whether user is the handle, so
            // each expected string checks all three. Block ids count frames from 1.
            got.add(info.eventName + info.blockIdLow + (user == handle));
            return 0;
        }));
        trigger(handle, 2);
        assertEquals("ExposureEnd1true", got.poll(2, TimeUnit.SECONDS));
        assertEquals("ExposureEnd2true", got.poll(2, TimeUnit.SECONDS));
        assertEquals(MV_OK, MV_CC_EventNotificationOff(handle, "ExposureEnd"));
        assertEquals(MV_OK, MV_CC_SetCommandValue(handle, "TriggerSoftware"));
        // With notification off, a further trigger produces no event within 200 ms.
        assertNull(got.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void allEvents() throws Exception {
        Handle handle = triggered();
        assertEquals(MV_OK, MV_CC_EventNotificationOn(handle, "ExposureEnd"));
        assertEquals(MV_OK, MV_CC_EventNotificationOn(handle, "FrameStart"));
        assertEquals(MV_OK, MV_CC_RegisterAllEventCallBack(handle, info -> {
            got.add(info.eventName + info.blockIdLow);
            return 0;
        }));
        trigger(handle, 1);
        // For the same block, FrameStart arrives before ExposureEnd.
        assertEquals("FrameStart1", got.poll(2, TimeUnit.SECONDS));
        assertEquals("ExposureEnd1", got.poll(2, TimeUnit.SECONDS));
    }

    @Test
    public void exceptionAfterDeviceReset() throws Exception {
        Handle handle = open(MV_USB_DEVICE);
        assertEquals(MV_OK, MV_CC_RegisterExceptionCallBack(handle, type -> {
            // The exception type is recorded in hex.
            got.add(Integer.toHexString(type));
            return 0;
        }));
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        assertEquals(MV_OK, MV_CC_SetCommandValue(handle, "DeviceReset"));
        assertEquals("8001", got.poll(2, TimeUnit.SECONDS));
        // After DeviceReset the handle reports itself disconnected, StopGrabbing fails with
        // MV_E_PRECONDITION, and USB enumeration finds no camera.
        assertFalse(MV_CC_IsDeviceConnected(handle));
        assertEquals(MV_E_PRECONDITION, MV_CC_StopGrabbing(handle));
        assertEquals(0, MV_CC_EnumDevices(MV_USB_DEVICE).size());
        assertEquals(MV_OK, MV_CC_CloseDevice(handle));
        assertEquals(MV_OK, MV_CC_DestroyHandle(handle));
        // Closing and destroying the handle trigger no further exception callback.
        assertNull(got.poll(100, TimeUnit.MILLISECONDS));
        // open asserts MV_OK, so this fails unless the camera can be found and opened again once
        // the old handle is gone.
        open(MV_USB_DEVICE);
    }
}
