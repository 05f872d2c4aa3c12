// Plain stand-in for JVerification's privacy link (not served); the stand-in's page shows no links.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String before, String after) {
    }
}
