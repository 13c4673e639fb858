/*
 * Checked exception carrying a numeric error code and message text.
 */
package TorlaLix;

//设备库的异常类
public class CameraControlException extends Exception {
    public int errCode = 0;
    public String errMsg = "";
}
