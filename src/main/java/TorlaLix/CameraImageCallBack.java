/*
 * Callback receiving frame bytes plus their MV_FRAME_OUT_INFO, returning an int.
 */
package TorlaLix;

import TorlaLix.MvCameraControlDefines.*;

//图像的回调类
public interface CameraImageCallBack {
    public int OnImageCallBack(byte[] pData, MV_FRAME_OUT_INFO frameInfo);
}
