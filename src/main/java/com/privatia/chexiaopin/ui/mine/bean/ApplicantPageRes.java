/*
 * Response that nests a PageInfo page of ApplicantData under a status code and message.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageInfo;

import lombok.Data;

@Data
public class ApplicantPageRes<T> {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private PageInfo<ApplicantData> pageInfo;
    }
}
