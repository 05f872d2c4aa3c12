/*
 * Drives the card screens under Robolectric against TestServer: each test builds an activity
 * directly, acts on it with tap, type and pick, follows the screen it starts with next, and
 * returns a finished child's result with back. It then checks the screen and, through myCard, what
 * the server stored. The helpers read the latest dialog and toast Robolectric recorded, so each
 * step depends on the one before having shown its sheet, toast or screen.
 */
package com.privatia.chexiaopin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.employ.activity.CarTypeActivity;
import com.privatia.chexiaopin.ui.employ.activity.CertificateActivity;
import com.privatia.chexiaopin.ui.employ.activity.ChangePhoneActivity;
import com.privatia.chexiaopin.ui.employ.activity.CompleteCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.MyCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardSubmitActivity;
import com.privatia.chexiaopin.ui.employ.bean.CarTypeBean;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantDetailRes;
import com.privatia.chexiaopin.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /** The first view under root whose text holds text. */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the query, ignoring case, so a longer label
        // holding it also matches; null when nothing matches, which pick and the tests wait on.
        return found.isEmpty() ? null : found.get(0);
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

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks text in the bottom sheet that is showing. */
    static void pick(String text) {
        // Reads only the most recent dialog, so after a pick that opens another sheet the next
        // call picks from that one, as with province then city; the wait covers options that
        // appear after the sheet does.
        await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the new activity through create, start and resume; the controller is
        // dropped, so later lifecycle steps are not driven for it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to its parent. */
    static void back(Activity parent, Activity child) {
        // The child's intent is the one the parent started, so the parent's onActivityResult gets
        // that request with the result code and data the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        await(() -> true);
    }

    static String toast() {
        await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from the tip TextView inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The logged-in user's card as the server holds it. */
    static ApplicantData myCard() {
        // A one-element array lets the anonymous callback store the response, since a local it
        // captures must be effectively final.
        ApplicantDetailRes[] res = new ApplicantDetailRes[1];
        Api.applicantDetail(new TestServer.Callback<ApplicantDetailRes>() {
            @Override
            public void onSucceed(ApplicantDetailRes vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        return res[0].getData();
    }

    static void pickCertificates(Activity form, String... names) {
        tap(form, R.id.tv_certificate);
        CertificateActivity certificates = next(form, CertificateActivity.class);
        // Each name is clicked in turn, matched by contained text; the confirm button then
        // finishes the screen and back passes its result to form.
        for (String name : names) {
            click(find(certificates.getWindow().getDecorView(), name));
        }
        tap(certificates, R.id.tv_confirm);
        back(form, certificates);
    }

    @Test
    public void publishesACardThroughBothScreens() {
        // login returns the phone it signed in with, which the card screen must show already
        // filled in.
        String phone = TestServer.login();
        PublicCardActivity card = Robolectric.buildActivity(PublicCardActivity.class).setup().get();
        assertEquals(phone, text(card, R.id.tv_phone));
        type(card, R.id.ed_name, "王师傅");
        tap(card, R.id.tv_sex);
        pick("押运员");
        tap(card, R.id.tv_experience);
        pick("3-5年");
        tap(card, R.id.tv_location);
        // Only two picks, province then city, are made; the saved location later reads 北京市 three
        // times, the city also filling the third place.
        pick("北京市");
        pick("北京市");
        type(card, R.id.ed_introduce, "十年押运经验，熟悉危险品运输");
        tap(card, R.id.tv_confirm);
        PublicCardSubmitActivity submit = next(card, PublicCardSubmitActivity.class);
        assertEquals(View.GONE, submit.findViewById(R.id.tv_driver_licence).getVisibility());
        type(submit, R.id.ed_age, "35");
        pickCertificates(submit, "危险品资格证", "货运资格证");
        assertEquals(2, ((RecyclerView) submit.findViewById(R.id.recycler_view_certificate)).getAdapter().getItemCount());
        tap(submit, R.id.tv_confirm);
        assertEquals("发布成功", toast());

        ActivityController<MainActivity> main = DriverTabTest.driverTab();
        // The tab fills in from the server, so the name is waited for rather than read at once.
        await(() -> text(main.get(), R.id.tv_userName).equals("王师傅"));
        assertEquals("找活中", text(main.get(), R.id.tv_job_status));
        click(DriverTabTest.inTab(main.get(), R.id.layout_personal_info));
        MyCardActivity mine = next(main.get(), MyCardActivity.class);
        assertEquals("北京市 北京市 北京市", text(mine, R.id.tv_location));
        // Sex, age with 岁 and experience are joined by " | ": 男, 35 and 3-5年 give "男 | 35岁 |
        // 3-5年".
        assertEquals("男 | 35岁 | 3-5年", text(mine, R.id.tv_sex));
        // The stored order is not the tap order: 危险品资格证 then 货运资格证 were tapped, and the card holds
        // them the other way round.
        assertEquals("货运资格证,危险品资格证", myCard().getCertificate());
    }

    @Test
    public void aMissingRequiredFieldShowsItsToastAndSendsNothing() {
        TestServer.login();
        PublicCardActivity card = Robolectric.buildActivity(PublicCardActivity.class).setup().get();
        tap(card, R.id.tv_confirm);
        assertEquals("请完善姓名后重试", toast());
        // The second screen is built straight from an intent carrying key_bean, skipping the
        // first, so each post type's required field can be checked alone.
        ApplicantData data = new ApplicantData();
        data.setPostType("司机");
        PublicCardSubmitActivity submit = Robolectric.buildActivity(PublicCardSubmitActivity.class,
                new Intent().putExtra("key_bean", data)).setup().get();
        type(submit, R.id.ed_age, "30");
        tap(submit, R.id.tv_confirm);
        // With the age filled, a 司机 card is refused for lacking a driver licence.
        assertEquals("请选择驾照后重试", toast());
        data.setPostType("押运员");
        submit = Robolectric.buildActivity(PublicCardSubmitActivity.class, new Intent().putExtra("key_bean", data)).setup().get();
        type(submit, R.id.ed_age, "30");
        tap(submit, R.id.tv_confirm);
        assertEquals("请选择证件信息后重试", toast());
        // None of the refused forms reached the server: the user still has no card.
        assertNull(myCard());
    }

    @Test
    public void myCardSavesTheStatusEditsThroughCompleteCardListsJobsAndShares() throws Exception {
        // The nanoTime suffix makes the title unique, so finding it in the card's job list matches
        // only this posting.
        String job = MainActivityTest.postJob("随车司机" + System.nanoTime(), "天津市", "司机");
        ApplicantData data = DriverTabTest.card("赵师傅", "上海市", "司机", "1-3年", "1-1.5万元");
        ActivityController<MainActivity> main = DriverTabTest.driverTab();
        await(() -> text(main.get(), R.id.tv_userName).equals(data.getName()));
        click(DriverTabTest.inTab(main.get(), R.id.layout_personal_info));
        MyCardActivity mine = next(main.get(), MyCardActivity.class);
        RecyclerView jobs = mine.findViewById(R.id.rv_list);
        await(() -> find(jobs, job) != null);

        tap(mine, R.id.switch_job_status);
        await(() -> text(mine, R.id.tv_job_status).equals("已工作"));
        // The change is saved on the server as "working", not only shown.
        assertEquals("working", myCard().getStatus());
        main.pause().resume();
        await(() -> text(main.get(), R.id.tv_job_status).equals("已工作"));

        tap(mine, R.id.tv_modify_info);
        CompleteCardActivity complete = next(mine, CompleteCardActivity.class);
        assertEquals(data.getName(), text(complete, R.id.ed_name));
        type(complete, R.id.ed_age, "41");
        type(complete, R.id.ed_driver_licence_score, "9");
        tap(complete, R.id.tv_expert_salary);
        pick("1.5-2万元");
        tap(complete, R.id.tv_location);
        pick("天津市");
        pick("天津市");
        pickCertificates(complete, "机动车驾驶证");
        tap(complete, R.id.tv_confirm);
        assertEquals("发布成功", toast());
        back(mine, complete);
        assertEquals("1.5-2万元", text(mine, R.id.tv_salary));
        ApplicantData saved = myCard();
        // Four saved fields are joined into one string so a single assert shows all of them on
        // failure.
        assertEquals("天津市 41 9 机动车驾驶证", saved.getCityName() + " " + saved.getAge() + " " + saved.getScore() + " " + saved.getCertificate());
        // a second edit's certificates take the place of the first's
        tap(mine, R.id.tv_modify_info);
        CompleteCardActivity again = next(mine, CompleteCardActivity.class);
        // the post type picked decides the fields shown, and so the ones required
        tap(again, R.id.tv_position);
        pick("押运员");
        assertEquals(View.GONE, again.findViewById(R.id.ed_driver_licence_score).getVisibility());
        tap(again, R.id.tv_position);
        pick("司机");
        assertEquals(View.VISIBLE, again.findViewById(R.id.ed_driver_licence_score).getVisibility());
        pickCertificates(again, "客运资格证", "货运资格证");
        tap(again, R.id.tv_confirm);
        // No toast is waited for here, so the wait is on the screen finishing before its result is
        // handed back.
        await(again::isFinishing);
        back(mine, again);
        ViewGroup certificates = mine.findViewById(R.id.frameLayout_cer);
        // One list with two rows shows the second edit's certificates replaced the first's, with
        // no list added and no row kept.
        assertEquals(1, certificates.getChildCount());
        assertEquals(2, ((RecyclerView) certificates.getChildAt(0)).getAdapter().getItemCount());

        tap(mine, R.id.tv_share_wx);
        assertEquals("com.tencent.mm", shadowOf(mine).getNextStartedActivity().getPackage());

        // a change the server refuses puts the switch back once, and is not sent again
        TokenUtil.setToken("expired");
        int toasts = ShadowToast.shownToastCount();
        tap(mine, R.id.switch_job_status);
        await(() -> ShadowToast.shownToastCount() > toasts);
        // The pause gives a repeated request time to show a second toast before the count is
        // checked.
        Thread.sleep(500);
        await(() -> true);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The switch ends unchecked, as it was before this tap.
        assertFalse(((Switch) mine.findViewById(R.id.switch_job_status)).isChecked());
    }

    @Test
    public void carTypeKeepsOnlyTheLastTapped() {
        CarTypeActivity carTypes = Robolectric.buildActivity(CarTypeActivity.class).setup().get();
        // Tapping 铲车 and then 吊车 leaves only 吊车 in the list returned under "data".
        click(find(carTypes.getWindow().getDecorView(), "铲车"));
        click(find(carTypes.getWindow().getDecorView(), "吊车"));
        tap(carTypes, R.id.tv_confirm);
        List<CarTypeBean> types = (List<CarTypeBean>) shadowOf(carTypes).getResultIntent().getSerializableExtra("data");
        assertEquals("[吊车]", types.stream().map(CarTypeBean::getName).collect(Collectors.toList()).toString());
    }

    @Test
    public void changePhoneReturnsTheNumberOnlyOnceItsCodeIsRight() throws Exception {
        TestServer.login();
        PublicCardActivity card = Robolectric.buildActivity(PublicCardActivity.class).setup().get();
        tap(card, R.id.tv_phone_change);
        ChangePhoneActivity change = next(card, ChangePhoneActivity.class);
        String phone = TestServer.newPhone();
        type(change, R.id.ed_phone, phone);
        // a second tap before the first code has come starts the countdown again, not a second one
        change.findViewById(R.id.tv_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.tv_code).performClick();
        // Both taps send a code, so the inbox holds two before the countdown is checked.
        await(() -> ((List<?>) TestServer.get("api/sms/inbox?phone=" + phone)).size() == 2);
        await(() -> text(change, R.id.tv_code).endsWith("秒后重发"));
        Thread.sleep(2500);
        await(() -> true);
        // Non-digits are stripped from the label, so "57秒后重发" reads as 57; the label itself is the
        // failure message.
        assertTrue(text(change, R.id.tv_code), Integer.parseInt(text(change, R.id.tv_code).replaceAll("\\D", "")) >= 56);
        List<?> codes = (List<?>) TestServer.get("api/sms/inbox?phone=" + phone);
        // Whichever of 000000 and 111111 differs from the latest code is typed, so the first
        // confirm is always a wrong code.
        type(change, R.id.ed_code, codes.get(1).equals("000000") ? "111111" : "000000");
        tap(change, R.id.tv_confirm);
        await(() -> change.getString(R.string.sms_code_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The second code sent, the latest, is the one accepted.
        type(change, R.id.ed_code, (String) codes.get(1));
        tap(change, R.id.tv_confirm);
        await(change::isFinishing);
        back(card, change);
        assertEquals(phone, text(card, R.id.tv_phone));
    }
}
