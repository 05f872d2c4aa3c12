/*
 * Sends the share_text string as a plain-text send intent pinned to a single app package, with a
 * toast when that app is absent.
 */
package com.privatia.chexiaopin.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.privatia.chexiaopin.R;

/**
 * Shares the app to WeChat through WeChat's own share screen.
 */
public class WXUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Context context;

    public WXUtil(Context context) {
        this.context = context;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
        // Pinning the package skips the chooser; without that app installed, startActivity throws
        // ActivityNotFoundException, which is caught below.
        intent.setPackage(WECHAT_PACKAGE);
        // Lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.wx_not_installed, Toast.LENGTH_SHORT).show();
        }
    }
}
