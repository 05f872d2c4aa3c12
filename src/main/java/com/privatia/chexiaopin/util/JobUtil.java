/*
 * Turns paged job responses into JobBean items for lists, maps status codes to Chinese labels, and
 * sends a fire-and-forget call request for a job. httpToUi builds each item field by field and
 * uses getStatus for the remark. Nothing is shared between the methods.
 */
package com.privatia.chexiaopin.util;

import com.privatia.chexiaopin.http.Api;
import com.privatia.chexiaopin.http.RequestCallback;
import com.privatia.chexiaopin.ui.job.bean.JobBean;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.ui.mine.bean.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class JobUtil {

    /**
     * The error, success and failed callbacks are all empty, so the caller never learns the
     * outcome.
     */
    public static void postCall(Long jobId) {
        Api.call(jobId, new RequestCallback<VoidRes>() {
            @Override
            public void onError() {
            }

            @Override
            public void onSucceed(VoidRes res) {
            }

            @Override
            public void onFailed(int status, String msg) {
            }
        });
    }

    /**
     * Returns an empty list when data is null or the total is 0 or less. When the total is
     * positive, the page info and its list must not be null.
     */
    public static List<Object> httpToUi(JobPageRes res) {
        List<Object> ret = new ArrayList<>();
        if (res.getData() != null) {
            PageInfo<JobData> pageInfo = res.getData().getPageInfo();
            if (pageInfo.getTotal() > 0) {
                for (JobData httpData : pageInfo.getList()) {
                    JobBean uiData = new JobBean();
                    uiData.setId(httpData.getId());
                    // Conditions are set only when tags are present. Otherwise they keep JobBean's
                    // default.
                    if (httpData.getJobTags() != null) {
                        List<String> tags = new ArrayList<>();
                        for (JobData.JobTag tag : httpData.getJobTags()) {
                            tags.add(tag.getTag());
                        }
                        uiData.setConditions(tags);
                    }
                    uiData.setTitle(httpData.getTitle());
                    uiData.setRemark(getStatus(httpData.getStatus()));
                    // postType must not be null here. A postType of "押运员" keeps that label, while
                    // any other value becomes the vehicle type plus "司机", so "货车" gives "货车司机".
                    String str = httpData.getPostType();
                    String job = "押运员";
                    if (!str.equals("押运员")) {
                        job = httpData.getVehicleType() + "司机";
                    }
                    uiData.setJob(job);
                    // With min 5000, max 8000 and "月结", the salary is "5000-8000元/月". "面谈" stores
                    // the word alone, and null or unknown settle values leave the salary unset.
                    String node = httpData.getSettle();
                    if (node != null) {
                        if (node.equals("月结")) {
                            uiData.setSalary(httpData.getMinSalary() + "-" + httpData.getMaxSalary() + "元/月");
                        } else if (node.equals("日结")) {
                            uiData.setSalary(httpData.getMinSalary() + "-" + httpData.getMaxSalary() + "元/日");
                        } else if (node.equals("趟结")) {
                            uiData.setSalary(httpData.getMinSalary() + "-" + httpData.getMaxSalary() + "元/趟");
                        } else if (node.equals("面谈")) {
                            uiData.setSalary("面谈");
                        }
                    }
                    // Parts are joined with "·". A null part prints as the text "null".
                    uiData.setLocation(httpData.getProvinceName() + "·" + httpData.getCityName() + "·" + httpData.getAreaName());
                    String time = httpData.getCreateTime();
                    // Expects a createTime shaped like "YYYY-MM-DD hh:mm:ss". The part before the
                    // space loses its first five characters, leaving "MM-DD".
                    String[] dateTime = time.split(" ");
                    String date = dateTime[0].substring(5);
                    uiData.setDate(date);
                    uiData.setPhone(httpData.getPhone());
                    ret.add(uiData);
                }
            }
        }
        return ret;
    }

    /**
     * [审核中：review，招聘中：recruit，已关闭：close，其余为已拒绝]
     */
    public static String getStatus(String str) {
        // Literal-first equals makes a null input safe, and null falls through to 已拒绝 like any
        // unknown value.
        String status;
        if ("review".equals(str)) {
            status = "审核中";
        } else if ("recruit".equals(str)) {
            status = "招聘中";
        } else if ("close".equals(str)) {
            status = "已关闭";
        } else {
            status = "已拒绝";
        }
        return status;
    }
}
