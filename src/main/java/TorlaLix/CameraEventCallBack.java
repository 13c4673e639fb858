/*
 * Callback that receives one event's MV_EVENT_OUT_INFO and returns an int.
 */
package TorlaLix;

import TorlaLix.MvCameraControlDefines.*;

//单个事件的回调类
public interface CameraEventCallBack {
    public int OnEventCallBack(MV_EVENT_OUT_INFO eventInfo);
}
