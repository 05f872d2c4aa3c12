package com.privatia.chexiaopin.db;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One contact of the export: a row of table contact_me, and an item of ContactMeRes.
 */
@Data
@NoArgsConstructor
public class EmailBean {
    private int id;
    private String createTime;
    private String fromName;
    private String phone;
    private String job;

    public EmailBean(int id, String createTime, String fromName, String phone, String job) {
        this.id = id;
        this.createTime = createTime;
        this.fromName = fromName;
        this.phone = phone;
        this.job = job;
    }
}
