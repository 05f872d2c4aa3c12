/*
 * Verifies a new phone number by SMS code before handing it back to the caller. Button taps go to
 * SMSSDK, and its events come back to the handler that onCreate registers. A completed code
 * request starts a one-second Timer countdown that keeps the code button disabled. A completed
 * submission is checked again through Api.smsCodeCheck, and only then are the phone and code
 * returned with RESULT_OK. The Timer thread and the UI thread share timer, timerTask and num, and
 * onDestroy stops the timer and unregisters the handler.
 */
package com.privatia.chexiaopin.ui.employ.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.base.BaseActivity;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.SmsCodeCheckRes;
import com.privatia.chexiaopin.util.ResourceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Countdown seconds before a code can be requested again; reset to 60 when a countdown starts
     * or runs out.
     */
    private int num = 60;
    /**
     * The same instance is registered in initListener and unregistered in onDestroy.
     */
    private EventHandler eventHandler;
    /**
     * Non-null only while a countdown runs. checkCodeBtnEnable reads it to keep the code button
     * off during that time.
     */
    Timer timer;
    TimerTask timerTask;

    @Override
    protected void initData() {
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.change_phone));
        // Phone edits re-check both buttons. Code edits, handled below, affect only the confirm
        // button, because the code button depends on the phone alone.
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
    }

    private void setBtnEnable() {
        try {
            // Only emptiness is tested, without trimming, so a field of spaces counts as filled.
            // onClick trims the text before sending it.
            boolean enable = edPhone.getText().toString().length() != 0 && edCode.getText().toString().length() != 0;
            tvConfirm.setEnabled(enable);
            tvConfirm.setSelected(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCodeBtnEnable() {
        // ChangePhoneActivity_ViewBinding.unbind sets the view fields to null, so text callbacks
        // after that return here.
        if (edPhone == null) {
            return;
        }
        try {
            String phone = edPhone.getText().toString();
            // A code can be requested only for exactly 11 characters, and not while a countdown runs.
            boolean enable = phone.length() == 11 && timer == null;
            setCodeBtnEnable(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCodeBtnEnable(boolean enable) {
        // The update is posted to the UI thread because the countdown calls this method from the
        // Timer thread. The tvCode check covers a run after unbinding.
        runOnUiThread(() -> {
            try {
                if (tvCode == null) {
                    return;
                }
                tvCode.setEnabled(enable);
                tvCode.setSelected(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    final void count() {
        // The button stays disabled until the countdown reaches zero. A countdown still running
        // stops, so the new one counts alone from 60.
        setCodeBtnEnable(false);
        cancelTimer();
        num = 60;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                num--;
                if (num < 1) {
                    num = 60;

                    runOnUiThread(() -> {
                        try {
                            if (tvCode != null) {
                                tvCode.setText(getString(R.string.get_code));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    setCodeBtnEnable(true);
                    // This runs on the Timer thread, from inside its own task. It leaves timer
                    // null, so checkCodeBtnEnable allows code requests again.
                    cancelTimer();
                } else {
                    runOnUiThread(() -> {
                        try {
                            if (tvCode != null) {
                                tvCode.setText(getString(R.string.second_resend, num));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                Log.w("验证码", "" + num);
            }
        };
        // With no delay and a 1000 ms period, the first tick runs at once and shows 59. The
        // sixtieth tick, about 59 seconds in, takes num to 0, which restores the get-code label,
        // re-enables the button and stops the timer.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Does nothing when no countdown exists. This lets count, the task itself, the success path
     * and onDestroy all call it in any order.
     */
    final void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @OnClick({R.id.tv_code, R.id.tv_confirm})
    public void onClick(View view) {
        // The network check comes first, so with no connection neither button reaches SMSSDK.
        if (!isNetworkConnected()) {//检测网络
            Toast.makeText(this, getString(R.string.smssdk_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = edPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                // The code is requested with country code 86. Only when SMSSDK reports completion
                // does the handler call count(), so the code button stays enabled until then.
                SMSSDK.getVerificationCode("86", phone);
                break;
            case R.id.tv_confirm:
                // This only starts verification. The outcome arrives in the handler as
                // EVENT_SUBMIT_VERIFICATION_CODE.
                SMSSDK.submitVerificationCode("86", phone, edCode.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void initListener() {
        eventHandler = new EventHandler() { // 初始化监听对象
            @Override
            public void afterEvent(int event, int result, Object data) {
                Log.e("initListener", "event:" + event + "   result:" + result + "   data:" + data);
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 校验验证码
                    // Each branch switches to the UI thread before it reads the fields or shows a
                    // toast.
                    runOnUiThread(() -> {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            try {
                                // After SMSSDK accepts the code, the server checks the same phone
                                // and code again. The fields are read again here, so their current
                                // contents are what gets checked.
                                Api.smsCodeCheck(edPhone.getText().toString().trim(), edCode.getText().toString().trim(), new RequestCallback<SmsCodeCheckRes>() {
                                    @Override
                                    public void onSucceed(SmsCodeCheckRes res) {
                                        System.out.println("smsCodeCheckRes:" + res);
                                        // Only code 200 with data true finishes the activity. Code
                                        // 200 with false shows an error toast, and any other code
                                        // shows nothing.
                                        if (res.getCode() == 200) {
                                            if (res.getData()) {
                                                cancelTimer();
                                                Intent intent = new Intent();
                                                intent.putExtra("phone", edPhone.getText().toString());
                                                intent.putExtra("code", edCode.getText().toString());
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            } else {
                                                ChangePhoneActivity.this.toast("验证码错误");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        ChangePhoneActivity.this.toast(msg);
                                    }

                                    @Override
                                    public void onError() {
                                        ChangePhoneActivity.this.toastError();
                                    }
                                });
                            } catch (Exception e) {
                                Log.e(TAG, "", e);
                            }
                        } else {
                            Toast.makeText(ChangePhoneActivity.this, getString(R.string.sms_code_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                    runOnUiThread(() -> {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            count();
                        } else {
                            // An interrupted request ends silently, with no failure toast. A null
                            // data value fails the instanceof test and gets the toast.
                            if (data != null && data instanceof UserInterruptException) {
                                return;
                            }
                            Toast.makeText(ChangePhoneActivity.this, getString(R.string.sms_send_fail), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };

        SMSSDK.registerEventHandler(eventHandler); // 注册监听器
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo returns null, and that counts as
        // offline.
        return info != null && info.isConnected();
    }
}
