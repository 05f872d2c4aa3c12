/*
 * Logs a user in by phone and SMS code. The get-code button is enabled for an 11-character phone
 * while no countdown runs, and the confirm button only when the agreement box is checked and both
 * fields have text. Requests go through SMSSDK, and eventHandler, registered from onCreate and
 * removed in onDestroy, receives the results: a sent code starts a countdown on a Timer, and a
 * verified code leads to Api.smsCodeLogin, which on a 200 code saves the user and closes the
 * screen. timer, timerTask and num are shared by count, the timer thread and cancelTimer.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LoginSmsActivity extends BaseActivity {
    static final String TAG = "LoginSmsActivity";
    @BindView(R.id.checkbox_agree)
    CheckBox checkboxAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.line)
    View line;
    /**
     * timer is non-null exactly while a countdown runs, and checkCodeBtnEnable reads it to keep
     * the get-code button off.
     */
    Timer timer;
    TimerTask timerTask;
    /**
     * Seconds left before a new code can be requested. It is reset to 60 when a countdown starts
     * or ends.
     */
    private int num = 60;
    private EventHandler eventHandler; //短信回调接口
    public static void enter(Context context) {
        context.startActivity(new Intent(context, LoginSmsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SMS event handler is registered once per activity instance here and unregistered in
        // onDestroy.
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    protected void initView() {
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Phone edits recheck both buttons; code edits below only recheck confirm.
                checkCodeBtnEnable();
                setBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        String tip = ResourceUtils.getString(R.string.login_agreement_tip);
        SpannableString spannableString = new SpannableString(tip);
        // Characters 7 to 12 and 14 to the end of the tip get the primary color and, below, their
        // own click targets.
        spannableString.setSpan(getColorSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(getColorSpan(), 14, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The two links open UserAgreementActivity with 0 and 1; updateDrawState drops the default
        // underline.
        spannableString.setSpan(new ClickableSpan(){

            @Override
            public void onClick(@NonNull View view) {
                UserAgreementActivity.enter(LoginSmsActivity.this, 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan(){

            @Override
            public void onClick(@NonNull View view) {
                UserAgreementActivity.enter(LoginSmsActivity.this, 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, tip.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        checkboxAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setBtnEnable();
        });
    }

    private ForegroundColorSpan getColorSpan() {
        return new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary));
    }

    private void setBtnEnable() {
        // Lengths are taken on untrimmed text, so a field holding only spaces counts as filled;
        // for example, a checked box, phone " " and code "1" enable confirm.
        boolean enable = checkboxAgree.isChecked() && (edPhone.getText().toString().length() != 0) && (edCode.getText().toString().length() != 0);

        tvConfirm.setEnabled(enable);
        tvConfirm.setSelected(enable);
    }

    @Override
    protected void initData() {

    }

    private void checkCodeBtnEnable() {
        String phone = edPhone.getText().toString().trim();
        // The trimmed phone must be exactly 11 characters, and no countdown may be running.
        boolean enable = phone.length() == 11 && timer == null;
        setCodeBtnEnable(enable);
    }

    private void setCodeBtnEnable(boolean enable) {
        // Posted to the UI thread because the countdown calls this from the Timer's own thread.
        runOnUiThread(() -> {
            tvCode.setEnabled(enable);
            tvCode.setSelected(enable);
        });
    }

    /**
     * Starts the resend countdown; it is called after SMSSDK reports that a code or voice code was
     * sent.
     */
    final void count() {
        setCodeBtnEnable(false);
        // A countdown still running stops, so the new one counts alone from 60.
        cancelTimer();
        num = 60;

        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                // The first run is immediate, so 59 shows at once. The tick that brings num to 0
                // resets it to 60, restores the get-code text and re-enables the button whatever
                // the phone field holds.
                num = num - 1;

                if (num < 1) {
                    num = 60;
                    runOnUiThread(() -> tvCode.setText(getString(R.string.get_code)));
                    setCodeBtnEnable(true);

                    // Cancelling the Timer from inside its own task lets this run finish and stops
                    // further runs; timer becomes null, so later phone edits can enable the button
                    // again.
                    cancelTimer();
                } else {
                    runOnUiThread(() -> tvCode.setText(getString(R.string.second_resend, num)));
                }
                Log.w("验证码", num + "");
            }
        };

        // No initial delay, then one run every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Calling this with nothing running does nothing; each field is nulled after it is cancelled.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the timer thread no longer posts to this activity, then removes
        // the SMS handler.
        cancelTimer();
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onClick(View view) {
        // With no active connection the user gets a toast and neither SMS call is made.
        if (!isNetworkConnected()) {
            Toast.makeText(this, getString(R.string.smssdk_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = edPhone.getText().toString().trim();

        switch (view.getId()) {
            // Neither branch checks the phone again; for get-code, the button state already
            // required 11 characters.
            case R.id.tv_code:
                //获取验证码
                SMSSDK.getVerificationCode("86", phone);
                break;
            case R.id.tv_confirm:
                //提交验证码
                SMSSDK.submitVerificationCode("86", phone, edCode.getText().toString().trim());
                break;
        }

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    private void initListener() {
        eventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                Log.e("initListener" ,"event:" + event + "   result:" + result + "   data:" + data);
                // Both branches move to the UI thread with runOnUiThread before touching views or
                // starting the countdown.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码
                    runOnUiThread(() -> {
                        if(result == SMSSDK.RESULT_COMPLETE){
                            try {
                                // The login request reads the phone and code fields again at this
                                // moment, not the values that were submitted for verification.
                                Api.smsCodeLogin(edPhone.getText().toString().trim(), edCode.getText().toString().trim(), new RequestCallback<UserRes>() {
                                    @Override
                                    public void onSucceed(UserRes data) {
                                        // Only a body code of 200 saves the user and closes the
                                        // screen; other codes are ignored without a message.
                                        if (data.getCode() == 200) {
                                            TokenUtil.saveUser(data);
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        toast(msg);
                                    }

                                    @Override
                                    public void onError() {
                                        toastError();
                                    }
                                });
                            } catch (Exception e) {
                                Log.e(TAG, "", e);
                            }
                        }else{
                            Toast.makeText(LoginSmsActivity.this, getString(R.string.sms_code_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                    //获取验证码、语音验证码
                    runOnUiThread(() -> {
                        if(result == SMSSDK.RESULT_COMPLETE){
                            // Text and voice code successes both start the same countdown.
                            count();
                        }else{
                            //用户中断时不提示
                            if (data == null || !(data instanceof UserInterruptException)) {
                                Toast.makeText(LoginSmsActivity.this, getString(R.string.sms_send_fail), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        };

        //注册回调接口
        SMSSDK.registerEventHandler(eventHandler);
    }

    /***
     * 判断网络连接是否开启
     * true 已打开 false 未打开
     */
    private boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager conManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        // A null result means no active network and leaves connected false.
        NetworkInfo network = conManager.getActiveNetworkInfo();

        if (network != null) {
            connected = network.isConnected();
        }
        return connected;
    }
}
