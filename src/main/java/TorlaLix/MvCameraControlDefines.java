package TorlaLix;

import java.util.ArrayList;

/**
 * Constants, data holders, enums and callback interfaces used with the camera control layer.
 * Holder classes expose public mutable fields. Scalars start at 0 or "", and nested holders are
 * allocated up front. Array and list members with no initializer start as null.
 */
public class MvCameraControlDefines {

    /**
     * Each transport-layer type has its own bit, from 0x1 up to 0x200, so the values stay distinct
     * when OR'd together. MV_CC_DEVICE_INFO.toString compares transportLayerType by equality, so
     * it recognises only single values and never a combination.
     */
    public final static int MV_UNKNOW_DEVICE         = 0x00000000; ///< 未知设备类型，保留意义
    public final static int MV_GIGE_DEVICE           = 0x00000001; ///< GigE设备
    public final static int MV_1394_DEVICE           = 0x00000002; ///< 1394-a/b 设备
    public final static int MV_USB_DEVICE            = 0x00000004; ///< USB 设备
    public final static int MV_CAMERALINK_DEVICE     = 0x00000008; ///< CameraLink设备
    public final static int MV_VIR_GIGE_DEVICE       = 0x00000010; ///< 虚拟GigE设备
    public final static int MV_VIR_USB_DEVICE        = 0x00000020; ///< 虚拟USB设备
    public final static int MV_GENTL_GIGE_DEVICE     = 0x00000040; ///< 虚拟GENTL GIGE设备
    public final static int MV_GENTL_CAMERALINK_DEVICE     = 0x00000080; ///< 虚拟GENTL Cameralink设备
    public final static int MV_GENTL_CXP_DEVICE        = 0x00000100; ///< 虚拟GENTL CoaXPress设备
    public final static int MV_GENTL_XOF_DEVICE        = 0x00000200; ///< 虚拟GENTL XOF设备

    // ch:像素类型 | en:Pixel type
    public final static int MV_GVSP_PIX_MONO	     = 0x01000000;
    /**
     * MV_GVSP_PIX_RGB and MV_GVSP_PIX_COLOR are the same value, 0x02000000, so either one tests
     * the colour byte of a pixel-type value.
     */
    public final static int MV_GVSP_PIX_RGB		     = 0x02000000;
    public final static int MV_GVSP_PIX_COLOR	     = 0x02000000;
    /**
     * 0x80000000 does not fit a positive int, so in Java this constant is Integer.MIN_VALUE. It is
     * the top bit of the colour byte. It appears alone in Jpeg and is OR'd with the mono or colour
     * bit in the HB and several Coord3D types.
     */
    public final static int MV_GVSP_PIX_CUSTOM	     = 0x80000000;

    /**
     * ANDing a pixel type with this mask keeps only the top byte. For example, RGB8_Packed
     * 0x02180014 & 0xFF000000 = 0x02000000, which equals MV_GVSP_PIX_COLOR. HB_RGB8_Packed gives
     * 0x82000000, which equals neither COLOR nor CUSTOM, so test the custom bit on its own when HB
     * types can occur.
     */
    public final static int MV_GVSP_PIX_COLOR_MASK   = 0xFF000000;

    /**
     * These interface constants reuse numbers from the device constants above with different
     * meanings. Here 0x4 is CameraLink, while MV_USB_DEVICE is also 0x4, so the two sets are not
     * interchangeable. 0x2 has no interface constant.
     */
    public final static int MV_GIGE_INTERFACE               = 0x00000001; ///< 网口类型
    public final static int MV_CAMERALINK_INTERFACE         = 0x00000004; ///< CameraLink类型
    public final static int MV_CXP_INTERFACE                = 0x00000008; ///< CoaXPress类型
    public final static int MV_XOF_INTERFACE                = 0x00000010; ///< XoF类型

    public final static int MV_MAX_INTERFACE_NUM            = 64;

    // ch:像素大小掩码 | en:The mask for pixel size
    public final static int MV_GVSP_PIX_EFFECTIVE_PIXEL_SIZE_MASK  = 0x00FF0000;
    /**
     * 0x10 is 16, the same shift MV_PIXEL_BIT_COUNT uses. (type &
     * MV_GVSP_PIX_EFFECTIVE_PIXEL_SIZE_MASK) >> 16 gives the bits per pixel. Mono12_Packed
     * 0x010C0006 yields 0x0C = 12, so a 1920x1080 frame takes 1920*1080*12/8 = 3,110,400 bytes.
     * PixelType_Gvsp_Undefined (-1) would yield 255, so exclude it before using the result.
     */
    public final static int MV_GVSP_PIX_EFFECTIVE_PIXEL_SIZE_SHIFT = 0x00000010;

    // ch:像素 ID掩码 | en:The mask for pixel id
    public final static int MV_GVSP_PIX_ID_MASK                    = 0x0000FFFF;

    // ch:像素个数 | en:The count for pixel
    public final static int MV_GVSP_PIX_COUNT                      = 0x00000046;

    /**
     * Access modes are sequential codes 1 to 7, not bit flags, so exactly one is passed at a time.
     */
    public final static int MV_ACCESS_Exclusive                         = 1;   ///< 独占权限，其他APP只允许读CCP寄存器
    public final static int MV_ACCESS_ExclusiveWithSwitch               = 2;   ///< 可以从5模式下抢占权限，然后以独占权限打开
    public final static int MV_ACCESS_Control                           = 3;   ///< 控制权限，其他APP允许读所有寄存器
    public final static int MV_ACCESS_ControlWithSwitch                 = 4;   ///< 可以从5的模式下抢占权限，然后以控制权限打开
    public final static int MV_ACCESS_ControlSwitchEnable               = 5;   ///< 以可被抢占的控制权限打开
    public final static int MV_ACCESS_ControlSwitchEnableWithKey        = 6;   ///< 可以从5的模式下抢占权限，然后以可被抢占的控制权限打开
    public final static int MV_ACCESS_Monitor                           = 7;   ///< 读模式打开设备，适用于控制权限下


    /**
     * MV_OK is the only success code defined here. Every MV_E_* value lies in
     * 0x80000000-0x800000FF, which is negative as a Java int (MV_E_HANDLE is Integer.MIN_VALUE). A
     * test such as result > 0 therefore misreads these codes; compare against MV_OK or against the
     * specific constant.
     */
    public final static int MV_OK                                       = 0x00000000; // < 成功，无错误

    // 通用错误码定义:范围0x80000000-0x800000FF
    public final static int MV_E_HANDLE          = 0x80000000; ///< 错误或无效的句柄
    public final static int MV_E_SUPPORT         = 0x80000001; ///< 不支持的功能
    public final static int MV_E_BUFOVER         = 0x80000002; ///< 缓存已满
    public final static int MV_E_CALLORDER       = 0x80000003; ///< 函数调用顺序错误
    public final static int MV_E_PARAMETER       = 0x80000004; ///< 错误的参数
    public final static int MV_E_RESOURCE        = 0x80000006; ///< 资源申请失败
    public final static int MV_E_NODATA          = 0x80000007; ///< 无数据
    public final static int MV_E_PRECONDITION    = 0x80000008; ///< 前置条件有误，或运行环境已发生变化
    public final static int MV_E_VERSION         = 0x80000009; ///< 版本不匹配
    public final static int MV_E_NOENOUGH_BUF    = 0x8000000A; ///< 传入的内存空间不足
    public final static int MV_E_ABNORMAL_IMAGE  = 0x8000000B; ///< 异常图像，可能是丢包导致图像不完整
    public final static int MV_E_LOAD_LIBRARY    = 0x8000000C; ///< 动态导入DLL失败
    public final static int MV_E_UNKNOW          = 0x800000FF; ///< 未知的错误

    /**
     * The two match types are separate bits, 0x1 and 0x2.
     */
    public final static int MV_MATCH_TYPE_NET_DETECT = 0x00000001;    ///< 匹配到网络流量
    public final static int MV_MATCH_TYPE_USB_DETECT = 0x00000002;    ///< 匹配到U3V设备host上接收到数据的个数

    /**
     * The three IP configuration values share bits: 0x04000000 is set in 0x04, 0x05 and 0x06
     * alike. They are distinct codes, not independent flags, so test them with equality rather
     * than a bitwise AND. MVCC_IP_CONFIG wraps the same three numbers.
     */
    public final static int MV_IP_CFG_STATIC         = 0x05000000;    ///< 静态
    public final static int MV_IP_CFG_DHCP           = 0x06000000;    ///< DHCP
    public final static int MV_IP_CFG_LLA            = 0x04000000;    ///< LLA

    public final static int MV_NET_TRANS_DRIVER           = 0x00000001;    ///< 驱动
    public final static int MV_NET_TRANS_SOCKET           = 0x00000002;    ///< Socket

    /**
     * Places a bit count in bits 16-23, the field read back through
     * MV_GVSP_PIX_EFFECTIVE_PIXEL_SIZE_MASK. For example, MV_PIXEL_BIT_COUNT(24) = 24 << 16 =
     * 0x00180000. The long result is cast to int, and a count of 256 or more would spill into the
     * colour byte. The largest count used in this file is 96 (0x60), which fits.
     */
    public static final int MV_PIXEL_BIT_COUNT(long nBitCount) {return (int) (nBitCount << 16); }



    public static class MV_CAML_SERIAL_PORT {
    /// \~chinese 串口端口号  \~english Serial port ID
    public String      serialPort = "";
    }

    /**
     * Device record with one detail object per transport type. All six are allocated up front and
     * are final, so none is ever null. Only the one matching transportLayerType is read by
     * toString; the others keep their empty defaults.
     */
    public static class MV_CC_DEVICE_INFO {
        /// \~chinese 主版本  \~english Major version
        public short             majorVer = 0;

        /// \~chinese 次版本  \~english Minor version
        public short             minorVer = 0;

        /// \~chinese MAC地址的高字节  \~english The high byte of the MAC address
        public int               macAddrHigh = 0;

        /// \~chinese MAC地址的低字节  \~english The low byte of the MAC address
        public int               macAddrLow = 0;


        /// \~chinese 设备类型  \~english Device type
        public int               transportLayerType = 0;

        /// \~chinese 设备类型信息  \~english Device type information
        public int devTypeInfo = 0;

        public final MV_GIGE_DEVICE_INFO  gigEInfo = new MV_GIGE_DEVICE_INFO();
        public final MV_USB3_DEVICE_INFO  usb3VInfo = new MV_USB3_DEVICE_INFO();
        public final MV_CamL_DEV_INFO camLinfo = new MV_CamL_DEV_INFO();
        public final MV_CML_DEVICE_INFO         cmlInfo = new MV_CML_DEVICE_INFO();
        public final MV_CXP_DEVICE_INFO         cxpInfo = new MV_CXP_DEVICE_INFO();
        public final MV_XOF_DEVICE_INFO         xofInfo = new MV_XOF_DEVICE_INFO();

        @Override
        public String toString() {
            // Exact equality on transportLayerType. MV_UNKNOW_DEVICE, MV_1394_DEVICE, the virtual
            // types, MV_GENTL_GIGE_DEVICE and any OR'd combination all fall through to "Not
            // implemented".
            if (transportLayerType == MV_GIGE_DEVICE) {
            return gigEInfo.toString();

            } else if (transportLayerType == MV_USB_DEVICE) {
            return usb3VInfo.toString();

            } else if (transportLayerType == MV_CAMERALINK_DEVICE) {
            return camLinfo.toString();
            }
            else if (transportLayerType == MV_GENTL_CAMERALINK_DEVICE) {
            return cmlInfo.toString();
            }
            else if (transportLayerType == MV_GENTL_CXP_DEVICE) {
            return cxpInfo.toString();
            }
            else if (transportLayerType == MV_GENTL_XOF_DEVICE) {
            return xofInfo.toString();

            } else {
               return "Not implemented";
            }
        }
    }

    /// \~chinese GigEVision设备信息  \~english Device information of GigEVision
    public static class MV_GIGE_DEVICE_INFO
    {
        /// \~chinese IP配置选项  \~english IP configuration options
        public  int              ipCfgOption = 0;
        /// \~chinese 当前IP类型  \~english Current IP configuration
        public  int              ipCfgCurrent = 0;
        /// \~chinese 当前IP  \~english Current IP
        public  String           currentIp = "";
        /// \~chinese 当前子网掩码  \~english Current subnet mask
        public  String           currentSubNetMask = "";
        /// \~chinese 默认网关  \~english Default gateway
        public  String           defultGateWay = "";
        /// \~chinese 制造商名称  \~english Manufacturer's name
        public  String           manufacturerName = "";
        /// \~chinese 型号名称  \~english Model name
        public  String           modelName = "";
        /// \~chinese 设备版本  \~english Device version
        public  String           deviceVersion = "";
        /// \~chinese 制造商具体信息  \~english Manufacturer Specific Information
        public String manufacturerSpecificInfo = "";
        /// \~chinese 序列号  \~english Serial number
        public String serialNumber = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public  String           userDefinedName = "";
        /// \~chinese 网口信息  \~english Net Export
        public String netExport = "";
        //保留字段
        public int Reserved0 = 0;
        public int Reserved1 = 0;

        @Override
        public String toString()
        {
            return "[GEV]:" + "\tIp: " + currentIp + "\n" +  "\tmanufacturer: " + manufacturerName + "\n" + "\tuserDefinedName: " + userDefinedName + "\n" + "\tSerialNumber: " + serialNumber + "\n" + "\tModelName: " + modelName;
        }
    }

    /// \~chinese CameraLink设备信息  \~english Device information of CameraLink
    public static class MV_CamL_DEV_INFO
    {
        /// \~chinese 端口ID  \~english Port ID
        public String portID = "";
        /// \~chinese 型号名称  \~english Model name
        public String modelName = "";
        /// \~chinese 系列名称  \~english Family name
        public String familyName = "";
        /// \~chinese 设备版本  \~english Device version
        public String deviceVersion = "";
        /// \~chinese 制造商信息  \~english Manufacturer information
        public String manufacturerName = "";
        /// \~chinese 序列号  \~english Serial number
        public String serialNumber = "";

        @Override
        public String toString()
        {
            return "[CamL]:" + "\tmodelName: " + modelName + "\n" + "\tmanufacturer: " + manufacturerName+ "\n" + "\tserialNumber: " + serialNumber;
        }
    }

    /// \~chinese USB3.0设备信息  \~english Device information of USB3.0
    public static class MV_USB3_DEVICE_INFO {
        /// \~chinese CTRL Inend Point  \~english CTRL Inend Point
        public  char             crtlInEndPoint = 0;
        /// \~chinese CTRL OutEnd Point  \~english CTRL OutEnd Point
        public  char             crtlOutEndPoint = 0;
        /// \~chinese Stream Endpoint  \~english Stream EndPoint
        public  char             streamEndPoint = 0;
        /// \~chinese Event Endpoint  \~english Event EndPoint
        public  char             eventEndPoint = 0;
        /// \~chinese 厂商ID  \~english Vendor ID
        public  short            idVendor = 0;
        /// \~chinese 产品ID  \~english Device ID
        public  short            idProduct = 0;
        /// \~chinese 设备号  \~english Device number
        public  int         deviceNumber = 0;
        /// \~chinese 设备GUID号字符串  \~english Device GUID string
        public  String           deviceGUID = "";
        /// \~chinese 厂商名称字符串  \~english Vendor name string
        public  String           vendorName = "";
        /// \~chinese 型号字符串  \~english Model string
        public  String           modelName = "";
        /// \~chinese 系列名称字符串  \~english Family name string
        public  String           familyName = "";
        /// \~chinese 设备版本  \~english Device version
        public  String           deviceVersion = "";
        /// \~chinese 厂商信息  \~english Manufacturer information
        public  String           manufacturerName = "";
        /// \~chinese 序列号  \~english Serial number
        public  String           serialNumber = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public  String           userDefinedName = "";
        /// \~chinese 支持的速度类型，3.0 or 2.0  \~english Support USB protocol type, 3.0 or 2.0
        public int               bcdUSB = 0;
        /// \~chinese 设备地址  \~english Device address
        public int         nDeviceAddress = 0;
        /// \~chinese 保留字段  \~english Reserved
        public int         nReserved0 = 0;
        /// \~chinese 保留字段  \~english Reserved
        public int         nReserved1 = 0;

        @Override
        public String toString()
        {
            return "[U3V]:\tdeviceNumber: " + deviceNumber + "\n"  + "\tmodelName: " + modelName + "\n" + "\tmanufacturer: " + manufacturerName + "\n" + "\tuserDefinedName: " + userDefinedName + "\n" + "\tserialNumber: " + serialNumber;
        }
    }

    /// \~chinese CoaXPress设备信息  \~english Device information of CoaXPress
    public static class MV_CXP_DEVICE_INFO {
        /// \~chinese 接口ID  \~english Interface ID
        public String            interfaceID = "";
        /// \~chinese 厂商名称  \~english Vendor name
        public String            vendorName = "";
        /// \~chinese 型号名称  \~english Model name
        public String            modelName = "";
        /// \~chinese 制造商信息  \~english Manufacturer information
        public String            manufacturerInfo = "";
        /// \~chinese 设备版本  \~english Device version
        public String            deviceVersion = "";
        /// \~chinese 序列号  \~english Serial number
        public String            serialNumber = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public String            userDefinedName = "";
        /// \~chinese 设备ID  \~english Device ID
        public String            DeviceID = "";

        @Override
        public String toString()
        {
            return "[CXP]:\tinterfaceID: " + interfaceID + "\n" + "\tvendorName: " + vendorName + "\n" + "\tmodelName:" + modelName  + "\n" + "\tmanufacturerInfo:" + manufacturerInfo  + "\n" + "\tdeviceVersion:" + deviceVersion + "\n" + "\tserialNumber: " + serialNumber + "\n" + "\tuserDefinedName:" + userDefinedName  + "\n" + "\tDeviceID:" + DeviceID;
        }
    }

    /// \~chinese CameraLink设备信息  \~english Device information of CameraLink
    public static class MV_CML_DEVICE_INFO {
        /// \~chinese 接口ID  \~english Interface ID
        public String            interfaceID = "";
        /// \~chinese 厂商名称  \~english Vendor name
        public String            vendorName = "";
        /// \~chinese 型号名称  \~english Model name
        public String            modelName = "";
        /// \~chinese 制造商信息  \~english Manufacturer information
        public String            manufacturerInfo = "";
        /// \~chinese 设备版本  \~english Device version
        public String            deviceVersion = "";
        /// \~chinese 序列号  \~english Serial number
        public String            serialNumber = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public String            userDefinedName = "";
        /// \~chinese 设备ID  \~english Device ID
        public String            DeviceID = "";

        @Override
        public String toString()
        {
            return "[CML]:\tinterfaceID: " + interfaceID + "\n" + "\tvendorName: " + vendorName + "\n" + "\tmodelName:" + modelName  + "\n" + "\tmanufacturerInfo:" + manufacturerInfo  + "\n" + "\tdeviceVersion:" + deviceVersion + "\n" + "\tserialNumber: " + serialNumber + "\n" + "\tuserDefinedName:" + userDefinedName  + "\n" + "\tDeviceID:" + DeviceID;
        }
    }

    /// \~chinese XOF设备信息  \~english Device information of XoF
    public static class MV_XOF_DEVICE_INFO {
        /// \~chinese 接口ID  \~english Interface ID
        public String            interfaceID = "";
        /// \~chinese 厂商名称  \~english Vendor name
        public String            vendorName = "";
        /// \~chinese 型号名称  \~english Model name
        public String            modelName = "";
        /// \~chinese 制造商信息  \~english Manufacturer information
        public String            manufacturerInfo = "";
        /// \~chinese 设备版本  \~english Device version
        public String            deviceVersion = "";
        /// \~chinese 序列号  \~english Serial number
        public String            serialNumber = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public String            userDefinedName = "";
        /// \~chinese 设备ID  \~english Device ID
        public String            DeviceID = "";

        @Override
        public String toString()
        {
            return "[XOF]:\tinterfaceID: " + interfaceID + "\n" + "\tvendorName: " + vendorName + "\n" + "\tmodelName:" + modelName  + "\n" + "\tmanufacturerInfo:" + manufacturerInfo  + "\n" + "\tdeviceVersion:" + deviceVersion + "\n" + "\tserialNumber: " + serialNumber + "\n" + "\tuserDefinedName:" + userDefinedName  + "\n" + "\tDeviceID:" + DeviceID;
        }
    }

    /// \~chinese 接口信息  \~english Interface information
    public static class MV_INTERFACE_INFO {
        /// \~chinese 采集卡类型  \~english TLayer type
        public int         TLayerType = 0;
        public int PCIEInfo = 0;
        /// \~chinese 接口ID  \~english Interface ID
        public String            InterfaceID = "";
        /// \~chinese 接口名称  \~english Interface description
        public String            displayName = "";
        /// \~chinese 接口的序列号  \~english Interface's serial number
        public String            serialNumber = "";
        /// \~chinese 型号名称  \~english Model name
        public String            modelName = "";
        /// \~chinese 制造商  \~english Vendor name
        public String            manufacturer = "";
        /// \~chinese 设备版本  \~english Device version
        public String            deviceVersion = "";
        /// \~chinese 用户自定义名称  \~english User-defined name
        public String            userDefinedName = "";

        @Override
        public String toString()
        {
            return "[IF]:\tnTLayerType: " + TLayerType  + "\n"
                    + "\tPCIEInfo: " + PCIEInfo  + "\n"
                    + "\tInterfaceID: " + InterfaceID  + "\n"
                    + "\tserialNumber: " + serialNumber  + "\n"
                    + "\tModelName: " + modelName  + "\n"
                    + "\tdeviceVersion: " + deviceVersion  + "\n"
                    + "\tuserDefinedName: " + userDefinedName;
        }
    }

    /**
     * Per-frame metadata. width and height are shorts, so a dimension above 32767 reads as
     * negative; Short.toUnsignedInt recovers it, e.g. a stored -25536 is 40000. The device
     * timestamp is split in two, and the full value is (devTimeStampHigh << 32) | (devTimeStampLow
     * & 0xFFFFFFFFL), e.g. high 1 and low 5 give 4294967301. pixelType starts as
     * PixelType_Gvsp_Undefined rather than null.
     */
    public static class MV_FRAME_OUT_INFO
    {
        /**
         * Static, so it can be called without a frame instance; it returns the loader that defined
         * MV_FRAME_OUT_INFO.
         */
        public static ClassLoader getClassLoader() {
            return MV_FRAME_OUT_INFO.class.getClassLoader();
        }
        /// \~chinese 图像宽  \~english Width
        public short             width = 0;
        /// \~chinese 图像高 \~english Height
        public short             height = 0;
        /// \~chinese 帧头信息中的像素格式  \~english Pixel format
        public MvGvspPixelType pixelType = MvGvspPixelType.PixelType_Gvsp_Undefined;
        /// \~chinese 帧号  \~english Frame number
        public int          frameNum = 0;
        /// \~chinese 时间戳高32位  \~english Timestamp high 32 bits
        public long         devTimeStampHigh = 0;
        /// \~chinese 时间戳低32位  \~english Timestamp low 32 bits
        public long         devTimeStampLow = 0;
        /// \~chinese 主机生成的时间戳
        public long hostTimeStamp = 0;
        /// \~chinese 帧长度  \~english Frame length
        public int          frameLen = 0;
        /// \~chinese 秒数
        public int          secondCount = 0;
        /// \~chinese 周期数
        public int          cycleCount = 0;
        /// \~chinese 周期偏移量
        public int          cycleOffset = 0;
        /**
         * gain through chunkHeight, together with secondCount, cycleCount and cycleOffset,
         * correspond field for field to fGain through nFrameHeight and the 1588 fields in
         * MV_CC_FRAME_SPEC_INFO. Keep the two classes in step when either changes.
         */
        public float gain = 0;
        public float exposureTime = 0;
        public int averageBrightness = 0;
        public int red = 0;
        public int green = 0;
        public int blue = 0;
        public int frameCounter = 0;
        public int triggerIndex = 0;
        public int input = 0;
        public int output = 0;
        public short offsetX = 0;
        public short offsetY = 0;
        public short chunkWidth = 0;
        public short chunkHeight = 0;
        public int lostPacket = 0;
        /**
         * No initializer, so this starts at 0 like the other counters. Nothing in this class ties
         * it to the size of chuckInfos.
         */
        public int UnparsedChunkNum;
        /**
         * Initialised to an empty list, so it is non-null unless reassigned.
         */
        public ArrayList<MV_CHUNK_DATA_CONTENT> chuckInfos = new ArrayList<>();
        public int ExtendWidth = 0;
        /// \~chinese 图像额外高
        public int ExtendHeight = 0;


        @Override
        public String toString()
        {
            return "MV_FRAME_OUT_INFO [width=" + width + ", height=" + height
                    + ", pixelType=" + pixelType + ", frameNum=" + frameNum
                    + ", devTimeStampHigh=" + devTimeStampHigh
                    + ", devTimeStampLow=" + devTimeStampLow
                    + ", hostTimeStamp=" + hostTimeStamp
                    + ", frameLen=" + frameLen
                    + ", secondCount=" + secondCount
                    + ", cycleCount=" + cycleCount
                    + ", cycleOffset=" + cycleOffset
                    + ", gain=" + gain
                    + ", exposureTime=" + exposureTime
                    + ", averageBrightness=" + averageBrightness
                    + ", red=" + red
                    + ", green=" + green
                    + ", blue=" + blue
                    + ", frameCounter=" + frameCounter
                    + ", triggerIndex=" + triggerIndex
                    + ", input=" + input
                    + ", output=" + output
                    + ", offsetX=" + offsetX
                    + ", offsetY=" + offsetY
                    + ", chunkWidth=" + chunkWidth
                    + ", chunkHeight=" + chunkHeight
                    + ", lostPacket=" + lostPacket
                    + ", UnparsedChunkNum=" + UnparsedChunkNum
                    + ", ExtendWidth=" + ExtendWidth
                    + ", ExtendHeight=" + ExtendHeight + "]";
        }

    }

    /**
     * One chunk block. ChunkData starts null, and nChunkLen is stored beside the array rather than
     * derived from ChunkData.length.
     */
    public static class MV_CHUNK_DATA_CONTENT {
        /// \~chinese 行部分chunk ID号  \~english Chunk ID
        public int nChunkID;
        /// \~chinese 扩展数据宽度  \~english Chunk Width
        public int nChunkLen;
        public byte[] ChunkData;
    }

    /**
     * The frame info object is allocated up front. buffer starts null, and bufAddr, an address
     * held as a long, starts at 0 and is kept apart from the Java array.
     */
    public static class MV_FRAME_OUT {
        /// \~chinese 取流获得的帧信息  \~english Get frame information by calling the stream
        public MV_FRAME_OUT_INFO mvFrameOutInfo = new MV_FRAME_OUT_INFO();
        /// \~chinese 图像数据接收缓冲区  \~english Image data receive buffer
        public byte[] buffer;
        /// \~chinese 分配的缓冲区首地址  \~english The first address of the cache location
        public long bufAddr;
    }

    /// \~chinese 图像数据对象信息  \~english Image data object information
    public static  class MV_DISPLAY_FRAME_INFO
    {
        /// \~chinese 显示的窗口句柄  \~english Display window handle
        public long             wnd=0;
        /// \~chinese 数据缓存  \~english Data cache
        private byte[] data;
        /// \~chinese 缓存大小  \~english Buffer size
        private int             dataLen=0;
        /// \~chinese 图像宽  \~english Width
        private short             width=0;
        /// \~chinese 图像高  \~english Height
        private short             height=0;
        /// \~chinese 像素格式  \~english Pixel format
        private  MvGvspPixelType   enPixelType;
    }

    /// \~chinese Display one frame image \brief 图像数据对象信息
    public static class MV_DISPLAY_FRAME_INFO_EX {
        /**
         * Unlike MV_DISPLAY_FRAME_INFO, width and height here are ints, so they are not capped at
         * 32767. nImageBufLen is stored separately from pImageBuf.length.
         */
        public int width; // ch:图像宽 | en:width
        public int  height; // ch:图像高 | en:height
        public MvGvspPixelType srcPixelType; // ch:像素格式 | en:pixel type
        public byte[] pImageBuf; // ch:像素缓存 | en:image buffer
        public int nImageBufLen; // ch:像素缓存大小 | en:image buffer size
    }

    /**
     * Event record. eventData is preallocated at 1024 bytes whatever the event, and eventDataSize
     * says how many of them are in use. blockId and timestamp are split into int halves, so the
     * low half must be widened with a mask when joining: ((long) timestampHigh << 32) |
     * (timestampLow & 0xFFFFFFFFL). Without the mask, a low half of 0x80000000 or more
     * sign-extends and sets every bit of the high half.
     */
    public static class MV_EVENT_OUT_INFO
    {
        public String      eventName = "";
        public short       eventID = 0;
        public short       streamChannel = 0;

        public int         blockIdHigh = 0;
        public int         blockIdLow = 0;

        public int         timestampHigh = 0;
        public int         timestampLow = 0;
        public byte[]        eventData = new byte[1024];
        public int         eventDataSize = 0;
    }

    public static class MV_CC_FILE_ACCESS {
        public String userFileName = "";  ///< [IN]         用户保存文件名
        public String devFileName = ""; ///< [IN]         设备存储文件名
    }

    /**
     * userFileData is preallocated at 1024 bytes while pFileBufSize starts at 0, so the size field
     * is set independently of the array length. pFileBufLen carries the amount actually read.
     */
    public static class MV_CC_FILE_ACCESS_EX {
        public byte[] userFileData = new byte[1024];  ///< [IN]         用户数据区
        public int               pFileBufSize;        ///< [IN]         用户数据区大小
        public int               pFileBufLen;         ///< [OUT]        实际读取数据大小
        public String devFileName = ""; ///< [IN]         设备存储文件名
    }

    /// \~chinese 进度回调类型  \~english Progress callback type
    public static class MV_CC_FILE_ACCESS_PROGRESS {
        /**
         * Progress as a percentage is completed * 100 / total, e.g. 256 of 1024 gives 25. total
         * starts at 0, so that division needs a guard until total is set.
         */
        public long completed = 0;          ///< [OUT]        已完成大小
        public long total = 0;               ///< [OUT]        总文件大小
    }

    /// \~chinese 像素格式转换参数  \~english Pixel format conversion parameters
    public static class MV_CC_PIXEL_CONVERT_PARAM {
        /**
         * width and height are shorts here, capping each at 32767; MV_CC_PIXEL_CONVERT_PARAM_EX
         * carries the same fields as ints. dstBufferSize is the capacity offered in dstBuffer, and
         * dstLen is the part written.
         */
        public short              width;                ///< [IN]     图像宽度
        public short             height;                ///< [IN]     图像高度
        public MvGvspPixelType srcPixelType;      ///< [IN]     源像素格式
        public byte[]             srcData;              ///< [IN]     输入数据缓存  [in]  input data buffer

        public int                srcDataLen;         ///< [IN]     输入数据长度
        public MvGvspPixelType dstPixelType;      ///< [IN]     目标像素格式
        public byte[]             dstBuffer;           ///< [IN][OUT]     输出数据缓存  [in][out]  output data buffer
        public int                dstLen;            ///< [OUT]    输出数据长度  [out] output data size
        public int                dstBufferSize;       ///< [IN] 提供的输出缓冲区大小 [in] Provided outputbuffer size
    }

    /**
     * Same fields as MV_CC_PIXEL_CONVERT_PARAM, but with int width and height.
     */
    public static class MV_CC_PIXEL_CONVERT_PARAM_EX {
        /// \~chinese 图像宽  \~english Width
        public int width; // ch:图像宽 | en:Image Width
        /// \~chinese 图像高  \~english Height
        public int height; // ch:图像高 | en:Image Height
        /// \~chinese 源像素格式  \~english Source pixel format
        public MvGvspPixelType srcPixelType; // ch:源像素格式 | en:Source pixel format
        /// \~chinese 输入数据缓存  \~english Input data buffer
        public byte[] srcData; // ch:输入数据缓存 | en:Input data buffer
        /// \~chinese 输入数据大小  \~english Input data length
        public int srcDataLen; // ch:输入数据长度 | en:Input data length
        /// \~chinese 目标像素格式  \~english Destination pixel format
        public MvGvspPixelType dstPixelType; // ch:目标像素格式 | en:Destination pixel format
        /// \~chinese 输出数据缓存  \~english Output data buffer
        public byte[] dstBuffer; // ch:输出数据缓存 | en:Output data buffer
        /// \~chinese 输出数据大小  \~english Output data size
        public int dstLen; // ch:输出数据大小 | en:Output data size
        /// \~chinese 提供的输出缓冲区大小  \~english Provided output buffer size
        public int dstBufferSize; // ch:提供的输出缓冲区大小 | en:Provided outputbuffer size
    }

    /**
     * Both detect objects are allocated up front, so toString never meets a null there, whatever
     * type holds. MatchInfo starts null and InfoSize at 0.
     */
    public static class MV_ALL_MATCH_INFO {
        public int type = 0;
        public MV_MATCH_INFO_NET_DETECT matchInfoNetDetect = new MV_MATCH_INFO_NET_DETECT();
        public MV_MATCH_INFO_USB_DETECT matchInfoUsbDetect = new MV_MATCH_INFO_USB_DETECT();
        /** 接收缓冲区地址 */
        public byte[] MatchInfo;
        /** 接收缓冲区大小 */
        public int InfoSize;

        @Override
        public String toString()
        {
            return "MV_ALL_MATCH_INFO [type=" + type + ", matchInfoNetDetect="
                    + matchInfoNetDetect.toString() + ", matchInfoUsbDetect="
                    + matchInfoUsbDetect.toString() + "]";
        }
    }

    public static class MV_NETTRANS_INFO {
        /** 已接收数据大小[StartGrabbing和StopGrabbing之间的数据量] */
        public long receiveDataSize;
        /** 丢帧数量 */
        public int throwFrameCount;
        /** 取到的帧数量 */
        public int netRecvFrameCount;
        /** 请求重传包数 */
        public long requestResendPacketCount;
        /** 实际重传包数 */
        public long resendPacketCount;

        @Override
        public String toString()
        {
            return "MV_NETTRANS_INFO [reviceDataSize=" + receiveDataSize
                    + ", throwFrameCount="
                    + throwFrameCount + ", netRecvFrameCount="
                    + netRecvFrameCount + ", requestResendPacketCount="
                    + requestResendPacketCount + ", resendPacketCount="
                    + resendPacketCount + "]";
        }
    }

    public static class MV_MATCH_INFO_NET_DETECT {
        /** 已接收数据大小[从StartGrabbing到StopGrabbing为止][Bytes] */
        public long receiveDataSize;
        /**
         * 发现丢包数量[以帧ID连续为标准，丢弃或丢失的数据包不计入丢包数，如果一帧全部丢失，则取传输的包计个数算作丢包数]
         */
        public long lostPacketCount;
        /**
         * 丢帧数量[以帧ID连续为标准],如果丢失整帧,根据PacketInfoInOneBlock计算丢包
         */
        public int lostFrameCount;
        /** 取到的帧数量 */
        public int netRecvFrameCount;
        /** 请求重传包数 */
        public long requestResendPacketCount;
        /** 实际重传包数 */
        public long resendPacketCount;

        @Override
        public String toString()
        {
            return "MV_MATCH_INFO_NET_DETECT [reviceDataSize=" + receiveDataSize
                    + ", lostPacketCount=" + lostPacketCount
                    + ", lostFrameCount=" + lostFrameCount
                    + ", netRecvFrameCount=" + netRecvFrameCount
                    + ", requestResendPacketCount=" + requestResendPacketCount
                    + ", resendPacketCount=" + resendPacketCount + "]";
        }
    }

    public static class MV_MATCH_INFO_USB_DETECT {
        /** 接收到的数据 */
        public long receiveDataSize;
        /** 接收到的图像帧数 */
        public long receivedFrameCount;
        /** 错误帧数 */
        public long errorFrameCount;

        @Override
        public String toString()
        {
            return "MV_MATCH_INFO_USB_DETECT [receiveDataSize=" + receiveDataSize
                    + ", revicedFrameCount=" + receivedFrameCount
                    + ", errorFrameCount=" + errorFrameCount + "]";
        }

    }

    /**
     * width and height are shorts, capping each at 32767; MV_SAVE_IMAGE_PARAM_EX3 holds them as
     * ints. bufferSize is the capacity offered in imageBuffer, and imageLen is the encoded size
     * written back. jpgQuality defaults to 0, which lies outside its stated (50-99] range.
     */
    public static class MV_SAVE_IMAGE_PARAM {
        public byte[]                  data;                ///< [IN]         输入数据缓存
        public int                     dataLen;             ///< [IN]         输入数据大小
        public MvGvspPixelType     pixelType;           ///< [IN]         输入数据的像素格式
        public short               width;               ///< [IN]         图像宽
        public short              height;              ///< [IN]         图像高
        public byte[]                  imageBuffer;         ///< [IN][OUT]    输出图片缓存  [in][out] process after saving the image
        public int                     imageLen;            ///< [OUT]        输出图片大小  [out]output image size
        public int                     bufferSize; ///< [IN] 提供的输出缓冲区大小 [in] Provided outputbuffer size
        public MV_SAVE_IAMGE_TYPE      imageType;           ///< [IN]         输出图片格式
        public int                     jpgQuality = 0;            ///< [IN]         编码质量(50-99]
        public int                     methodValue = 0;           ///< [IN]         插值方法0-最邻近，1-双线性，2-三次插值
    }

    /**
     * Same layout as MV_SAVE_IMAGE_PARAM, but with int width and height.
     */
    public static class MV_SAVE_IMAGE_PARAM_EX3 {
        public byte[]                  data;                ///< [IN]         输入数据缓存
        public int                     dataLen;             ///< [IN]         输入数据大小
        public MvGvspPixelType pixelType;           ///< [IN]         输入数据的像素格式
        public int                width;               ///< [IN]         图像宽
        public int                 height;              ///< [IN]         图像高
        public byte[]                  imageBuffer;         ///< [IN][OUT]    输出图片缓存  [in][out] process after saving the image
        public int                     imageLen;            ///< [OUT]        输出图片大小  [out]output image size
        public int                     bufferSize; ///< [IN] 提供的输出缓冲区大小 [in] Provided outputbuffer size
        public MV_SAVE_IAMGE_TYPE    imageType;           ///< [IN]         输出图片格式
        public int                  jpgQuality = 0;              ///< [IN]         编码质量(50-99]
        public int                   methodValue = 0;             ///< [IN]         插值方法0-最邻近，1-双线性，2-三次插值
    }

    /**
     * imagePath starts empty. jpgQuality and methodValue have no initializer, so they start at 0,
     * which is outside the stated (50-99] quality range.
     */
    public static class MV_SAVE_IMAGE_TO_FILE_PARAM_EX {
        public int               width;        ///< [IN]         图像宽
        public int               height;       ///< [IN]         图像高
        public MvGvspPixelType pixelType;    ///< [IN]         输入数据的像素格式
        public byte[]                 data;         ///< [IN]         输入数据缓存
        public int                    dataLen;      ///< [IN]         输入数据长度
        public MV_SAVE_IAMGE_TYPE imageType;    ///< [IN]         输出图片格式
        public String                 imagePath = "";    ///< [IN]         输出图片路径
        public int                    jpgQuality;   ///< [IN]         编码质量(50-99]
        public int                    methodValue;  ///< [IN]         插值方法
    }

    /**
     * width and height are shorts, capping each at 32767.
     */
    public static class MV_SAVE_IMG_TO_FILE_PARAM {
        public MvGvspPixelType pixelType;    ///< [IN]         输入数据的像素格式
        public byte[]                 data;         ///< [IN]         内存中的图片缓存
        public int                    dataLen;      ///< [IN]         内存中的图片大小
        public short              width;        ///< [IN]         图像宽

        public short              height;       ///< [IN]         图像高

        public MV_SAVE_IAMGE_TYPE imageType;    ///< [IN]         输出图片格式
        public int                jpgQuality;   ///< [IN]         编码质量(50-99]
        public String                 imagePath = "";    ///< [IN]         输出图片路径
        public int                methodValue;  ///< [IN]         插值方法
    }

    /// \~chinese 点云保存参数  \~english Point cloud save parameters
    public static class MV_SAVE_POINT_CLOUD_PARAM {
        public int                 LinePntNum;
        public int                        LineNum;
        public MvGvspPixelType     pixelType;
        public byte[]                     data;
        public int                        SrcDataLen;
        public byte[]                     pDstBuf;                 //OUT
        public int                        DstBufSize;                 //IN
        public int                        DstBufLen;                 //OUT
        public MV_SAVE_POINT_CLOUD_FILE_TYPE PointCloudFileType;    //IN
    }

    public static class MV_CC_GAMMA_PARAM {
        public MV_CC_GAMMA_TYPE GammaType;           ///< [IN]         Gamma类型
        public float GammaValue;                               ///< [IN]       Gamma值，范围[0.1 4]
        public byte[] GammaCurveBuf;                       ///< [IN]         用户输入的数值曲线
        public int GammaCurveBufLen;                  ///< [IN]         数据曲线的大小
    }

    public static class MV_CC_CONTRAST_PARAM {
        public int       width;               ///< [IN]    图像宽度
        public int                 height;              ///< [IN]     图像高度
        public byte[]                  data;                ///< [IN]     输入数据缓存
        public int                    SrcBufLen;            ///< [IN]     输入数据长度
        public MvGvspPixelType pixelType;           ///< [IN]     像素格式
        public byte[]                 pDstBuf;              ///< [IN][OUT]     输出数据缓存   //输出数据、数据大小就是输入数据、大小
        public int                    nDstBufSize;          ///< [IN] 提供的输出缓冲区大小
        public int                    nDstBufLen;           ///< [IN] 缓存输出数据长度
        public int                    ContrastFactor;       ///< [IN]     对比度因子
    }

    /// \~chinese 整型值信息  \~english Integer value information
    public  static class MVCC_INTVALUE
    {
        /// \~chinese 当前值  \~english Current value
        public  long       curValue = 0;
        /// \~chinese 最大值  \~english Maximum
        public  long       max = 0;
        /// \~chinese 最小值  \~english Minimum
        public  long       min = 0;
        /// \~chinese 增长值  \~english Increment
        public long       inc = 0;
    }

    /// \~chinese 枚举类型信息  \~english Enumeration type of information
    public static class MVCC_ENUMVALUE
    {
        /// \~chinese 当前值  \~english Current value
        public  int        curValue = 0;
        /// \~chinese 支持的数量  \~english Number supported
        public  int        nSupportedNum = 0;
        /// \~chinese 枚举值  \~english Enumerated value
        public final ArrayList<Integer> supportValue = new ArrayList<>();
    }

    /**
     * CCMat is final and starts empty; a 3x3 matrix fills it with 9 entries. Each coefficient is
     * divided by (1 << nCCMScale), so with nCCMScale 10 the divisor is 1024: 1024 stands for 1.0
     * and 512 for 0.5. bCCMEnable has no access modifier, so only code in package TorlaLix can
     * read or set it.
     */
    public static class MV_CC_CCM_PARAM
    {
        boolean                        bCCMEnable;                 ///< [IN]  颜色校正参数使能
        public final ArrayList<Integer> CCMat = new ArrayList<Integer>();                   ///< [IN]  颜色校正参数： 3*3矩阵
        public int                        nCCMScale;                      ///< [IN]  颜色校正参数缩小系数value = (1 << nCCMScale)
    }

    /// \~chinese 枚举类型项信息  \~english Enumeration type item information
    public static class MVCC_ENUMENTRY
    {
        /// \~chinese 枚举项的编号信息  \~english Member the value of the information
        public  int        Value = 0;
        /// \~chinese 枚举项的编号信息  \~english Member the value represents the symbol
        public  String    Symbolic;
    }


    /// \~chinese 浮点型值信息  \~english Float value information
    public static class MVCC_FLOATVALUE
    {
        /// \~chinese 当前值  \~english Current value
        public float    curValue = 0;
        /// \~chinese 最大值  \~english Maximum
        public float    max = 0;
        /// \~chinese 最小值  \~english Minimum
        public float    min = 0;
    }

    /// \~chinese 布尔类型信息  \~english Boolean information
    public static class MVCC_BOOLEANVALUE
    {
        /// \~chinese 当前值  \~english Current value
        public boolean    curValue;
    }

    /// \~chinese 字符串类型信息  \~english Sting information
    public static class MVCC_STRINGVALUE
    {
        /// \~chinese 当前值  \~english Current value
        public  String    curValue = "";
        /// \~chinese 最大长度  \~english Max Length
        public  int        maxLength = 0;
    }

    /// \~chinese IP配置
    public enum MVCC_IP_CONFIG {
        /**
         * Each constant carries the matching MV_IP_CFG_* int, which getnValue returns.
         */
        MV_IP_CFG_STATIC(MvCameraControlDefines.MV_IP_CFG_STATIC),///< \~chinese 静态  \~english Static */
        MV_IP_CFG_DHCP(MvCameraControlDefines.MV_IP_CFG_DHCP),  ///< \~chinese DHCP \~english DHCP */
        MV_IP_CFG_LLA(MvCameraControlDefines.MV_IP_CFG_LLA);///< \~chinese LLA \~english LLA */

        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MVCC_IP_CONFIG(int nValue) {
            this.nValue = nValue;
        }
    }

    public enum MV_SORT_METHOD {
        SortMethod_SerialNumber(0), ///< 序列号
        SortMethod_UserID(1),  //< user id
        SortMethod_CurrentIP_ASC(2), ///< IP 升序
        SortMethod_CurrentIP_DESC(3); ///< IP 降序

        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_SORT_METHOD(int nValue) {
            this.nValue = nValue;
        }
    }

    /**
     * MV_Image_Undefined is 0 and the formats run 1 to 4. getnValue, not ordinal(), gives the
     * code, though the two coincide here.
     */
    public static enum MV_SAVE_IAMGE_TYPE {
        MV_Image_Undefined(0),
        MV_Image_Bmp(1),
        MV_Image_Jpeg(2),
        MV_Image_Png(3),
        MV_Image_Tif(4);

        private int value;

        private MV_SAVE_IAMGE_TYPE(int value) {
            this.value = value;
        }

        public int getnValue() {
            return this.value;
        }
    }

    public static enum MV_SAVE_POINT_CLOUD_FILE_TYPE {
        MV_PointCloudFile_Undefined(0),
        MV_PointCloudFile_PLY(1),
        MV_PointCloudFile_CSV(2),
        MV_PointCloudFile_OBJ(3);

        private int value;

        private MV_SAVE_POINT_CLOUD_FILE_TYPE(int value) {
            this.value = value;
        }

        public int getnValue() {
            return this.value;
        }
    }

    public static enum MV_XML_AccessMode {
        AM_NI(0),
        AM_NA(1),
        AM_WO(2),
        AM_RO(3),
        AM_RW(4),
        AM_Undefined(5),
        AM_CycleDetect(6);

        private int value;

        public int getnValue() {
            return this.value;
        }

        private MV_XML_AccessMode(int value) {
            this.value = value;
        }
    }

    /// \~chinese 像素格式  \~english Pixel format
    public enum MvGvspPixelType {
        /**
         * Undefined is -1, all bits set, so every mask test above matches it; check for it before
         * decoding a value.
         */
        PixelType_Gvsp_Undefined(-0x1),
        /**
         * Each value is built as colour byte | (bit count << 16) | 16-bit ID. For example, Mono8 =
         * 0x01000000 | 0x00080000 | 0x0001 = 0x01080001. The ID alone does not pick out a format:
         * 0x0001 also ends Jpeg, Float32, HB_Mono8 and COORD3D_DEPTH_PLUS_MASK, so compare full
         * values.
         */
        PixelType_Gvsp_Mono1p(0x1000000 | (MV_PIXEL_BIT_COUNT(1)) | 0x37),
        PixelType_Gvsp_Mono2p(0x1000000 | (MV_PIXEL_BIT_COUNT(2)) | 0x38),
        PixelType_Gvsp_Mono4p(0x1000000 | (MV_PIXEL_BIT_COUNT(4)) | 0x39),
        PixelType_Gvsp_Mono8(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0001),
        PixelType_Gvsp_Mono8_Signed(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0002),
        /**
         * Mono10 and Mono12 record 16 bits per pixel, while their _Packed forms record 12. A
         * packed frame therefore needs 12/16, three quarters, of the unpacked buffer size.
         */
        PixelType_Gvsp_Mono10(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0003),
        PixelType_Gvsp_Mono10_Packed(0x1000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0004),
        PixelType_Gvsp_Mono12(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0005),
        PixelType_Gvsp_Mono12_Packed(0x1000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0006),
        PixelType_Gvsp_Mono14(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0025),
        PixelType_Gvsp_Mono16(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0007),
        PixelType_Gvsp_BayerGR8(0x1000000 |(MV_PIXEL_BIT_COUNT(8)) | 0x0008),
        PixelType_Gvsp_BayerRG8(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0009),
        PixelType_Gvsp_BayerGB8(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x000A),
        PixelType_Gvsp_BayerBG8(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x000B),
        PixelType_Gvsp_BayerRBGG8(0x1000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0046),
        PixelType_Gvsp_BayerGR10(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x000C),
        PixelType_Gvsp_BayerRG10(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000D),
        PixelType_Gvsp_BayerGB10(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000E),
        PixelType_Gvsp_BayerBG10(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000F),
        PixelType_Gvsp_BayerGR12(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0010),
        PixelType_Gvsp_BayerRG12(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0011),
        PixelType_Gvsp_BayerGB12(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0012),
        PixelType_Gvsp_BayerBG12(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0013),
        PixelType_Gvsp_BayerGR10_Packed(0x1000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x0026),
        PixelType_Gvsp_BayerRG10_Packed(0x1000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x0027),
        PixelType_Gvsp_BayerGB10_Packed(0x1000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x0028),
        PixelType_Gvsp_BayerBG10_Packed(0x1000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0029),
        PixelType_Gvsp_BayerGR12_Packed(0x1000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002A),
        PixelType_Gvsp_BayerRG12_Packed(0x1000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x002B),
        PixelType_Gvsp_BayerGB12_Packed(0x1000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002C),
        PixelType_Gvsp_BayerBG12_Packed(0x1000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x002D),
        PixelType_Gvsp_BayerGR16(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x002E),
        PixelType_Gvsp_BayerRG16(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x002F),
        PixelType_Gvsp_BayerGB16(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0030),
        PixelType_Gvsp_BayerBG16(0x1000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0031),
        PixelType_Gvsp_RGB8_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0014),
        PixelType_Gvsp_BGR8_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0015),
        PixelType_Gvsp_RGBA8_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(32)) | 0x0016),
        PixelType_Gvsp_BGRA8_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(32)) | 0x0017),
        PixelType_Gvsp_RGB10_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x0018),
        PixelType_Gvsp_BGR10_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x0019),
        PixelType_Gvsp_RGB12_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x001A),
        PixelType_Gvsp_BGR12_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x001B),
        PixelType_Gvsp_RGB16_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x0033),
        PixelType_Gvsp_BGR16_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x004B),
        PixelType_Gvsp_RGBA16_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x0064),
        PixelType_Gvsp_BGRA16_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x0051),
        PixelType_Gvsp_RGB10V1_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x001C),
        PixelType_Gvsp_RGB10V2_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x001D),
        PixelType_Gvsp_RGB12V1_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(36)) | 0x0034),
        PixelType_Gvsp_RGB565_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0035),
        PixelType_Gvsp_BGR565_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0036),
        PixelType_Gvsp_YUV411_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x001E),
        PixelType_Gvsp_YUV422_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x001F),
        PixelType_Gvsp_YUV422_YUYV_Packed(0x2000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0032),
        PixelType_Gvsp_YUV444_Packed(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0020),
        PixelType_Gvsp_YCBCR8_CBYCR(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x003A),
        PixelType_Gvsp_YCBCR422_8(0x2000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x003B),
        PixelType_Gvsp_YCBCR422_8_CBYCRY(0x2000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0043),
        PixelType_Gvsp_YCBCR411_8_CBYYCRYY(0x2000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x003C),
        PixelType_Gvsp_YCBCR601_8_CBYCR(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x003D),
        PixelType_Gvsp_YCBCR601_422_8(0x2000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x003E),
        PixelType_Gvsp_YCBCR601_422_8_CBYCRY(0x2000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0044),
        PixelType_Gvsp_YCBCR601_411_8_CBYYCRYY(0x2000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x003F),
        PixelType_Gvsp_YCBCR709_8_CBYCR(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0040),
        PixelType_Gvsp_YCBCR709_422_8(0x2000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0041),
        PixelType_Gvsp_YCBCR709_422_8_CBYCRY(0x2000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0045),
        PixelType_Gvsp_YCBCR709_411_8_CBYYCRYY(0x2000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x0042),
        PixelType_Gvsp_YUV420SP_NV12(0x2000000  | (MV_PIXEL_BIT_COUNT(12)) | 0x8001),
        PixelType_Gvsp_YUV420SP_NV21(0x2000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x8002),
        PixelType_Gvsp_RGB8_Planar(0x2000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0021),
        PixelType_Gvsp_RGB10_Planar(0x2000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x0022),
        PixelType_Gvsp_RGB12_Planar(0x2000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x0023),
        PixelType_Gvsp_RGB16_Planar(0x2000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x0024),

        /**
         * Jpeg has only the custom bit in its top byte (0x80180001). Masking with
         * MV_GVSP_PIX_COLOR_MASK gives 0x80000000, which is neither mono nor colour.
         */
        PixelType_Gvsp_Jpeg(0x80000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0001),

        /**
         * 96 bits is 12 bytes per point, so a full 640x480 frame takes 640*480*12 = 3,686,400
         * bytes.
         */
        PixelType_Gvsp_Coord3D_ABC32f(0x2000000 | (MV_PIXEL_BIT_COUNT(96)) | 0x00C0),
        PixelType_Gvsp_Coord3D_ABC32f_Planar(0x2000000 | (MV_PIXEL_BIT_COUNT(96)) | 0x00C1),
        PixelType_Gvsp_Coord3D_AC32f(0x2000000 | (MV_PIXEL_BIT_COUNT(40)) | 0x00C2),

        PixelType_Gvsp_COORD3D_DEPTH_PLUS_MASK(0x82000000 | (MV_PIXEL_BIT_COUNT(28)) | 0x0001),

        PixelType_Gvsp_Coord3D_ABC32(0x82000000 | (MV_PIXEL_BIT_COUNT(96)) | 0x3001),
        PixelType_Gvsp_Coord3D_AB32f(0x82000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x3002),
        PixelType_Gvsp_Coord3D_AB32(0x82000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x3003),

        /**
         * Shares ID 0x00C2 with Coord3D_AC32f but records 64 bits instead of 40. The two differ
         * only in the size field: 0x024000C2 versus 0x022800C2.
         */
        PixelType_Gvsp_Coord3D_AC32f_64(0x2000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x00C2),
        PixelType_Gvsp_Coord3D_AC32f_Planar(0x2000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x00C3),

        PixelType_Gvsp_Coord3D_AC32(0x82000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x3004),
        PixelType_Gvsp_Coord3D_A32f(0x1000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x00BD),
        PixelType_Gvsp_Coord3D_A32(0x81000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x3005),
        PixelType_Gvsp_Coord3D_C32f(0x1000000  | (MV_PIXEL_BIT_COUNT(32)) | 0x00BF),
        PixelType_Gvsp_Coord3D_C32(0x81000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x3006),

        PixelType_Gvsp_Coord3D_ABC16(0x2000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x00B9),
        PixelType_Gvsp_Coord3D_C16(0x1000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x00B8),

        PixelType_Gvsp_Float32(0x81000000 | (MV_PIXEL_BIT_COUNT(32)) | 0x0001),

        /**
         * Each HB type equals the matching plain type with 0x80000000 OR'd in, e.g. HB_Mono8
         * 0x81080001 versus Mono8 0x01080001. value & 0x7FFFFFFF gives the plain counterpart.
         */
        PixelType_Gvsp_HB_Mono8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0001),
        PixelType_Gvsp_HB_Mono10(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0003),
        PixelType_Gvsp_HB_Mono10_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0004),
        PixelType_Gvsp_HB_Mono12(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0005),
        PixelType_Gvsp_HB_Mono12_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0006),
        PixelType_Gvsp_HB_Mono16(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0007),
        PixelType_Gvsp_HB_BayerGR8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0008),
        PixelType_Gvsp_HB_BayerRG8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0009),
        PixelType_Gvsp_HB_BayerGB8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x000A),
        PixelType_Gvsp_HB_BayerBG8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x000B),
        PixelType_Gvsp_HB_BayerRBGG8(0x81000000 | (MV_PIXEL_BIT_COUNT(8)) | 0x0046),
        PixelType_Gvsp_HB_BayerGR10(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000C),
        PixelType_Gvsp_HB_BayerRG10(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000D),
        PixelType_Gvsp_HB_BayerGB10(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000E),
        PixelType_Gvsp_HB_BayerBG10(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x000F),
        PixelType_Gvsp_HB_BayerGR12(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0010),
        PixelType_Gvsp_HB_BayerRG12(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0011),
        PixelType_Gvsp_HB_BayerGB12(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0012),
        PixelType_Gvsp_HB_BayerBG12(0x81000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x0013),
        PixelType_Gvsp_HB_BayerGR10_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0026),
        PixelType_Gvsp_HB_BayerRG10_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0027),
        PixelType_Gvsp_HB_BayerGB10_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0028),
        PixelType_Gvsp_HB_BayerBG10_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x0029),
        PixelType_Gvsp_HB_BayerGR12_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002A),
        PixelType_Gvsp_HB_BayerRG12_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002B),
        PixelType_Gvsp_HB_BayerGB12_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002C),
        PixelType_Gvsp_HB_BayerBG12_Packed(0x81000000 | (MV_PIXEL_BIT_COUNT(12)) | 0x002D),
        PixelType_Gvsp_HB_YUV422_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(16)) | 0x001F),
        PixelType_Gvsp_HB_YUV422_YUYV_Packed(0x82000000  | (MV_PIXEL_BIT_COUNT(16)) | 0x0032),
        PixelType_Gvsp_HB_RGB8_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0014),
        PixelType_Gvsp_HB_BGR8_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(24)) | 0x0015),
        PixelType_Gvsp_HB_RGBA8_Packed(0x82000000  | (MV_PIXEL_BIT_COUNT(32)) | 0x0016),
        PixelType_Gvsp_HB_BGRA8_Packed(0x82000000  | (MV_PIXEL_BIT_COUNT(32)) | 0x0017),
        PixelType_Gvsp_HB_RGB16_Packed(0x82000000  | (MV_PIXEL_BIT_COUNT(48)) | 0x0033),
        PixelType_Gvsp_HB_BGR16_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(48)) | 0x004B),
        PixelType_Gvsp_HB_RGBA16_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x0064),
        PixelType_Gvsp_HB_BGRA16_Packed(0x82000000 | (MV_PIXEL_BIT_COUNT(64)) | 0x0051);

        private int value;

        public int getnValue() {
            return value;
        }

        /**
         * Enum constants are singletons across the JVM, so this changes the value seen by every
         * holder of the constant. That includes any lookup that matches on getnValue. The method
         * always returns 0.
         */
        public int setnValue(int value) {
            this.value = value;
            return 0;

        }


        MvGvspPixelType(int value) {
            this.value = value;
        }
    }


    public enum  MV_GRAB_STRATEGY
    {
        MV_GrabStrategy_OneByOne(0),      ///< 从旧到新一帧一帧的获取图像
        MV_GrabStrategy_LatestImagesOnly(1),  ///< 获取列表中最新的一帧图像
        MV_GrabStrategy_LatestImages(2),    ///< 获取列表中最新的图像
        MV_GrabStrategy_UpcomingImage(3);    ///< 等待下一帧图像

        private int value;

        public int getnValue() {
            return value;
        }

        /**
         * As with MvGvspPixelType.setnValue, this rewrites the shared constant for every user and
         * always returns 0.
         */
        public int setnValue(int value) {
            this.value = value;
            return 0;
        }

        MV_GRAB_STRATEGY(int value) {
            this.value = value;
        }
    }



    /// \~chinese Gamma类型  \~english Gamma type
    public enum MV_CC_GAMMA_TYPE
    {
        MV_CC_GAMMA_TYPE_NONE(0),	///< \~chinese 不启用校正  \~english does not enable correction
        MV_CC_GAMMA_TYPE_VALUE(1),	///< \~chinese Gamma值校正  \~english Gamma value correction
        MV_CC_GAMMA_TYPE_USER_CURVE(2),	///< \~chinese 用户Gamma曲线校正  \~english User Gamma curve correction
        MV_CC_GAMMA_TYPE_LRGB2SRGB(3),	///< \~chinese 线性RGB转sRGB数值曲线  \~english Linear RGB to sRGB value curve
        MV_CC_GAMMA_TYPE_SRGB2LRGB(4);	///< \~chinese sRGB转线性RGB数值曲线  \~english sRGB conversion to linear RGB value curve

        private int value;

        public int getnValue() {
            return value;
        }

        /**
         * Rewrites the shared enum constant for every user and always returns 0.
         */
        public int setnValue(int value) {
            this.value = value;
            return 0;
        }

        MV_CC_GAMMA_TYPE(int value) {
            this.value = value;
        }
    }


    /**
     * The private constructor means only code inside MvCameraControlDefines, or reflective or
     * native code, can create a Handle. The protected fields are visible to package TorlaLix and
     * to subclasses. datas and info start null.
     */
    public static class Handle
    {
        protected long handle = 0;
        //异常
        protected long exceptionCallParam = 0;
        //流，图像
        protected long imageCallParam = 0;
        //所有事件
        protected long eventCallParam = 0;
        protected byte[] datas = null;
        protected MV_FRAME_OUT_INFO info = null;

        private Handle()
        {
            handle = 0;
        }

    }



    /**
     * IFT_Undefined is -1, so each value is ordinal() - 1. Use getnValue, never ordinal(), as the
     * code.
     */
    public enum   MV_XML_InterfaceType {
        IFT_Undefined(-1),
        IFT_IValue(0),          ///< A generic value register
        IFT_IBase(1),           ///< An interface pointer
        IFT_IInteger(2),        ///< An integer value
        IFT_IBoolean(3),        ///< A bool value
        IFT_ICommand(4),        ///< A command (e.g. execute)
        IFT_IFloat(5),          ///< A float value
        IFT_IString(6),         ///< A string
        IFT_IRegister(7),       ///< A register (array of bytes)
        IFT_ICategory(8),       ///< A category (can contain execs)
        IFT_IEnumeration(9),    ///< An enumeration (one of entries)
        IFT_IEnumEntry(10),     ///< An entry of an enum
        IFT_IPort(11);          ///< A port (usually a write only value)
        private int value;

        private MV_XML_InterfaceType(int value) {
            this.value = value;
        }

        public int getnValue() {
            return this.value;
        }

    }


    /**
     * stFrameSpecInfo is allocated up front, so it is non-null unless reassigned. pSrcBuf and
     * pDstBuf start null, and their lengths are held in separate int fields.
     */
    public static  class MV_CC_HB_DECODE_PARAM {
        /* [in]高帧率编码码流输入 */
        public byte[]                  pSrcBuf;
        public int                     nSrcLen;
        public int                     nWidth;
        public int                     nHeight;
        /* [out]解码数据输出 */
        public byte[]                  pDstBuf;
        public int                     nDstBufSize;
        public int                     nDstBufLen;
        /* [in]目标像素格式 */
        public MvGvspPixelType    enDstPixelType;
        /* [out]输出帧的信息 */
        public MV_CC_FRAME_SPEC_INFO stFrameSpecInfo = new MV_CC_FRAME_SPEC_INFO();
    };

    public static class  MVCC_RECT_INFO {
        public float        fTop;
        public float        fBottom;
        public float        fLeft;
        public float        fRight;
        public MVCC_COLORF  stColor = new MVCC_COLORF();
        public int         nLineWidth;       //< 线宽
    };

    public static class  MVCC_COLORF {
        public float                fR;
        public float                fG;
        public float                fB;
        public float                fAlpha;
    };

    /**
     * Coordinates are normalised: the pixel coordinate divided by the window width or height, with
     * the origin at the top-left. For example, x 320 in a 640-wide window gives fX 0.5.
     */
    public static class  MVCC_CIRCLE_INFO {
        //<为图像的归一坐标，坐标轴以窗口的左上角为原点，实际坐标除以宽度或高度
        public MVCC_POINTF         stCenterPoint = new MVCC_POINTF();       // 圆心坐标
        public float               fR1;                //内径
        public float               fR2;                //外径
        public MVCC_COLORF         stColor = new MVCC_COLORF();
        public int                 nLineWidth;         //< 线宽
    };

    public static class  MVCC_POINTF {
        public float fX;
        public float fY;
    }

    /**
     * Same normalised coordinates as MVCC_CIRCLE_INFO. For example, y 120 in a 480-high window
     * gives fY 0.25. Both points and the colour are allocated up front.
     */
    public static class  MVCC_LINES_INFO {
        //< 为图像的归一坐标，坐标轴以窗口的左上角为原点，实际坐标除以宽度或高度
        //< x,y为线段的归一坐标
        public MVCC_POINTF         stStartPoint = new MVCC_POINTF();       //< 起始坐标
        public MVCC_POINTF         stEndPoint = new MVCC_POINTF();         //< 终点坐标
        public MVCC_COLORF         stColor= new MVCC_COLORF();
        public int                 nLineWidth;   //< 线宽
    };

    public static class  MV_CC_FRAME_SPEC_INFO {
        //CHUNK FRAMESPECINFO
        public int		nSecondCount;		///< 1588 秒数
        public int		nCycleCount;       ///< 1588 周期数
        public int		nCycleOffset;      ///< 1588 周期偏移量

        public float	fGain;             ///< 增益
        public float	fExposureTime;     ///< 曝光
        public int		nAverageBrightness;///< 平均亮度
        //白平衡相关
        public int		nRed;              ///< 红
        public int		nGreen;            ///< 绿
        public int     	nBlue;             ///< 蓝
        public int		nFrameCounter;     ///< 计数
        public int		nTriggerIndex;     ///< 触发计数
        //输入、输出
        public int		nInput;            ///< 输入
        public int		nOutput;           ///< 输出
        //OFFSET X,Y
        public short	nOffsetX;
        public short	nOffsetY;
        //Frame Width And Height
        public short	nFrameWidth;
        public short	nFrameHeight;
    }


    /// \~chinese GIGE设备的传输模式  \~english Transfer mode of GIGE device
    public enum MV_GIGE_TRANSMISSION_TYPE {
        /**
         * The WITHOUT_RECV modes are a base mode with 0x10000 added. 0x10000 is UNICAST (0) |
         * 0x10000, and 0x10001 is MULTICAST (1) | 0x10000, so value & 0xFFFF gives the base mode
         * back.
         */
        MV_GIGE_TRANSTYPE_UNICAST(0x00000),                  ///< \~chinese 发到设置IP的单播（默认）  \~english Unicast mode
        MV_GIGE_TRANSTYPE_MULTICAST(0x00001),                ///< \~chinese 组播模式，由应用程序设置组播IP  \~english Multicast mode, multicast IP set by application set
        MV_GIGE_TRANSTYPE_LIMITEDBROADCAST(0x00002),        ///< \~chinese 局域网内的广播  \~english Broadcast in LAN
        MV_GIGE_TRANSTYPE_SUBNETBROADCAST(0x00003),          ///< \~chinese 子网内的广播  \~english Broadcast in sub LAN
        MV_GIGE_TRANSTYPE_CAMERADEFINED(0x00004),            ///< \~chinese 从相机获取，起用GevSCPHostPort时为这个模式  \~english From camnera
        MV_GIGE_TRANSTYPE_UNICAST_DEFINED_PORT(0x00005),     ///< \~chinese 用户通过应用程序设置端口号  \~english User Defined
        MV_GIGE_TRANSTYPE_UNICAST_WITHOUT_RECV(0x10000),     ///< \~chinese 单播模式下只发送数据不接收数据，SDK内部不启动接收线程  \~english Unicast without receive
        MV_GIGE_TRANSTYPE_MULTICAST_WITHOUT_RECV(0x10001);    ///< \~chinese 组播模式下只发送数据不接收数据，SDK内部不启动接收线程  \~english Multicast without receive

        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_GIGE_TRANSMISSION_TYPE(int nValue) {
            this.nValue = nValue;
        }
    };


    /// \~chinese 传输配置信息  \~english Information of transport transfer
    public static class MV_TRANSMISSION_TYPE {
   /// \~chinese 传输链接模式   \~english Transmission type
        public MV_GIGE_TRANSMISSION_TYPE transmissionType;
        /**
         * nDestPort is a short, so ports above 32767 are stored as negative numbers: port 50000 is
         * held as -15536 and read back with & 0xFFFF.
         */
        public  long nDestIp;           ///< [IN]  目标IP地址
        public  short nDestPort;          ///< [IN]  目标IP端口
    };


    /// \~chinese Action 命令属性  \~english Action Command Attribute
    public static class MV_ACTION_CMD_INFO {
        public int   nDeviceKey;    ///< [IN]  通钥匙key
        public int   nGroupKey;     ///< [IN]  组key
        public int   nGroupMask;    ///< [IN]  组掩码
        public int   bActionTimeEnable; ///< [IN]  只有设置了该项，Action Time才有效
        public int   nActionTime; ///< [IN]  绝对时间，作为主时钟的相对值
        public String pBroadcastAddress; ///< [IN]  广播包发送地址，"255.255.255.255"是广播全网段
        public int        nTimeOut;         ///< [IN]  等待ACK的超时时间
        public int bSpecialNetEnable;               ///< [IN]  只有设置了该项，Ip域才有效
        public int nSpecialNetIP;                   ///< [IN] 设置的IP
    };

    /// \~chinese Action Command返回信息  \~english Action Command result
    public static class MV_ACTION_CMD_RESULT_LIST {
        /**
         * nNumResults is stored beside the list and is not kept in step with pResults.size() by
         * this class. pResults starts empty, not null.
         */
        public int nNumResults; ///< [OUT]  返回列表个数
        public ArrayList<MV_ACTION_CMD_RESULT> pResults = new ArrayList<>(); ///< [OUT]  返回信息列表
    };


    public static class  MV_ACTION_CMD_RESULT {
        /// \~chinese 相机的IP地址   \~english Camera's IP
        public String strDeviceAddress;
        /// \~chinese 返回值   \~english The return value
        public int nStatus;
    }


    public static enum  MV_IMG_ROTATION_ANGLE
    {
        /**
         * Codes start at 1, so getnValue is ordinal() + 1, and there is no zero-degree constant.
         */
        MV_IMAGE_ROTATE_90(1),     ///< 顺时针旋转90度
        MV_IMAGE_ROTATE_180(2),   ///< 顺时针旋转180度
        MV_IMAGE_ROTATE_270(3),    ///< 顺时针旋转270度.
        ;
        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_IMG_ROTATION_ANGLE (int nValue) {
            this.nValue = nValue;
        }
    }

    public static class MV_CC_ROTATE_IMAGE_PARAM {
        public MvGvspPixelType   enPixelType;        ///< [IN]    像素格式(Mono8,RGB24...)
        public int               nWidth;             ///< [IN]    图像宽(Image width)
        public int                 nHeight;      ///< [IN]    图像高(Image Height)
        public byte[]                pSrcData;         ///< [IN]    输入数据缓存(Input data buffer)
        public int               nSrcDataLen;        ///< [IN]    输入数据大小(Input data length)
        public byte[]                pDstBuf;         ///< [IN][OUT]   输出数据缓存(Output data buffer)
        public int               nDstBufLen;        ///< [OUT]   输出数据长度(Output data length)
        public int               nDstBufSize; ///< [IN] 提供的输出缓冲区大小 [in] Provided outputbuffer size
        public MV_IMG_ROTATION_ANGLE   enRotationAngle; ///<[IN]   旋转角度(Rotation Angle)
    }


    public static enum MV_IMG_FLIP_TYPE
    {
        /**
         * Codes start at 1, so getnValue is ordinal() + 1.
         */
        MV_FLIP_VERTICAL(1),	///< 垂直翻转
        MV_FLIP_HORIZONTAL(2), ///< 水平翻转
        ;
        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_IMG_FLIP_TYPE (int nValue) {
            this.nValue = nValue;
        }

    };


    public static class MV_CC_FLIP_IMAGE_PARAM {
        public MvGvspPixelType   enPixelType;        ///< [IN]    像素格式(Mono8,RGB24...)
        public int                   nWidth;             ///< [IN]    图像宽(Image width)
        public int               nHeight;            ///< [IN]    图像高(Image Height)
        public byte[]                pSrcData;           ///< [IN]    输入数据缓存(Input data buffer)
        public int               nSrcDataLen;        ///< [IN]    输入数据大小(Input data length)
        public byte[]                pDstBuf;            ///< [IN][OUT]   输出数据缓存(Output data buffer)
        public int               nDstBufLen;         ///< [OUT]   输出数据长度(Output data length)
        public int               nDstBufSize; ///< [IN] 提供的输出缓冲区大小 [in] Provided outputbuffer size
        public MV_IMG_FLIP_TYPE   enFlipType;            ///<[IN]   翻转类型(Flip Type)
    };


    public static enum MV_RECORD_FORMAT_TYPE
    {
        MV_FormatType_Undefined(0),    ///< 未定义
        MV_FormatType_AVI(1),  ///< AVI格式
        ;
        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_RECORD_FORMAT_TYPE (int nValue) {
            this.nValue = nValue;
        }

    };


    /// \~chinese 录像参数  \~english Record Parameters
    public static class MV_CC_RECORD_PARAM
    {
        /**
         * nWidth and nHeight are shorts, capping each at 32767.
         */
        public MvGvspPixelType   enPixelType;            ///< [IN]    像素格式(裸数据像素格式)
        public short                nWidth;                 ///< [IN]    图像宽(裸数据宽度)
        public short              nHeight;                ///< [IN]    图像高(裸数据高度)
        public float               fFrameRate;             ///< [IN]    帧率fps(1/s)
        public int                 nBitRate;               ///< [IN]    码率kbps(1/s)
        public MV_RECORD_FORMAT_TYPE   enRecordFmtType;      ///< [IN]    录像格式
        public String                  strFilePath;            ///< [IN]    录像存放路径
    }

    public static class MV_CC_INPUT_FRAME_INFO
    {
        public byte[]          pData;          ///< [IN]    码流数据(Stream data)
        public int           nDataLen;       ///< [IN]    码流长度(Stream length)
    }

    public static class MV_GENTL_IF_INFO {
        /// \~chinese 接口ID   \~english Interface ID
        public String     interfaceID = "";
        /// \~chinese 传输层类型   \~english Transport layer type
        public String     TLType = "";
        /// \~chinese 接口名称   \~english Interface Name
        public String     displayName = "";
        /// \~chinese CTI文件索引号   \~english Cti Index
        public int        ctiIndex = 0;

        @Override
        public String toString(){
            return "interfaceID:   " + interfaceID +"\tctiIndex:    " +ctiIndex +"\tTLType:      " + TLType + "\tdisplayName: " + displayName;
        }
    }

    /// \~chinese GenTL设备信息  \~english Device information of GenTL
    public static class MV_GENTL_DEV_INFO {
        /// \~chinese 接口ID   \~english Interface ID
        public String     interfaceID = "";
        /// \~chinese 设备ID   \~english Device ID
        public String     deviceID = "";
        /// \~chinese 厂商名称   \~english Vendor Name
        public String     vendorName = "";
        /// \~chinese 型号名称   \~english Model Name
        public String     modelName = "";
        /// \~chinese 传输层类型   \~english Transport layer type
        public String     TLType = "";
        /// \~chinese 显示名称   \~english Display Name
        public String     displayName = "";
        /// \~chinese 用户名称   \~english User Name
        public String     userDefinedName = "";
        /// \~chinese 序列号   \~english Serial Number
        public String     serialNumber = "";
        /// \~chinese 设备版本   \~english Device Version
        public String     deviceVersion = "";
        /// \~chinese CTI文件索引号   \~english Cti Index
        public int        ctiIndex = 0;

        @Override
        public String toString(){
            return "\tinterfaceID:     " + interfaceID +"\n" +
                    "\tdeviceID:        " + deviceID + "\n" +
                    "\tvendorName:      " + vendorName +"\n" +
                    "\tmodelName:       " + modelName +"\n" +
                    "\tTLType:          " + TLType +"\n" +
                    "\tdisplayName:     " + displayName +"\n" +
                    "\tuserDefinedName: " + userDefinedName +"\n" +
                    "\tserialNumber:    " + serialNumber +"\n" +
                    "\tdeviceVersion:   " + deviceVersion + "\n" +
                    "\tctiIndex:        " + ctiIndex;

        }

    }

    public static class MV_CC_LSC_CALIB_PARAM {
        public int width;           ///< [IN]  图像宽度
        public int height;          ///< [IN]  图像高度
        public MvGvspPixelType pixelType;       ///< [IN]  像素格式
        public byte[]   srcBuf;          ///< [IN]  输入数据缓存
        public int srcBufLen;       ///< [IN]  输入数据长度
        public byte[]  calibBuf;        ///< [OUT] 标定输出数据缓存
        public int calibBufSize;    ///< [IN]  提供的标定输出缓冲区大小
        public int calibBufLen;     ///< [OUT] 标定输出数据长度
        public int secNumW;         ///< [IN]  标定中间层行分区数
        public int secNumH;         ///< [IN]  标定中间层列分区数
        public int padCoef;         ///< [IN]  扩展系数，取值范围0-50
        public int calibMethod;     ///< [IN]  标定方法
        public int targetGray;      ///< [IN]  该值指定白平衡的参考灰度
    }

    public static class MV_CC_LSC_CORRECT_PARAM {
        public int width;           ///< [IN]  图像宽度
        public int height;          ///< [IN]  图像高度
        public MvGvspPixelType pixelType;       ///< [IN]  像素格式
        public byte[] srcBuf;            ///< [IN]  输入数据缓存
        public int srcBufLen;       ///< [IN]  输入数据长度
        public byte[] dstBuf;            ///< [IN][OUT] 用户提供的输出数据缓存，也可用srcBuf，srcBuf会被覆盖
        public int dstBufSize;      ///< [IN]  用户提供的输出数据缓存大小
        public int dstBufLen;       ///< [OUT] 输出数据长度
        public byte[] calibBuf;          ///< [IN]  标定数据
        public int calibBufLen;     ///< [IN]  标定数据长度
    }

    /**
     * stSerialPort starts null, and serialPortNum is a separate count not derived from the array.
     */
    public static class MV_CAML_SERIAL_PORT_LIST {
        /// \~chinese 串口个数  \~english Serial port number
        public int               serialPortNum;
        /// \~chinese 串口信息  \~english Serial port information
        public MV_CAML_SERIAL_PORT[] stSerialPort;
    }

    public static class MVCC_NODE_NAME {
        public String Name = "";

        public void setName(String name) {
            Name = name;
        }

        public String getName() {
            return Name;
        }

        /**
         * The only constructor takes the name, so there is no no-argument form for code that
         * instantiates by default constructor.
         */
        public MVCC_NODE_NAME(String name) {
            Name = name;
        }
    }

    /**
     * nodeName starts null, and nodeNum is a separate count, not derived from the array length.
     */
    public static class MVCC_NODE_NAME_LIST {
        public int nodeNum; ///< [OUT]节点个数
        public MVCC_NODE_NAME[] nodeName; ///< [OUT]节点名称
    }

    public static class MVCC_NODE_ERROR {
        public     String nodeName = "";
        public    String errorInfo = "";
    }

    public static class MVCC_NODE_ERROR_LIST {
        public int errorNum;
        public     MVCC_NODE_ERROR [] nodeError;
    }

    /**
     * Codes start at 1, so getnValue is ordinal() + 1.
     */
    public static enum  MV_IMAGE_RECONSTRUCTION_METHOD {
        MV_SPLIT_BY_LINE(1), ///< 隔行分光
        MV_SPLIT_BY_DOUBLE_LINES(2), ///< 双行分光
        ;

        private int nValue;

        public int getnValue() {
            return nValue;
        }

        MV_IMAGE_RECONSTRUCTION_METHOD (int nValue) {
            this.nValue = nValue;
        }

    };

    /**
     * A mutable holder lets a callee hand a primitive back to its caller, which a plain int or
     * boolean parameter cannot do in Java.
     */
    public static   class MV_INT {
    public int value;
};

    public static  class MV_BOOL {
        public boolean value;
    };

    public interface ExceptionCallBack
    {
        int OnExceptionCallBack(int nMsgType, Handle handle);

    }


    public interface ImageCallBack
    {
        int OnImageCallBack(byte[] pData, MV_FRAME_OUT_INFO pFrameInfo, Handle userHandle);
    }


    public interface EventCallBack
    {
        int OnEventCallBack(MV_EVENT_OUT_INFO pEventInfo, Handle userHandle);
    }

    /**
     * Same signature as EventCallBack but a distinct type. An object implementing one is not
     * accepted where the other is required unless it implements both.
     */
    public interface AllEventCallBack
    {
        int OnAllEventCallBack(MV_EVENT_OUT_INFO pEventInfo, Handle userHandle);
    }
}
