package com.privatia.chexiaopin.base;

import com.privatia.chexiaopin.TestServer;

import java.lang.reflect.Field;
import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MyApp as Robolectric starts it for each test (it takes Test + the manifest's application class):
 * first the API server stand-in is up and the app pointed at it, before anything loads HttpConst;
 * and ButterKnife's click guard, which a test that ends right after a tap leaves shut, is open.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        Objects.requireNonNull(TestServer.BASE);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
