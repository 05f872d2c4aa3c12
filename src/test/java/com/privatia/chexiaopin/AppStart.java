package com.privatia.chexiaopin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import org.robolectric.android.controller.ActivityController;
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
 * tap TEXT|ID, type ID TEXT, back, show, shot NAME, sms PHONE, server PATH, allow (the user allows
 * the permissions the screen asked for). The screen is printed and drawn to target/NAME.png by show
 * and shot, and at the end to target/screen.png. Started screens open on top, finished ones close.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static ActivityController<? extends Activity> resumed;

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestServer.BASE);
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
                    if (tapped.isEnabled()) {
                        tapped.performClick();
                    } else {
                        System.out.println("(not enabled)");
                    }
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
                    ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
                    shadowOf(MyApp.getContext()).grantPermissions(asked.requestedPermissions);
                    current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
        show();
        shot("screen");
    }

    /** Runs the main looper until no request is under way. */
    private static void settle() throws Exception {
        for (int quiet = 0; quiet < 20; ) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            navigate();
            quiet = OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Android's part: closes finished screens, handing their results back, opens started ones on top, resumes the top one. */
    private static void navigate() throws Exception {
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                if (screen == resumed) {
                    screen.pause();
                    resumed = null;
                }
                screen.stop().destroy();
                screens.remove(screen);
                if (!screens.isEmpty()) {
                    Activity done = screen.get();
                    shadowOf(screens.get(screens.size() - 1).get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
            }
        }
        for (Intent next; (next = shadowOf(MyApp.getContext()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                if (resumed != null) {
                    resumed.pause();
                }
                screens.add(resumed = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
            }
        }
        if (resumed == null && !screens.isEmpty()) {
            resumed = screens.get(screens.size() - 1).resume();
        }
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
