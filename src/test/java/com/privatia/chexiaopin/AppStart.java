package com.privatia.chexiaopin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the API server stand-in (or the one -Dchexiaopin.api names), then MyApp and
 * MainActivity as Android starts them. Steps from -Dapp.steps, separated by ';', act as a user:
 * tap TEXT|ID, type ID TEXT, back, show, shot NAME, sms PHONE, server PATH, allow (the permissions
 * asked for), drag ID DY (a finger on the view), mail (what the local SMTP server received). The
 * screen is printed and drawn to target/NAME.png by show and shot, and at the end to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestServer.BASE);
        System.out.println("SMTP server: " + TestMail.address());
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        for (String step : System.getProperty("app.steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "tap":
                    find(root(), step.trim().substring(4)).performClick();
                    break;
                case "type":
                    ((EditText) find(root(), words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    current().onBackPressed();
                    break;
                case "show":
                    show();
                    break;
                case "shot":
                    shot(words[1]);
                    break;
                case "sms":
                    System.out.println(TestServer.get("api/sms/inbox?phone=" + words[1]));
                    break;
                case "server":
                    System.out.println(TestServer.get(words[1]));
                    break;
                case "allow":
                    allow();
                    break;
                case "drag":
                    drag(find(root(), words[1]), Integer.parseInt(words[2]));
                    break;
                case "mail":
                    mail();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
        show();
        shot("screen");
    }

    /** Runs the main looper, its clock moving on so that scrolls settle, until no request is under way. */
    private static void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            quiet = OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Waits (ten seconds at most) until mail has come and stopped coming, then prints each. */
    private static void mail() throws Exception {
        int seen = -1;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            int now = TestMail.SERVER.getReceivedMessages().length;
            if (now > 0 && now == seen) {
                break;
            }
            seen = now;
            settle();
            Thread.sleep(500);
        }
        TestMail.received().forEach(System.out::println);
    }

    /** The user allows the permissions the screen asked for last. */
    private static void allow() {
        ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
        shadowOf(current().getApplication()).grantPermissions(request.requestedPermissions);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
    }

    /** A finger on the view drags dy pixels down (up when negative), holds still, then lifts. */
    private static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static Activity current() {
        return MyApp.getContext().getCurrentActivity();
    }

    /** The showing dialog's window, else the current activity's. */
    private static View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    /** The first shown view whose id name or text is target. */
    private static View find(View view, String target) {
        if (!onScreen(view)) {
            return null;
        }
        if (view.getId() > 0 && target.equals(idName(view))
                || view instanceof TextView && target.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view == root()) {
            throw new IllegalArgumentException("nothing shown is " + target);
        }
        return null;
    }

    private static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View view) {
        try {
            return ResourceUtils.getResource().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }

    private static void show() {
        List<String> texts = new ArrayList<>();
        collect(root(), texts);
        System.out.println("[" + current().getClass().getSimpleName() + "] " + String.join(" | ", texts));
        if (ShadowToast.getLatestToast() != null) {
            TextView tip = ShadowToast.getLatestToast().getView() == null ? null : ShadowToast.getLatestToast().getView().findViewById(R.id.tip);
            System.out.println("toast: " + (tip != null ? tip.getText() : ShadowToast.getTextOfLatestToast()));
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void shot(String name) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
    }
}
