// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
