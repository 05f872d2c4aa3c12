/*
 * Wraps a paged job reply: a code, a message and data holding a PageInfo of JobData entries.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageInfo;

import lombok.Data;

@Data
public class JobPageRes<T> {
    private int code;
    private String msg;
    private DataBean data;
    @Data
    public static class DataBean {
        private PageInfo<JobData> pageInfo;
    }
}
