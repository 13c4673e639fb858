/*
 * Loads the TorlaLix native library once, when the class is initialized, and then exposes camera
 * operations as static native methods with no instance state. The parameter types chain the calls:
 * an enumeration returns MV_CC_DEVICE_INFO or interface records, a create call turns one record
 * into a Handle, and that Handle is the first argument to nearly every later call. Most methods
 * report their outcome as an int, while enumeration, handle creation, XML node queries and the
 * string-returning XML call declare CameraControlException instead. Getters take a holder or
 * structure argument for the value rather than returning it.
 */
package TorlaLix;

import java.util.ArrayList;

import TorlaLix.MvCameraControlDefines.*;

/**
 * Every member is static, and the only fields are the three constant strings.
 */
public class MvCameraControl {
    private static final String strFileName = "[LIB_INFO]FileName: MvCameraControl.class";
    private static final String strVersion = "[LIB_INFO]Version: " + "4.3.0" + "." + "2";
    private static final String strDescription = "[LIB_INFO]Description: " + "Baseline" + " Build" + "20231123";

    static {
        String strOsName = System.getProperty("os.name");
        String strOsArch = System.getProperty("os.arch");

        String strWindowOsName = "Windows";

        //判断系统中,目前是否是windows系统
        if ((strOsName.length() >= strWindowOsName.length())
                && (strOsName.substring(0, strWindowOsName.length()).equalsIgnoreCase(strWindowOsName))) {
            // 32-bit and ARM architecture names pick the Win32_i86 runtime directory under the
            // CommonProgramFiles variable; a Windows os.arch matching neither this nor the 64-bit
            // list loads nothing, and the first native call then throws UnsatisfiedLinkError.
            if (strOsArch.equalsIgnoreCase("x86") || strOsArch.equalsIgnoreCase("arm") || strOsArch.equalsIgnoreCase("ia32") || strOsArch.equalsIgnoreCase("ia_32")) {
                String strCommonProfiles = System.getenv("CommonProgramFiles");
                String strDllName = strCommonProfiles + "\\MVS\\Runtime\\Win32_i86\\TorlaLix.dll";
                java.io.File FileDLL = new java.io.File(strDllName);
                // When the first path is absent the alternate directory is taken as is; if the DLL
                // is not there either, System.load throws UnsatisfiedLinkError.
                if (!FileDLL.exists()) {
                    strDllName = strCommonProfiles + "\\VisionEye\\Runtime\\Win32_i86\\TorlaLix.dll";
                }
                // System.load needs an absolute file path, which is why the full name is assembled
                // here instead of using loadLibrary.
                System.load(strDllName);
            } else if (strOsArch.equalsIgnoreCase("amd64") || strOsArch.equalsIgnoreCase("x86_64")) {
                // amd64 and x86_64 pick the Win64_x64 directory, resolved from the
                // CommonProgramFiles(x86) variable with the same two-directory fallback.
                String strCommonProfiles = System.getenv("CommonProgramFiles(x86)");
                String strDllName = strCommonProfiles + "\\MVS\\Runtime\\Win64_x64\\TorlaLix.dll";
                java.io.File FileDLL = new java.io.File(strDllName);
                if (!FileDLL.exists()) {
                    strDllName = strCommonProfiles + "\\VisionEye\\Runtime\\Win64_x64\\TorlaLix.dll";
                }
                System.load(strDllName);
            }

        }
        //非windows系统
        else {
            // 除Windows系统外，均按库名从库路径加载
            System.loadLibrary("TorlaLix");
        }
    }

    //SDK信息 开始
    public static native String MV_CC_GetSDKVersion();       //获取SDK版本号

    /**
     * Takes no Handle, so it can be called before any device is enumerated or opened.
     */
    public static native int MV_CC_EnumerateTls();           //枚举支持的传输层
    //SDK信息 结束

    // 枚举设备 开始
    public static native ArrayList<MV_CC_DEVICE_INFO> MV_CC_EnumDevices(int nTLayerType) throws CameraControlException;   //枚举设备

    /**
     * GenTL path: the interface records returned here feed MV_CC_EnumDevicesByGenTL, whose
     * MV_GENTL_DEV_INFO results in turn feed MV_CC_CreateHandleByGenTL.
     */
    public static native ArrayList<MV_GENTL_IF_INFO> MV_CC_EnumInterfacesByGenTL(String cTLPathName) throws CameraControlException;                             //枚举指定GenTL下所有GenTL接口
    public static native ArrayList<MV_GENTL_DEV_INFO> MV_CC_EnumDevicesByGenTL(MV_GENTL_IF_INFO pstIFInfo) throws CameraControlException;                       //枚举指定GenTL接口下所有设备

    /**
     * Returns the same MV_CC_DEVICE_INFO list type as MV_CC_EnumDevices, narrowed by a
     * manufacturer string; the Ex2 form below adds a GigE version int.
     */
    public static native ArrayList<MV_CC_DEVICE_INFO> MV_CC_EnumDevicesEx(int nTLayerType, String strManufacturer) throws CameraControlException;                   //枚举设备(指定厂商)

    public static native ArrayList<MV_CC_DEVICE_INFO> MV_CC_EnumDevicesEx2(int nTLayerType, String strManufacturer, int nGigEVersion) throws CameraControlException; //枚举设备(指定厂商和版本)
    // 枚举设备 结束

    public static native boolean MV_CC_IsDeviceAccessible(MV_CC_DEVICE_INFO stDevInfo, int nAccessMode);   //检查设备是否可达

    // 实例化设备 开始
    public static native Handle MV_CC_CreateHandle(MV_CC_DEVICE_INFO stDevInfo) throws CameraControlException;       //创建设备实例

    /**
     * Overload adding a bLogMode flag; like the single-argument form it reports failure by
     * throwing CameraControlException rather than returning an int.
     */
    public static native Handle MV_CC_CreateHandle(MV_CC_DEVICE_INFO stDevInfo, boolean bLogMode) throws CameraControlException;      //创建设备实例（是否支持日志）

    /**
     * Takes the GenTL device record, not MV_CC_DEVICE_INFO, so it pairs with
     * MV_CC_EnumDevicesByGenTL results.
     */
    public static native Handle MV_CC_CreateHandleByGenTL(MV_GENTL_DEV_INFO pstDevInfo) throws CameraControlException;//创建GenTL设备句柄

    /**
     * Takes the Handle from a device create call; interface handles have their own
     * MV_CC_DestroyInterface.
     */
    public static native int MV_CC_DestroyHandle(Handle handle);                                  //销毁设备实例

    /**
     * Takes a GenTL path string of the same kind given to MV_CC_EnumInterfacesByGenTL.
     */
    public static native int MV_CC_UnloadGenTLLibrary(String cTLPathName);                        //卸载指定的GenTL库
    // 实例化设备 结束

    // 打开设备 开始
    public static native int MV_CC_OpenDevice(Handle handle);                                  //打开设备

    /**
     * The switchover key is a short, so even a literal such as 0 must be cast, since method calls
     * do not narrow int constants.
     */
    public static native int MV_CC_OpenDevice(Handle handle, int nAccessMode, short nSwitchoverKey);   //指定访问权限打开设备
    // 打开设备 结束

    public static native int MV_CC_CloseDevice(Handle handle);                                      //关闭设备

    // 开始采集 开始
    public static native int MV_CC_RegisterImageCallBack(Handle handle, CameraImageCallBack mcCallBack);

    /**
     * Each Register method has two overloads, one taking the package's Camera callback interface
     * and one a separate callback type; the compiler chooses by the argument's static type.
     */
    public static native int MV_CC_RegisterImageCallBack(Handle handle, ImageCallBack jniCallBack);
    //注册图像回调函数

    public static native int MV_CC_StartGrabbing(Handle handle);             //开始采集
    // 开始采集 结束


    public static native int MV_CC_StopGrabbing(Handle handle);                                     //停止采集

    /**
     * Polling alternative to the image callback: the caller supplies the byte array and an
     * MV_FRAME_OUT_INFO to be filled, with an int millisecond timeout.
     */
    public static native int MV_CC_GetOneFrameTimeout(Handle handle, byte[] pData, MV_FRAME_OUT_INFO stFrameInfo, int nMsec);    //主动获取一帧图像数据

    public static native int MV_CC_SetImageNodeNum(Handle handle, int nNum);                        //设置图像数据接收内存管理节点个数


    public static native int MV_CC_RegisterExceptionCallBack(Handle handle, CameraExceptionCallBack mcCallBack);

    public static native int MV_CC_RegisterExceptionCallBack(Handle handle, ExceptionCallBack jniCallBack);
    //注册异常回调函数

    public static native int MV_CC_GetOptimalPacketSize(Handle handle);                             //获取网络环境下GVSP包的最优大小

    /**
     * Plain and Ex file-access calls differ only in the structure they take, MV_CC_FILE_ACCESS or
     * MV_CC_FILE_ACCESS_EX; reads follow the same split.
     */
    public static native int MV_CC_FileAccessWrite(Handle handle, MV_CC_FILE_ACCESS stFileAccess);         //写FLASH文件
    public static native int MV_CC_FileAccessWriteEx(Handle handle, MV_CC_FILE_ACCESS_EX stFileAccess);    //写FLASH文件(扩展)

    public static native int MV_CC_FileAccessRead(Handle handle, MV_CC_FILE_ACCESS stFileAccess);         //读FLASH文件
    public static native int MV_CC_FileAccessReadEx(Handle handle, MV_CC_FILE_ACCESS_EX stFileAccess);    //读FLASH文件(扩展)

    public static native int MV_CC_GetFileAccessProgress(Handle handle, MV_CC_FILE_ACCESS_PROGRESS stFileAccessProgress);     //获取文件访问进度

    /**
     * Registers for one event by name; MV_CC_RegisterAllEventCallBack instead takes a
     * CameraAllEventCallBack with no event name.
     */
    public static native int MV_CC_RegisterEventCallBack(Handle handle, String pEventName, CameraEventCallBack mcCallBack);

    public static native int MV_CC_RegisterEventCallBack(Handle handle, String pEventName, EventCallBack jniCallBack);
    //注册单个事件回调

    public static native int MV_CC_RegisterAllEventCallBack(Handle handle, CameraAllEventCallBack mcCallBack);

    public static native int MV_CC_RegisterAllEventCallBack(Handle handle, AllEventCallBack jniCallBack);

    public static native int MV_GIGE_SetResend(Handle handle, int nEnable);                         //设置重传模式

    public static native int MV_GIGE_SetResend(Handle handle, int nEnable, int nMaxResendPercent, int nResendTimeout);      //设置重传模式(含最大重传包占比和重传超时时间)

    public static native int MV_GIGE_SetResendMaxRetryTimes(Handle handle, int nRetryTimes);       //设置GVCP命令重传次数

    /**
     * Getters like this take an Integer holder for the result; the Ex versions near the end take
     * an MV_INT holder instead.
     */
    public static native int MV_GIGE_GetResendMaxRetryTimes(Handle handle, Integer nRetryTimes);   //获取GVCP命令重传次数

    public static native int MV_GIGE_SetResendTimeInterval(Handle handle, int nMillisec);          //设置GVCP命令重传包超时时间

    public static native int MV_GIGE_GetResendTimeInterval(Handle handle, Integer nMillisec);      //获取GVCP命令重传包超时时间

    public static native int MV_GIGE_SetGvspTimeout(Handle handle, int nMillisec);          //设置数据包超时时间

    public static native int MV_GIGE_GetGvspTimeout(Handle handle, Integer nMillisec);      //获取数据包超时时间

    public static native int MV_CC_ConvertPixelType(Handle handle, MV_CC_PIXEL_CONVERT_PARAM stConvertParam);                //转换像素格式
    public static native int MV_CC_ConvertPixelTypeEx(Handle handle, MV_CC_PIXEL_CONVERT_PARAM_EX stConvertParamEx);  //转换像素格式(扩展)

    public static native int MV_CC_SaveImage(Handle handle, MV_SAVE_IMAGE_PARAM stSaveParam);                   //保存图片
    public static native int MV_CC_SaveImageEx3(Handle handle, MV_SAVE_IMAGE_PARAM_EX3 stSaveParam);            //保存图片(扩展3)

    public static native int MV_CC_SaveImageToFile(Handle handle, MV_SAVE_IMG_TO_FILE_PARAM stSaveFileParam);   //保存图片到文件
    public static native int MV_CC_SaveImageToFileEx(Handle handle, MV_SAVE_IMAGE_TO_FILE_PARAM_EX stSaveFileParamEx); //保存图片到文件(扩展)

    public static native int MV_CC_FeatureSave(Handle handle, String pFileName);                            //保存参数配置

    /**
     * Loads from a file name, the counterpart of MV_CC_FeatureSave above.
     */
    public static native int MV_CC_FeatureLoad(Handle handle, String pFileName);                            //加载参数配置

    public static native int MV_CC_GetAllMatchInfo(Handle handle, MV_ALL_MATCH_INFO stMatchInfo);          //获取各种匹配信息（相机/流通道/ISP）

    public static native int MV_GIGE_GetNetTransInfo(Handle handle, MV_NETTRANS_INFO pstNetTransInfo);     //获取网络传输信息

    /**
     * Copies the XML into the caller's pData array, with nDataSize as an Integer holder;
     * MV_XML_GetGenICamXMLEx returns the text as a String instead.
     */
    public static native int MV_XML_GetGenICamXML(Handle handle, byte[] pData, Integer nDataSize);           //获取GenICam Xml文件内容

    /**
     * Node queries return enum types directly and signal failure by throwing, unlike the
     * int-returning value accessors.
     */
    public static native MV_XML_InterfaceType MV_XML_GetNodeInterfaceType(Handle handle, String pstrName) throws CameraControlException;        //获取节点的接口性

    /**
     * Feature accessors are keyed by a node name string; integer writes take a long, while one
     * read overload fills an Integer holder and the other an MVCC_INTVALUE structure.
     */
    public static native int MV_CC_SetIntValue(Handle handle, String strKey, long nValue);

    public static native int MV_CC_GetIntValue(Handle handle, String strKey, Integer pnValue);

    public static native int MV_CC_GetIntValue(Handle handle, String strKey, MVCC_INTVALUE stIntValue);

    public static native int MV_CC_GetEnumValue(Handle handle, String strKey, MVCC_ENUMVALUE stEnumValue);

    public static native int MV_CC_GetEnumValue(Handle handle, String strKey, Integer pnValue);               //获取相机属性信息  (选择类型)

    /**
     * Enumerations can be set by int value here or by symbolic name through
     * MV_CC_SetEnumValueByString.
     */
    public static native int MV_CC_SetEnumValue(Handle handle, String strKey, int nValue);

    public static native int MV_CC_SetEnumValueByString(Handle handle, String strKey, String sValue);

    /**
     * Float reads offer the same holder or structure choice as integers; the setter takes a
     * primitive float.
     */
    public static native int MV_CC_GetFloatValue(Handle handle, String strKey, Float pfValue);

    public static native int MV_CC_GetFloatValue(Handle handle, String strKey, MVCC_FLOATVALUE stFloatValue);

    public static native int MV_CC_SetFloatValue(Handle handle, String strKey, float value);

    public static native int MV_CC_GetBoolValue(Handle handle, String strKey, Boolean pbValue);

    public static native int MV_CC_SetBoolValue(Handle handle, String strKey, boolean value);

    public static native int MV_CC_GetStringValue(Handle handle, String strKey, MVCC_STRINGVALUE stStringValue);

    public static native int MV_CC_SetStringValue(Handle handle, String strKey, String value);

    /**
     * Command nodes take only a key, with no value.
     */
    public static native int MV_CC_SetCommandValue(Handle handle, String strKey);

    /**
     * String form of the forced address, mask and gateway; MV_GIGE_ForceIpEx takes the same three
     * as ints.
     */
    public static native int MV_GIGE_ForceIp(Handle handle, String ip, String SubNetMask, String DefaultGateWay);      //设置强制IP

    public static native int MV_GIGE_SetIpConfig(Handle handle, MVCC_IP_CONFIG nIpCfg);               //设置IP配置方式

    public static native int MV_CC_GetDeviceInfo(Handle handle, MV_CC_DEVICE_INFO pstDevInfo);        //获取相机信息

    @Deprecated
    public static native int MV_CC_LSCCalib(Handle handle, MV_CC_LSC_CALIB_PARAM stLSCCalParam);                //LSC颜色校正

    @Deprecated
    public static native int MV_CC_LSCCorrect(Handle handle, MV_CC_LSC_CORRECT_PARAM stLSCCorrectParam);                       //LSC颜色校正

    public static native MV_XML_AccessMode MV_XML_GetNodeAccessMode(Handle handle, String pstrName) throws CameraControlException;        //获取节点访问模式

    @Deprecated
    public static native int MV_CC_OpenDeviceForUpgrade(Handle handle, int nOpenMode, int accessID);  //打开升级专用设备

    public static native int MV_CC_LocalUpgrade(Handle handle, String strFilePath);            //本地升级

    /**
     * Progress arrives through an Integer holder, or through MV_INT in MV_CC_GetUpgradeProcessEx.
     */
    public static native int MV_CC_GetUpgradeProcess(Handle handle, Integer pnProcess);             //获取升级进度

    public static native int MV_CC_HB_Decode(Handle handle, MV_CC_HB_DECODE_PARAM stDecodeParam);  //高速打包解析

    /**
     * Returns a boolean directly, so there is no int result to check.
     */
    public static native boolean MV_CC_IsDeviceConnected(Handle handle);                           //是否已连接

    /**
     * Fills a caller-supplied MV_FRAME_OUT, with the timeout passed as a long, unlike the int
     * timeout of MV_CC_GetOneFrameTimeout.
     */
    public static native int MV_CC_GetImageBuffer(Handle handle, MV_FRAME_OUT stFrame, long nMsec);     //获取一帧图像数据(新)

    /**
     * Takes the MV_FRAME_OUT that MV_CC_GetImageBuffer filled, to release that frame's buffer.
     */
    public static native int MV_CC_FreeImageBuffer(Handle handle, MV_FRAME_OUT stFrame);                      //释放图像数据缓存

    public static native int MV_CC_ClearImageBuffer(Handle handle);       //清空输出缓存

    /**
     * Raw access by address: reads and writes both use a byte array with a long address and a long
     * length.
     */
    public static native int MV_CC_ReadMemory(Handle handle, byte[] pBuffer, long nAddress, long nLength);

    public static native int MV_CC_WriteMemory(Handle handle, byte[] pBuffer, long nAddress, long nLength);

    public static native int MV_GIGE_SetGvcpTimeout(Handle handle, int nMillisec);                 //设置GVCP命令超时时间

    public static native int MV_GIGE_GetGvcpTimeout(Handle handle, Integer nMillisec);             //获取GVCP命令超时时间

    public static native int MV_GIGE_SetRetryGvcpTimes(Handle handle, int nRetryGvcpTimes);        //设置GVCP命令重试次数

    public static native int MV_GIGE_GetRetryGvcpTimes(Handle handle, Integer nRetryGvcpTimes);    //获取GVCP命令重试次数

    public static native int MV_GIGE_SetTransmissionType(Handle handle, MV_TRANSMISSION_TYPE stTransmissionType);      //设置指定流通道的网络传输模式（单播/多播）

    /**
     * Takes no Handle, only the command structure and a result-list structure.
     */
    public static native int MV_GIGE_IssueActionCommand(MV_ACTION_CMD_INFO pstActionCmdInfo, MV_ACTION_CMD_RESULT_LIST pstActionCmdResults); //发送Action命令

    /**
     * Recording runs as start, one MV_CC_InputOneFrame call per frame, then MV_CC_StopRecord, all
     * on the same Handle.
     */
    public static native int MV_CC_StartRecord(Handle handle, MV_CC_RECORD_PARAM stRecordParam);          //开始录像

    public static native int MV_CC_InputOneFrame(Handle handle, MV_CC_INPUT_FRAME_INFO stInputFrameInfo); //录像文件输入帧数据

    public static native int MV_CC_StopRecord(Handle handle);                                       //结束录像

    /**
     * Takes no Handle, so it can be set before enumeration.
     */
    public static native int MV_GIGE_SetEnumDevTimeout(int nMillisec);

    public static native int MV_USB_SetSyncTimeOut(Handle handle, int nMillisec);

    public static native int MV_USB_GetSyncTimeOut(Handle handle, Integer nMillisec);

    public static native int MV_CC_SetGammaValue(Handle handle, MvGvspPixelType enPixelType, float fValue);

    public static native int MV_CC_GetValidImageNum(Handle handle, Integer pnImageNum);   //获取当前流通道中图像缓存的数量

    public static native int MV_CC_InvalidateNodes(Handle handle);  //手动刷新属性节点

    public static native int MV_GIGE_ForceIpEx(Handle handle, int nIP, int nSubNetMask, int nDefaultGateWay);

    public static native int MV_CAML_SetDeviceBaudrate(Handle handle, int nBaudrate);  //设置串口号的波特率

    public static native int MV_CAML_GetDeviceBaudrate(Handle handle, Integer pnCurrentBaudrate);   //获取当前与SDK对应串口连接的波特率

    public static native int MV_CAML_GetSupportBaudrates(Handle handle, Integer pnBaudrateAblity);  //获取当前串口FW支持的波特率能力

    public static native int MV_CAML_SetGenCPTimeOut(Handle handle, int nMillisec); //设置CML协议(GenCP)的超时时间

    public static native int MV_USB_SetTransferSize(Handle handle, int nTransferSize);

    public static native int MV_USB_GetTransferSize(Handle handle, Integer pnTransferSize);

    public static native int MV_USB_SetTransferWays(Handle handle, int nTransferWays);

    public static native int MV_USB_GetTransferWays(Handle handle, Integer pnTransferWays);

    public static native int MV_USB_SetEventNodeNum(Handle handle, int nEventNodeNum);

    public static native int MV_CC_SetBayerFilterEnable(Handle handle, boolean bEnable);

    public static native int MV_CC_SetBayerGammaValue(Handle handle, float fBayerGammaValue);

    public static native int MV_CC_SetBayerGammaParam(Handle handle, MV_CC_GAMMA_PARAM pstGammaParam);

    public static native int MV_CC_ImageContrast(Handle handle, MV_CC_CONTRAST_PARAM stContrastParam);

    public static native int MV_CC_SetGrabStrategy(Handle handle, MV_GRAB_STRATEGY enGrabStrategy);

    public static native int MV_CC_SetOutputQueueSize(Handle handle, int nOutputQueueSize);

    public static native int MV_GIGE_SetNetTransMode(Handle handle, int nMode);

    /**
     * Like MV_GIGE_SetEnumDevTimeout this takes no Handle; the multicast status query below works
     * on a device info record and a Boolean holder.
     */
    public static native int MV_GIGE_SetDiscoveryMode(int nMode);

    public static native int MV_GIGE_GetMulticastStatus(MV_CC_DEVICE_INFO pstDevInfo, Boolean pbStatus);

    public static native int MV_CC_GetEnumEntrySymbolic(Handle handle, String strKey, MVCC_ENUMENTRY stEnumEntry);

    /**
     * Returns MV_INTERFACE_INFO records that feed MV_CC_CreateInterface.
     */
    public static native ArrayList<MV_INTERFACE_INFO> MV_CC_EnumInterfaces(int nTLayerType) throws CameraControlException;

    /**
     * Interface handles share the Handle type with device handles, so the compiler cannot tell the
     * two apart.
     */
    public static native Handle MV_CC_CreateInterface(MV_INTERFACE_INFO stIFInfo) throws CameraControlException;           //创建接口句柄

    public static native Handle MV_CC_CreateInterfaceByID(String strInterfaceID) throws CameraControlException;           //通过接口ID创建接口句柄

    public static native int MV_CC_OpenInterface(Handle handle, String strInterfaceID);                //打开接口

    public static native int MV_CC_CloseInterface(Handle handle);    //关闭接口

    public static native int MV_CC_DestroyInterface(Handle handle);  //销毁接口句柄

    /**
     * Enumerates devices under an interface Handle, giving MV_CC_DEVICE_INFO records usable with
     * MV_CC_CreateHandle.
     */
    public static native ArrayList<MV_CC_DEVICE_INFO> MV_CC_EnumDevicesByInterface(Handle handle) throws CameraControlException;  //枚举接口下的设备

    /**
     * MV_CC_Initialize and MV_CC_Finalize take no arguments and act library-wide rather than per
     * handle.
     */
    public static native int MV_CC_Initialize();

    public static native int MV_CC_Finalize();

    public static native ArrayList<MV_CAML_SERIAL_PORT> MV_CAML_GetSerialPortList() throws CameraControlException;

    /**
     * The serial port list comes back as an ArrayList, while this setter takes a plain array of
     * the same record type.
     */
    public static native int MV_CAML_SetEnumSerialPorts(MV_CAML_SERIAL_PORT[] pstDevInfo);

    public static native int MV_CC_RotateImage(Handle handle, MV_CC_ROTATE_IMAGE_PARAM pstRotateImageParam);

    public static native int MV_CC_FlipImage(Handle handle, MV_CC_FLIP_IMAGE_PARAM pstFlipImageParam);

    public static native int MV_CC_SetBayerCvtQuality(Handle handle, long nBayerCvtQuality);

    public static native int MV_CC_OpenParamsGUI(Handle handle);

    /**
     * Notification is switched on and off per event name, the same kind of name string
     * MV_CC_RegisterEventCallBack takes.
     */
    public static native int MV_CC_EventNotificationOn(Handle handle, String pEventName);

    public static native int MV_CC_EventNotificationOff(Handle handle, String pEventName);

    //同名Ex接口
    public static native int MV_GIGE_GetResendMaxRetryTimesEx(Handle handle, MV_INT nRetryTimes);  //获取GVCP命令重传次数

    /**
     * Ex variants mirror the getters above but take MV_INT or MV_BOOL holders in place of Integer
     * or Boolean; each still returns an int.
     */
    public static native int MV_GIGE_GetResendTimeIntervalEx(Handle handle, MV_INT nMillisec);     //获取GVCP命令重传包超时时间

    public static native int MV_GIGE_GetGvspTimeoutEx(Handle handle, MV_INT nMillisec);     //获取数据包超时时间

    /**
     * Returns the whole XML as a String and throws CameraControlException, so no buffer or size
     * holder is needed.
     */
    public static native String MV_XML_GetGenICamXMLEx(Handle handle) throws CameraControlException;

    public static native int MV_CC_GetUpgradeProcessEx(Handle handle, MV_INT pnProcess);            //获取升级进度

    public static native int MV_GIGE_GetGvcpTimeoutEx(Handle handle, MV_INT nMillisec);           //获取GVCP命令超时时间

    public static native int MV_GIGE_GetRetryGvcpTimesEx(Handle handle, MV_INT nRetryGvcpTimes);  //获取GVCP命令重试次数

    public static native int MV_USB_GetSyncTimeOutEx(Handle handle, MV_INT nMillisec);            //获取USB同步读写寄存器超时时间

    public static native int MV_CC_GetValidImageNumEx(Handle handle, MV_INT pnImageNum);  //获取当前流通道中图像缓存的数量

    public static native int MV_CAML_GetDeviceBaudrateEx(Handle handle, MV_INT pnCurrentBaudrate);  //获取当前与SDK对应串口连接的波特率

    public static native int MV_CAML_GetSupportBaudratesEx(Handle handle, MV_INT pnBaudrateAblity);  //获取当前串口FW支持的波特率能力

    public static native int MV_USB_GetTransferSizeEx(Handle handle, MV_INT pnTransferSize);

    public static native int MV_USB_GetTransferWaysEx(Handle handle, MV_INT pnTransferWays);

    /**
     * Like its non-Ex form it takes a device info record instead of a Handle.
     */
    public static native int MV_GIGE_GetMulticastStatusEx(MV_CC_DEVICE_INFO pstDevInfo, MV_BOOL pbStatus);

    /**
     * Boolean node read into an MV_BOOL holder, the Ex form of MV_CC_GetBoolValue.
     */
    public static native int MV_CC_GetBoolValueEx(Handle handle, String strKey, MV_BOOL pbValue);
    //同名Ex接口结束

}
