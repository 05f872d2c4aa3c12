/*
 * Wraps a single ApplicantData with a status code and message.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import lombok.Data;

@Data
public class ApplicantDetailRes {
    private int code;
    private String msg;
    private ApplicantData data;
}
