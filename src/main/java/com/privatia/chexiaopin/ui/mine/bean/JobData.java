/*
 * Holds one job posting as a Lombok bean, with generated accessors, equals, hashCode and toString.
 * It carries contact details, pay, location, status, counters and a list of tags, and the nested
 * tag type is serializable too.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class JobData implements Serializable {
    private static final long serialVersionUID = -6909016001568970136L;
    private Long id;
    //头像
    private String headImgUrl;
    private String name;
    //公司名称
    private String fromName;
    private String phone;
    //工作类型
    private String postType;
    private Integer num;
    private String title;
    //薪资待遇
    private String settle;
    /**
     * Boxed pay bounds, so an absent value stays null rather than becoming zero.
     */
    private Integer minSalary;
    private Integer maxSalary;
    private String remark;
    private String vehicleType;
    //驾驶证
    private String license;
    //招聘类型
    private String type;

    private String provinceName;
    private String cityName;
    private String areaName;

    private String status;
    private String createTime;

    private List<JobTag> jobTags;

    /**
     * Primitive counters, so they read 0 when unset instead of null.
     */
    private int viewNum;
    private int callNum;

    @Data
    public static class JobTag implements Serializable{
        private Long id;
        private Long sysJobId;
        private String tag;
    }
}
