package com.privatia.chexiaopin.util;

import android.content.Context;

import java.util.List;

// Minimal form so the app compiles; its real behaviour comes with issue 5.
public class CheckPermission {
    public static final String[] PERMISSION_STORAGE = {};

    public CheckPermission(Context context) {
    }

    public void requestLoginPermission(String[] permissions, PermissionLinstener listener) {
    }

    public void requestPermission(String[] permissions, PermissionLinstener listener) {
    }

    public void GuidePermission() {
    }

    public interface PermissionLinstener {
        void onSuccess(Context context, List<String> permissions);

        void onFailed(Context context, List<String> permissions);

        void onNotApply(Context context, List<String> permissions);
    }
}
