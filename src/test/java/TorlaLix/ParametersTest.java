/*
 * Tests feature access on a camera. It sets and reads back each node type and reads the GenICam
 * XML, which reflects current values. It checks the status codes for bad names, wrong types,
 * out-of-range values, locked nodes and calls made too early. It also saves features to a file and
 * loads them back over changed values. Nodes depend on each other: PayloadSize follows Width,
 * Height and PixelFormat, and which offsets are allowed depends on Width.
 */
package TorlaLix;

import static TorlaLix.MvCameraControl.*;
import static TorlaLix.MvCameraControlDefines.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ParametersTest extends CameraFixture {
    @Test
    public void eachNodeTypeReadsBack() throws Exception {
        Handle handle = open(MV_USB_DEVICE);
        // OffsetX is zeroed first so that the new Width fits beside it.
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "OffsetX", 0));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "Width", 320));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "Height", 100));
        MVCC_INTVALUE width = new MVCC_INTVALUE();
        assertEquals(MV_OK, MV_CC_GetIntValue(handle, "Width", width));
        assertEquals(320, width.curValue);
        assertEquals(MV_OK, MV_CC_SetEnumValueByString(handle, "PixelFormat", "Mono10"));
        MVCC_ENUMVALUE format = new MVCC_ENUMVALUE();
        assertEquals(MV_OK, MV_CC_GetEnumValue(handle, "PixelFormat", format));
        assertEquals(MvGvspPixelType.PixelType_Gvsp_Mono10.getnValue(), format.curValue);
        // The USB camera offers seven pixel formats.
        assertEquals(7, format.supportValue.size());
        MVCC_ENUMENTRY entry = new MVCC_ENUMENTRY();
        entry.Value = format.curValue;
        assertEquals(MV_OK, MV_CC_GetEnumEntrySymbolic(handle, "PixelFormat", entry));
        assertEquals("Mono10", entry.Symbolic);
        // The value is read back from the same Integer object that was passed in.
        Integer payload = new Integer(0);
        assertEquals(MV_OK, MV_CC_GetIntValue(handle, "PayloadSize", payload));
        // PayloadSize is width x height x bytes per pixel; Mono10 takes 2 bytes, so 320 x 100 x 2
        // = 64000.
        assertEquals(320 * 100 * 2, payload.intValue());
        assertEquals(MV_OK, MV_CC_SetFloatValue(handle, "Gain", 6.5f));
        MVCC_FLOATVALUE gain = new MVCC_FLOATVALUE();
        assertEquals(MV_OK, MV_CC_GetFloatValue(handle, "Gain", gain));
        assertEquals(6.5f, gain.curValue, 0);
        assertEquals(MV_OK, MV_CC_SetBoolValue(handle, "ReverseX", true));
        MV_BOOL reverse = new MV_BOOL();
        assertEquals(MV_OK, MV_CC_GetBoolValueEx(handle, "ReverseX", reverse));
        assertTrue(reverse.value);
        assertEquals(MV_OK, MV_CC_SetStringValue(handle, "DeviceUserID", "line<3>"));
        MVCC_STRINGVALUE user = new MVCC_STRINGVALUE();
        assertEquals(MV_OK, MV_CC_GetStringValue(handle, "DeviceUserID", user));
        assertEquals("line<3>", user.curValue);

        Integer size = new Integer(0);
        // A first call without a buffer fails but stores the needed length in size, which sizes
        // the buffer for the second call.
        assertEquals(MV_E_NOENOUGH_BUF, MV_XML_GetGenICamXML(handle, null, size));
        byte[] xml = new byte[size];
        assertEquals(MV_OK, MV_XML_GetGenICamXML(handle, xml, size));
        String text = new String(xml, StandardCharsets.UTF_8);
        assertEquals(text, MV_XML_GetGenICamXMLEx(handle));
        // The XML carries live values such as Width 320 and escapes < and > in string values. It
        // contains no GevSCPSPacketSize node for this USB camera.
        assertTrue(text.contains("<Integer Name=\"Width\" AccessMode=\"RW\"><Value>320</Value>"));
        assertTrue(text.contains("<Value>line&lt;3&gt;</Value>"));
        assertFalse(text.contains("GevSCPSPacketSize"));
    }

    @Test
    public void errorPaths() throws Exception {
        Handle handle = create(MV_GIGE_DEVICE);
        // Before OpenDevice, feature writes and node invalidation are both order errors.
        assertEquals(MV_E_CALLORDER, MV_CC_SetIntValue(handle, "Width", 320));
        assertEquals(MV_E_CALLORDER, MV_CC_InvalidateNodes(handle));
        assertEquals(MV_OK, MV_CC_OpenDevice(handle));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "OffsetX", 0));
        // Width is refused at 322 and 644 but accepted at 640 below.
        assertEquals(MV_E_PARAMETER, MV_CC_SetIntValue(handle, "Width", 322));
        assertEquals(MV_E_PARAMETER, MV_CC_SetIntValue(handle, "Width", 644));
        // Writing a float to an integer node is refused, and so is an unknown node name.
        assertEquals(MV_E_PARAMETER, MV_CC_SetFloatValue(handle, "Width", 320));
        assertEquals(MV_E_PARAMETER, MV_CC_SetIntValue(handle, "Nope", 1));
        // Writing PayloadSize gives MV_E_PRECONDITION, the same code as writing a node that is
        // locked during grabbing.
        assertEquals(MV_E_PRECONDITION, MV_CC_SetIntValue(handle, "PayloadSize", 1));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "Width", 640));
        // At Width 640, OffsetX 4 is refused. This fits offset plus width staying within 640,
        // since 320 + 320 is accepted in the next test.
        assertEquals(MV_E_PARAMETER, MV_CC_SetIntValue(handle, "OffsetX", 4));
        assertEquals(MV_OK, MV_CC_StartGrabbing(handle));
        // While grabbing, Height becomes read-only: writes give MV_E_PRECONDITION and its access
        // mode reads AM_RO, while Gain stays RW.
        assertEquals(MV_E_PRECONDITION, MV_CC_SetIntValue(handle, "Height", 240));
        assertEquals(MV_XML_AccessMode.AM_RO, MV_XML_GetNodeAccessMode(handle, "Height"));
        assertEquals(MV_XML_AccessMode.AM_RW, MV_XML_GetNodeAccessMode(handle, "Gain"));
        assertEquals(MV_XML_InterfaceType.IFT_IEnumeration, MV_XML_GetNodeInterfaceType(handle, "TriggerMode"));
        try {
            // This getter reports an unknown node by throwing, not by returning a status.
            MV_XML_GetNodeInterfaceType(handle, "Nope");
            fail();
        } catch (CameraControlException e) {
            assertEquals(MV_E_PARAMETER, e.errCode);
        }
    }

    @Test
    public void saveThenLoadOnAChangedCamera() throws Exception {
        Handle handle = open(MV_GIGE_DEVICE);
        File file = File.createTempFile("features", ".txt");
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "OffsetX", 0));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "Width", 640));
        assertEquals(MV_OK, MV_CC_SetEnumValue(handle, "TriggerMode", 1));
        assertEquals(MV_OK, MV_CC_SetFloatValue(handle, "ExposureTime", 123456.5f));
        assertEquals(MV_OK, MV_CC_FeatureSave(handle, file.getPath()));
        // Width shrinks before OffsetX moves to 320, because an offset at Width 640 was refused in
        // errorPaths.
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "Width", 320));
        assertEquals(MV_OK, MV_CC_SetIntValue(handle, "OffsetX", 320));
        assertEquals(MV_OK, MV_CC_SetEnumValue(handle, "TriggerMode", 0));
        // The load restores Width 640 even though OffsetX is 320 at that point, so the saved
        // OffsetX of 0 has to take effect too for the width to fit.
        assertEquals(MV_OK, MV_CC_FeatureLoad(handle, file.getPath()));
        Integer value = new Integer(-1);
        assertEquals(MV_OK, MV_CC_GetIntValue(handle, "Width", value));
        assertEquals(640, value.intValue());
        // The same Integer is reused to read the enum value.
        assertEquals(MV_OK, MV_CC_GetEnumValue(handle, "TriggerMode", value));
        assertEquals(1, value.intValue());
        MVCC_FLOATVALUE exposure = new MVCC_FLOATVALUE();
        assertEquals(MV_OK, MV_CC_GetFloatValue(handle, "ExposureTime", exposure));
        // 123456.5 is exactly representable as a float, so the save and load round trip passes
        // with zero tolerance.
        assertEquals(123456.5f, exposure.curValue, 0);
        assertEquals(MV_E_PARAMETER, MV_CC_FeatureLoad(handle, file.getPath() + ".missing"));
        // A missing path and a directory are both refused with MV_E_PARAMETER.
        assertEquals(MV_E_PARAMETER, MV_CC_FeatureLoad(handle, file.getParent()));
        file.delete();
    }
}
