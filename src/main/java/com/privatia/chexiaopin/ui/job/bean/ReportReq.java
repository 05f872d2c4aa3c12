/*
 * Lombok data holder tying a job id to a phone and a remark.
 */
package com.privatia.chexiaopin.ui.job.bean;

import lombok.Data;

@Data
public class ReportReq {
    private Long jobId;
    private String phone;
    private String remark;
}
