/*
 * Robolectric tests drive the job list tab of MainActivity and the screens it opens, against the
 * test server: paging and refresh, city and post-type filters, the city picker's history and
 * district list, login checks on taps, the job detail screen and the report form. Jobs come from
 * MainActivityTest.postJob, with a nanoTime tag in the title or city so each test finds only its
 * own rows on the shared server. The helpers chain screens as Android would: next() takes the
 * intent the app last started and builds that activity from it, and back() hands a finished
 * activity's result to its opener, so a test calls click, then next, then back. Row lookups read
 * the titles of the RecyclerView's attached children, so they only see rows that are laid out.
 */
package com.privatia.chexiaopin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.ui.employ.activity.SelectJobActivity;
import com.privatia.chexiaopin.ui.job.activity.CitySelectActivity;
import com.privatia.chexiaopin.ui.job.activity.JobDetailActivity;
import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.privatia.chexiaopin.ui.mine.activity.ReportActivity;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.ui.job.bean.CityEntity;
import com.privatia.chexiaopin.ui.job.bean.SecondCity;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobTabTest {

    /** A tap, then the main looper runs, as ButterKnife takes one tap a frame. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, opened as Android would. */
    private static <T extends Activity> T next(Class<T> type) {
        // Peeking leaves the intent queued until a start exists; getNextStartedActivity then
        // removes it, so each started activity is read only once.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the app opened another screen than expected, for example
        // LoginSmsActivity instead of JobDetailActivity while logged out.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with this intent, so extras such as key_id reach
        // the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Closes a finished activity, handing its result to the one that started it. */
    private static void back(Activity from, Activity to) {
        // Checking isFinishing first means the result code and intent read next were set by an
        // activity that has already called finish.
        assertTrue(from.isFinishing());
        // The opener's own start intent is passed as the request so the shadow can match it to the
        // startActivityForResult call and its request code.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Only attached children are read, so rows scrolled off screen are left out and this list can
     * be shorter than the adapter's item count.
     */
    private static List<String> titles(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Titles and getChildAt share the same child order, so the index of the title is the index
        // of its row.
        await(() -> titles(activity).contains(title));
        return list.getChildAt(titles(activity).indexOf(title));
    }

    private static View cell(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Scrolls first because findViewHolderForAdapterPosition gives null for a position with no
        // bound holder; unlike row(), this works by adapter position.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The province or city row of that name, shown. */
    private static View city(Activity activity, String name) {
        // Searches the adapter's items, not the attached views, so a name far down the list is
        // found and then scrolled to; if a CityEntity and a SecondCity share a name, the first in
        // list order wins.
        List<?> items = ((MultiTypeAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof CityEntity && ((CityEntity) item).getName().equals(name)
                    || item instanceof SecondCity && ((SecondCity) item).getName().equals(name)) {
                return cell(activity, i);
            }
        }
        // No match means that name is not listed at the current level, for example a district
        // asked for before its province was tapped.
        throw new AssertionError(name);
    }

    private static JSONObject job(String city, String title) {
        // Asks the server directly for up to 100 jobs in the city, so counters such as viewNum and
        // callNum can be read after the app's own requests; the city is URL-encoded because it
        // holds Chinese text.
        for (Object job : ((JSONObject) TestServer.get("api/jobPage?pageSize=100&cityName=" + URLEncoder.encode(city, StandardCharsets.UTF_8))).getJSONObject("pageInfo").getJSONArray("list")) {
            if (((JSONObject) job).getString("title").equals(title)) {
                return (JSONObject) job;
            }
        }
        // Thrown when the title is not among the first 100 jobs of that city.
        throw new AssertionError(title);
    }

    /** Lets the clock run on, for the list's animations; true. */
    private static boolean later() {
        // Advancing fake time, not just idling, lets the footer and list animations finish; as the
        // result is always true, later() can open a condition so each check of await moves the
        // clock 100 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static String toast() {
        // Reads the tip text view in the latest toast's custom view; it needs a toast shown since
        // the shadow was last reset.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString();
    }

    @Test
    public void listPagesLoadsMoreAndRefreshes() {
        // A city no other test posts to, so the server's list for it holds exactly these jobs.
        String city = "页市" + System.nanoTime();
        // Eleven jobs against the page size of 10 seen below give one full page plus one job on
        // page two.
        for (int i = 0; i < 11; i++) {
            MainActivityTest.postJob("分页" + i, city, "司机");
        }
        // Stored before the activity is built so the list's first request already uses this city.
        MMKVUtils.setString("key_city", city);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        await(() -> list.getAdapter().getItemCount() == 10);
        // The last job posted, 分页10, heads the first page.
        assertEquals("分页10", titles(main).get(0));

        // a load-more that fails leaves its page to the next one
        TestServer.failedLoadMore(refresh);
        // The failed load-more added no rows.
        assertEquals(10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        // 11 is the 10 from page one plus the single job of page two, which must not have been
        // skipped after the failed try; state None shows the footer has finished.
        await(() -> later() && refresh.getState() == RefreshState.None && list.getAdapter().getItemCount() == 11);
        // an empty third page keeps the list and ends loading
        refresh.autoLoadMore();
        // Waiting for Loading first proves the load started, otherwise the None check could pass
        // before autoLoadMore took effect.
        await(() -> later() && refresh.getState() == RefreshState.Loading);
        await(() -> later() && refresh.getState() == RefreshState.None);
        assertEquals(11, list.getAdapter().getItemCount());

        // A twelfth job, posted after the list loaded, can only show up through a refresh.
        MainActivityTest.postJob("新的", city, "司机");
        // Back to the top so the new job, which sorts first, is among the attached rows titles()
        // reads.
        list.scrollToPosition(0);
        refresh.autoRefresh();
        // Refresh reloads page one only, so the count drops from 11 back to 10 and that page now
        // holds the new job.
        await(() -> later() && list.getAdapter().getItemCount() == 10 && titles(main).contains("新的"));
    }

    @Test
    public void cityAndPostTypeNarrowTheList() {
        String tag = "" + System.nanoTime();
        String driver = MainActivityTest.postJob("广州司机" + tag, "广州市", "司机");
        String escort = MainActivityTest.postJob("广州押运" + tag, "广州市", "押运员");
        String other = MainActivityTest.postJob("上海司机" + tag, "上海市", "司机");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Shanghai job in the list shows that the first load, with no city chosen in this
        // test, has finished.
        await(() -> titles(main).contains(other));

        click(main.findViewById(R.id.btn_left));
        CitySelectActivity cities = next(CitySelectActivity.class);
        // Province first, then city; the second tap finishes the picker with its result.
        city(cities, "广东").performClick();
        city(cities, "广州市").performClick();
        back(cities, main);
        // The escort job stays, since a city alone does not narrow the post type.
        await(() -> titles(main).contains(driver) && titles(main).contains(escort) && !titles(main).contains(other));
        assertEquals("广州市", ((TextView) main.findViewById(R.id.btn_left)).getText());

        click(main.findViewById(R.id.btn_right));
        SelectJobActivity select = next(SelectJobActivity.class);
        // With no post type chosen yet, the picker opens with 不限 selected.
        assertTrue(select.findViewById(R.id.tv_no_limit).isSelected());
        click(select.findViewById(R.id.tv_helper));
        // Choosing tv_helper clears 不限, so only one choice is selected at a time; the label check
        // below shows it stands for 押运员.
        assertTrue(select.findViewById(R.id.tv_helper).isSelected() && !select.findViewById(R.id.tv_no_limit).isSelected());
        click(select.findViewById(R.id.tv_confirm));
        back(select, main);
        // Now the post type narrows the list further: the driver job in the same city drops out.
        await(() -> titles(main).contains(escort) && !titles(main).contains(driver));
        assertEquals("押运员", ((TextView) main.findViewById(R.id.btn_right)).getText());

        // 不限 sends no post type: both come back and the label reads 职位 again
        click(main.findViewById(R.id.btn_right));
        select = next(SelectJobActivity.class);
        click(select.findViewById(R.id.tv_no_limit));
        click(select.findViewById(R.id.tv_confirm));
        back(select, main);
        await(() -> titles(main).contains(driver) && titles(main).contains(escort));
        assertEquals("职位", ((TextView) main.findViewById(R.id.btn_right)).getText());
    }

    @Test
    public void chosenCityIsKeptInHistoryAndChongqingListsDistricts() {
        MyApp.setCurCity(null);
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        city(cities, "重庆").performClick();
        // Tapping 重庆 lists its districts at once, 38 rows starting with 万州区.
        assertEquals("万州区", ((TextView) cell(cities, 0)).getText());
        assertEquals(38, ((RecyclerView) cities.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // back on the district list returns to the provinces
        click(cities.findViewById(R.id.iv_back));
        assertFalse(cities.isFinishing());
        city(cities, "重庆").performClick();
        city(cities, "渝中区").performClick();
        // Picking a district finishes the picker and stores the name under key_city, the key the
        // job list reads its city from.
        assertTrue(cities.isFinishing());
        assertEquals("渝中区", MMKVUtils.getString("key_city"));

        cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        // In a fresh picker, position 1 holds the last choice as history, and it is selected.
        TextView history = (TextView) cell(cities, 1);
        assertEquals("渝中区", history.getText());
        assertTrue(history.isSelected());
    }

    @Test
    public void loggedOutTapsAskToLogInAndLoggedInTapsOpenDetailAndDial() {
        String tag = "" + System.nanoTime();
        // postJob logs out when done, so MainActivity starts logged out here.
        String title = MainActivityTest.postJob("门槛" + tag, "门槛市" + tag, "司机");
        MMKVUtils.setString("key_city", "门槛市" + tag);
        // allowed to read the phone state, login tries one-tap, which this device has no number for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While logged out, both a row tap and the phone tap on a row start SMS login; next()
        // removes each login intent so the checks stay apart.
        row(main, title).performClick();
        next(LoginSmsActivity.class);
        row(main, title).findViewById(R.id.tv_phone).performClick();
        next(LoginSmsActivity.class);

        // Login happens after MainActivity was built, so the next row tap sees the new login
        // state.
        TestServer.login();
        row(main, title).performClick();
        JobDetailActivity detail = next(JobDetailActivity.class);
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_job_title)).getText());
        // Opening the detail counts one view on the server; job() fetches fresh data on every
        // check.
        await(() -> job("门槛市" + tag, title).getIntValue("viewNum") == 1);

        row(main, title).findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the phone stored with the job, a fresh one from postJob.
        assertEquals("tel:" + job("门槛市" + tag, title).getString("phone"), dial.getDataString());
        await(() -> job("门槛市" + tag, title).getIntValue("callNum") == 1);
    }

    @Test
    public void detailListsSimilarJobsCallsSharesAndOpensReport() {
        String tag = "" + System.nanoTime();
        // The viewed job is an escort and the other a driver in the same city.
        String title = MainActivityTest.postJob("详情" + tag, "详情市" + tag, "押运员");
        String similar = MainActivityTest.postJob("相似" + tag, "详情市" + tag, "司机");
        MMKVUtils.setString("key_city", "详情市" + tag);
        TestServer.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main, title).performClick();
        JobDetailActivity detail = next(JobDetailActivity.class);
        RecyclerView similarJobs = detail.findViewById(R.id.recycler_view);
        // Similar jobs load after the screen opens, so the test waits for a first row.
        await(() -> similarJobs.getChildCount() > 0);
        TextView first = similarJobs.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(similar, first.getText());
        // The job being viewed never appears among its own similar jobs.
        for (int i = 0; i < similarJobs.getChildCount(); i++) {
            assertFalse(title.contentEquals(((TextView) similarJobs.getChildAt(i).findViewById(R.id.tv_title)).getText()));
        }

        // Read once before the taps for the fixed id and phone; counters are re-read below with
        // new job() calls.
        JSONObject job = job("详情市" + tag, title);
        click(detail.findViewById(R.id.tv_call));
        assertEquals("tel:" + job.getString("phone"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        await(() -> job("详情市" + tag, title).getIntValue("callNum") == 1);

        click(detail.findViewById(R.id.tv_share));
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share goes straight to the package com.tencent.mm, not through a chooser.
        assertEquals("com.tencent.mm", share.getPackage());

        click(detail.findViewById(R.id.tv_report));
        // The report screen gets the job id as the long extra key_id; 0 is only the default when
        // it is absent.
        assertEquals((long) job.getLong("id"), next(ReportActivity.class).getIntent().getLongExtra("key_id", 0));
    }

    @Test
    public void reportNeedsReasonAndPhoneAndReachesTheServer() {
        String tag = "" + System.nanoTime();
        String title = MainActivityTest.postJob("举报" + tag, "举报市" + tag, "司机");
        long id = job("举报市" + tag, title).getLongValue("id");
        // enter() is called from a bare Activity, so the report form is tested without the detail
        // screen; next() then picks up the intent it started.
        ReportActivity.enter(Robolectric.buildActivity(Activity.class).setup().get(), id);
        ReportActivity report = next(ReportActivity.class);
        // With both fields empty, the reason is checked first.
        click(report.findViewById(R.id.tv_confirm));
        assertEquals("请填写举报原因", toast());
        ((TextView) report.findViewById(R.id.ed_content)).setText("虚假招聘" + tag);
        click(report.findViewById(R.id.tv_confirm));
        // Then the phone; only with both filled does the form submit and finish.
        assertEquals("请填写联系电话", toast());
        ((TextView) report.findViewById(R.id.ed_phone)).setText("13800000000");
        click(report.findViewById(R.id.tv_confirm));
        await(report::isFinishing);
        assertEquals("提交成功,感谢反馈", toast());
        List<?> reports = (List<?>) TestServer.get("api/reports");
        // The report just sent is the last entry in the server's list.
        JSONObject sent = (JSONObject) reports.get(reports.size() - 1);
        assertEquals(id, sent.getLongValue("jobId"));
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("虚假招聘" + tag, sent.getString("remark"));
    }
}
