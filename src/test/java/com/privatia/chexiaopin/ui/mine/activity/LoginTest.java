/*
 * Drives the login screens through Robolectric: the one-tap dialog behind Mine's login button,
 * each way back from it to the SMS login screen, the SMS screen's code button, countdown and input
 * checks, and the agreement links. The device's number is given through the device.phone system
 * property. noDeviceNumber clears it after each test so it cannot carry into the next. Server
 * replies arrive while await runs the main looper, so every check that depends on one waits first.
 */
package com.privatia.chexiaopin.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.greendao.db.helper.UserHelper;
import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.TestServer;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.TokenUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void noDeviceNumber() {
        System.clearProperty("device.phone");
    }

    /** Mine's login button, with the phone-state permission granted before, else to be asked. */
    private static MainActivity tapLogin(boolean granted) {
        TestServer.newPhone();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        main.setCurPosition(3);
        main.findViewById(R.id.tv_login).performClick();
        return main;
    }

    /**
     * Clicks the first view in the dialog whose text matches; if none is shown, get(0) throws and
     * the test fails.
     */
    private static void tap(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * getNextStartedActivity also takes the intent off the queue, so each call reports only
     * screens started since the last call; null means none was started.
     */
    private static String nextScreen(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void oneTapLoginLogsInWithTheDevicesNumber() {
        String phone = TestServer.newPhone();
        System.setProperty("device.phone", phone);
        MainActivity main = tapLogin(true);
        tap(ShadowDialog.getLatestDialog(), "一键登录");
        // Login goes through the server, so the test waits until a token is stored.
        await(TokenUtil::isLogin);
        assertEquals(phone, UserHelper.find().getPhone());
        TextView name = main.findViewById(R.id.tv_user_name);
        assertTrue(name.isShown());
        // The name is 用户 plus the phone from index 7 on: 13900001234 gives 用户1234.
        assertEquals("用户" + phone.substring(7), name.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void oneTapFallsBackToSmsLoginWithoutNumberOrPermissionOrByChoice() {
        // No device.phone is set here, so with the permission granted the tap opens the SMS screen
        // straight away and leaves no dialog showing.
        MainActivity noNumber = tapLogin(true);
        assertEquals(LoginSmsActivity.class.getName(), nextScreen(noNumber));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        System.setProperty("device.phone", TestServer.newPhone());
        // With a number set, the dialog offers one-tap login; choosing the phone-number button
        // closes it and opens the SMS screen instead.
        MainActivity byChoice = tapLogin(true);
        Dialog page = ShadowDialog.getLatestDialog();
        tap(page, "手机号码登录");
        assertFalse(page.isShowing());
        assertEquals(LoginSmsActivity.class.getName(), nextScreen(byChoice));

        MainActivity cancelled = tapLogin(true);
        // Cancelling opens no screen and logs no one in; the wait lets a dismissal that was posted
        // to the looper run first.
        ShadowDialog.getLatestDialog().cancel();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextScreen(cancelled));
        assertFalse(TokenUtil.isLogin());

        System.clearProperty("device.phone");
        // With no number and the permission denied, the tap asks for the permission. The test
        // answers that request itself, under its recorded code, with a denial, and the app falls
        // back to SMS login.
        MainActivity denied = tapLogin(false);
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(LoginSmsActivity.class.getName(), nextScreen(denied));
    }

    @Test
    public void smsLoginWithTheDeliveredCodeLogsIn() throws Exception {
        String phone = TestServer.newPhone();
        // MainActivity is set to Mine's position and paused, as if left for the login screen, so
        // resuming it later shows whether it picked up the new login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().setCurPosition(3);
        main.pause();
        ActivityController<LoginSmsActivity> controller = Robolectric.buildActivity(LoginSmsActivity.class).setup();
        LoginSmsActivity login = controller.get();
        login.edPhone.setText(phone);
        login.tvCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a second tap before the first code has come starts the countdown again, not a second one
        login.tvCode.performClick();
        // Two inbox entries mean that each tap reached the server.
        await(() -> ((List<?>) TestServer.get("api/sms/inbox?phone=" + phone)).size() == 2);
        await(() -> login.tvCode.getText().toString().endsWith("秒后重发"));
        Thread.sleep(2500);
        await(() -> true);
        // After 2.5 s of real time and one idle pass, every non-digit is stripped from the label,
        // so 58秒后重发 reads as 58, and it must be at least 56. The label itself is the failure
        // message.
        assertTrue(login.tvCode.getText().toString(), Integer.parseInt(login.tvCode.getText().toString().replaceAll("\\D", "")) >= 56);
        assertFalse(login.tvCode.isEnabled());
        // nor does editing the phone during the countdown offer another code
        login.edPhone.setText(phone);
        assertFalse(login.tvCode.isEnabled());
        List<?> inbox = (List<?>) TestServer.get("api/sms/inbox?phone=" + phone);
        // Index 1 is the code from the second tap, the newest one.
        login.edCode.setText((String) inbox.get(1));
        login.checkboxAgree.performClick();
        login.tvConfirm.performClick();
        await(login::isFinishing);
        // Closing the login screen and resuming MainActivity lets it show the logged-in name.
        controller.pause().stop().destroy();
        main.resume();
        TextView name = main.get().findViewById(R.id.tv_user_name);
        assertTrue(name.isShown());
        assertEquals("用户" + phone.substring(7), name.getText().toString());
    }

    @Test
    public void smsLoginNeedsAnElevenDigitPhoneAgreementAndTheRightCode() {
        String phone = TestServer.newPhone();
        ActivityController<LoginSmsActivity> controller = Robolectric.buildActivity(LoginSmsActivity.class).setup();
        LoginSmsActivity login = controller.get();
        // Dropping the first digit leaves ten digits, so the code button stays off.
        login.edPhone.setText(phone.substring(1));
        assertFalse(login.tvCode.isEnabled());
        login.edPhone.setText(phone);
        assertTrue(login.tvCode.isEnabled() && login.tvCode.isSelected());

        // A code the test never received; confirm stays off until the agreement is ticked.
        login.edCode.setText("000000");
        assertFalse(login.tvConfirm.isEnabled());
        login.checkboxAgree.performClick();
        assertTrue(login.tvConfirm.isEnabled() && login.tvConfirm.isSelected());
        login.tvConfirm.performClick();
        // A wrong code shows sms_code_fail and leaves the screen open and the app logged out.
        await(() -> ResourceUtils.getString(R.string.sms_code_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TokenUtil.isLogin());
        assertFalse(login.isFinishing());

        // Still eleven digits, so the button works. The test expects the server to refuse a number
        // starting with 2: sms_send_fail shows and the button text returns to get_code.
        login.edPhone.setText("2" + phone.substring(1));
        login.tvCode.performClick();
        await(() -> ResourceUtils.getString(R.string.sms_send_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ResourceUtils.getString(R.string.get_code), login.tvCode.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void agreementLinksShowTheUserAndPrivacyAgreements() {
        LoginSmsActivity login = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        Spanned tip = (Spanned) login.tvAgreement.getText();
        // The loop pairs links[0] with the user agreement and links[1] with the privacy one, so
        // the spans must come back in that order.
        ClickableSpan[] links = tip.getSpans(0, tip.length(), ClickableSpan.class);
        int[] titles = {R.string.title_user_agreement, R.string.title_privacy_agreement};
        int[] texts = {R.string.user_agreement, R.string.privacy_agreement};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(login.tvAgreement);
            Intent shown = shadowOf(login).getNextStartedActivity();
            // The started intent is handed to a new UserAgreementActivity, so its title and text
            // show what that link asked for.
            UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, shown).setup().get();
            assertEquals(ResourceUtils.getString(titles[i]), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(ResourceUtils.getString(texts[i]), agreement.tvContent.getText().toString());
        }
    }
}
