// Minimal form so the app compiles; the real stand-in comes with issue 5.
package cn.smssdk;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;

    public static void getVerificationCode(String country, String phone) {
    }

    public static void submitVerificationCode(String country, String phone, String code) {
    }

    public static void registerEventHandler(EventHandler handler) {
    }

    public static void unregisterEventHandler(EventHandler handler) {
    }
}
