/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): the one table of the natives of
 * MvCameraControl, registered when the library loads. An ...Ex twin is served by the function of its plain call.
 */
#include "torlalix.h"

#define NATIVES \
    X("MV_CC_GetSDKVersion", "()" STR, MV_CC_GetSDKVersion) \
    X("MV_CC_EnumerateTls", "()I", MV_CC_EnumerateTls) \
    X("MV_CC_EnumDevices", "(I)" AL, MV_CC_EnumDevices) \
    X("MV_CC_EnumInterfacesByGenTL", "(" STR ")" AL, MV_CC_EnumInterfacesByGenTL) \
    X("MV_CC_EnumDevicesByGenTL", "(" DF(MV_GENTL_IF_INFO) ")" AL, MV_CC_EnumDevicesByGenTL) \
    X("MV_CC_EnumDevicesEx", "(I" STR ")" AL, MV_CC_EnumDevicesEx) \
    X("MV_CC_EnumDevicesEx2", "(I" STR "I)" AL, MV_CC_EnumDevicesEx2) \
    X("MV_CC_IsDeviceAccessible", "(" DF(MV_CC_DEVICE_INFO) "I)Z", MV_CC_IsDeviceAccessible) \
    X("MV_CC_CreateHandle", "(" DF(MV_CC_DEVICE_INFO) ")" H, MV_CC_CreateHandle) \
    X("MV_CC_CreateHandle", "(" DF(MV_CC_DEVICE_INFO) "Z)" H, MV_CC_CreateHandle_log) \
    X("MV_CC_CreateHandleByGenTL", "(" DF(MV_GENTL_DEV_INFO) ")" H, MV_CC_CreateHandleByGenTL) \
    X("MV_CC_DestroyHandle", "(" H ")I", MV_CC_DestroyHandle) \
    X("MV_CC_UnloadGenTLLibrary", "(" STR ")I", MV_CC_UnloadGenTLLibrary) \
    X("MV_CC_OpenDevice", "(" H ")I", MV_CC_OpenDevice) \
    X("MV_CC_OpenDevice", "(" H "IS)I", MV_CC_OpenDevice3) \
    X("MV_CC_CloseDevice", "(" H ")I", MV_CC_CloseDevice) \
    X("MV_CC_RegisterImageCallBack", "(" H "LTorlaLix/CameraImageCallBack;)I", MV_CC_RegisterImageCallBack) \
    X("MV_CC_RegisterImageCallBack", "(" H DF(ImageCallBack) ")I", MV_CC_RegisterImageCallBack) \
    X("MV_CC_StartGrabbing", "(" H ")I", MV_CC_StartGrabbing) \
    X("MV_CC_StopGrabbing", "(" H ")I", MV_CC_StopGrabbing) \
    X("MV_CC_GetOneFrameTimeout", "(" H "[B" DF(MV_FRAME_OUT_INFO) "I)I", MV_CC_GetOneFrameTimeout) \
    X("MV_CC_SetImageNodeNum", "(" H "I)I", MV_CC_SetImageNodeNum) \
    X("MV_CC_RegisterExceptionCallBack", "(" H "LTorlaLix/CameraExceptionCallBack;)I", MV_CC_RegisterExceptionCallBack) \
    X("MV_CC_RegisterExceptionCallBack", "(" H DF(ExceptionCallBack) ")I", MV_CC_RegisterExceptionCallBack) \
    X("MV_CC_GetOptimalPacketSize", "(" H ")I", MV_CC_GetOptimalPacketSize) \
    X("MV_CC_FileAccessWrite", "(" H DF(MV_CC_FILE_ACCESS) ")I", MV_CC_FileAccessWrite) \
    X("MV_CC_FileAccessWriteEx", "(" H DF(MV_CC_FILE_ACCESS_EX) ")I", MV_CC_FileAccessWriteEx) \
    X("MV_CC_FileAccessRead", "(" H DF(MV_CC_FILE_ACCESS) ")I", MV_CC_FileAccessRead) \
    X("MV_CC_FileAccessReadEx", "(" H DF(MV_CC_FILE_ACCESS_EX) ")I", MV_CC_FileAccessReadEx) \
    X("MV_CC_GetFileAccessProgress", "(" H DF(MV_CC_FILE_ACCESS_PROGRESS) ")I", MV_CC_GetFileAccessProgress) \
    X("MV_CC_RegisterEventCallBack", "(" H STR "LTorlaLix/CameraEventCallBack;)I", MV_CC_RegisterEventCallBack) \
    X("MV_CC_RegisterEventCallBack", "(" H STR DF(EventCallBack) ")I", MV_CC_RegisterEventCallBack) \
    X("MV_CC_RegisterAllEventCallBack", "(" H "LTorlaLix/CameraAllEventCallBack;)I", MV_CC_RegisterAllEventCallBack) \
    X("MV_CC_RegisterAllEventCallBack", "(" H DF(AllEventCallBack) ")I", MV_CC_RegisterAllEventCallBack) \
    X("MV_GIGE_SetResend", "(" H "I)I", MV_GIGE_SetResend) \
    X("MV_GIGE_SetResend", "(" H "III)I", MV_GIGE_SetResend4) \
    X("MV_GIGE_SetResendMaxRetryTimes", "(" H "I)I", MV_GIGE_SetResendMaxRetryTimes) \
    X("MV_GIGE_GetResendMaxRetryTimes", "(" H "Ljava/lang/Integer;)I", MV_GIGE_GetResendMaxRetryTimes) \
    X("MV_GIGE_SetResendTimeInterval", "(" H "I)I", MV_GIGE_SetResendTimeInterval) \
    X("MV_GIGE_GetResendTimeInterval", "(" H "Ljava/lang/Integer;)I", MV_GIGE_GetResendTimeInterval) \
    X("MV_GIGE_SetGvspTimeout", "(" H "I)I", MV_GIGE_SetGvspTimeout) \
    X("MV_GIGE_GetGvspTimeout", "(" H "Ljava/lang/Integer;)I", MV_GIGE_GetGvspTimeout) \
    X("MV_CC_ConvertPixelType", "(" H DF(MV_CC_PIXEL_CONVERT_PARAM) ")I", MV_CC_ConvertPixelType) \
    X("MV_CC_ConvertPixelTypeEx", "(" H DF(MV_CC_PIXEL_CONVERT_PARAM_EX) ")I", MV_CC_ConvertPixelTypeEx) \
    X("MV_CC_SaveImage", "(" H DF(MV_SAVE_IMAGE_PARAM) ")I", MV_CC_SaveImage) \
    X("MV_CC_SaveImageEx3", "(" H DF(MV_SAVE_IMAGE_PARAM_EX3) ")I", MV_CC_SaveImageEx3) \
    X("MV_CC_SaveImageToFile", "(" H DF(MV_SAVE_IMG_TO_FILE_PARAM) ")I", MV_CC_SaveImageToFile) \
    X("MV_CC_SaveImageToFileEx", "(" H DF(MV_SAVE_IMAGE_TO_FILE_PARAM_EX) ")I", MV_CC_SaveImageToFileEx) \
    X("MV_CC_FeatureSave", "(" H STR ")I", MV_CC_FeatureSave) \
    X("MV_CC_FeatureLoad", "(" H STR ")I", MV_CC_FeatureLoad) \
    X("MV_CC_GetAllMatchInfo", "(" H DF(MV_ALL_MATCH_INFO) ")I", MV_CC_GetAllMatchInfo) \
    X("MV_GIGE_GetNetTransInfo", "(" H DF(MV_NETTRANS_INFO) ")I", MV_GIGE_GetNetTransInfo) \
    X("MV_XML_GetGenICamXML", "(" H "[BLjava/lang/Integer;)I", MV_XML_GetGenICamXML) \
    X("MV_XML_GetNodeInterfaceType", "(" H STR ")" DF(MV_XML_InterfaceType), MV_XML_GetNodeInterfaceType) \
    X("MV_CC_SetIntValue", "(" H STR "J)I", MV_CC_SetIntValue) \
    X("MV_CC_GetIntValue", "(" H STR "Ljava/lang/Integer;)I", MV_CC_GetIntValue) \
    X("MV_CC_GetIntValue", "(" H STR DF(MVCC_INTVALUE) ")I", MV_CC_GetIntValue_s) \
    X("MV_CC_GetEnumValue", "(" H STR DF(MVCC_ENUMVALUE) ")I", MV_CC_GetEnumValue_s) \
    X("MV_CC_GetEnumValue", "(" H STR "Ljava/lang/Integer;)I", MV_CC_GetEnumValue) \
    X("MV_CC_SetEnumValue", "(" H STR "I)I", MV_CC_SetEnumValue) \
    X("MV_CC_SetEnumValueByString", "(" H STR STR ")I", MV_CC_SetEnumValueByString) \
    X("MV_CC_GetFloatValue", "(" H STR "Ljava/lang/Float;)I", MV_CC_GetFloatValue) \
    X("MV_CC_GetFloatValue", "(" H STR DF(MVCC_FLOATVALUE) ")I", MV_CC_GetFloatValue_s) \
    X("MV_CC_SetFloatValue", "(" H STR "F)I", MV_CC_SetFloatValue) \
    X("MV_CC_GetBoolValue", "(" H STR "Ljava/lang/Boolean;)I", MV_CC_GetBoolValue) \
    X("MV_CC_SetBoolValue", "(" H STR "Z)I", MV_CC_SetBoolValue) \
    X("MV_CC_GetStringValue", "(" H STR DF(MVCC_STRINGVALUE) ")I", MV_CC_GetStringValue) \
    X("MV_CC_SetStringValue", "(" H STR STR ")I", MV_CC_SetStringValue) \
    X("MV_CC_SetCommandValue", "(" H STR ")I", MV_CC_SetCommandValue) \
    X("MV_GIGE_ForceIp", "(" H STR STR STR ")I", MV_GIGE_ForceIp) \
    X("MV_GIGE_SetIpConfig", "(" H DF(MVCC_IP_CONFIG) ")I", MV_GIGE_SetIpConfig) \
    X("MV_CC_GetDeviceInfo", "(" H DF(MV_CC_DEVICE_INFO) ")I", MV_CC_GetDeviceInfo) \
    X("MV_CC_LSCCalib", "(" H DF(MV_CC_LSC_CALIB_PARAM) ")I", MV_CC_LSCCalib) \
    X("MV_CC_LSCCorrect", "(" H DF(MV_CC_LSC_CORRECT_PARAM) ")I", MV_CC_LSCCorrect) \
    X("MV_XML_GetNodeAccessMode", "(" H STR ")" DF(MV_XML_AccessMode), MV_XML_GetNodeAccessMode) \
    X("MV_CC_OpenDeviceForUpgrade", "(" H "II)I", MV_CC_OpenDeviceForUpgrade) \
    X("MV_CC_LocalUpgrade", "(" H STR ")I", MV_CC_LocalUpgrade) \
    X("MV_CC_GetUpgradeProcess", "(" H "Ljava/lang/Integer;)I", MV_CC_GetUpgradeProcess) \
    X("MV_CC_HB_Decode", "(" H DF(MV_CC_HB_DECODE_PARAM) ")I", MV_CC_HB_Decode) \
    X("MV_CC_IsDeviceConnected", "(" H ")Z", MV_CC_IsDeviceConnected) \
    X("MV_CC_GetImageBuffer", "(" H DF(MV_FRAME_OUT) "J)I", MV_CC_GetImageBuffer) \
    X("MV_CC_FreeImageBuffer", "(" H DF(MV_FRAME_OUT) ")I", MV_CC_FreeImageBuffer) \
    X("MV_CC_ClearImageBuffer", "(" H ")I", MV_CC_ClearImageBuffer) \
    X("MV_CC_ReadMemory", "(" H "[BJJ)I", MV_CC_ReadMemory) \
    X("MV_CC_WriteMemory", "(" H "[BJJ)I", MV_CC_WriteMemory) \
    X("MV_GIGE_SetGvcpTimeout", "(" H "I)I", MV_GIGE_SetGvcpTimeout) \
    X("MV_GIGE_GetGvcpTimeout", "(" H "Ljava/lang/Integer;)I", MV_GIGE_GetGvcpTimeout) \
    X("MV_GIGE_SetRetryGvcpTimes", "(" H "I)I", MV_GIGE_SetRetryGvcpTimes) \
    X("MV_GIGE_GetRetryGvcpTimes", "(" H "Ljava/lang/Integer;)I", MV_GIGE_GetRetryGvcpTimes) \
    X("MV_GIGE_SetTransmissionType", "(" H DF(MV_TRANSMISSION_TYPE) ")I", MV_GIGE_SetTransmissionType) \
    X("MV_GIGE_IssueActionCommand", "(" DF(MV_ACTION_CMD_INFO) DF(MV_ACTION_CMD_RESULT_LIST) ")I", MV_GIGE_IssueActionCommand) \
    X("MV_CC_StartRecord", "(" H DF(MV_CC_RECORD_PARAM) ")I", MV_CC_StartRecord) \
    X("MV_CC_InputOneFrame", "(" H DF(MV_CC_INPUT_FRAME_INFO) ")I", MV_CC_InputOneFrame) \
    X("MV_CC_StopRecord", "(" H ")I", MV_CC_StopRecord) \
    X("MV_GIGE_SetEnumDevTimeout", "(I)I", MV_GIGE_SetEnumDevTimeout) \
    X("MV_USB_SetSyncTimeOut", "(" H "I)I", MV_USB_SetSyncTimeOut) \
    X("MV_USB_GetSyncTimeOut", "(" H "Ljava/lang/Integer;)I", MV_USB_GetSyncTimeOut) \
    X("MV_CC_SetGammaValue", "(" H DF(MvGvspPixelType) "F)I", MV_CC_SetGammaValue) \
    X("MV_CC_GetValidImageNum", "(" H "Ljava/lang/Integer;)I", MV_CC_GetValidImageNum) \
    X("MV_CC_InvalidateNodes", "(" H ")I", MV_CC_InvalidateNodes) \
    X("MV_GIGE_ForceIpEx", "(" H "III)I", MV_GIGE_ForceIpEx) \
    X("MV_CAML_SetDeviceBaudrate", "(" H "I)I", MV_CAML_SetDeviceBaudrate) \
    X("MV_CAML_GetDeviceBaudrate", "(" H "Ljava/lang/Integer;)I", MV_CAML_GetDeviceBaudrate) \
    X("MV_CAML_GetSupportBaudrates", "(" H "Ljava/lang/Integer;)I", MV_CAML_GetSupportBaudrates) \
    X("MV_CAML_SetGenCPTimeOut", "(" H "I)I", MV_CAML_SetGenCPTimeOut) \
    X("MV_USB_SetTransferSize", "(" H "I)I", MV_USB_SetTransferSize) \
    X("MV_USB_GetTransferSize", "(" H "Ljava/lang/Integer;)I", MV_USB_GetTransferSize) \
    X("MV_USB_SetTransferWays", "(" H "I)I", MV_USB_SetTransferWays) \
    X("MV_USB_GetTransferWays", "(" H "Ljava/lang/Integer;)I", MV_USB_GetTransferWays) \
    X("MV_USB_SetEventNodeNum", "(" H "I)I", MV_USB_SetEventNodeNum) \
    X("MV_CC_SetBayerFilterEnable", "(" H "Z)I", MV_CC_SetBayerFilterEnable) \
    X("MV_CC_SetBayerGammaValue", "(" H "F)I", MV_CC_SetBayerGammaValue) \
    X("MV_CC_SetBayerGammaParam", "(" H DF(MV_CC_GAMMA_PARAM) ")I", MV_CC_SetBayerGammaParam) \
    X("MV_CC_ImageContrast", "(" H DF(MV_CC_CONTRAST_PARAM) ")I", MV_CC_ImageContrast) \
    X("MV_CC_SetGrabStrategy", "(" H DF(MV_GRAB_STRATEGY) ")I", MV_CC_SetGrabStrategy) \
    X("MV_CC_SetOutputQueueSize", "(" H "I)I", MV_CC_SetOutputQueueSize) \
    X("MV_GIGE_SetNetTransMode", "(" H "I)I", MV_GIGE_SetNetTransMode) \
    X("MV_GIGE_SetDiscoveryMode", "(I)I", MV_GIGE_SetDiscoveryMode) \
    X("MV_GIGE_GetMulticastStatus", "(" DF(MV_CC_DEVICE_INFO) "Ljava/lang/Boolean;)I", MV_GIGE_GetMulticastStatus) \
    X("MV_CC_GetEnumEntrySymbolic", "(" H STR DF(MVCC_ENUMENTRY) ")I", MV_CC_GetEnumEntrySymbolic) \
    X("MV_CC_EnumInterfaces", "(I)" AL, MV_CC_EnumInterfaces) \
    X("MV_CC_CreateInterface", "(" DF(MV_INTERFACE_INFO) ")" H, MV_CC_CreateInterface) \
    X("MV_CC_CreateInterfaceByID", "(" STR ")" H, MV_CC_CreateInterfaceByID) \
    X("MV_CC_OpenInterface", "(" H STR ")I", MV_CC_OpenInterface) \
    X("MV_CC_CloseInterface", "(" H ")I", MV_CC_CloseInterface) \
    X("MV_CC_DestroyInterface", "(" H ")I", MV_CC_DestroyInterface) \
    X("MV_CC_EnumDevicesByInterface", "(" H ")" AL, MV_CC_EnumDevicesByInterface) \
    X("MV_CC_Initialize", "()I", MV_CC_Initialize) \
    X("MV_CC_Finalize", "()I", MV_CC_Finalize) \
    X("MV_CAML_GetSerialPortList", "()" AL, MV_CAML_GetSerialPortList) \
    X("MV_CAML_SetEnumSerialPorts", "([" DF(MV_CAML_SERIAL_PORT) ")I", MV_CAML_SetEnumSerialPorts) \
    X("MV_CC_RotateImage", "(" H DF(MV_CC_ROTATE_IMAGE_PARAM) ")I", MV_CC_RotateImage) \
    X("MV_CC_FlipImage", "(" H DF(MV_CC_FLIP_IMAGE_PARAM) ")I", MV_CC_FlipImage) \
    X("MV_CC_SetBayerCvtQuality", "(" H "J)I", MV_CC_SetBayerCvtQuality) \
    X("MV_CC_OpenParamsGUI", "(" H ")I", MV_CC_OpenParamsGUI) \
    X("MV_CC_EventNotificationOn", "(" H STR ")I", MV_CC_EventNotificationOn) \
    X("MV_CC_EventNotificationOff", "(" H STR ")I", MV_CC_EventNotificationOff) \
    X("MV_GIGE_GetResendMaxRetryTimesEx", "(" H DF(MV_INT) ")I", MV_GIGE_GetResendMaxRetryTimes) \
    X("MV_GIGE_GetResendTimeIntervalEx", "(" H DF(MV_INT) ")I", MV_GIGE_GetResendTimeInterval) \
    X("MV_GIGE_GetGvspTimeoutEx", "(" H DF(MV_INT) ")I", MV_GIGE_GetGvspTimeout) \
    X("MV_XML_GetGenICamXMLEx", "(" H ")" STR, MV_XML_GetGenICamXMLEx) \
    X("MV_CC_GetUpgradeProcessEx", "(" H DF(MV_INT) ")I", MV_CC_GetUpgradeProcess) \
    X("MV_GIGE_GetGvcpTimeoutEx", "(" H DF(MV_INT) ")I", MV_GIGE_GetGvcpTimeout) \
    X("MV_GIGE_GetRetryGvcpTimesEx", "(" H DF(MV_INT) ")I", MV_GIGE_GetRetryGvcpTimes) \
    X("MV_USB_GetSyncTimeOutEx", "(" H DF(MV_INT) ")I", MV_USB_GetSyncTimeOut) \
    X("MV_CC_GetValidImageNumEx", "(" H DF(MV_INT) ")I", MV_CC_GetValidImageNum) \
    X("MV_CAML_GetDeviceBaudrateEx", "(" H DF(MV_INT) ")I", MV_CAML_GetDeviceBaudrate) \
    X("MV_CAML_GetSupportBaudratesEx", "(" H DF(MV_INT) ")I", MV_CAML_GetSupportBaudrates) \
    X("MV_USB_GetTransferSizeEx", "(" H DF(MV_INT) ")I", MV_USB_GetTransferSize) \
    X("MV_USB_GetTransferWaysEx", "(" H DF(MV_INT) ")I", MV_USB_GetTransferWays) \
    X("MV_GIGE_GetMulticastStatusEx", "(" DF(MV_CC_DEVICE_INFO) DF(MV_BOOL) ")I", MV_GIGE_GetMulticastStatus) \
    X("MV_CC_GetBoolValueEx", "(" H STR DF(MV_BOOL) ")I", MV_CC_GetBoolValue)

/* declared only to take their addresses: each is defined with its JNI parameters in its own file */
#define X(n, s, f) void f(void);
NATIVES
#undef X
#define X(n, s, f) { n, s, (void *) f },
static JNINativeMethod table[] = { NATIVES };
#undef X

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *e;
    jvm = vm;
    if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    for (int i = 0; i < NK; i++) {
        jclass k = (*e)->FindClass(e, kname[i]);
        if (!k) return JNI_ERR;
        K[i] = (*e)->NewGlobalRef(e, k);
    }
    jclass m = (*e)->FindClass(e, "TorlaLix/MvCameraControl");
    if (!m || (*e)->RegisterNatives(e, m, table, sizeof table / sizeof table[0]) < 0) return JNI_ERR;
    return JNI_VERSION_1_6;
}
