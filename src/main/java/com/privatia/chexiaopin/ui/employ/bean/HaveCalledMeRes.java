/*
 * Server reply whose data wraps one page of JobData in a PageInfo, alongside the usual code and
 * message.
 */
package com.privatia.chexiaopin.ui.employ.bean;

import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.page.PageInfo;

import lombok.Data;

@Data
public class HaveCalledMeRes {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private PageInfo<JobData> pageInfo;
    }
}
