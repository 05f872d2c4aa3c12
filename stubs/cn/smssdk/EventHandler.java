// Plain stand-in for MobTech SMSSDK's result handler (not served).
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
