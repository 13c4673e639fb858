/*
 * Tests the image-processing calls on small hand-built buffers. It covers pixel format conversion
 * under Bayer quality and gamma settings, saving to a file and to memory, rotate, flip, contrast,
 * and lens shading calibration and correction. It also decodes an HB frame grabbed from the
 * camera. Each expected array is small enough to work out by hand, and the error cases check how
 * undersized buffers and unsupported types are reported.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ImageProcessingTest extends CameraFixture {
    private static final MvGvspPixelType MONO8 = MvGvspPixelType.PixelType_Gvsp_Mono8;
    private static final MvGvspPixelType RGB8 = MvGvspPixelType.PixelType_Gvsp_RGB8_Packed;
    private static final MvGvspPixelType BAYER = MvGvspPixelType.PixelType_Gvsp_BayerRG8;
    // a 4 x 2 BayerRG8 image: R G R G / G B G B
    private static final byte[] RG = { 10, 20, 30, 40, 50, 60, 70, 80 };

    /**
     * Converts a 4 x 2 image. On success it returns the destination buffer; on failure it returns
     * two bytes, the status's low byte and dstLen, so a single assertArrayEquals checks both.
     */
    private static byte[] convert(Handle handle, MvGvspPixelType from, byte[] src, MvGvspPixelType to, int size) {
        MV_CC_PIXEL_CONVERT_PARAM_EX p = new MV_CC_PIXEL_CONVERT_PARAM_EX();
        p.width = 4;
        p.height = 2;
        p.srcPixelType = from;
        p.srcData = src;
        p.srcDataLen = src.length;
        p.dstPixelType = to;
        p.dstBuffer = new byte[size];
        p.dstBufferSize = size;
        int r = MV_CC_ConvertPixelTypeEx(handle, p);
        return r == MV_OK ? p.dstBuffer : new byte[] { (byte) (r & 0xFF), (byte) p.dstLen };
    }

    @Test
    public void convertWithBayerAndGammaSettings() throws Exception {
        Handle handle = create(MV_GIGE_DEVICE);
        byte[] mono10 = new byte[16];
        // Mono10 stores two little-endian bytes per pixel, so bytes 2 and 3 make pixel 1 equal to
        // 0x03FC = 1020. Dropping the two low bits gives 255 in Mono8.
        mono10[2] = (byte) 0xFC;
        mono10[3] = 0x03;
        assertArrayEquals(new byte[] { 0, (byte) 255, 0, 0, 0, 0, 0, 0 },
                convert(handle, MvGvspPixelType.PixelType_Gvsp_Mono10, mono10, MONO8, 8));
        // Under the default quality the first pixel keeps its own R of 10, takes B = 60 from the
        // blue pixel diagonally below, and gets G = (20 + 50) / 2 = 35.
        assertArrayEquals(new byte[] { 10, 35, 60 }, java.util.Arrays.copyOf(convert(handle, BAYER, RG, RGB8, 24), 3));
        assertEquals(MV_OK, MV_CC_SetBayerCvtQuality(handle, 1));
        // bilinear: the green pixel at (1, 0) takes R from its two neighbours and B from the one below
        byte[] rgb = convert(handle, BAYER, RG, RGB8, 24);
        // Worked through: R = (10 + 30) / 2 = 20, G is the pixel's own 20, and B is the 60 below
        // it.
        assertArrayEquals(new byte[] { 20, 20, 60 }, java.util.Arrays.copyOfRange(rgb, 3, 6));
        MV_CC_GAMMA_PARAM curve = new MV_CC_GAMMA_PARAM();
        curve.GammaType = MV_CC_GAMMA_TYPE.MV_CC_GAMMA_TYPE_USER_CURVE;
        curve.GammaCurveBuf = new byte[256];
        // The user curve maps each value v to 255 - v.
        for (int i = 0; i < 256; i++) {
            curve.GammaCurveBuf[i] = (byte) (255 - i);
        }
        curve.GammaCurveBufLen = 256;
        assertEquals(MV_OK, MV_CC_SetBayerGammaParam(handle, curve));
        // In BGR8 the second pixel's bytes are B, G, R, so index 5 is R. R is 20 before the curve,
        // and the inverting curve makes it 235.
        assertEquals(255 - 20, convert(handle, BAYER, RG, MvGvspPixelType.PixelType_Gvsp_BGR8_Packed, 24)[5] & 0xFF);
        assertEquals(MV_OK, MV_CC_SetGammaValue(handle, MONO8, 2.0f));
        // Gamma 2.0 maps 64 to 128, in line with 255 * (64 / 255)^(1/2) ≈ 127.7. A gamma of 5.0 is
        // refused.
        assertEquals(128, convert(handle, MONO8, new byte[] { 64, 0, 0, 0, 0, 0, 0, 0 }, MONO8, 8)[0] & 0xFF);
        assertEquals(MV_E_PARAMETER, MV_CC_SetGammaValue(handle, MONO8, 5.0f));
        // each of the nine source types keeps its own gamma: RGB8_Packed is the eighth, BGR8_Packed the ninth
        for (MvGvspPixelType type : MvGvspPixelType.values()) {
            // The status is not checked here; the loop only has to leave gamma 2.0 on RGB8 for the
            // next line.
            MV_CC_SetGammaValue(handle, type, 2.0f);
        }
        assertEquals(128, convert(handle, RGB8, java.util.Arrays.copyOf(new byte[] { 64 }, 24), RGB8, 24)[0] & 0xFF);
        // A 23-byte destination is one byte short of 4 x 2 x 3 = 24. The helper returns the status
        // low byte 0x0A and dstLen 24, the size needed.
        assertArrayEquals(new byte[] { 0x0A, 24 }, convert(handle, BAYER, RG, RGB8, 23));
        // Converting RGB8 into a Bayer format fails, and dstLen stays 0.
        assertArrayEquals(new byte[] { 0x01, 0 }, convert(handle, RGB8, new byte[24], BAYER, 8));
    }

    @Test
    public void saveToFileAndBuffer() throws Exception {
        Handle handle = create(MV_USB_DEVICE);
        File file = File.createTempFile("saved", ".png");
        MV_SAVE_IMAGE_TO_FILE_PARAM_EX p = new MV_SAVE_IMAGE_TO_FILE_PARAM_EX();
        p.width = 4;
        p.height = 2;
        p.pixelType = RGB8;
        p.data = new byte[24];
        // In RGB8, pixel (1, 0) starts at byte 3, so it becomes R 1, G 2, B 3, and the PNG reads
        // it back as 0x010203.
        p.data[3] = 1;
        p.data[4] = 2;
        p.data[5] = 3;
        p.dataLen = 24;
        p.imageType = MV_SAVE_IAMGE_TYPE.MV_Image_Png;
        p.imagePath = file.getPath();
        assertEquals(MV_OK, MV_CC_SaveImageToFileEx(handle, p));
        BufferedImage png = ImageIO.read(file);
        assertEquals(0x010203, png.getRGB(1, 0) & 0xFFFFFF);
        file.delete();

        MV_SAVE_IMAGE_PARAM_EX3 s = new MV_SAVE_IMAGE_PARAM_EX3();
        s.width = 4;
        s.height = 2;
        s.pixelType = BAYER;
        s.data = RG;
        s.dataLen = 8;
        s.imageType = MV_SAVE_IAMGE_TYPE.MV_Image_Jpeg;
        s.jpgQuality = 90;
        s.imageBuffer = new byte[10];
        s.bufferSize = 10;
        // Ten bytes are too few for the JPEG. The call still sets imageLen to the size needed, and
        // the retry allocates exactly that.
        assertEquals(MV_E_NOENOUGH_BUF, MV_CC_SaveImageEx3(handle, s));
        s.imageBuffer = new byte[s.imageLen];
        s.bufferSize = s.imageLen;
        assertEquals(MV_OK, MV_CC_SaveImageEx3(handle, s));
        assertEquals(4, ImageIO.read(new ByteArrayInputStream(s.imageBuffer)).getWidth());
        s.imageType = MV_SAVE_IAMGE_TYPE.MV_Image_Undefined;
        // An undefined image type is refused.
        assertEquals(MV_E_PARAMETER, MV_CC_SaveImageEx3(handle, s));
    }

    @Test
    public void rotateFlipContrast() throws Exception {
        Handle handle = create(MV_USB_DEVICE);
        MV_CC_ROTATE_IMAGE_PARAM r = new MV_CC_ROTATE_IMAGE_PARAM();
        r.enPixelType = MONO8;
        r.nWidth = 3;
        r.nHeight = 2;
        r.pSrcData = new byte[] { 1, 2, 3, 4, 5, 6 };
        r.nSrcDataLen = 6;
        r.pDstBuf = new byte[6];
        r.nDstBufSize = 6;
        r.enRotationAngle = MV_IMG_ROTATION_ANGLE.MV_IMAGE_ROTATE_90;
        assertEquals(MV_OK, MV_CC_RotateImage(handle, r));
        // The rotation is clockwise: each output row is a source column read from bottom to top.
        // The rows 1 2 3 / 4 5 6 become 4 1 / 5 2 / 6 3.
        assertArrayEquals(new byte[] { 4, 1, 5, 2, 6, 3 }, r.pDstBuf);
        MV_CC_FLIP_IMAGE_PARAM f = new MV_CC_FLIP_IMAGE_PARAM();
        f.enPixelType = MONO8;
        f.nWidth = 3;
        f.nHeight = 2;
        f.pSrcData = r.pSrcData;
        f.nSrcDataLen = 6;
        f.pDstBuf = new byte[6];
        f.nDstBufSize = 6;
        f.enFlipType = MV_IMG_FLIP_TYPE.MV_FLIP_HORIZONTAL;
        assertEquals(MV_OK, MV_CC_FlipImage(handle, f));
        // A horizontal flip reverses each row.
        assertArrayEquals(new byte[] { 3, 2, 1, 6, 5, 4 }, f.pDstBuf);
        MV_CC_CONTRAST_PARAM c = new MV_CC_CONTRAST_PARAM();
        c.width = 3;
        c.height = 1;
        c.pixelType = MONO8;
        c.data = new byte[] { 100, (byte) 128, (byte) 200 };
        c.SrcBufLen = 3;
        c.pDstBuf = new byte[3];
        c.nDstBufSize = 3;
        c.ContrastFactor = 200;
        assertEquals(MV_OK, MV_CC_ImageContrast(handle, c));
        // Factor 200 doubles each value's distance from 128: 100 becomes 128 - 2 * 28 = 72, 128
        // stays, and 200 would be 272, so it clamps to 255.
        assertArrayEquals(new byte[] { 72, (byte) 128, (byte) 255 }, c.pDstBuf);
        c.pixelType = BAYER;
        // Contrast works on Mono8 but reports MV_E_SUPPORT for the Bayer format.
        assertEquals(MV_E_SUPPORT, MV_CC_ImageContrast(handle, c));
    }

    @Test
    public void lensShadingCalibrateAndCorrect() throws Exception {
        Handle handle = create(MV_USB_DEVICE);
        // Flat field: the left half of each row is 50 and the right half is 100.
        byte[] flat = { 50, 50, 100, 100, 50, 50, 100, 100 };
        MV_CC_LSC_CALIB_PARAM cal = new MV_CC_LSC_CALIB_PARAM();
        cal.width = 4;
        cal.height = 2;
        cal.pixelType = MONO8;
        cal.srcBuf = flat;
        cal.srcBufLen = 8;
        cal.calibBuf = new byte[64];
        cal.calibBufSize = 64;
        cal.secNumW = 2;
        cal.secNumH = 1;
        // Two sections across and one down give each section a 2 x 2 block. With target 100, the
        // 50 half needs a gain of 2 and the 100 half needs none.
        cal.targetGray = 100;
        assertEquals(MV_OK, MV_CC_LSCCalib(handle, cal));
        assertEquals(16, cal.calibBufLen);
        MV_CC_LSC_CORRECT_PARAM cor = new MV_CC_LSC_CORRECT_PARAM();
        cor.width = 4;
        cor.height = 2;
        cor.pixelType = MONO8;
        cor.srcBuf = new byte[] { 40, 50, 100, 110, 50, 50, 100, 100 };
        cor.srcBufLen = 8;
        cor.dstBuf = new byte[8];
        cor.dstBufSize = 8;
        cor.calibBuf = cal.calibBuf;
        cor.calibBufLen = cal.calibBufLen;
        assertEquals(MV_OK, MV_CC_LSCCorrect(handle, cor));
        // Each pixel is scaled by its section's gain: 40 and 50 on the left double to 80 and 100,
        // and the right half is unchanged.
        assertArrayEquals(new byte[] { 80, 100, 100, 110, 100, 100, 100, 100 }, cor.dstBuf);
    }

    @Test
    public void decodeAnHbFrame() throws Exception {
        // With HB_Mono8 the camera delivers encoded frames of the same 64 x 32 ROI, which
        // MV_CC_HB_Decode unpacks.
        Handle handle = grab("HB_Mono8", false, 4, MV_GRAB_STRATEGY.MV_GrabStrategy_OneByOne);
        MV_FRAME_OUT frame = new MV_FRAME_OUT();
        assertEquals(MV_OK, MV_CC_GetImageBuffer(handle, frame, 1000));
        assertEquals(MvGvspPixelType.PixelType_Gvsp_HB_Mono8, frame.mvFrameOutInfo.pixelType);
        MV_CC_HB_DECODE_PARAM hb = new MV_CC_HB_DECODE_PARAM();
        hb.pSrcBuf = frame.buffer;
        hb.nSrcLen = frame.mvFrameOutInfo.frameLen;
        hb.pDstBuf = new byte[64 * 32];
        hb.nDstBufSize = 64 * 32;
        assertEquals(MV_OK, MV_CC_HB_Decode(handle, hb));
        assertEquals(64, hb.nWidth);
        // Decoding also recovers the frame's width, its exposure time (equal to the one in the
        // frame info) and frame counter 1.
        assertEquals(frame.mvFrameOutInfo.exposureTime, hb.stFrameSpecInfo.fExposureTime, 0);
        assertEquals(1, hb.stFrameSpecInfo.nFrameCounter);
        for (int i = 0; i < 64 * 32; i++) {
            // Same pixel rule as the raw frames: index i is column i % 64 and row i / 64. For
            // example, i = 65 is (1, 1), expected 1 + 8 + 1 + 4 + 1 = 15.
            assertEquals((i % 64 + 8 + i / 64 + 4 + 1) & 0xFF, hb.pDstBuf[i] & 0xFF);
        }
        hb.nSrcLen = 17;
        // A 17-byte source is refused as too short to decode.
        assertEquals(MV_E_PARAMETER, MV_CC_HB_Decode(handle, hb));
    }
}
