// Plain stand-in for MobTech SMSSDK: the API server stand-in (chexiaopin.api) issues, delivers and checks the codes.
package cn.smssdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each request runs on its own thread, and its result reaches every registered handler there:
 * RESULT_COMPLETE with the server's data, else RESULT_ERROR with a Throwable that says why.
 */
public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void getVerificationCode(String country, String phone) {
        ask(EVENT_GET_VERIFICATION_CODE, "api/sms/send?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8));
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        ask(EVENT_SUBMIT_VERIFICATION_CODE, "api/sms/verify?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8)
                + "&code=" + URLEncoder.encode(code, StandardCharsets.UTF_8));
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** A code that is not sent, or does not match, answers RESULT_ERROR. */
    private static void ask(int event, String path) {
        new Thread(() -> {
            int result = RESULT_ERROR;
            Object data;
            try (InputStream in = new URL(System.getProperty("chexiaopin.api") + path).openStream()) {
                JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (reply.getIntValue("code") == 200 && reply.getBooleanValue("data")) {
                    result = RESULT_COMPLETE;
                    data = reply.get("data");
                } else {
                    data = new Throwable(reply.toJSONString());
                }
            } catch (Exception e) {
                data = e;
            }
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        }).start();
    }
}
