// Plain stand-in for JVerification, the one-tap sign-in service: this device's number is the setting device.phone, its login token comes from the API server stand-in (chexiaopin.api).
package cn.jiguang.verifysdk.api;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * loginAuth shows a plain authorization page: the masked number, the login button and the custom
 * views. The login button answers 6000 with a login token for the number (on a worker thread),
 * else 6001, and then closes the page when autoFinish is set; going back answers 6002. The page reports 2 to the AuthPageEventListener when shown
 * and 1 when closed.
 */
public class JVerificationInterface {
    private static JVerifyUIConfig config;
    private static Dialog page;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(8000, "init success");
    }

    public static boolean checkVerifyEnable(Context context) {
        return System.getProperty("device.phone") != null;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        config = portrait;
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        String phone = System.getProperty("device.phone");
        if (phone == null) {
            listener.onResult(6001, "no phone number on this device", null);
            return;
        }
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView number = new TextView(context);
        number.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"));
        top.addView(number);
        Button login = new Button(context);
        login.setText(config.logBtnText);
        top.addView(login);
        RelativeLayout layout = new RelativeLayout(context);
        layout.addView(top, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        config.customViews.forEach((view, callback) -> {
            layout.addView(view);
            view.setOnClickListener(v -> callback.onClicked(context, v));
        });
        page = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        page.setContentView(layout);
        page.setOnCancelListener(d -> listener.onResult(6002, "cancelled", null));
        page.setOnDismissListener(d -> eventListener.onEvent(1, "closed"));
        login.setOnClickListener(v -> new Thread(() -> {
            try {
                listener.onResult(6000, token(phone), "stand-in");
            } catch (Exception e) {
                listener.onResult(6001, String.valueOf(e.getMessage()), null);
            } finally {
                if (autoFinish) {
                    dismissLoginAuthActivity();
                }
            }
        }).start());
        page.show();
        eventListener.onEvent(2, "shown");
    }

    public static void dismissLoginAuthActivity() {
        if (page != null) {
            page.dismiss();
        }
    }

    private static String token(String phone) throws IOException {
        try (InputStream in = new URL(System.getProperty("chexiaopin.api") + "api/onekey/token?phone=" + URLEncoder.encode(phone, StandardCharsets.UTF_8)).openStream()) {
            JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (reply.getIntValue("code") != 200) {
                throw new IOException(reply.getString("msg"));
            }
            return reply.getString("data");
        }
    }
}
