/*
 * Holds one applicant's record as plain fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplicantData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -5466865635951855767L;

    private Long id;
    private String name;
    private String postType;
    private String experience;
    private Long areaId;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String phone;
    private String remark;
    private String sex;
    private Integer age;
    private String vehicleType;
    private String license;
    private Integer score;
    private String proficiency;
    private String certificate;
    private String salary;
    private String type;
    private String status;
    private String createTime;
    private String headImgUrl;
}
