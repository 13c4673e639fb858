/*
 * Tests raw device memory access, file transfers between local files or buffers and named device
 * files, and a firmware upgrade. Each test checks a successful round trip as well as the status
 * codes for a device that is not open, a buffer that is too small, an address out of range, and a
 * missing or unknown file.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class DeviceMemoryTest extends CameraFixture {
    @Test
    public void memoryRoundTripAndBound() throws Exception {
        Handle handle = create(MV_GIGE_DEVICE);
        byte[] out = { 1, 2, 3, 4 };
        // Memory access needs an open device, so on a handle that is only created it returns
        // MV_E_CALLORDER.
        assertEquals(MV_E_CALLORDER, MV_CC_WriteMemory(handle, out, 0x100, 4));
        assertEquals(MV_OK, MV_CC_OpenDevice(handle));
        assertEquals(MV_OK, MV_CC_WriteMemory(handle, out, 0x100, 4));
        byte[] in = new byte[4];
        assertEquals(MV_OK, MV_CC_ReadMemory(handle, in, 0x100, 4));
        assertArrayEquals(out, in);
        // A 4-byte read from 0xFFE would end at 0x1001 and is refused as out of bounds, while
        // 0x100 to 0x103 was accepted.
        assertEquals(MV_E_PARAMETER, MV_CC_ReadMemory(handle, in, 0xFFE, 4));
    }

    @Test
    public void fileWrittenAndReadBackBothWays() throws Exception {
        Handle handle = open(MV_USB_DEVICE);
        File local = File.createTempFile("userset", ".bin");
        Files.write(local.toPath(), new byte[] { 7, 8, 9 });
        MV_CC_FILE_ACCESS file = new MV_CC_FILE_ACCESS();
        file.userFileName = local.getPath();
        file.devFileName = "UserSet1";
        assertEquals(MV_OK, MV_CC_FileAccessWrite(handle, file));
        MV_CC_FILE_ACCESS_EX ex = new MV_CC_FILE_ACCESS_EX();
        ex.devFileName = "UserSet1";
        ex.pFileBufSize = 2;
        // With room for only 2 of the 3 stored bytes the read fails. It still sets pFileBufLen to
        // the needed 3, so the caller can size the buffer and retry.
        assertEquals(MV_E_NOENOUGH_BUF, MV_CC_FileAccessReadEx(handle, ex));
        assertEquals(3, ex.pFileBufLen);
        ex.pFileBufSize = 1024;
        assertEquals(MV_OK, MV_CC_FileAccessReadEx(handle, ex));
        // The third byte of the file written above is 9, which shows the bytes arrive in order.
        assertEquals(9, ex.userFileData[2]);

        ex.devFileName = "UserSet2";
        ex.userFileData[0] = 42;
        // In the Ex write pFileBufSize acts as the length to send, so only the first byte, 42,
        // goes to UserSet2.
        ex.pFileBufSize = 1;
        assertEquals(MV_OK, MV_CC_FileAccessWriteEx(handle, ex));
        file.devFileName = "UserSet2";
        assertEquals(MV_OK, MV_CC_FileAccessRead(handle, file));
        // The read copies the device file into userFileName and replaces the three bytes the temp
        // file held before.
        assertArrayEquals(new byte[] { 42 }, Files.readAllBytes(local.toPath()));
        MV_CC_FILE_ACCESS_PROGRESS progress = new MV_CC_FILE_ACCESS_PROGRESS();
        assertEquals(MV_OK, MV_CC_GetFileAccessProgress(handle, progress));
        // total matches the one byte that was just transferred.
        assertEquals(1, progress.total);
        file.devFileName = "Nope";
        assertEquals(MV_E_PARAMETER, MV_CC_FileAccessRead(handle, file));
        file.userFileName = "/dev";
        // /dev is a directory, not a file that can be sent, so the write is refused.
        assertEquals(MV_E_PARAMETER, MV_CC_FileAccessWrite(handle, file));
        local.delete();
    }

    @Test
    public void upgrade() throws Exception {
        Handle handle = create(MV_CAMERALINK_DEVICE);
        assertEquals(MV_OK, MV_CC_OpenDeviceForUpgrade(handle, 0, 0));
        File firmware = new File(Files.createTempDirectory("fw").toFile(), "LX-CL40_V2.1.0.bin");
        // The firmware file does not exist yet, so the upgrade fails.
        assertEquals(MV_E_PARAMETER, MV_CC_LocalUpgrade(handle, firmware.getPath()));
        Files.write(firmware.toPath(), new byte[4096]);
        assertEquals(MV_OK, MV_CC_LocalUpgrade(handle, firmware.getPath()));
        MV_INT process = new MV_INT();
        assertEquals(MV_OK, MV_CC_GetUpgradeProcessEx(handle, process));
        // Progress reads 100 once the upgrade has completed.
        assertEquals(100, process.value);
        MVCC_STRINGVALUE version = new MVCC_STRINGVALUE();
        assertEquals(MV_OK, MV_CC_GetStringValue(handle, "DeviceVersion", version));
        // The device version becomes the firmware file name without its .bin extension, and the
        // device info reports the same version.
        assertEquals("LX-CL40_V2.1.0", version.curValue);
        MV_CC_DEVICE_INFO info = new MV_CC_DEVICE_INFO();
        assertEquals(MV_OK, MV_CC_GetDeviceInfo(handle, info));
        assertEquals("LX-CL40_V2.1.0", info.camLinfo.deviceVersion);
        firmware.delete();
    }
}
