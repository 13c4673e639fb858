package TorlaLix;

import TorlaLix.MvCameraControlDefines.*;

public interface CameraAllEventCallBack {
    /*
        以下参数，结构体MV_EVENT_OUT_INFO 定义见MvCameraControlDefines
        enEventID              - 事件的ID(Event name)
        nBlockIdHigh           - BlockID 的高32位
        nBlockIdLow            - BlockID 的低32位 (nBlockIdHigh  << 32 + nBlockIdLow) 拼出来的为事件的唯一标识符
        nTimestampHigh         - 时间戳高32位
        nTimestampLow          - 时间戳低32位 (nTimestampHigh << 32 + nTimestampLow) 拼出来的为事件时间戳
    */
    public int OnAllEventCallBack(MV_EVENT_OUT_INFO eventInfo);
}
