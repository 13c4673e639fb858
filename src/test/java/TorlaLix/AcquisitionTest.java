/*
 * Tests frame acquisition on a USB camera prepared by grab in three ways: polling with a buffer
 * the caller supplies, the queue of driver-owned buffers under software trigger, and delivery
 * through an image callback. Each test checks frame numbers and pixel values derived from the ROI.
 * It also checks the status codes for a buffer that is too small or a call made in the wrong
 * state.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AcquisitionTest extends CameraFixture {
    @Test
    public void freeRunPixelsFollowTheRoi() throws Exception {
        Handle handle = grab("Mono8", false, 4, MV_GRAB_STRATEGY.MV_GrabStrategy_OneByOne);
        MV_FRAME_OUT_INFO info = new MV_FRAME_OUT_INFO();
        // A 10-byte buffer cannot hold a 64 x 32 frame, so the call fails. The next call with a
        // full-size buffer still returns frame number 1.
        assertEquals(MV_E_NOENOUGH_BUF, MV_CC_GetOneFrameTimeout(handle, new byte[10], info, 1000));
        // Mono8 takes one byte per pixel, so 64 x 32 = 2048 bytes hold exactly one frame.
        byte[] data = new byte[64 * 32];
        assertEquals(MV_OK, MV_CC_GetOneFrameTimeout(handle, data, info, 1000));
        assertEquals(64, info.width);
        assertEquals(32, info.height);
        assertEquals(1, info.frameNum);
        assertEquals(MvGvspPixelType.PixelType_Gvsp_Mono8, info.pixelType);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 64; x++) {
                // The expected value is the sensor column (x + OffsetX 8) plus the sensor row (y +
                // OffsetY 4) plus one, kept to the low byte: x = 0, y = 0 gives 13, and x = 63, y
                // = 31 gives 107.
                assertEquals((x + 8 + y + 4 + 1) & 0xFF, data[y * 64 + x] & 0xFF);
            }
        }
        assertEquals(MV_OK, MV_CC_GetOneFrameTimeout(handle, data, info, 1000));
        assertEquals(2, info.frameNum);
        assertEquals(MV_OK, MV_CC_StopGrabbing(handle));
        // Once grabbing has stopped, fetching a frame is an order error.
        assertEquals(MV_E_CALLORDER, MV_CC_GetOneFrameTimeout(handle, data, info, 10));
    }

    @Test
    public void softwareTriggerAndAQueueThatDrops() throws Exception {
        // grab ties ReverseX to the trigger flag, so this camera is in trigger mode, mirrors its
        // frames and queues at most two image nodes.
        Handle handle = grab("Mono8", true, 2, MV_GRAB_STRATEGY.MV_GrabStrategy_OneByOne);
        MV_FRAME_OUT frame = new MV_FRAME_OUT();
        // No trigger has been sent yet, so the 50 ms wait ends with MV_E_NODATA.
        assertEquals(MV_E_NODATA, MV_CC_GetImageBuffer(handle, frame, 50));
        trigger(handle, 4);
        MV_INT queued = new MV_INT();
        assertEquals(MV_OK, MV_CC_GetValidImageNumEx(handle, queued));
        // Four frames were triggered, but only two nodes exist, so only two frames wait in the
        // queue.
        assertEquals(2, queued.value);
        assertEquals(MV_OK, MV_CC_GetImageBuffer(handle, frame, 100));
        assertEquals(1, frame.mvFrameOutInfo.frameNum);
        // ReverseX mirrors the frame: x = 0 is sensor column 8 + 63
        assertEquals((8 + 63 + 4 + 1) & 0xFF, frame.buffer[0] & 0xFF);
        MV_FRAME_OUT second = new MV_FRAME_OUT();
        assertEquals(MV_OK, MV_CC_GetImageBuffer(handle, second, 100));
        assertEquals(2, second.mvFrameOutInfo.frameNum);
        assertEquals(MV_OK, MV_CC_FreeImageBuffer(handle, frame));
        // Freeing the same frame a second time is refused with MV_E_PARAMETER.
        assertEquals(MV_E_PARAMETER, MV_CC_FreeImageBuffer(handle, frame));
        assertEquals(MV_OK, MV_CC_FreeImageBuffer(handle, second));
        // frames 3 and 4 found the queue of two full
        assertEquals(MV_E_NODATA, MV_CC_GetImageBuffer(handle, new MV_FRAME_OUT(), 50));
        assertEquals(MV_OK, MV_CC_SetGrabStrategy(handle, MV_GRAB_STRATEGY.MV_GrabStrategy_LatestImagesOnly));
        trigger(handle, 3);
        assertEquals(MV_OK, MV_CC_GetImageBuffer(handle, frame, 100));
        // Under LatestImagesOnly the three new triggers make frames 5 to 7, and the first fetch
        // returns the newest, 7.
        assertEquals(7, frame.mvFrameOutInfo.frameNum);
    }

    // triggers frames and waits until the camera has made them all
    private static void trigger(Handle handle, int frames) throws Exception {
        MV_ALL_MATCH_INFO match = new MV_ALL_MATCH_INFO();
        match.type = MV_MATCH_TYPE_USB_DETECT;
        assertEquals(MV_OK, MV_CC_GetAllMatchInfo(handle, match));
        // The target is the received-frame counter before triggering plus the number requested, so
        // frames made by earlier calls do not count toward it.
        long made = match.matchInfoUsbDetect.receivedFrameCount + frames;
        for (int i = 0; i < frames; i++) {
            assertEquals(MV_OK, MV_CC_SetCommandValue(handle, "TriggerSoftware"));
        }
        // Polls every 10 ms for at most 500 rounds, about five seconds. If the target is never
        // reached the loop simply ends, and the caller's later assertions fail.
        for (int i = 0; i < 500 && match.matchInfoUsbDetect.receivedFrameCount < made; i++) {
            Thread.sleep(10);
            assertEquals(MV_OK, MV_CC_GetAllMatchInfo(handle, match));
        }
    }

    @Test
    public void callbackGetsTheFrames() throws Exception {
        Handle handle = open(MV_USB_DEVICE);
        LinkedBlockingQueue<Integer> frames = new LinkedBlockingQueue<>();
        assertEquals(MV_OK, MV_CC_RegisterImageCallBack(handle, (data, info) -> {
            // Records the frame number only when the reported frame length equals the delivered
            // array's length, otherwise -1, so a mismatch fails the equality checks below.
            frames.add(info.frameLen == data.length ? info.frameNum : -1);
            return 0;
        }));
        assertEquals(MV_OK, MV_CC_SetEnumValue(handle, "TriggerMode", 0));
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        // poll returns null after two seconds without a frame, and unboxing that null throws,
        // which fails the test.
        assertEquals(1, (int) frames.poll(2, TimeUnit.SECONDS));
        assertEquals(2, (int) frames.poll(2, TimeUnit.SECONDS));
        // Calling StartGrabbing again on a handle that is already grabbing is an order error.
        assertEquals(MV_E_CALLORDER, MV_CC_StartGrabbing(handle));
    }
}
