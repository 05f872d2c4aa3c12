/*
 * Robolectric tests for the mine tab and the screens under it, against the test server: the header
 * after login, the login check on each entry, called-history paging, an expired token, the
 * suggestion form with a picture, profile edits, the service dialer, and how push messages become
 * notifications. Pictures are real PNG files written with ImageIO; pick() taps a choice in the
 * bottom dialog and feeds a picker result back into the activity, and picked() builds that result.
 * quiet() reads the OkHttp dispatcher so a test can wait for the app's own requests to end before
 * it checks toasts or the server. NoticeOffApp starts the app with the notification switch stored
 * as off.
 */
package com.privatia.chexiaopin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.Request;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.privatia.chexiaopin.base.MyApp;
import com.privatia.chexiaopin.base.TestMyApp;
import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.mine.activity.CalledHistoryActivity;
import com.privatia.chexiaopin.ui.mine.activity.LoginSmsActivity;
import com.privatia.chexiaopin.ui.mine.activity.SuggestionActivity;
import com.privatia.chexiaopin.ui.mine.activity.UpdateInfoActivity;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.JobPageReq;
import com.privatia.chexiaopin.util.JobUtil;
import com.privatia.chexiaopin.util.MMKVUtils;
import com.privatia.chexiaopin.util.TokenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No request is under way. */
    private static boolean quiet() {
        // Counts calls that are running, not those still queued on the dispatcher.
        return OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0;
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tip)).getText().toString();
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, so two calls give two successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 3 selects the mine tab; idling lets its views settle before the test reads
        // them.
        main.setCurPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A PNG file of the given size, as a camera or gallery would hand back. */
    static File picture(int width) throws Exception {
        File file = File.createTempFile("picked", ".png");
        // A blank RGB image, width by width pixels; a test later compares its bytes with what the
        // server stored.
        ImageIO.write(new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps a choice of the bottom dialog and hands back what the picker returns. */
    private static ShadowActivity.IntentForResult pick(Activity activity, String choice, Intent result) {
        // The picker ignores an open within 800 ms of the last one, which another test may have made.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Taps every row whose text equals the choice.
            if (choice.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                tap(rows.getChildAt(i));
            }
        }
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request.requestCode < 0);
        // Hands back the result as if the picker returned OK; the returned request gives the code
        // that tests check, 188 or 909.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return request;
    }

    private static Intent picked(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressed(true);
        media.setCompressPath(path);
        // One media entry whose path and compressed path both point at the file, wrapped as the
        // picker's result intent.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    private static String headerName(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString();
    }

    /** The avatar shown is a picture the server stored, loaded in full. */
    static boolean avatarLoaded(View avatar) {
        // Glide keeps the view's current request in this tag.
        Object load = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // A complete request whose model URL lies under the server's files/ path shows the image
        // came from the server, not from the local file.
        return load != null && ((Request) load).isComplete()
                && ReflectionHelpers.getField(load, "model").toString().startsWith(HttpConst.getIP() + "files/");
    }

    @Test
    public void headerShowsTheServersNameOnReturnFromLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.setCurPosition(3);
        // Stopping, logging in, then restarting is what returning from the login screen looks
        // like; the header must refresh on restart.
        controller.pause().stop();
        String phone = TestServer.login();
        controller.restart().resume();
        // The default name is 用户 plus the phone from index 7 on; for an 11-digit phone such as
        // 13800001234 that is 用户1234.
        await(() -> headerName(main).equals("用户" + phone.substring(7)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void loggedOutSeesTheLoginPromptAndEntriesAskForLogin() {
        // With no number on this device, login goes to SMS codes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        MainActivity main = mine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_user_name).getVisibility());
        // Each of these four entries, tapped while logged out, starts SMS login instead of its own
        // screen.
        for (int id : new int[]{R.id.tv_title_called_history, R.id.tv_title_suggestion, R.id.tv_title_update_info, R.id.tv_title_service}) {
            tap(main.findViewById(id));
            assertEquals(LoginSmsActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // None of those taps opened a confirm dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Recommending needs no login: it opens WeChat's share screen.
        tap(main.findViewById(R.id.tv_title_recommend));
        assertEquals("com.tencent.mm", nextStarted().getPackage());
    }

    @Test
    public void calledHistoryPagesTheJobsThisUserCalled() {
        List<String> titles = new ArrayList<>();
        // Eleven jobs so the history holds one more than a page of 10.
        for (int i = 0; i < 11; i++) {
            titles.add(MainActivityTest.postJob("搬运司机" + System.nanoTime(), "杭州市", "司机"));
        }
        JobPageRes[] page = new JobPageRes[1];
        JobPageReq req = new JobPageReq();
        // A page size of 1000 so all eleven jobs are in the result and their ids can be read.
        req.setPageSize(1000);
        Api.jobPage(req, new TestServer.Callback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes vo) {
                page[0] = vo;
            }
        });
        await(() -> page[0] != null);
        // Login comes after postJob, which logs out, so the calls below count for this user.
        TestServer.login();
        for (JobData job : page[0].getData().getPageInfo().getList()) {
            if (titles.contains(job.getTitle())) {
                JobUtil.postCall(job.getId());
            }
        }
        // postCall sends its requests without waiting, so the test waits for the dispatcher to go
        // quiet before opening the history.
        await(MineTest::quiet);
        CalledHistoryActivity activity = Robolectric.buildActivity(CalledHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 10);
        // a load-more that fails leaves its page to the next one
        TestServer.failedLoadMore(activity.findViewById(R.id.refresh_layout));
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore(0);
        await(() -> {
            // Each check moves the clock 100 ms so footer animations and callbacks run; 11 is the
            // first page plus the one job left for page two.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SmartRefreshLayout r = activity.findViewById(R.id.refresh_layout);
            System.out.println("STATE " + r.getState() + " " + " " + r.getRefreshFooter() + " " + list.getAdapter().getItemCount());
            return list.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void calledHistoryWithAnExpiredLoginStopsLoadingAndLogsOut() {
        TestServer.login();
        // A token the server does not accept: the history request fails, and the app must drop the
        // token and stop loading.
        TokenUtil.setToken("expired");
        CalledHistoryActivity activity = Robolectric.buildActivity(CalledHistoryActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.refresh_layout).isShown());
        assertTrue(!TokenUtil.isLogin());
    }

    @Test
    public void suggestionWithAPictureReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        // login() returns the phone, reused below as the contact number.
        String phone = TestServer.login();
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // An empty remark is refused first, then a missing phone.
        tap(activity.findViewById(R.id.tv_confirm));
        assertEquals("请输入您的意见或建议", toast());

        String remark = "希望增加夜班岗位" + System.nanoTime();
        ((TextView) activity.findViewById(R.id.ed_content)).setText(remark);
        tap(activity.findViewById(R.id.tv_confirm));
        assertEquals("请输入您的联系电话", toast());

        File file = picture(20);
        tap(activity.findViewById(R.id.iv_upload_img));
        // The gallery choice is started with request code 188.
        assertEquals(188, pick(activity, "从手机相册中选择", picked(file.getPath())).requestCode);
        ((TextView) activity.findViewById(R.id.ed_phone)).setText(phone);
        tap(activity.findViewById(R.id.tv_confirm));
        await(activity::isFinishing);
        assertEquals("提交成功", toast());

        JSONObject stored = null;
        // Scans all feedbacks and keeps the one whose remark matches; the nanoTime in the remark
        // makes it unique.
        for (Object fb : (List<?>) TestServer.get("api/feedbacks")) {
            stored = remark.equals(((JSONObject) fb).getString("remark")) ? (JSONObject) fb : stored;
        }
        assertEquals(phone, stored.getString("phone"));
        // The stored file path is relative to TestServer.BASE; its bytes must equal the PNG
        // written, so the upload sent the file unchanged.
        try (InputStream in = new URL(TestServer.BASE + stored.getJSONArray("files").getString(0)).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void pickerResultsWithoutAPictureShowTheFailToast() {
        TestServer.login();
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        tap(activity.findViewById(R.id.iv_upload_img));
        // An empty media list stands for a picker that returned nothing.
        ShadowActivity.IntentForResult request = pick(activity, "拍照", PictureSelector.putIntentResult(new ArrayList<>()));
        assertEquals("图片获取失败，请重新选择", toast());

        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        // A path with no file behind it must fail the same way and leave the image view empty.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked("/no/such/picture.png"));
        assertEquals("图片获取失败，请重新选择", toast());
        assertNull(((ImageView) activity.findViewById(R.id.iv_upload_img)).getDrawable());
    }

    @Test
    public void newNameAndAvatarShowInMineAfterReturning() throws Exception {
        TestServer.login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.setCurPosition(3);
        tap(main.findViewById(R.id.tv_title_update_info));
        // Built from the intent the tap started, so its extras reach the edit screen.
        ActivityController<UpdateInfoActivity> edit = Robolectric.buildActivity(UpdateInfoActivity.class, nextStarted()).setup();
        UpdateInfoActivity activity = edit.get();
        // Main is stopped while the edit screen is open; its restart below must pick up the new
        // name and avatar.
        controller.pause().stop();
        // The name field opens filled with the name shown in the header.
        assertEquals(headerName(main), ((TextView) activity.findViewById(R.id.ed_phone)).getText().toString());

        // nanoTime % 1000 keeps the name short: 老王 followed by 0 to 999.
        String name = "老王" + System.nanoTime() % 1000;
        ((TextView) activity.findViewById(R.id.ed_phone)).setText(name);
        tap(activity.findViewById(R.id.iv_user_icon));
        // For the avatar the camera choice is started with request code 909.
        assertEquals(909, pick(activity, "拍照", picked(picture(30).getPath())).requestCode);
        tap(activity.findViewById(R.id.tv_confirm));
        // The save sends requests; waiting for the dispatcher to go quiet makes sure the toast is
        // the result of the save.
        await(MineTest::quiet);
        assertEquals("修改成功", toast());

        edit.pause().stop().destroy();
        controller.restart().resume();
        await(() -> name.equals(headerName(main)) && avatarLoaded(main.findViewById(R.id.iv_user_icon)));
    }

    @Test
    public void serviceEntryAsksThenStartsTheDialer() {
        TestServer.login();
        MainActivity main = mine();
        tap(main.findViewById(R.id.tv_title_service));
        // The entry first shows a confirm dialog; only its positive button starts the dialer.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /**
     * Builds a message with the given builder_id and passes it through the push agent's deliver.
     */
    private static Notification deliver(int builderId) {
        UMessage msg = new UMessage();
        msg.builder_id = builderId;
        msg.title = "新职位";
        msg.text = "附近有司机职位";
        NotificationManager manager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared first so the notification at index 0 is this message's.
        manager.cancelAll();
        PushAgent.getInstance(MyApp.getContext()).deliver(msg);
        Notification last = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("附近有司机职位", last.extras.getString(Notification.EXTRA_TEXT));
        return last;
    }

    @Test
    public void pushWithBuilderId1GetsTheAppsNotificationAndOthersTheDefault() {
        // A push token must already be stored when the app has started.
        assertNotNull(MMKVUtils.getString(MMKVUtils.KEY_PUSH_TOKEN));
        // builder_id 1 gets the app's own channel, which must then exist on the manager.
        assertEquals("id_notification_channel_message", deliver(1).getChannelId());
        NotificationManager manager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("id_notification_channel_message"));
        // Any other builder_id, here 0, gets a different channel.
        assertTrue(!"id_notification_channel_message".equals(deliver(0).getChannelId()));
    }

    /** The app as it starts with the notification switch turned off. */
    public static class NoticeOffApp extends TestMyApp {
        @Override
        public void onCreate() {
            // MMKV has to be ready before putBoolean, and the switch has to be stored before
            // super.onCreate runs.
            com.tencent.mmkv.MMKV.initialize(this);
            MMKVUtils.putBoolean(MMKVUtils.KEY_NOTICE, false);
            super.onCreate();
        }
    }

    /**
     * The app class is swapped so the switch is already off when the app starts.
     */
    @Test
    @Config(application = NoticeOffApp.class)
    public void withTheSwitchOffNoMessageIsCustomised() {
        // With the switch off, even builder_id 1 gets a channel other than the app's.
        assertTrue(!"id_notification_channel_message".equals(deliver(1).getChannelId()));
    }
}
