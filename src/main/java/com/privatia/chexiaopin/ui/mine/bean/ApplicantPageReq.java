/*
 * Carries applicant search filters on top of the paging fields inherited from PageReq.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageReq;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApplicantPageReq extends PageReq implements Serializable {

    private String areaName;
    private String cityName;
    private String license;
    private String postType;
    private String provinceName;
    private Integer userId;
    private String vehicleType;
    private List<String> experienceList;
    private List<String> salaryList;
}
