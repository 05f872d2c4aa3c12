package com.privatia.chexiaopin.ui.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.privatia.chexiaopin.MainActivity;
import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.TestServer;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.TokenUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** Lets ButterKnife's tap debounce end, which else drops the next test's taps. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MoreActivity more() {
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    @Test
    public void noticeSwitchIsStoredUnderKeyNotice() {
        TestServer.login();
        Switch notice = more().findViewById(R.id.switch_notice);
        assertTrue(notice.isChecked());
        notice.performClick();
        assertFalse(MMKVUtils.getBoolean("key_notice", true));
        assertFalse(((Switch) more().findViewById(R.id.switch_notice)).isChecked());
    }

    @Test
    public void logoutLeavesTheAppLoggedOut() {
        TestServer.login();
        MoreActivity more = more();
        more.findViewById(R.id.tv_confirm).performClick();
        assertFalse(TokenUtil.isLogin());
        assertTrue(more.isFinishing());
        MoreActivity loggedOut = more();
        for (int id : new int[]{R.id.tv_title_account_delete, R.id.switch_notice, R.id.tv_confirm}) {
            assertEquals(View.GONE, loggedOut.findViewById(id).getVisibility());
        }
    }

    @Test
    public void accountDeletionRefusesItsTokenAndRestartsTheAppLoggedOut() {
        TestServer.login();
        String token = TokenUtil.getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MoreActivity more = more();
        more.findViewById(R.id.tv_title_account_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(TokenUtil.isLogin());

        more.findViewById(R.id.tv_title_account_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !TokenUtil.isLogin());
        assertTrue(main.isFinishing() && more.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        TokenUtil.setToken(token);
        int[] code = new int[1];
        Api.getUserData(new TestServer.Callback<UserRes>() {
            @Override
            public void onSucceed(UserRes vo) {
            }

            @Override
            public void onFailed(int errorCode, String message) {
                code[0] = errorCode;
            }
        });
        await(() -> code[0] != 0);
        assertEquals(401, code[0]);
    }
}
