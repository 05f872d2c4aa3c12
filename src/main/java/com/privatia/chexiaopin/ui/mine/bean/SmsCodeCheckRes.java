/*
 * Holds the reply to an SMS code check: a code, a message and a nullable Boolean result.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SmsCodeCheckRes implements Serializable {
    private static final long serialVersionUID = 1L;
    private int code;
    private String msg;
    private Boolean data;
}
