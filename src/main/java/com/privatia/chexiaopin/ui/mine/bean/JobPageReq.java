/*
 * Adds job-list filters to the paging fields inherited from PageReq; equals and hashCode also
 * compare the parent's fields through callSuper.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import com.privatia.chexiaopin.ui.mine.bean.page.PageReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class JobPageReq extends PageReq {
    private String provinceName;
    private String cityName;
    private String areaName;
    private String postType;
    private String vehicleType;
    private String license;
}
