/*
 * STAND-IN for the camera SDK's native library (see torlalix.h): the one table of the natives of
 * MvCameraControl, registered when the library loads. An ...Ex twin is served by the function of its plain call.
 */
#include "torlalix.h"

/* the signature of a method on a Handle (and the argument types a) that returns an int */
#define HI(a) "(" H a ")I"
#define INTEGER "Ljava/lang/Integer;"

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
    X(MV_CC_DestroyHandle, HI("")) \
    X(MV_CC_UnloadGenTLLibrary, "(" STR ")I") \
    X(MV_CC_OpenDevice, HI("")) \
    Y(MV_CC_OpenDevice, HI("IS"), MV_CC_OpenDevice3) \
    X(MV_CC_CloseDevice, HI("")) \
    X(MV_CC_RegisterImageCallBack, HI("LTorlaLix/CameraImageCallBack;")) \
    X(MV_CC_RegisterImageCallBack, HI(DF(ImageCallBack))) \
    X(MV_CC_StartGrabbing, HI("")) \
    X(MV_CC_StopGrabbing, HI("")) \
    X(MV_CC_GetOneFrameTimeout, HI("[B" DF(MV_FRAME_OUT_INFO) "I")) \
    X(MV_CC_SetImageNodeNum, HI("I")) \
    X(MV_CC_RegisterExceptionCallBack, HI("LTorlaLix/CameraExceptionCallBack;")) \
    X(MV_CC_RegisterExceptionCallBack, HI(DF(ExceptionCallBack))) \
    X(MV_CC_GetOptimalPacketSize, HI("")) \
    X(MV_CC_FileAccessWrite, HI(DF(MV_CC_FILE_ACCESS))) \
    X(MV_CC_FileAccessWriteEx, HI(DF(MV_CC_FILE_ACCESS_EX))) \
    X(MV_CC_FileAccessRead, HI(DF(MV_CC_FILE_ACCESS))) \
    X(MV_CC_FileAccessReadEx, HI(DF(MV_CC_FILE_ACCESS_EX))) \
    X(MV_CC_GetFileAccessProgress, HI(DF(MV_CC_FILE_ACCESS_PROGRESS))) \
    X(MV_CC_RegisterEventCallBack, HI(STR "LTorlaLix/CameraEventCallBack;")) \
    X(MV_CC_RegisterEventCallBack, HI(STR DF(EventCallBack))) \
    X(MV_CC_RegisterAllEventCallBack, HI("LTorlaLix/CameraAllEventCallBack;")) \
    X(MV_CC_RegisterAllEventCallBack, HI(DF(AllEventCallBack))) \
    X(MV_GIGE_SetResend, HI("I")) \
    Y(MV_GIGE_SetResend, HI("III"), MV_GIGE_SetResend4) \
    X(MV_GIGE_SetResendMaxRetryTimes, HI("I")) \
    X(MV_GIGE_GetResendMaxRetryTimes, HI(INTEGER)) \
    X(MV_GIGE_SetResendTimeInterval, HI("I")) \
    X(MV_GIGE_GetResendTimeInterval, HI(INTEGER)) \
    X(MV_GIGE_SetGvspTimeout, HI("I")) \
    X(MV_GIGE_GetGvspTimeout, HI(INTEGER)) \
    X(MV_CC_ConvertPixelType, HI(DF(MV_CC_PIXEL_CONVERT_PARAM))) \
    Y(MV_CC_ConvertPixelTypeEx, HI(DF(MV_CC_PIXEL_CONVERT_PARAM_EX)), MV_CC_ConvertPixelType) \
    X(MV_CC_SaveImage, HI(DF(MV_SAVE_IMAGE_PARAM))) \
    Y(MV_CC_SaveImageEx3, HI(DF(MV_SAVE_IMAGE_PARAM_EX3)), MV_CC_SaveImage) \
    X(MV_CC_SaveImageToFile, HI(DF(MV_SAVE_IMG_TO_FILE_PARAM))) \
    Y(MV_CC_SaveImageToFileEx, HI(DF(MV_SAVE_IMAGE_TO_FILE_PARAM_EX)), MV_CC_SaveImageToFile) \
    X(MV_CC_FeatureSave, HI(STR)) \
    X(MV_CC_FeatureLoad, HI(STR)) \
    X(MV_CC_GetAllMatchInfo, HI(DF(MV_ALL_MATCH_INFO))) \
    X(MV_GIGE_GetNetTransInfo, HI(DF(MV_NETTRANS_INFO))) \
    X(MV_XML_GetGenICamXML, HI("[B" INTEGER)) \
    X(MV_XML_GetNodeInterfaceType, "(" H STR ")" DF(MV_XML_InterfaceType)) \
    X(MV_CC_SetIntValue, HI(STR "J")) \
    X(MV_CC_GetIntValue, HI(STR INTEGER)) \
    Y(MV_CC_GetIntValue, HI(STR DF(MVCC_INTVALUE)), MV_CC_GetIntValue_s) \
    Y(MV_CC_GetEnumValue, HI(STR DF(MVCC_ENUMVALUE)), MV_CC_GetEnumValue_s) \
    X(MV_CC_GetEnumValue, HI(STR INTEGER)) \
    X(MV_CC_SetEnumValue, HI(STR "I")) \
    X(MV_CC_SetEnumValueByString, HI(STR STR)) \
    X(MV_CC_GetFloatValue, HI(STR "Ljava/lang/Float;")) \
    Y(MV_CC_GetFloatValue, HI(STR DF(MVCC_FLOATVALUE)), MV_CC_GetFloatValue_s) \
    X(MV_CC_SetFloatValue, HI(STR "F")) \
    X(MV_CC_GetBoolValue, HI(STR "Ljava/lang/Boolean;")) \
    X(MV_CC_SetBoolValue, HI(STR "Z")) \
    X(MV_CC_GetStringValue, HI(STR DF(MVCC_STRINGVALUE))) \
    X(MV_CC_SetStringValue, HI(STR STR)) \
    X(MV_CC_SetCommandValue, HI(STR)) \
    X(MV_GIGE_ForceIp, HI(STR STR STR)) \
    X(MV_GIGE_SetIpConfig, HI(DF(MVCC_IP_CONFIG))) \
    X(MV_CC_GetDeviceInfo, HI(DF(MV_CC_DEVICE_INFO))) \
    X(MV_CC_LSCCalib, HI(DF(MV_CC_LSC_CALIB_PARAM))) \
    X(MV_CC_LSCCorrect, HI(DF(MV_CC_LSC_CORRECT_PARAM))) \
    X(MV_XML_GetNodeAccessMode, "(" H STR ")" DF(MV_XML_AccessMode)) \
    X(MV_CC_OpenDeviceForUpgrade, HI("II")) \
    X(MV_CC_LocalUpgrade, HI(STR)) \
    X(MV_CC_GetUpgradeProcess, HI(INTEGER)) \
    X(MV_CC_HB_Decode, HI(DF(MV_CC_HB_DECODE_PARAM))) \
    X(MV_CC_IsDeviceConnected, "(" H ")Z") \
    X(MV_CC_GetImageBuffer, HI(DF(MV_FRAME_OUT) "J")) \
    X(MV_CC_FreeImageBuffer, HI(DF(MV_FRAME_OUT))) \
    X(MV_CC_ClearImageBuffer, HI("")) \
    X(MV_CC_ReadMemory, HI("[BJJ")) \
    X(MV_CC_WriteMemory, HI("[BJJ")) \
    X(MV_GIGE_SetGvcpTimeout, HI("I")) \
    X(MV_GIGE_GetGvcpTimeout, HI(INTEGER)) \
    X(MV_GIGE_SetRetryGvcpTimes, HI("I")) \
    X(MV_GIGE_GetRetryGvcpTimes, HI(INTEGER)) \
    X(MV_GIGE_SetTransmissionType, HI(DF(MV_TRANSMISSION_TYPE))) \
    X(MV_GIGE_IssueActionCommand, "(" DF(MV_ACTION_CMD_INFO) DF(MV_ACTION_CMD_RESULT_LIST) ")I") \
    X(MV_CC_StartRecord, HI(DF(MV_CC_RECORD_PARAM))) \
    X(MV_CC_InputOneFrame, HI(DF(MV_CC_INPUT_FRAME_INFO))) \
    X(MV_CC_StopRecord, HI("")) \
    X(MV_GIGE_SetEnumDevTimeout, "(I)I") \
    X(MV_USB_SetSyncTimeOut, HI("I")) \
    X(MV_USB_GetSyncTimeOut, HI(INTEGER)) \
    X(MV_CC_SetGammaValue, HI(DF(MvGvspPixelType) "F")) \
    X(MV_CC_GetValidImageNum, HI(INTEGER)) \
    X(MV_CC_InvalidateNodes, HI("")) \
    X(MV_GIGE_ForceIpEx, HI("III")) \
    X(MV_CAML_SetDeviceBaudrate, HI("I")) \
    X(MV_CAML_GetDeviceBaudrate, HI(INTEGER)) \
    X(MV_CAML_GetSupportBaudrates, HI(INTEGER)) \
    X(MV_CAML_SetGenCPTimeOut, HI("I")) \
    X(MV_USB_SetTransferSize, HI("I")) \
    X(MV_USB_GetTransferSize, HI(INTEGER)) \
    X(MV_USB_SetTransferWays, HI("I")) \
    X(MV_USB_GetTransferWays, HI(INTEGER)) \
    X(MV_USB_SetEventNodeNum, HI("I")) \
    X(MV_CC_SetBayerFilterEnable, HI("Z")) \
    X(MV_CC_SetBayerGammaValue, HI("F")) \
    X(MV_CC_SetBayerGammaParam, HI(DF(MV_CC_GAMMA_PARAM))) \
    X(MV_CC_ImageContrast, HI(DF(MV_CC_CONTRAST_PARAM))) \
    X(MV_CC_SetGrabStrategy, HI(DF(MV_GRAB_STRATEGY))) \
    X(MV_CC_SetOutputQueueSize, HI("I")) \
    X(MV_GIGE_SetNetTransMode, HI("I")) \
    X(MV_GIGE_SetDiscoveryMode, "(I)I") \
    X(MV_GIGE_GetMulticastStatus, "(" DF(MV_CC_DEVICE_INFO) "Ljava/lang/Boolean;)I") \
    X(MV_CC_GetEnumEntrySymbolic, HI(STR DF(MVCC_ENUMENTRY))) \
    X(MV_CC_EnumInterfaces, "(I)" AL) \
    X(MV_CC_CreateInterface, "(" DF(MV_INTERFACE_INFO) ")" H) \
    X(MV_CC_CreateInterfaceByID, "(" STR ")" H) \
    X(MV_CC_OpenInterface, HI(STR)) \
    X(MV_CC_CloseInterface, HI("")) \
    X(MV_CC_DestroyInterface, HI("")) \
    X(MV_CC_EnumDevicesByInterface, "(" H ")" AL) \
    X(MV_CC_Initialize, "()I") \
    X(MV_CC_Finalize, "()I") \
    X(MV_CAML_GetSerialPortList, "()" AL) \
    X(MV_CAML_SetEnumSerialPorts, "([" DF(MV_CAML_SERIAL_PORT) ")I") \
    X(MV_CC_RotateImage, HI(DF(MV_CC_ROTATE_IMAGE_PARAM))) \
    X(MV_CC_FlipImage, HI(DF(MV_CC_FLIP_IMAGE_PARAM))) \
    X(MV_CC_SetBayerCvtQuality, HI("J")) \
    X(MV_CC_OpenParamsGUI, HI("")) \
    X(MV_CC_EventNotificationOn, HI(STR)) \
    X(MV_CC_EventNotificationOff, HI(STR)) \
    Y(MV_GIGE_GetResendMaxRetryTimesEx, HI(DF(MV_INT)), MV_GIGE_GetResendMaxRetryTimes) \
    Y(MV_GIGE_GetResendTimeIntervalEx, HI(DF(MV_INT)), MV_GIGE_GetResendTimeInterval) \
    Y(MV_GIGE_GetGvspTimeoutEx, HI(DF(MV_INT)), MV_GIGE_GetGvspTimeout) \
    X(MV_XML_GetGenICamXMLEx, "(" H ")" STR) \
    Y(MV_CC_GetUpgradeProcessEx, HI(DF(MV_INT)), MV_CC_GetUpgradeProcess) \
    Y(MV_GIGE_GetGvcpTimeoutEx, HI(DF(MV_INT)), MV_GIGE_GetGvcpTimeout) \
    Y(MV_GIGE_GetRetryGvcpTimesEx, HI(DF(MV_INT)), MV_GIGE_GetRetryGvcpTimes) \
    Y(MV_USB_GetSyncTimeOutEx, HI(DF(MV_INT)), MV_USB_GetSyncTimeOut) \
    Y(MV_CC_GetValidImageNumEx, HI(DF(MV_INT)), MV_CC_GetValidImageNum) \
    Y(MV_CAML_GetDeviceBaudrateEx, HI(DF(MV_INT)), MV_CAML_GetDeviceBaudrate) \
    Y(MV_CAML_GetSupportBaudratesEx, HI(DF(MV_INT)), MV_CAML_GetSupportBaudrates) \
    Y(MV_USB_GetTransferSizeEx, HI(DF(MV_INT)), MV_USB_GetTransferSize) \
    Y(MV_USB_GetTransferWaysEx, HI(DF(MV_INT)), MV_USB_GetTransferWays) \
    Y(MV_GIGE_GetMulticastStatusEx, "(" DF(MV_CC_DEVICE_INFO) DF(MV_BOOL) ")I", MV_GIGE_GetMulticastStatus) \
    Y(MV_CC_GetBoolValueEx, HI(STR DF(MV_BOOL)), MV_CC_GetBoolValue)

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
        jclass k = (*e)->FindClass(e, classnames[i]);
        if (!k) return JNI_ERR;
        classes[i] = (*e)->NewGlobalRef(e, k);
    }
    jclass m = (*e)->FindClass(e, "TorlaLix/MvCameraControl");
    if (!m || (*e)->RegisterNatives(e, m, table, sizeof table / sizeof table[0]) < 0) return JNI_ERR;
    return JNI_VERSION_1_6;
}
