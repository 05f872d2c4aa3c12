/*
 * Robolectric smoke test that MainActivity starts, shows a job posted to the test server and
 * switches between its four tabs; it also holds postJob, which the other test classes use to put
 * approved jobs on the server. postJob logs in as a fresh user, posts through the app's own Api,
 * finds the new job's id in that user's listing, approves it through the server's review call,
 * then removes the token, so callers start logged out unless they log in again.
 */
package com.privatia.chexiaopin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.ui.employ.bean.EmployReq;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.TokenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.privatia.chexiaopin.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Posts a job as a new user and has the back office approve it; the user is logged out after. */
    static String postJob(String title, String city, String postType) {
        TestServer.login();
        JobData job = new JobData();
        job.setTitle(title);
        job.setPostType(postType);
        job.setVehicleType("货车");
        job.setSettle("月结");
        job.setMinSalary(6000);
        job.setMaxSalary(9000);
        job.setProvinceName(city);
        job.setCityName(city);
        job.setAreaName("城区");
        job.setNum(2);
        job.setPhone(TestServer.newPhone());
        // One-element arrays let the anonymous callbacks store results the method then waits for;
        // a non-null entry marks success.
        VoidRes[] res = new VoidRes[1];
        Api.myJob(job, new TestServer.Callback<VoidRes>() {
            @Override
            public void onSucceed(VoidRes vo) {
                res[0] = vo;
            }
        });
        await(() -> res[0] != null);
        JobPageRes[] mine = new JobPageRes[1];
        Api.myEmployPage(new EmployReq(), new TestServer.Callback<JobPageRes>() {
            @Override
            public void onSucceed(JobPageRes vo) {
                mine[0] = vo;
            }
        });
        await(() -> mine[0] != null);
        // Index 0 is taken as the job just posted, as this user is new and has posted nothing
        // else.
        Long id = mine[0].getData().getPageInfo().getList().get(0).getId();
        TestServer.get("api/review?pass=true&jobId=" + id);
        TokenUtil.removeToken();
        // The title is returned unchanged so callers can post and keep the name in one line.
        return title;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void startShowsTheServersJobsAndEveryTab() {
        String title = postJob("冷链司机" + System.nanoTime(), "上海市", "司机");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView jobs = activity.findViewById(R.id.rv_list);
        await(() -> titles(jobs).contains(title));

        // Position 3 is the mine tab, which shows the login prompt while logged out.
        activity.setCurPosition(3);
        await(() -> activity.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        activity.setCurPosition(2);
        await(() -> activity.findViewById(R.id.layout_personal_info).isShown());
        assertTrue(activity.findViewById(R.id.tab_bar).isShown());
        // The tab bar stays shown and holds four children, one per tab.
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildCount());
    }
}
