/*
 * Holds the server's reply to a user-data request: a status code and message wrapping a DataBean
 * with the user's profile, token and audit fields. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.privatia.chexiaopin.ui.mine.bean;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
public class UserRes implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * MineFragment reads only name and headImgUrl from this bean, comparing them with the
         * locally stored user.
         */
        private Long id;
        private String name;
        private String phone;
        private String headImgUrl;
        private Long fileId;
        private String token;
        private String status;
        private String delFlag;
        private Long delBy;
        private String delTime;
        private Long createBy;
        private String createTime;
        private Long updateBy;
        private LocalDateTime updateTime;

    }
}
