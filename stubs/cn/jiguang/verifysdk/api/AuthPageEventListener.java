// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
