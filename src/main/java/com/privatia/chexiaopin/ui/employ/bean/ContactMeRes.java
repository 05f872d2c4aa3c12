/*
 * Server reply holding a code, a message and a list of export contacts as EmailBean items.
 */
package com.privatia.chexiaopin.ui.employ.bean;

import com.privatia.chexiaopin.db.EmailBean;

import java.util.List;

import lombok.Data;

@Data
public class ContactMeRes {
    private int code;
    private String msg;
    private List<EmailBean> data;
}
