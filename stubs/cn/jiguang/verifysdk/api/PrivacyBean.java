// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String before, String after) {
    }
}
