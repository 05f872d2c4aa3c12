package com.privatia.chexiaopin;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the API server stand-in (or the one -Dchexiaopin.api names), then MyApp and
 * MainActivity as Android starts them. Steps from -Dapp.steps, separated by ';', act as a user:
 * tap TEXT|ID, type ID TEXT (both swipe down to a view below the fold), pull ID down|up (a finger
 * drags it: pull-to-refresh or load-more), back,
 * show, shot NAME, sms PHONE, server PATH, allow (the user allows the permissions the screen asked
 * for), pick (the camera or gallery hands back a picture it made), push BUILDER_ID TEXT (the push
 * service delivers a message), drag ID DY (a finger on the view drags DY pixels down, through the
 * window: scrolls, wheels), mail (what the local SMTP server received). The screen is printed and
 * drawn to target/NAME.png by show and shot, and at the end to target/screen.png. Started screens
 * open on top, finished ones close and hand their result back; another app's screen (dialer,
 * WeChat, picture picker) is only printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static ActivityController<? extends Activity> resumed;
    private static final Map<Activity, ShadowActivity.IntentForResult> openedBy = new HashMap<>();
    /** The latest request to another app for a result. */
    private static ShadowActivity.IntentForResult outside;

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestServer.BASE);
        System.out.println("SMTP server: " + TestMail.address());
        screens.add(resumed = Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        for (String step : System.getProperty("app.steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "tap":
                    View tapped = find(root(), step.trim().substring(4));
                    // as a touch does, the tap goes to the nearest clickable view
                    while (!tapped.isClickable() && tapped.getParent() instanceof View) {
                        tapped = (View) tapped.getParent();
                    }
                    if (tapped.isEnabled()) {
                        tapped.performClick();
                    } else {
                        System.out.println("(not enabled)");
                    }
                    break;
                case "type":
                    ((EditText) find(root(), words[1])).setText(words.length > 2 ? words[2] : "");
                    break;
                case "pull":
                    pull(find(root(), words[1]), words[2].equals("up") ? -2 : 1);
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
                    ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
                    shadowOf(MyApp.getContext()).grantPermissions(asked.requestedPermissions);
                    current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                    break;
                case "pick":
                    pick();
                    break;
                case "push":
                    push(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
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

    /** Drags a finger over view by heights times its height, then lets go. */
    private static void pull(View view, int heights) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + view.getHeight() * heights * i / 40f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y + view.getHeight() * heights, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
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

    /** Runs the main looper until no request is under way. */
    private static void settle() throws Exception {
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            navigate();
            quiet = OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Android's part: closes finished screens, opens started ones on top, resumes the top one. */
    private static void navigate() throws Exception {
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                if (screen == resumed) {
                    screen.pause();
                    resumed = null;
                }
                screen.stop().destroy();
                int below = screens.indexOf(screen) - 1;
                screens.remove(screen);
                ShadowActivity.IntentForResult opened = openedBy.remove(screen.get());
                if (opened != null && opened.requestCode >= 0 && below >= 0) {
                    shadowOf(screens.get(below).get()).receiveResult(opened.intent,
                            shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
                }
            }
        }
        for (Intent next; (next = shadowOf(MyApp.getContext()).getNextStartedActivity()) != null; ) {
            // after every screen has finished, the app starts one from no screen
            ShadowActivity.IntentForResult opened = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
            if (next.getComponent() == null || !next.getComponent().getClassName().startsWith(MyApp.getContext().getPackageName())) {
                System.out.println("intent to another app: " + next.toUri(0) + (opened != null && opened.requestCode >= 0 ? " for result" : ""));
                outside = opened != null && opened.requestCode >= 0 ? opened : outside;
            } else {
                if (resumed != null) {
                    resumed.pause();
                }
                screens.add(resumed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                openedBy.put(resumed.get(), opened);
            }
        }
        if (resumed == null && !screens.isEmpty()) {
            resumed = screens.get(screens.size() - 1).resume();
        }
    }

    /** The camera or gallery: a picture file it made, handed back as PictureSelector returns it. */
    private static void pick() throws Exception {
        File file = new File(current().getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb((int) (Math.random() * 256), 128, 64));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(current()).receiveResult(outside.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        System.out.println("picked: " + file);
    }

    /** The push service delivers a message; prints the notification posted for it. */
    private static void push(int builderId, String text) {
        UMessage msg = new UMessage();
        msg.builder_id = builderId;
        msg.title = "车小聘";
        msg.text = text;
        NotificationManager manager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        PushAgent.getInstance(MyApp.getContext()).deliver(msg);
        Notification last = shadowOf(manager).getAllNotifications().get(0);
        System.out.println("notification: channel " + last.getChannelId() + ", " + last.extras.get(Notification.EXTRA_TITLE) + ": " + last.extras.get(Notification.EXTRA_TEXT));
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
            View scroller = scroller(view);
            if (scroller == null) {
                throw new IllegalArgumentException("nothing shown is " + target);
            }
            scroller.scrollBy(0, scroller.getHeight() / 2);
            return find(view, target);
        }
        return null;
    }

    /** The first shown view that can scroll further down, which a user swipes to look for more. */
    private static View scroller(View view) {
        if (!onScreen(view) || view.canScrollVertically(1)) {
            return onScreen(view) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scroller(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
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
