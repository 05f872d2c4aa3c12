/*
 * Robolectric tests for the employer side: posting jobs through the form, the employer tab's
 * status lists, the posting detail, the lists of who called or viewed, and exporting contacts by
 * email. reply() turns any Api call into a blocking one, and the posting helpers use it to prepare
 * data on the test server under users that TestServer.login creates. Screens are opened the way
 * the app starts them: started() waits for the next started intent and builds that activity. Views
 * are found by id or by their shown text, and each tap idles the main looper. Some tests have
 * TestServer fail a load-more or go offline, to check that a list or switch keeps its state and a
 * later try succeeds.
 */
package com.privatia.chexiaopin;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.employ.EmployFragment;
import com.privatia.chexiaopin.ui.employ.activity.CarTypeActivity;
import com.privatia.chexiaopin.ui.employ.activity.EmployDetailActivity;
import com.privatia.chexiaopin.ui.employ.activity.ExportActivity;
import com.privatia.chexiaopin.ui.employ.activity.HaveCalledMeActivity;
import com.privatia.chexiaopin.ui.employ.activity.SendEmailActivity;
import com.privatia.chexiaopin.ui.employ.activity.WantEmployActivity;
import com.privatia.chexiaopin.ui.employ.bean.EmployReq;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.CheckPermission;
import com.privatia.chexiaopin.util.DateUtil;
import com.privatia.chexiaopin.util.TokenUtil;
import com.privatia.chexiaopin.view.picker.DatePickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmployTest {
    /** The app is pointed at the API server before anything loads its address. */
    static final String API = TestServer.BASE;

    @SuppressWarnings("unchecked")
    static <T> T reply(Consumer<RequestCallback<T>> request) {
        Object[] res = new Object[1];
        request.accept(new TestServer.Callback<T>() {
            @Override
            public void onSucceed(T vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        // The unchecked cast is sound because the only value ever stored comes from the
        // RequestCallback<T> passed into the request.
        return (T) res[0];
    }

    /** The logged-in user's postings, newest first. */
    static List<JobData> mine() {
        // A default EmployReq asks for the first page, so this sees only the newest postings of
        // the logged-in user.
        return reply((RequestCallback<JobPageRes> cb) -> Api.myEmployPage(new EmployReq(), cb)).getData().getPageInfo().getList();
    }

    /** Posts a job as the logged-in user through the app's own call; returns it as stored. */
    static JobData post(String title) {
        JobData job = new JobData();
        job.setTitle(title);
        job.setPostType("司机");
        job.setVehicleType("货车");
        job.setSettle("月结");
        job.setNum(2);
        job.setMinSalary(6000);
        job.setMaxSalary(9000);
        job.setRemark("长途干线运输，要求三年以上驾龄");
        job.setLicense("A2");
        job.setProvinceName("江苏省");
        job.setCityName("南京市");
        job.setAreaName("玄武区");
        job.setName("王经理");
        // A fresh phone per posting keeps the contact number different from that of any other
        // test's posting.
        job.setPhone(TestServer.newPhone());
        reply((RequestCallback<VoidRes> cb) -> Api.myJob(job, cb));
        // Because mine() lists newest first, index 0 is the posting just made, returned as stored
        // with its id and status.
        return mine().get(0);
    }

    /** Posts a job as a new user, has another user view it and call it so many times, and logs the poster back in; returns the caller's phone. */
    static String viewedAndCalled(String title, int calls) {
        // Three logins happen: the owner posts, a second new user views once and calls the given
        // number of times, and the owner is logged back in so the app under test shows the owner's
        // data.
        String owner = TestServer.login();
        JobData job = post(title);
        String caller = TestServer.login();
        reply((RequestCallback<VoidRes> cb) -> Api.viewJob(job.getId(), cb));
        for (int i = 0; i < calls; i++) {
            reply((RequestCallback<VoidRes> cb) -> Api.call(job.getId(), cb));
        }
        TestServer.login(owner);
        // The caller's phone is returned so the export test can find it in the mailed contacts.
        return caller;
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        // The wait covers screens that start their next activity after an asynchronous reply;
        // getNextStartedActivity then consumes that intent so the following call sees only later
        // starts.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A tap, then the main looper runs: ButterKnife takes no tap until it has re-armed there, and a
     * test ending before that would leave later tests' taps unheard.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first shown text, in the dialog shown if there is one, where it takes taps. */
    static void tap(Activity activity, String text) {
        // While a dialog is showing, only its window is searched, because picker entries in it
        // also appear as text elsewhere on the screen.
        boolean dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        ArrayList<View> found = new ArrayList<>();
        (dialog ? ShadowDialog.getLatestDialog().getWindow() : activity.getWindow()).getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.stream().filter(View::isShown).findFirst().get();
        // The matched text may sit inside a row, so the search climbs to the nearest clickable
        // ancestor, which is the view that handles the tap.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String toast() {
        // The app's toasts carry a custom view whose message is in R.id.tip; null means no toast
        // has been shown yet.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString();
    }

    /** The list of the tab shown: the one page resumed. */
    static RecyclerView shownList(FragmentManager pages) {
        // Within a tab pager the resumed page is the one on screen; get() throws when no page is
        // resumed yet.
        return pages.getFragments().stream().filter(Fragment::isResumed)
                .findFirst().get().getView().findViewById(R.id.rv_list);
    }

    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void employTabAsksToLogInThenListsMyPostingsByStatus() {
        ActivityController<MainActivity> loggedOut = Robolectric.buildActivity(MainActivity.class).setup();
        // Position 2 is the employer tab, opened here while no user is logged in.
        loggedOut.get().setCurPosition(2);
        tap(loggedOut.get().findViewById(R.id.tv_want_employ));
        // logged out, the entry goes to login instead, whose one-tap form first asks to read the phone
        ShadowActivity.PermissionsRequest asked = shadowOf(loggedOut.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // allowed, one-tap login turns the tab itself to the status tabs
        System.setProperty("device.phone", TestServer.newPhone());
        shadowOf(loggedOut.get().getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int[1] holds 0, which is PackageManager.PERMISSION_GRANTED, so this reports that
        // the single requested permission was granted.
        loggedOut.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        tap(loggedOut.get(), "一键登录");
        System.clearProperty("device.phone");
        await(TokenUtil::isLogin);
        ArrayList<View> statusTabs = new ArrayList<>();
        // Once logged in, the tab shows its status tabs, which are found by the text of the
        // in-review tab.
        loggedOut.get().getWindow().getDecorView().findViewsWithText(statusTabs, "审核中", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(statusTabs.stream().anyMatch(View::isShown));
        loggedOut.pause().stop().destroy();

        TestServer.login();
        // Nine filler postings plus the approved one and the in-review one make eleven postings,
        // one more than the first page holds in this test's count check.
        for (int i = 0; i < 9; i++) {
            post("挂车司机" + i);
        }
        String approved = "叉车司机" + System.nanoTime();
        // The server's review endpoint approves this posting, so it leaves the in-review tab for
        // the hiring tab.
        TestServer.get("api/review?pass=true&jobId=" + post(approved).getId());
        String inReview = "渣土车司机" + System.nanoTime();
        post(inReview);
        MainActivity activity = main();
        activity.setCurPosition(2);
        Fragment employ = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EmployFragment).findFirst().get();
        FragmentManager pages = employ.getChildFragmentManager();
        await(() -> titles(shownList(pages)).containsAll(List.of(approved, inReview)));
        // a load-more that fails leaves its page to the next one
        RecyclerView all = shownList(pages);
        TestServer.failedLoadMore((SmartRefreshLayout) all.getParent());
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        // A count of 11 means the page that the failed load-more missed was fetched by a later
        // load.
        await(() -> TestServer.later() && all.getAdapter().getItemCount() == 11);
        tap(activity, "审核中");
        // The in-review tab lists the posting still under review and leaves out the approved one.
        await(() -> titles(shownList(pages)).contains(inReview));
        assertFalse(titles(shownList(pages)).contains(approved));
        tap(activity, "招人中");
        await(() -> titles(shownList(pages)).contains(approved));

        // The drivers button on a hiring posting switches the main pager to index 1, the driver
        // tab.
        tap(shownList(pages).getChildAt(0).findViewById(R.id.tv_drivers));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void postingFromTheFormNamesTheFirstFieldMissingThenSendsTheJob() {
        TestServer.login();
        MainActivity main = main();
        WantEmployActivity.enter(main, null);
        WantEmployActivity form = started(main, WantEmployActivity.class);
        View confirm = form.findViewById(R.id.tv_confirm);
        tap(confirm);
        // Each confirm names only the first field that fails, in form order: the number of hires
        // comes first.
        assertEquals("请输入招聘人数后重试", toast());
        type(form, R.id.ed_employ_num, "3");
        type(form, R.id.ed_position_title, "冷链车");
        tap(confirm);
        // A three-character title is still refused.
        assertEquals("请完善职位标题后重试", toast());
        String title = "冷链车司机" + System.nanoTime();
        type(form, R.id.ed_position_title, title);
        type(form, R.id.ed_salary_range_min, "8000");
        type(form, R.id.ed_salary_range_max, "12000");
        type(form, R.id.ed_position_desc, "省内冷链配送六天一休");
        tap(confirm);
        // The ten-character description is refused, and the fifteen-character one, counting
        // full-width commas, passes.
        assertEquals("职位描述至少输入11个字", toast());
        type(form, R.id.ed_position_desc, "省内冷链配送，做六休一，包食宿");
        tap(confirm);
        assertEquals("请选择驾照后重试", toast());
        tap(form.findViewById(R.id.tv_driving_license));
        tap(form, "B2");
        tap(form.findViewById(R.id.tv_workplace));
        // The workplace picker is answered twice, for province and city; as asserted below, the
        // area stored is the same city.
        tap(form, "北京市");
        tap(form, "北京市");
        type(form, R.id.ed_contact_name, "李师傅");
        type(form, R.id.ed_contact_phone, "1380013800");
        tap(confirm);
        // A ten-digit contact phone is refused; eleven digits pass.
        assertEquals("请完善手机号码后重试", toast());
        type(form, R.id.ed_contact_phone, "13800138000");
        tap(form, "五险一金");
        tap(form, "包住");
        tap(confirm);
        await(form::isFinishing);
        assertEquals("发布成功", toast());

        JobData job = mine().get(0);
        assertEquals(title, job.getTitle());
        // A new posting is stored as under review; the vehicle type stays 货车 because the car type
        // was never changed.
        assertEquals("review", job.getStatus());
        assertEquals("货车/B2/北京市,北京市,北京市/8000-12000", job.getVehicleType() + "/" + job.getLicense() + "/"
                + job.getProvinceName() + "," + job.getCityName() + "," + job.getAreaName() + "/" + job.getMinSalary() + "-" + job.getMaxSalary());
        // The tags are stored in the order they were tapped.
        assertEquals("[五险一金, 包住]", job.getJobTags().stream().map(JobData.JobTag::getTag).collect(Collectors.toList()).toString());
    }

    @Test
    public void anEngineeringVehiclePostingTakesItsSubdivisionFromCarTypes() {
        TestServer.login();
        MainActivity main = main();
        WantEmployActivity.enter(main, null);
        WantEmployActivity form = started(main, WantEmployActivity.class);
        type(form, R.id.ed_employ_num, "1");
        type(form, R.id.ed_position_title, "挖机操作手" + System.nanoTime());
        type(form, R.id.ed_salary_range_min, "9000");
        type(form, R.id.ed_salary_range_max, "15000");
        type(form, R.id.ed_position_desc, "工地挖机操作，持证上岗优先");
        type(form, R.id.ed_contact_name, "赵工");
        type(form, R.id.ed_contact_phone, "13900139000");
        tap(form.findViewById(R.id.tv_car_type));
        tap(form, "工程车");
        // Choosing the engineering vehicle type relabels the licence field as a vehicle
        // subdivision.
        assertEquals("车辆细分", ((TextView) form.findViewById(R.id.tv_title_driving_license)).getText().toString());
        tap(form.findViewById(R.id.tv_workplace));
        tap(form, "上海市");
        tap(form, "上海市");

        tap(form.findViewById(R.id.tv_driving_license));
        // The subdivision screen is started for a result; the test builds it from that request
        // intent and sends back its result code and intent by hand.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        ActivityController<CarTypeActivity> carTypes = Robolectric.buildActivity(CarTypeActivity.class, request.intent).setup();
        tap(carTypes.get(), "挖机");
        tap(carTypes.get().findViewById(R.id.tv_confirm));
        shadowOf(form).receiveResult(request.intent, shadowOf(carTypes.get()).getResultCode(), shadowOf(carTypes.get()).getResultIntent());
        assertEquals("挖机", ((TextView) form.findViewById(R.id.tv_driving_license)).getText().toString());
        tap(form.findViewById(R.id.tv_confirm));
        await(form::isFinishing);

        JobData job = mine().get(0);
        // For this vehicle type the chosen subdivision is stored both as the type and as the
        // licence.
        assertEquals("工程车/挖机/挖机", job.getVehicleType() + "/" + job.getType() + "/" + job.getLicense());
        // edited, it opens with its subdivision picked and is sent again as it is
        WantEmployActivity.enter(main, job);
        WantEmployActivity edit = started(main, WantEmployActivity.class);
        assertEquals("车辆细分", ((TextView) edit.findViewById(R.id.tv_title_driving_license)).getText().toString());
        // When opened for editing, the form restores the subdivision label and shows its list, so
        // confirming without changes keeps the type.
        assertTrue(edit.findViewById(R.id.recycler_view_certificate).isShown());
        tap(edit.findViewById(R.id.tv_confirm));
        await(edit::isFinishing);
        assertEquals("挖机", mine().get(0).getType());
    }

    @Test
    public void detailClosesAndReopensAPostingAndOpensItForEditing() {
        TestServer.login();
        String title = "危化品押运" + System.nanoTime();
        MainActivity main = main();
        EmployDetailActivity.enter(main, post(title));
        EmployDetailActivity detail = started(main, EmployDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        TextView open = detail.findViewById(R.id.tv_open);
        assertEquals("审核中", status.getText().toString());
        // A new posting starts under review with a view count of 0.
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_see_count)).getText().toString());

        // a switch that fails leaves the posting as it was, so the next tap asks for the same
        TestServer.offline(() -> tap(open));
        assertEquals("关闭招聘", open.getText().toString());
        tap(open);
        await(() -> status.getText().toString().equals("已关闭"));
        assertEquals("开启招聘", open.getText().toString());
        assertEquals("close", mine().get(0).getStatus());
        tap(open);
        // Reopening returns the posting to review rather than straight to hiring.
        await(() -> status.getText().toString().equals("审核中"));
        assertEquals("关闭招聘", open.getText().toString());
        assertEquals("review", mine().get(0).getStatus());

        tap(detail.findViewById(R.id.tv_edit));
        WantEmployActivity edit = started(detail, WantEmployActivity.class);
        EditText titleField = edit.findViewById(R.id.ed_position_title);
        // The edit form opens with the posting's stored title.
        assertEquals(title, titleField.getText().toString());
        titleField.setText(title + "急招");
        tap(edit.findViewById(R.id.tv_confirm));
        await(edit::isFinishing);
        assertEquals("发布成功", toast());
        List<JobData> mine = mine();
        // Editing updates the same posting instead of adding one, and keeps fields such as the
        // city that post() set.
        assertEquals(1, mine.size());
        assertEquals(title + "急招", mine.get(0).getTitle());
        assertEquals("南京市", mine.get(0).getCityName());
    }

    @Test
    public void haveCalledMeListsWhoCalledWithTheExportBarAndWhoViewed() {
        String title = "搅拌车司机" + System.nanoTime();
        // Eleven calls give eleven rows, one more than the first page, which is why the first wait
        // expects 10.
        viewedAndCalled(title, 11);
        MainActivity main = main();
        HaveCalledMeActivity.enter(main);
        HaveCalledMeActivity activity = started(main, HaveCalledMeActivity.class);
        FragmentManager pages = activity.getSupportFragmentManager();
        RecyclerView calls = shownList(pages);
        // Row 0 shows the posting just called, as the newest entry.
        await(() -> calls.getAdapter().getItemCount() == 10 && titles(calls).get(0).equals(title));
        // a load-more that fails leaves its page to the next one
        TestServer.failedLoadMore((SmartRefreshLayout) calls.getParent());
        ((SmartRefreshLayout) calls.getParent()).autoLoadMore();
        await(() -> TestServer.later() && calls.getAdapter().getItemCount() == 11);
        View called = shownList(pages).getChildAt(0);
        assertEquals("联系了您的职位", ((TextView) called.findViewById(R.id.tv_type)).getText().toString());
        // The export bar sits two levels above the list, and it is shown only on the calls tab.
        assertTrue(((View) shownList(pages).getParent().getParent()).findViewById(R.id.tv_export).isShown());

        tap(activity, "查看过我");
        // The viewed tab has exactly one row, because viewedAndCalled views the posting once.
        await(() -> titles(shownList(pages)).equals(List.of(title)));
        assertEquals("查看了您的职位", ((TextView) shownList(pages).getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertFalse(((View) shownList(pages).getParent().getParent()).findViewById(R.id.tv_export).isShown());
    }

    @Test
    public void exportingTheLastWeekMailsItsContactsToEachAddress() throws Exception {
        String title = "洒水车司机" + System.nanoTime();
        String caller = viewedAndCalled(title, 1);
        MainActivity main = main();
        HaveCalledMeActivity.enter(main);
        HaveCalledMeActivity calledMe = started(main, HaveCalledMeActivity.class);
        await(() -> titles(shownList(calledMe.getSupportFragmentManager())).size() == 1);
        tap(calledMe, "导出联系人");
        ExportActivity export = started(calledMe, ExportActivity.class);
        tap(export.findViewById(R.id.tv_latest_week));
        tap(export.findViewById(R.id.tv_next));
        SendEmailActivity send = started(export, SendEmailActivity.class);

        // A unique domain keeps mail from other runs out of the count; the two addresses are
        // joined with a full-width comma, which the send screen accepts.
        String domain = System.nanoTime() + ".example";
        // Storage permission is granted because the attachment is written to external storage
        // before sending.
        shadowOf(send.getApplication()).grantPermissions(CheckPermission.PERMISSION_STORAGE);
        type(send, R.id.ed_email, "a@" + domain + "，b@" + domain);
        tap(send.findViewById(R.id.tv_send));
        await(() -> TestMail.SERVER.getReceivedMessagesForDomain(domain).length == 2);
        List<String> mails = TestMail.received().stream().filter(m -> m.contains(domain)).collect(Collectors.toList());
        assertEquals(2, mails.size());
        for (String mail : mails) {
            // Each mail carries the subject and a contacts.xls sheet with a header row followed by
            // the one call, row id 1.
            assertTrue(mail, mail.contains(": 车小聘联系人信息 | contacts.xls contact_me: [contact_id, contact_name, contact_phone, contact_time, contact_job] [1, "));
            assertTrue(mail, mail.contains(caller + ", ") && mail.endsWith(", " + title + "]"));
        }
        File file = new File(Environment.getExternalStorageDirectory(), "Backup/contacts.xls");
        // The attachment file is removed from external storage after sending, which the test waits
        // for.
        await(() -> !file.exists());
    }

    @Test
    public void exportTakesACustomRangeOnlyWhenItEndsAfterItStarts() {
        viewedAndCalled("随车吊司机" + System.nanoTime(), 1);
        MainActivity main = main();
        ExportActivity.enter(main);
        ExportActivity export = started(main, ExportActivity.class);
        tap(export.findViewById(R.id.tv_next));
        // The range selected when the screen opens contains none of the contacts just made, so the
        // next step only shows a toast.
        await(() -> "时间范围内没有数据".equals(toast()));

        tap(export.findViewById(R.id.tv_custom));
        assertTrue(export.findViewById(R.id.layout_custom).isShown());
        assertFalse(export.findViewById(R.id.tv_yesterday_date).isShown());
        // the custom range, today by default, is asked for as it stands, not the preset tried before
        tap(export.findViewById(R.id.tv_next));
        await(() -> shadowOf(export).peekNextStartedActivity() != null);
        assertEquals(SendEmailActivity.class.getName(), shadowOf(export).getNextStartedActivity().getComponent().getClassName());
        tap(export.findViewById(R.id.tv_end_date_value));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = ((DatePickerView) dialog.findViewById(R.id.dpv_default)).getYearWv();
        // setValue alone does not notify listeners, so the test calls the picker's value-change
        // listener itself with the old and new years.
        year.setValue(year.getValue() - 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() + 1, year.getValue());
        tap(dialog.findViewById(R.id.tv_confirm));
        // The expected end date is today's date with its leading year digits replaced by last
        // year.
        assertEquals(DateUtil.getToday().replaceFirst("^\\d+", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1)),
                ((TextView) export.findViewById(R.id.tv_end_date_value)).getText().toString());
        tap(export.findViewById(R.id.tv_next));
        assertEquals("请选择有效时间范围", toast());
        // An end before the start is refused with a toast, and no screen is started.
        assertEquals(null, shadowOf(export).peekNextStartedActivity());
    }
}
