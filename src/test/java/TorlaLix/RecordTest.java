/*
 * Records three 6×2 Mono8 frames into a temporary AVI through the recording calls, then reads the
 * whole file back and checks its RIFF layout byte by byte. The calls must come in order: input is
 * refused before StartRecord, an undefined format is refused, and a second StopRecord is refused.
 * All offsets below assume one video stream and a movi list that starts at byte 220.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;

public class RecordTest extends CameraFixture {
    /**
     * Reads the four bytes at the given offset as text straight from the backing array, which is
     * why the buffer is built with ByteBuffer.wrap.
     */
    private static String fourcc(ByteBuffer b, int at) {
        return new String(b.array(), at, 4);
    }

    @Test
    public void threeFramesToAnAvi() throws Exception {
        Handle handle = create(MV_USB_DEVICE);
        File file = File.createTempFile("record", ".avi");
        MV_CC_INPUT_FRAME_INFO frame = new MV_CC_INPUT_FRAME_INFO();
        frame.pData = new byte[6 * 2];
        frame.nDataLen = frame.pData.length;
        // No recording is running yet, so a frame is rejected as a call-order error.
        assertEquals(MV_E_CALLORDER, MV_CC_InputOneFrame(handle, frame));
        MV_CC_RECORD_PARAM p = new MV_CC_RECORD_PARAM();
        p.enPixelType = MvGvspPixelType.PixelType_Gvsp_Mono8;
        p.nWidth = 6;
        p.nHeight = 2;
        p.fFrameRate = 25;
        p.enRecordFmtType = MV_RECORD_FORMAT_TYPE.MV_FormatType_Undefined;
        p.strFilePath = file.getPath();
        assertEquals(MV_E_PARAMETER, MV_CC_StartRecord(handle, p));
        p.enRecordFmtType = MV_RECORD_FORMAT_TYPE.MV_FormatType_AVI;
        assertEquals(MV_OK, MV_CC_StartRecord(handle, p));
        // Only the first byte changes per frame (0, 10, 20), so each frame can be found again in
        // the file.
        for (int i = 0; i < 3; i++) {
            frame.pData[0] = (byte) (10 * i);
            assertEquals(MV_OK, MV_CC_InputOneFrame(handle, frame));
        }
        assertEquals(MV_OK, MV_CC_StopRecord(handle));
        assertEquals(MV_E_CALLORDER, MV_CC_StopRecord(handle));

        // RIFF stores its size and count fields little-endian.
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Each 6-pixel BGR row takes 18 bytes and is padded to a multiple of 4, giving 20 bytes;
        // two rows give 40.
        int row = 20, frameSize = row * 2;
        assertEquals("RIFF", fourcc(b, 0));
        // The RIFF size excludes the 8 bytes of the tag and the size field.
        assertEquals(b.capacity() - 8, b.getInt(4));
        assertEquals("AVI ", fourcc(b, 8));
        assertEquals("avih", fourcc(b, 24));
        // Microseconds per frame: 1,000,000 / 25 = 40000.
        assertEquals(40000, b.getInt(32));
        assertEquals(3, b.getInt(48));
        assertEquals(6, b.getInt(64));
        assertEquals(2, b.getInt(68));
        assertEquals("vids", fourcc(b, 108));
        // Frame rate is the stream's rate divided by its scale.
        assertEquals(25.0, (double) b.getInt(132) / b.getInt(128), 1e-9);
        assertEquals(3, b.getInt(140));
        assertEquals(24, b.getShort(186));
        assertEquals("movi", fourcc(b, 220));
        // the frames are bottom-up BGR: the first pixel of the image is in the second row of the chunk
        int idx = 224 + 3 * (8 + frameSize);
        // The third chunk starts at 320, its data at 328, and its second row at 348, where the
        // third frame's first byte, 20, appears.
        assertEquals(20, b.get(224 + 2 * (8 + frameSize) + 8 + row) & 0xFF);
        assertEquals("idx1", fourcc(b, idx));
        // Each idx1 entry takes 16 bytes, one per frame.
        assertEquals(3 * 16, b.getInt(idx + 4));
        // The third entry's offset field is measured from the movi tag: 4 + 2 × 48 = 100.
        assertEquals(4 + 2 * (8 + frameSize), b.getInt(idx + 8 + 2 * 16 + 8));
        file.delete();
    }
}
