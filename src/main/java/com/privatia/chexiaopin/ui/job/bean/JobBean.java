package com.privatia.chexiaopin.ui.job.bean;

import java.util.List;

import lombok.Data;

/**
 * A job row as the list shows it, made from JobData by JobUtil.httpToUi.
 */
@Data
public class JobBean {
    private Long id;
    private List<String> conditions;
    private String title;
    private String remark;
    private String job;
    private String salary;
    private String location;
    private String date;
    private String phone;
}
