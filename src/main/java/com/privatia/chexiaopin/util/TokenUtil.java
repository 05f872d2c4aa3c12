/*
 * Keeps the login token in MMKV under "token" and the user record in the database through
 * UserHelper. isLogin needs both to be present.
 */
package com.privatia.chexiaopin.util;

import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.greendao.db.bean.User;
import com.greendao.db.helper.UserHelper;

public class TokenUtil {

    private static final String TOKEN = "token";

    public static String getToken() {
        return MMKVUtils.getString(TOKEN);
    }

    public static void setToken(String token) {
        MMKVUtils.setString(TOKEN, token);
    }

    public static void removeToken() {
        MMKVUtils.remove(TOKEN);
    }

    public static boolean isLogin() {
        return UserHelper.find() != null && getToken() != null;
    }

    /**
     * Writes the token to both stores, then deletes every saved user before saving, leaving
     * exactly one user record.
     */
    public static void saveUser(UserRes res) {
        UserRes.DataBean data = res.getData();
        TokenUtil.setToken(data.getToken());
        User user = new User();
        user.setName(data.getName());
        user.setPhone(data.getPhone());
        user.setToken(data.getToken());
        UserHelper.deleteAll();
        UserHelper.save(user);
    }

}
