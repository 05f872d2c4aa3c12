/*
 * Robolectric tests for the driver tab of the main screen and for the applicant detail screen, run
 * against the test server. The helpers publish applicant cards through the app's own Api calls,
 * each as a newly logged-in user. They then open MainActivity on tab position 1, find views inside
 * the DriverFragment, and answer each screen the tab starts by handing it a result intent. Every
 * list check polls with TestServer.await until the laid-out row titles match the filters just
 * applied, because loading is asynchronous.
 */
package com.privatia.chexiaopin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.UploadCallback;
import com.privatia.chexiaopin.ui.driver.DriverFragment;
import com.privatia.chexiaopin.ui.driver.activity.DriverDetailActivity;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.employ.activity.MyCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.PublicCardActivity;
import com.privatia.chexiaopin.ui.employ.activity.SelectConditionActivity;
import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.privatia.chexiaopin.CardTest.click;
import static com.privatia.chexiaopin.CardTest.next;
import static com.privatia.chexiaopin.CardTest.tap;
import static com.privatia.chexiaopin.CardTest.text;
import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverTabTest {

    /** Publishes a card as a new user, who stays logged in. */
    static ApplicantData card(String name, String city, String postType, String experience, String salary) {
        ApplicantData data = new ApplicantData();
        data.setPhone(TestServer.login());
        // The nanoTime suffix makes each card's name distinct from cards left on the shared server
        // by earlier runs, so list checks can look for this exact name.
        data.setName(name + System.nanoTime());
        // The province and the city are both set to the given city, which lets the city filter
        // match either one.
        data.setProvinceName(city);
        data.setCityName(city);
        data.setAreaName("城区");
        data.setPostType(postType);
        data.setExperience(experience);
        data.setSalary(salary);
        // A one-element array lets the anonymous callback hand its result out, since a captured
        // local must be effectively final; await then polls until onSucceed has filled it.
        DriverRes[] res = new DriverRes[1];
        Api.myApplicant(data, new TestServer.Callback<DriverRes>() {
            @Override
            public void onSucceed(DriverRes vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        // The data as sent is returned rather than the server's reply, so callers compare against
        // the exact name and phone that were published.
        return data;
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows currently laid out as children are read, not every item in the adapter;
        // callers therefore wait for the rows they need to appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    static ActivityController<MainActivity> driverTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 1 is the driver tab; the employer test expects the main pager to land on index
        // 1 when it opens drivers from a posting.
        main.get().setCurPosition(1);
        await(() -> true);
        return main;
    }

    static View inTab(Activity main, int id) {
        for (androidx.fragment.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof DriverFragment) {
                // Views are looked up inside the driver fragment's own view, so ids that other
                // tabs also use cannot be picked up by mistake.
                return f.getView().findViewById(id);
            }
        }
        // Reached only when no DriverFragment is attached to the activity.
        throw new AssertionError();
    }

    /** Taps id in the driver tab and answers the screen it opened with data. */
    static void choose(Activity main, int id, Intent data) {
        click(inTab(main, id));
        // getNextStartedActivity consumes the intent the tap started and feeds it back with
        // RESULT_OK. Null data is what the city button receives, so the tab relies on the city the
        // test stored under "key_city".
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void driverListFiltersByCityPostTypeAndConditions() {
        // The unique city name ensures that only card a can match the city filter, whatever other
        // cards are on the server.
        String city = "测试市" + System.nanoTime();
        String a = card("甲", city, "司机", "3-5年", "5000-10000元").getName();
        String b = card("乙", "杭州市", "押运员", "1年内", "1.5-2万元").getName();
        Activity main = driverTab().get();
        RecyclerView list = (RecyclerView) inTab(main, R.id.rv_list);
        await(() -> names(list).contains(a) && names(list).contains(b));

        MMKVUtils.setString("key_city", city);
        choose(main, R.id.btn_left, null);
        await(() -> names(list).equals(List.of(a)));
        // "全国" undoes the city filter, so that the post-type filter that follows works on the full
        // list.
        MMKVUtils.setString("key_city", "全国");
        choose(main, R.id.btn_left, null);
        choose(main, R.id.btn_center, new Intent().putExtra("jobType", "押运员"));
        await(() -> names(list).contains(b) && !names(list).contains(a));
        // An intent with no jobType extra clears the post-type filter before the conditions screen
        // is tested.
        choose(main, R.id.btn_center, new Intent());

        click(inTab(main, R.id.btn_right));
        // Peeking leaves the intent in place for next() to open, and keeps it so the condition
        // screen's result can be delivered back against it.
        Intent request = shadowOf(main).peekNextStartedActivity();
        SelectConditionActivity condition = next(main, SelectConditionActivity.class);
        assertTrue(condition.findViewById(R.id.tv_no_limit).isSelected());
        tap(condition, R.id.tv_year_3_5);
        tap(condition, R.id.tv_4k_7k);
        assertFalse(condition.findViewById(R.id.tv_no_limit).isSelected());
        tap(condition, R.id.tv_confirm);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(condition).getResultIntent());
        // Card a has 3-5年 of experience and 5000-10000元 of salary, which overlap the chosen 3-5
        // years and 4k-7k; card b has 1年内 and 1.5-2万元 and matches neither.
        await(() -> names(list).contains(a) && !names(list).contains(b));
        // The right button's label counts the two conditions that were picked.
        assertEquals("筛选2", ((TextView) inTab(main, R.id.btn_right)).getText().toString());
    }

    @Test
    public void stripAndRowsAskForLoginThenOpenTheCardRowAndDialer() throws Exception {
        ApplicantData mine = card("丙", "上海市", "司机", "1-3年", "1-1.5万元");
        VoidRes[] uploaded = new VoidRes[1];
        // The avatar is uploaded for the card's user, so that the detail screen opened at the end
        // has a header picture to load.
        Api.updHead(MineTest.picture(20), new UploadCallback<VoidRes>() {
            @Override
            public void inProgress(float progress, long total, int id) {
            }

            @Override
            public void onSucceed(VoidRes vo) {
                uploaded[0] = vo;
            }

            @Override
            public void onFailed(int errorCode, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onError() {
                throw new AssertionError();
            }
        });
        await(() -> uploaded[0] != null);
        // Removing the token logs the user out while the card stays published.
        TokenUtil.removeToken();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = driverTab();
        Activity main = controller.get();
        RecyclerView list = (RecyclerView) inTab(main, R.id.rv_list);
        await(() -> names(list).contains(mine.getName()));
        // While logged out, the personal strip, a row's phone button and the row itself each start
        // LoginSmsActivity, which the loop checks three times.
        click(inTab(main, R.id.layout_personal_info));
        click(list.getChildAt(0).findViewById(R.id.tv_phone));
        click(list.getChildAt(0));
        for (int i = 0; i < 3; i++) {
            assertEquals(LoginSmsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        TestServer.login();
        // Pausing and resuming makes the strip reload for the new user, who has no card yet and so
        // sees the post_information prompt.
        controller.pause().resume();
        await(() -> text(main, R.id.tv_userName).equals(main.getString(R.string.post_information)));
        click(inTab(main, R.id.layout_personal_info));
        next(main, PublicCardActivity.class);
        // card() logs in yet another new user and publishes that user's card, so after the refresh
        // the strip shows this name.
        String name = card("丁", "上海市", "司机", "1-3年", "1-1.5万元").getName();
        controller.pause().resume();
        await(() -> text(main, R.id.tv_userName).equals(name));
        assertEquals("资料待完善", text(main, R.id.tv_job_status));
        click(inTab(main, R.id.layout_personal_info));
        assertEquals(name, text(next(main, MyCardActivity.class), R.id.tv_name));

        await(() -> names(list).indexOf(mine.getName()) >= 0);
        // The row is found by its position among the laid-out children, because other cards may
        // come before mine.
        View row = list.getChildAt(names(list).indexOf(mine.getName()));
        click(row.findViewById(R.id.tv_phone));
        assertEquals("tel:" + mine.getPhone(), shadowOf(main).getNextStartedActivity().getDataString());
        click(row);
        DriverDetailActivity detail = next(main, DriverDetailActivity.class);
        assertEquals(mine.getName(), text(detail, R.id.tv_name));
        await(() -> MineTest.avatarLoaded(detail.findViewById(R.id.iv_header)));
    }

    @Test
    public void detailShowsTheApplicantFoldsItsDescriptionAndCalls() {
        ApplicantData data = new ApplicantData();
        data.setName("李师傅");
        data.setSex("男");
        data.setAge(40);
        data.setExperience("5-10年");
        data.setPostType("司机");
        data.setVehicleType("货车");
        data.setCertificate("机动车驾驶证,货运资格证");
        data.setRemark("跑过十年冷链\n熟悉华东线路\n驾驶平稳\n能装卸货物");
        data.setPhone("13800000001");
        DriverDetailActivity detail = Robolectric.buildActivity(DriverDetailActivity.class,
                new Intent().putExtra("extra_bean", data)).setup().get();
        await(() -> true);
        // The age line joins sex, age and experience with " | ", and the job line puts the vehicle
        // type before the post type.
        assertEquals("男 | 40 | 5-10年", text(detail, R.id.tv_age));
        assertEquals("货车司机", text(detail, R.id.tv_job));
        TextView desc = detail.findViewById(R.id.tv_desc);
        // The remark has four lines; the description starts folded to two, and tv_expend switches
        // between expend and pick_up while toggling the fold.
        assertEquals(2, desc.getLineCount());
        tap(detail, R.id.tv_expend);
        assertEquals(4, desc.getLineCount());
        assertEquals(detail.getString(R.string.pick_up), text(detail, R.id.tv_expend));
        tap(detail, R.id.tv_expend);
        assertEquals(2, desc.getLineCount());
        assertEquals(detail.getString(R.string.expend), text(detail, R.id.tv_expend));
        tap(detail, R.id.tv_call);
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
