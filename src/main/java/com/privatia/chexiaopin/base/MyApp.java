/*
 * Sets up process-wide services when the app starts and gives static access to the app object and
 * a current-city string. onCreate stores the instance first, then registers activity tracking,
 * initialises the database layers and MMKV, then the map and verification SDKs, and finally Umeng
 * analytics and push. initUmeng reads the notification switch from MMKV, so it must run after
 * MMKV.initialize. getCurrentActivity, finishAllActivity and exit all act through the lifecycle
 * callback registered in onCreate.
 */
package com.privatia.chexiaopin.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.db.DBHelper;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.SimpleActivityLifecycleCallbacks;
import com.greendao.db.config.DaoManager;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * desc:
 * 1.全局维护一些变量
 */
public class MyApp extends Application {

    /**
     * Set at the start of onCreate, so getContext returns null before that point.
     */
    private static MyApp application;
    private SimpleActivityLifecycleCallbacks callBack;

    /**
     * Lives only in memory: it is null until setCurCity is called and starts null again in each
     * new process.
     */
    private static String curCity;

    public static void setCurCity(String curCity) {
        MyApp.curCity = curCity;
    }

    public static String getCurCity() {
        return curCity;
    }

    public static MyApp getContext() {
        return application;
    }

    // The secondary dex is installed before onCreate uses any class from it.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initLifeCycle();
        DaoManager.getInstance().init(this);
        new DBHelper(getApplicationContext());

        // MMKV is initialized before initUmeng, which reads KEY_NOTICE through MMKVUtils.
        MMKV.initialize(this);

        initJiGuang();
        initUmeng();
    }

    /**
     * Initialises the Baidu map SDK with BD09LL coordinates and the JVerification SDK in debug
     * mode; the init callback only logs the result code, the message and the current time.
     */
    private void initJiGuang() {
        SDKInitializer.initialize(getApplicationContext());
        //使用百度坐标系BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //初始化认证SDK
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(this, (code, result) -> {
            Log.d("MyApp", "[init] code = " + code + " result = " + result + " consists = " + System.currentTimeMillis());
        });
    }

    private void initUmeng() {
        // Umeng must be initialised here, before the analytics and push calls below configure it.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","s",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setLogEnabled(false);
        MobclickAgent.setDebugMode(true);
        MobclickAgent.setCatchUncaughtExceptions(true);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setResourcePackageName("com.privatia.chexiaopin");
        // 声音
        mPushAgent.setNotificationPlaySound(0);
        //呼吸灯
        mPushAgent.setNotificationPlayLights(1);
        //震动
        mPushAgent.setNotificationPlayVibrate(2);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);//消息免打扰时间段,开始时间的小时 开始时间的分钟，结束时间的小时，结束时间的分钟

        // Defaults to true when no value is stored, so a fresh install gets the custom message and
        // click handlers. When the switch is off neither handler is set, but the device still
        // registers below.
        Boolean noticeSwitch = MMKVUtils.getBoolean(MMKVUtils.KEY_NOTICE, true);
        if (noticeSwitch) {
            Log.w("Push", "通知开关已打开，提示用户。");

            UmengMessageHandler messageHandler = new UmengMessageHandler() {

                /**
                 * 自定义消息的回调方法
                 * */
                @Override
                public Notification getNotification(Context context, UMessage msg) {
                    Log.w("Push", "UMessage：" + msg.title + "\n" + msg.text + "\n");
                    // Messages with builder_id 1 get the notification built here; every other id
                    // falls back to the SDK's own notification.
                    switch (msg.builder_id) {
                        case 1:
                            NotificationCompat.Builder builder = null;
                            // From Android 8.0 every notification belongs to a channel, which
                            // must be created before the system shows one posted to it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                                        new NotificationChannel("id_notification_channel_message", "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
                                // Creating a channel that already exists with the same id does
                                // nothing, so calling this for every message is harmless.
                                builder = new NotificationCompat.Builder(context, "id_notification_channel_message");
                            } else {
                                // Before Android 8.0 there are no channels, so the channel id is
                                // left null.
                                builder = new NotificationCompat.Builder(context, null);
                            }
                            // setAutoCancel removes the notification when the user taps it.
                            return builder
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentText(msg.text)
                                    .setContentTitle(msg.title)
                                    .setTicker(msg.ticker)
                                    .setAutoCancel(true)
                                    .build();
                        default:
                            //默认为0，若填写的builder_id并不存在，也使用默认。
                            return super.getNotification(context, msg);
                    }
                }
            };
            mPushAgent.setMessageHandler(messageHandler);
            UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

                @Override
                public void dealWithCustomAction(Context context, UMessage msg) {

                    Log.w("Push", "dealWithCustomAction：" + msg.title + "\n" + msg.text + "\n");
                    if (msg.extra != null) {
                        String msgType = msg.extra.get("msgType");
                        if (msgType == null) {
                        }
                    }
                }
            };
            mPushAgent.setNotificationClickHandler(notificationClickHandler);
        } else {
            Log.w("Push", "通知开关已关闭，不提示用户。");
        }
        // Registration happens whether or not the notification switch is on. On success the device
        // token replaces whatever was stored under KEY_PUSH_TOKEN; on failure the error is only
        // logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.w("Push", "注册成功");
                MMKVUtils.setString(MMKVUtils.KEY_PUSH_TOKEN, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.w("Push", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    private void initLifeCycle() {
        callBack = new SimpleActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(callBack);
    }

    /**
     * Requires onCreate to have run, because it does not check callBack for null the way
     * finishAllActivity and exit do.
     */
    public Activity getCurrentActivity() {
        return callBack.getCurrentActivity();
    }

    /**
     * 销毁所有Activity
     */
    public void finishAllActivity() {
        if (callBack != null) {
            callBack.finishAllActivity();
        }
    }

    /**
     * 退出进程
     */
    public void exit() {
        if (callBack != null) {
            callBack.finishAllActivity();
        }
        // Ends the process after the tracked activities are finished, so static state such as
        // curCity is lost.
        System.exit(0);
    }
}
