package com.greendao.db.bean;

import lombok.Data;

/**
 * The logged-in user, kept in table USER by UserHelper.
 */
@Data
public class User {
    private Long id;
    private String name;
    private String phone;
    private String token;
    private String iconUrl;
}
