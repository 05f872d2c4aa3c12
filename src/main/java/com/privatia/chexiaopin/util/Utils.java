/*
 * Static helpers: null-safe emptiness checks for text, collections and arrays, a blank check for
 * an EditText, and a dialer launch.
 */
package com.privatia.chexiaopin.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.util.Collection;

public class Utils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Blank input counts as empty.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        // Trimming turns spaces-only input such as "  " into an empty string.
        return isEmpty(editText.getText().toString().trim());
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Lets a non-activity context start the dialer; ACTION_DIAL needs no call permission.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
