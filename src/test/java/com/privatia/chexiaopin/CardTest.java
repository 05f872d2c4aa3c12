package com.privatia.chexiaopin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.TestServer;
import com.privatia.chexiaopin.ui.employ.activity.MyCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardSubmitActivity;
import com.privatia.chexiaopin.ui.employ.activity.CertificateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /** The first shown view under root whose text is text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks view once the clicks before it have settled. */
    static void click(View view) {
        await(() -> true);
        view.performClick();
        await(() -> true);
    }

    static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Picks text in the bottom sheet that is showing. */
    static void pick(String text) {
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        await(() -> true);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to its parent. */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        await(() -> true);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void publishesACardThroughBothScreens() {
        String phone = TestServer.login();
        PublicCardActivity card = Robolectric.buildActivity(PublicCardActivity.class).setup().get();
        assertEquals(phone, text(card, R.id.tv_phone));
        ((TextView) card.findViewById(R.id.ed_name)).setText("王师傅");
        tap(card, R.id.tv_experience);
        pick("3-5年");
        ((TextView) card.findViewById(R.id.tv_location)).setText("上海市 上海市");
        ((TextView) card.findViewById(R.id.ed_introduce)).setText("十年货车驾龄，熟悉长途线路");
        tap(card, R.id.tv_confirm);
        PublicCardSubmitActivity submit = next(card, PublicCardSubmitActivity.class);
        ((TextView) submit.findViewById(R.id.ed_age)).setText("35");
        tap(submit, R.id.tv_driver_licence);
        pick("B2");
        ((TextView) submit.findViewById(R.id.ed_driver_licence_score)).setText("12");
        tap(submit, R.id.tv_certificate);
        CertificateActivity cert = next(submit, CertificateActivity.class);
        click(find(cert.getWindow().getDecorView(), "货运资格证"));
        click(find(cert.getWindow().getDecorView(), "危险品资格证"));
        tap(cert, R.id.tv_confirm);
        back(submit, cert);
        System.out.println(find(submit.findViewById(R.id.recycler_view_certificate), "危险品资格证"));
        tap(submit, R.id.tv_confirm);
        await(() -> ShadowToast.getLatestToast() != null);
        System.out.println(toast());
        System.out.println(TestServer.get("api/applicantPage"));
    }
}
