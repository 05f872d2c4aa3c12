/*
 * Runs one-tap phone-number login. It first asks for READ_PHONE_STATE through CheckPermission,
 * then checks whether one-tap verification can run here, clears the pre-login cache, installs a
 * custom auth-page layout and opens the auth page. Results go back through OnEvent: success with
 * the token, fail on a denied permission, an unsupported environment or an unexpected result code,
 * and loadingFinish on each auth-page event. The stored context is shared by the permission
 * request and by the toast and text view built into the page config.
 */
package com.privatia.chexiaopin.util;

import android.Manifest;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;

import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class JGUtil {

    /**
     * Result codes checked in the loginAuth callback: success hands the token on, canceled ends
     * quietly, and every other code counts as failure.
     */
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_LOGIN_CANCELED = 6002;
    /**
     * Held for this object's lifetime and used both to request permissions and to build the page's
     * toast and custom TextView.
     */
    private final Context context;

    public JGUtil(Context context) {
        this.context = context;
    }

    /**
     * 一键登录：申请权限后调起授权页
     */
    public void loginAuth(OnEvent onEvent) {

        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        // Both denial branches report fail(), so a caller whose permission is refused never sees
        // the auth page.
        new CheckPermission(context).requestLoginPermission(permissions, new CheckPermission.PermissionLinstener() {
            @Override
            public void onSuccess(Context context, List<String> permissionList) {

                //判断当前环境是否可以进行一键登录
                if (!JVerificationInterface.checkVerifyEnable(context)) {
                    //环境不支持
                    onEvent.fail();
                    // Returning here keeps the cache clear, UI setup and page launch from running
                    // when the environment check fails.
                    return;
                }

                //获取一键登录access token
                JVerificationInterface.clearPreLoginCache();
                // Must run before loginAuth so the page opens with this layout. The config is
                // built twice, giving each parameter its own instance with identical settings.
                JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(), getFullScreenPortraitConfig());
                JVerificationInterface.loginAuth(context, true, (code, token, operator) ->
                        PictureThreadUtils.runOnUiThread(() -> {
                            // Logs the raw code, token and operator on every result, the token
                            // included.
                            Log.e("一键登录", "code = " + code + "；token = " + token + "；operator = " + operator);
                            // The callback is re-posted to the UI thread so OnEvent handlers can
                            // touch views. For example, code 6000 calls success(token), 6002
                            // returns with no callback at all, and 6001 or any other value calls
                            // fail().
                            switch (code) {
                                case CODE_LOGIN_SUCCESS:
                                    onEvent.success(token);
                                    return;
                                case CODE_LOGIN_CANCELED:
                                    return;
                                default:
                                    onEvent.fail();
                            }
                        }), new AuthPageEventListener() {
                    @Override
                    public void onEvent(int cmd, String msg) {
                        Log.e("一键登录", "cmd = " + cmd + "；msg = " + msg);
                        // Runs for every page event whatever cmd is, so a caller may receive
                        // loadingFinish more than once per login.
                        onEvent.loadingFinish();
                    }

                });
            }

            @Override
            public void onFailed(Context context, List<String> permissionList) {
                onEvent.fail();
            }

            @Override
            public void onNotApply(Context context, List<String> permissionList) {
                onEvent.fail();
            }
        });
    }

    /**
     * @return 授权页面的UI配置
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        // The offsets, sizes and sizes in this config are plain numbers handed to the SDK. Image
        // values such as "jg_logo" are resource names.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setNeedStartAnim(true);
        builder.setNeedCloseAnim(true);

        builder.setSloganTextColor(0xffD0D0D9);
        builder.setLogoOffsetY(103);
        builder.setNumFieldOffsetY(190);
        builder.setLogoImgPath("jg_logo");

        //设置返回按钮图标
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("jverification_btn_back");
        builder.setNavReturnBtnHeight(20);
        builder.setNavReturnBtnWidth(20);

        //授权页号码栏字体颜色
        builder.setNumberColor(0xff222328);

        //授权页登录按钮背景图片
        builder.setLogBtnImgPath("selector_btn_normal");
        //授权页登录按钮字体颜色
        builder.setLogBtnTextColor(0xffffffff);
        //授权页登录按钮字体
        builder.setLogBtnText("一键登录");
        //授权页登录按钮偏移位置
        builder.setLogBtnOffsetY(255);
        //授权页登录按钮宽度
        builder.setLogBtnWidth(300);
        //授权页登录按钮高度
        builder.setLogBtnHeight(55);

        builder.setAppPrivacyColor(0xff333333, 0xff358ef2);

        // The prefix is joined with the two PrivacyBean entries, each carrying a name, a link and
        // the text around it. List order sets the order they appear in.
        builder.setPrivacyText("我已阅读并同意《", "");
        List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(new PrivacyBean("用户协议", "http://agreements.example:8080/images/userAgreement.html", "》及《", "》"));
        privacyBeanList.add(new PrivacyBean("隐私协议", "http://agreements.example:8080/images/agreement.html", "及《", "》"));
        builder.setPrivacyNameAndUrlBeanList(privacyBeanList);

        //授权页隐私栏X偏移
        builder.setPrivacyOffsetX(30);

        //隐私条款默认是否勾选状态
        builder.setPrivacyCheckboxHidden(false);
        // The checkbox is shown but starts unchecked, so the user has to tick it. With the hint
        // toast enabled below, tapping login while it is unchecked shows "请点击同意协议".
        builder.setPrivacyState(false);
        builder.setPrivacyCheckboxSize(16);

        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);

        //设置隐私协议未选中状态下跳出toast的自定义view及样式
        builder.enableHintToast(true, Toast.makeText(context, "请点击同意协议", Toast.LENGTH_SHORT));

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is converted through dp2Pix. At density 3.0, 360 dp gives 360*3+0.5 =
        // 1080.5, truncated to 1080 px. The view is pinned to the top and centred horizontally.
        params.setMargins(0, dp2Pix(context, 360), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        textView.setText("手机号码登录");
        textView.setLayoutParams(params);
        // Tapping the text closes the auth page and opens SMS login. No OnEvent method is called
        // on this path.
        builder.addCustomView(textView, false, (context, view) -> {
            JVerificationInterface.dismissLoginAuthActivity();
            LoginSmsActivity.enter(context);
        });
        return builder.build();
    }

    /**
     * Adds 0.5 before casting so the result rounds to the nearest pixel. For example, 55 dp at
     * density 1.5 gives 82.5+0.5 = 83. If reading the density throws, the dp value is returned
     * unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * success receives the token, fail covers every refusal or error path, and loadingFinish fires
     * on auth-page events.
     */
    public interface OnEvent {
        void success(String token);

        void fail();

        void loadingFinish();
    }
}
