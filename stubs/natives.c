/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): the one table of the natives of
 * MvCameraControl, registered when the library loads. An ...Ex twin is served by the function of its plain call.
 */
#include "torlalix.h"

#define NATIVES \
    X(MV_CC_GetSDKVersion, "()" STR) \
    X(MV_CC_EnumerateTls, "()I") \
    X(MV_CC_EnumDevices, "(I)" AL) \
    X(MV_CC_EnumInterfacesByGenTL, "(" STR ")" AL) \
    X(MV_CC_EnumDevicesByGenTL, "(" DF(MV_GENTL_IF_INFO) ")" AL) \
    X(MV_CC_EnumDevicesEx, "(I" STR ")" AL) \
    X(MV_CC_EnumDevicesEx2, "(I" STR "I)" AL) \
    X(MV_CC_IsDeviceAccessible, "(" DF(MV_CC_DEVICE_INFO) "I)Z") \
    X(MV_CC_CreateHandle, "(" DF(MV_CC_DEVICE_INFO) ")" H) \
    Y(MV_CC_CreateHandle, "(" DF(MV_CC_DEVICE_INFO) "Z)" H, MV_CC_CreateHandle_log) \
    X(MV_CC_CreateHandleByGenTL, "(" DF(MV_GENTL_DEV_INFO) ")" H) \
    X(MV_CC_DestroyHandle, "(" H ")I") \
    X(MV_CC_UnloadGenTLLibrary, "(" STR ")I") \
    X(MV_CC_OpenDevice, "(" H ")I") \
    Y(MV_CC_OpenDevice, "(" H "IS)I", MV_CC_OpenDevice3) \
    X(MV_CC_CloseDevice, "(" H ")I") \
    X(MV_CC_RegisterImageCallBack, "(" H "LTorlaLix/CameraImageCallBack;)I") \
    X(MV_CC_RegisterImageCallBack, "(" H DF(ImageCallBack) ")I") \
    X(MV_CC_StartGrabbing, "(" H ")I") \
    X(MV_CC_StopGrabbing, "(" H ")I") \
    X(MV_CC_GetOneFrameTimeout, "(" H "[B" DF(MV_FRAME_OUT_INFO) "I)I") \
    X(MV_CC_SetImageNodeNum, "(" H "I)I") \
    X(MV_CC_RegisterExceptionCallBack, "(" H "LTorlaLix/CameraExceptionCallBack;)I") \
    X(MV_CC_RegisterExceptionCallBack, "(" H DF(ExceptionCallBack) ")I") \
    X(MV_CC_GetOptimalPacketSize, "(" H ")I") \
    X(MV_CC_FileAccessWrite, "(" H DF(MV_CC_FILE_ACCESS) ")I") \
    X(MV_CC_FileAccessWriteEx, "(" H DF(MV_CC_FILE_ACCESS_EX) ")I") \
    X(MV_CC_FileAccessRead, "(" H DF(MV_CC_FILE_ACCESS) ")I") \
    X(MV_CC_FileAccessReadEx, "(" H DF(MV_CC_FILE_ACCESS_EX) ")I") \
    X(MV_CC_GetFileAccessProgress, "(" H DF(MV_CC_FILE_ACCESS_PROGRESS) ")I") \
    X(MV_CC_RegisterEventCallBack, "(" H STR "LTorlaLix/CameraEventCallBack;)I") \
    X(MV_CC_RegisterEventCallBack, "(" H STR DF(EventCallBack) ")I") \
    X(MV_CC_RegisterAllEventCallBack, "(" H "LTorlaLix/CameraAllEventCallBack;)I") \
    X(MV_CC_RegisterAllEventCallBack, "(" H DF(AllEventCallBack) ")I") \
    X(MV_GIGE_SetResend, "(" H "I)I") \
    Y(MV_GIGE_SetResend, "(" H "III)I", MV_GIGE_SetResend4) \
    X(MV_GIGE_SetResendMaxRetryTimes, "(" H "I)I") \
    X(MV_GIGE_GetResendMaxRetryTimes, "(" H "Ljava/lang/Integer;)I") \
    X(MV_GIGE_SetResendTimeInterval, "(" H "I)I") \
    X(MV_GIGE_GetResendTimeInterval, "(" H "Ljava/lang/Integer;)I") \
    X(MV_GIGE_SetGvspTimeout, "(" H "I)I") \
    X(MV_GIGE_GetGvspTimeout, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CC_ConvertPixelType, "(" H DF(MV_CC_PIXEL_CONVERT_PARAM) ")I") \
    Y(MV_CC_ConvertPixelTypeEx, "(" H DF(MV_CC_PIXEL_CONVERT_PARAM_EX) ")I", MV_CC_ConvertPixelType) \
    X(MV_CC_SaveImage, "(" H DF(MV_SAVE_IMAGE_PARAM) ")I") \
    Y(MV_CC_SaveImageEx3, "(" H DF(MV_SAVE_IMAGE_PARAM_EX3) ")I", MV_CC_SaveImage) \
    X(MV_CC_SaveImageToFile, "(" H DF(MV_SAVE_IMG_TO_FILE_PARAM) ")I") \
    Y(MV_CC_SaveImageToFileEx, "(" H DF(MV_SAVE_IMAGE_TO_FILE_PARAM_EX) ")I", MV_CC_SaveImageToFile) \
    X(MV_CC_FeatureSave, "(" H STR ")I") \
    X(MV_CC_FeatureLoad, "(" H STR ")I") \
    X(MV_CC_GetAllMatchInfo, "(" H DF(MV_ALL_MATCH_INFO) ")I") \
    X(MV_GIGE_GetNetTransInfo, "(" H DF(MV_NETTRANS_INFO) ")I") \
    X(MV_XML_GetGenICamXML, "(" H "[BLjava/lang/Integer;)I") \
    X(MV_XML_GetNodeInterfaceType, "(" H STR ")" DF(MV_XML_InterfaceType)) \
    X(MV_CC_SetIntValue, "(" H STR "J)I") \
    X(MV_CC_GetIntValue, "(" H STR "Ljava/lang/Integer;)I") \
    Y(MV_CC_GetIntValue, "(" H STR DF(MVCC_INTVALUE) ")I", MV_CC_GetIntValue_s) \
    Y(MV_CC_GetEnumValue, "(" H STR DF(MVCC_ENUMVALUE) ")I", MV_CC_GetEnumValue_s) \
    X(MV_CC_GetEnumValue, "(" H STR "Ljava/lang/Integer;)I") \
    X(MV_CC_SetEnumValue, "(" H STR "I)I") \
    X(MV_CC_SetEnumValueByString, "(" H STR STR ")I") \
    X(MV_CC_GetFloatValue, "(" H STR "Ljava/lang/Float;)I") \
    Y(MV_CC_GetFloatValue, "(" H STR DF(MVCC_FLOATVALUE) ")I", MV_CC_GetFloatValue_s) \
    X(MV_CC_SetFloatValue, "(" H STR "F)I") \
    X(MV_CC_GetBoolValue, "(" H STR "Ljava/lang/Boolean;)I") \
    X(MV_CC_SetBoolValue, "(" H STR "Z)I") \
    X(MV_CC_GetStringValue, "(" H STR DF(MVCC_STRINGVALUE) ")I") \
    X(MV_CC_SetStringValue, "(" H STR STR ")I") \
    X(MV_CC_SetCommandValue, "(" H STR ")I") \
    X(MV_GIGE_ForceIp, "(" H STR STR STR ")I") \
    X(MV_GIGE_SetIpConfig, "(" H DF(MVCC_IP_CONFIG) ")I") \
    X(MV_CC_GetDeviceInfo, "(" H DF(MV_CC_DEVICE_INFO) ")I") \
    X(MV_CC_LSCCalib, "(" H DF(MV_CC_LSC_CALIB_PARAM) ")I") \
    X(MV_CC_LSCCorrect, "(" H DF(MV_CC_LSC_CORRECT_PARAM) ")I") \
    X(MV_XML_GetNodeAccessMode, "(" H STR ")" DF(MV_XML_AccessMode)) \
    X(MV_CC_OpenDeviceForUpgrade, "(" H "II)I") \
    X(MV_CC_LocalUpgrade, "(" H STR ")I") \
    X(MV_CC_GetUpgradeProcess, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CC_HB_Decode, "(" H DF(MV_CC_HB_DECODE_PARAM) ")I") \
    X(MV_CC_IsDeviceConnected, "(" H ")Z") \
    X(MV_CC_GetImageBuffer, "(" H DF(MV_FRAME_OUT) "J)I") \
    X(MV_CC_FreeImageBuffer, "(" H DF(MV_FRAME_OUT) ")I") \
    X(MV_CC_ClearImageBuffer, "(" H ")I") \
    X(MV_CC_ReadMemory, "(" H "[BJJ)I") \
    X(MV_CC_WriteMemory, "(" H "[BJJ)I") \
    X(MV_GIGE_SetGvcpTimeout, "(" H "I)I") \
    X(MV_GIGE_GetGvcpTimeout, "(" H "Ljava/lang/Integer;)I") \
    X(MV_GIGE_SetRetryGvcpTimes, "(" H "I)I") \
    X(MV_GIGE_GetRetryGvcpTimes, "(" H "Ljava/lang/Integer;)I") \
    X(MV_GIGE_SetTransmissionType, "(" H DF(MV_TRANSMISSION_TYPE) ")I") \
    X(MV_GIGE_IssueActionCommand, "(" DF(MV_ACTION_CMD_INFO) DF(MV_ACTION_CMD_RESULT_LIST) ")I") \
    X(MV_CC_StartRecord, "(" H DF(MV_CC_RECORD_PARAM) ")I") \
    X(MV_CC_InputOneFrame, "(" H DF(MV_CC_INPUT_FRAME_INFO) ")I") \
    X(MV_CC_StopRecord, "(" H ")I") \
    X(MV_GIGE_SetEnumDevTimeout, "(I)I") \
    X(MV_USB_SetSyncTimeOut, "(" H "I)I") \
    X(MV_USB_GetSyncTimeOut, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CC_SetGammaValue, "(" H DF(MvGvspPixelType) "F)I") \
    X(MV_CC_GetValidImageNum, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CC_InvalidateNodes, "(" H ")I") \
    X(MV_GIGE_ForceIpEx, "(" H "III)I") \
    X(MV_CAML_SetDeviceBaudrate, "(" H "I)I") \
    X(MV_CAML_GetDeviceBaudrate, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CAML_GetSupportBaudrates, "(" H "Ljava/lang/Integer;)I") \
    X(MV_CAML_SetGenCPTimeOut, "(" H "I)I") \
    X(MV_USB_SetTransferSize, "(" H "I)I") \
    X(MV_USB_GetTransferSize, "(" H "Ljava/lang/Integer;)I") \
    X(MV_USB_SetTransferWays, "(" H "I)I") \
    X(MV_USB_GetTransferWays, "(" H "Ljava/lang/Integer;)I") \
    X(MV_USB_SetEventNodeNum, "(" H "I)I") \
    X(MV_CC_SetBayerFilterEnable, "(" H "Z)I") \
    X(MV_CC_SetBayerGammaValue, "(" H "F)I") \
    X(MV_CC_SetBayerGammaParam, "(" H DF(MV_CC_GAMMA_PARAM) ")I") \
    X(MV_CC_ImageContrast, "(" H DF(MV_CC_CONTRAST_PARAM) ")I") \
    X(MV_CC_SetGrabStrategy, "(" H DF(MV_GRAB_STRATEGY) ")I") \
    X(MV_CC_SetOutputQueueSize, "(" H "I)I") \
    X(MV_GIGE_SetNetTransMode, "(" H "I)I") \
    X(MV_GIGE_SetDiscoveryMode, "(I)I") \
    X(MV_GIGE_GetMulticastStatus, "(" DF(MV_CC_DEVICE_INFO) "Ljava/lang/Boolean;)I") \
    X(MV_CC_GetEnumEntrySymbolic, "(" H STR DF(MVCC_ENUMENTRY) ")I") \
    X(MV_CC_EnumInterfaces, "(I)" AL) \
    X(MV_CC_CreateInterface, "(" DF(MV_INTERFACE_INFO) ")" H) \
    X(MV_CC_CreateInterfaceByID, "(" STR ")" H) \
    X(MV_CC_OpenInterface, "(" H STR ")I") \
    X(MV_CC_CloseInterface, "(" H ")I") \
    X(MV_CC_DestroyInterface, "(" H ")I") \
    X(MV_CC_EnumDevicesByInterface, "(" H ")" AL) \
    X(MV_CC_Initialize, "()I") \
    X(MV_CC_Finalize, "()I") \
    X(MV_CAML_GetSerialPortList, "()" AL) \
    X(MV_CAML_SetEnumSerialPorts, "([" DF(MV_CAML_SERIAL_PORT) ")I") \
    X(MV_CC_RotateImage, "(" H DF(MV_CC_ROTATE_IMAGE_PARAM) ")I") \
    X(MV_CC_FlipImage, "(" H DF(MV_CC_FLIP_IMAGE_PARAM) ")I") \
    X(MV_CC_SetBayerCvtQuality, "(" H "J)I") \
    X(MV_CC_OpenParamsGUI, "(" H ")I") \
    X(MV_CC_EventNotificationOn, "(" H STR ")I") \
    X(MV_CC_EventNotificationOff, "(" H STR ")I") \
    Y(MV_GIGE_GetResendMaxRetryTimesEx, "(" H DF(MV_INT) ")I", MV_GIGE_GetResendMaxRetryTimes) \
    Y(MV_GIGE_GetResendTimeIntervalEx, "(" H DF(MV_INT) ")I", MV_GIGE_GetResendTimeInterval) \
    Y(MV_GIGE_GetGvspTimeoutEx, "(" H DF(MV_INT) ")I", MV_GIGE_GetGvspTimeout) \
    X(MV_XML_GetGenICamXMLEx, "(" H ")" STR) \
    Y(MV_CC_GetUpgradeProcessEx, "(" H DF(MV_INT) ")I", MV_CC_GetUpgradeProcess) \
    Y(MV_GIGE_GetGvcpTimeoutEx, "(" H DF(MV_INT) ")I", MV_GIGE_GetGvcpTimeout) \
    Y(MV_GIGE_GetRetryGvcpTimesEx, "(" H DF(MV_INT) ")I", MV_GIGE_GetRetryGvcpTimes) \
    Y(MV_USB_GetSyncTimeOutEx, "(" H DF(MV_INT) ")I", MV_USB_GetSyncTimeOut) \
    Y(MV_CC_GetValidImageNumEx, "(" H DF(MV_INT) ")I", MV_CC_GetValidImageNum) \
    Y(MV_CAML_GetDeviceBaudrateEx, "(" H DF(MV_INT) ")I", MV_CAML_GetDeviceBaudrate) \
    Y(MV_CAML_GetSupportBaudratesEx, "(" H DF(MV_INT) ")I", MV_CAML_GetSupportBaudrates) \
    Y(MV_USB_GetTransferSizeEx, "(" H DF(MV_INT) ")I", MV_USB_GetTransferSize) \
    Y(MV_USB_GetTransferWaysEx, "(" H DF(MV_INT) ")I", MV_USB_GetTransferWays) \
    Y(MV_GIGE_GetMulticastStatusEx, "(" DF(MV_CC_DEVICE_INFO) DF(MV_BOOL) ")I", MV_GIGE_GetMulticastStatus) \
    Y(MV_CC_GetBoolValueEx, "(" H STR DF(MV_BOOL) ")I", MV_CC_GetBoolValue)

/* declared only to take their addresses: each is defined with its JNI parameters in its own file */
#define X(n, s) void n(void);
#define Y(n, s, f) void f(void);
NATIVES
#undef X
#undef Y
#define X(n, s) { #n, s, (void *) n },
#define Y(n, s, f) { #n, s, (void *) f },
static JNINativeMethod table[] = { NATIVES };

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
