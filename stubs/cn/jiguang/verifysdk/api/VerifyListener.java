// Plain stand-in for JVerification's login result listener (not served).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
