/*
 * Callback invoked with an int message type, returning an int.
 */
package TorlaLix;

//异常的回调类
public interface CameraExceptionCallBack {
    public int OnExceptionCallBack(int msgType);
}
