package com.privatia.chexiaopin;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.util.TokenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in, started once for the test run, with the app pointed at it before
 * HttpConst loads; helpers that log in and read the SMS inbox through it; and waits that run the
 * main looper while replies come in.
 */
public class TestServer {
    /** The server's base address: the one -Dchexiaopin.api names, else one started here. */
    public static final String BASE;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 10000000));

    static {
        if (System.getProperty("chexiaopin.api") == null) {
            System.setProperty("chexiaopin.api", "http://127.0.0.1:" + ApiServer.start(0).port() + "/");
        }
        BASE = System.getProperty("chexiaopin.api");
    }

    /** A phone number no test has used. */
    public static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000);
    }

    /** GET of a server path such as "api/sms/inbox?phone=..."; the reply's data. */
    public static Object get(String path) {
        try (InputStream in = new URL(BASE + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The latest SMS code the server delivered to phone, after asking it for a new one. */
    public static String smsCode(String phone) {
        get("api/sms/send?phone=" + phone);
        List<?> inbox = (List<?>) get("api/sms/inbox?phone=" + phone);
        return (String) inbox.get(inbox.size() - 1);
    }

    /** Logs in as a new user through the app's own SMS login call; returns the phone. */
    public static String login() {
        return login(newPhone());
    }

    /** Logs in as the user of phone (made on first use) through the app's own SMS login call. */
    public static String login(String phone) {
        UserRes[] res = new UserRes[1];
        Api.smsCodeLogin(phone, smsCode(phone), new Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        TokenUtil.saveUser(res[0]);
        return phone;
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs action with the network down: no request gets a thread to go out on, so each one fails
     * as it is made.
     */
    public static void offline(Runnable action) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) OkHttpUtils.getClient().dispatcher().executorService();
        ThreadFactory threads = pool.getThreadFactory();
        pool.setThreadFactory(r -> null);
        pool.setKeepAliveTime(1, TimeUnit.NANOSECONDS);
        try {
            await(() -> pool.getPoolSize() == 0);
            action.run();
        } finally {
            pool.setThreadFactory(threads);
            pool.setKeepAliveTime(60, TimeUnit.SECONDS);
        }
    }

    /** A load-more of refresh that fails, as with the network down, run until loading has ended. */
    public static void failedLoadMore(SmartRefreshLayout refresh) {
        offline(() -> {
            refresh.autoLoadMore();
            await(() -> later() && refresh.getState() != RefreshState.None);
            await(() -> later() && refresh.getState() == RefreshState.None);
        });
    }

    /** Lets the clock run on, for the list's animations; true. */
    public static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /** A RequestCallback whose failures fail the test. */
    public abstract static class Callback<T> implements RequestCallback<T> {
        @Override
        public void onError() {
            throw new AssertionError("onError");
        }

        @Override
        public void onFailed(int errorCode, String message) {
            throw new AssertionError(errorCode + " " + message);
        }
    }

    public static JSONObject json(Object o) {
        return (JSONObject) JSON.toJSON(o);
    }
}
