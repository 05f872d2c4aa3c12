// Plain stand-in for Umeng analytics (see UMConfigure): the app only configures it.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
