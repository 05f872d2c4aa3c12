// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
