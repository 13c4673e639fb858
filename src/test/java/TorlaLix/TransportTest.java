/*
 * Exercises the transport-specific setters and getters for GigE, USB and CameraLink handles, all
 * opened through the shared fixture. Each transport's calls return MV_E_SUPPORT when given a
 * handle of another transport. GigE tests cover the GVSP timeout, packet size and forced IP; the
 * forced address is read back from fresh device info. An action command triggers a grab only when
 * its keys match the device settings. CameraLink tests also check baud rate checks and enumeration
 * limited to a chosen set of serial ports.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class TransportTest extends CameraFixture {
    @Test
    public void gigeSettingsAndForceIp() throws Exception {
        Handle gige = open(MV_GIGE_DEVICE);
        assertEquals(MV_OK, MV_GIGE_SetGvspTimeout(gige, 400));
        MV_INT timeout = new MV_INT();
        assertEquals(MV_OK, MV_GIGE_GetGvspTimeoutEx(gige, timeout));
        assertEquals(400, timeout.value);
        assertEquals(MV_E_PARAMETER, MV_GIGE_SetResend(gige, 1, 101, 50));
        assertEquals(MV_OK, MV_CC_SetIntValue(gige, "GevSCPSPacketSize", 8000));
        // The optimal packet size follows the GevSCPSPacketSize value set on the line before.
        assertEquals(8000, MV_CC_GetOptimalPacketSize(gige));
        Handle usb = open(MV_USB_DEVICE);
        assertEquals(MV_E_SUPPORT, MV_GIGE_SetGvspTimeout(usb, 400));
        // For a USB handle the error code is returned where a packet size would be.
        assertEquals(MV_E_SUPPORT, MV_CC_GetOptimalPacketSize(usb));

        // An address with only three parts is rejected.
        assertEquals(MV_E_PARAMETER, MV_GIGE_ForceIp(gige, "127.0.0", "255.0.0.0", "127.0.0.1"));
        assertEquals(MV_OK, MV_GIGE_ForceIp(gige, "127.0.0.9", "255.255.0.0", "127.0.0.1"));
        MV_GIGE_DEVICE_INFO info = info(MV_GIGE_DEVICE).gigEInfo;
        assertEquals("127.0.0.9", info.currentIp);
        assertEquals("255.255.0.0", info.currentSubNetMask);
        assertEquals(MV_OK, MV_GIGE_ForceIpEx(gige, 0x7F000002, 0xFF000000, 0x7F000001));
        assertEquals("127.0.0.2", info(MV_GIGE_DEVICE).gigEInfo.currentIp);
    }

    @Test
    public void actionCommandMatchesKeys() throws Exception {
        Handle gige = open(MV_GIGE_DEVICE);
        String[] keys = { "ActionDeviceKey", "ActionGroupKey", "ActionGroupMask" };
        for (String key : keys) {
            assertEquals(MV_OK, MV_CC_SetIntValue(gige, key, 6));
        }
        // Trigger mode on with the source set to Action1 makes frames arrive only when an action
        // command triggers them.
        assertEquals(MV_OK, MV_CC_SetEnumValue(gige, "TriggerMode", 1));
        assertEquals(MV_OK, MV_CC_SetEnumValueByString(gige, "TriggerSource", "Action1"));
        assertEquals(MV_OK, MV_CC_StartGrabbing(gige));
        MV_ACTION_CMD_INFO cmd = new MV_ACTION_CMD_INFO();
        cmd.nDeviceKey = 6;
        cmd.nGroupKey = 6;
        // The command's keys match the device's value of 6, and the masks overlap because 6 & 2 =
        // 2.
        cmd.nGroupMask = 2;
        cmd.pBroadcastAddress = "255.255.255.255";
        MV_ACTION_CMD_RESULT_LIST results = new MV_ACTION_CMD_RESULT_LIST();
        assertEquals(MV_OK, MV_GIGE_IssueActionCommand(cmd, results));
        assertEquals(1, results.nNumResults);
        assertEquals("127.0.0.2", results.pResults.get(0).strDeviceAddress);
        MV_FRAME_OUT_INFO frame = new MV_FRAME_OUT_INFO();
        // The matched action triggers one frame, so the grab succeeds within 1000 ms.
        assertEquals(MV_OK, MV_CC_GetOneFrameTimeout(gige, new byte[640 * 480 * 3], frame, 1000));
        // With device key 7 no device answers and no frame is triggered, so a 100 ms grab ends in
        // MV_E_NODATA.
        cmd.nDeviceKey = 7;
        assertEquals(MV_OK, MV_GIGE_IssueActionCommand(cmd, results));
        assertEquals(0, results.nNumResults);
        assertEquals(MV_E_NODATA, MV_CC_GetOneFrameTimeout(gige, new byte[640 * 480 * 3], frame, 100));
    }

    @Test
    public void usbAndCameraLink() throws Exception {
        Handle usb = open(MV_USB_DEVICE);
        assertEquals(MV_OK, MV_USB_SetTransferWays(usb, 4));
        Integer ways = new Integer(0);
        assertEquals(MV_OK, MV_USB_GetTransferWays(usb, ways));
        assertEquals(4, ways.intValue());

        Handle cl = open(MV_CAMERALINK_DEVICE);
        MV_INT rates = new MV_INT();
        assertEquals(MV_OK, MV_CAML_GetSupportBaudratesEx(cl, rates));
        // 0x10 is accepted, while 0x18, which sets two bits, and the value one above the reported
        // rates are refused.
        assertEquals(MV_OK, MV_CAML_SetDeviceBaudrate(cl, 0x10));
        assertEquals(MV_E_PARAMETER, MV_CAML_SetDeviceBaudrate(cl, 0x18));
        assertEquals(MV_E_PARAMETER, MV_CAML_SetDeviceBaudrate(cl, rates.value + 1));
        MV_INT rate = new MV_INT();
        assertEquals(MV_OK, MV_CAML_GetDeviceBaudrateEx(cl, rate));
        assertEquals(0x10, rate.value);
        assertEquals(MV_E_SUPPORT, MV_CAML_SetDeviceBaudrate(usb, 0x10));

        ArrayList<MV_CAML_SERIAL_PORT> ports = MV_CAML_GetSerialPortList();
        // Needs at least two ports; enumeration limited to the second port finds no CameraLink
        // camera.
        assertEquals(MV_OK, MV_CAML_SetEnumSerialPorts(new MV_CAML_SERIAL_PORT[] { ports.get(1) }));
        assertEquals(0, MV_CC_EnumDevices(MV_CAMERALINK_DEVICE).size());
        // Restoring the full port list brings the single camera back.
        assertEquals(MV_OK, MV_CAML_SetEnumSerialPorts(ports.toArray(new MV_CAML_SERIAL_PORT[0])));
        assertEquals(1, MV_CC_EnumDevices(MV_CAMERALINK_DEVICE).size());
    }
}
