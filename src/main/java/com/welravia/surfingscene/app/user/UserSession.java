/*
 * Persists the current user's login values in shared preferences through SpUtils, under fixed keys
 * that the save and get methods must agree on. The password is stored only after TripleDesCipher
 * encryption and is decrypted on read, and the area code falls back to a fixed default when none
 * is given. Login state can be asked two ways that do not consult each other: the MySelfInfo
 * singleton or a stored boolean flag.
 */
package com.welravia.surfingscene.app.user;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.util.TripleDesCipher;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;

/**
 * 功能描述：用户session控制
 */
public class UserSession {
    public static boolean loggedIn = false;


    /**
     * 保存用户名
     *
     * @param context
     * @param userName
     */
    public static void saveUserName(Context context, String userName) {
        SpUtils.putString(context, "user_name", userName);
    }


    /**
     * 保存用户信息，包括用户名、密码、平台标识和行政区划代码
     *
     * @param context
     * @param userName
     * @param password
     */
    public static void saveUserInfo(Context context, String userName, String password, String platformFlag, String xzqhcode) {
        SpUtils.putString(context, "user_name", userName);
        // If encryption throws, the error is only printed, any earlier stored password stays in
        // place, and the remaining fields are still written.
        try {
            //加密密码
            SpUtils.putString(context, "user_pwd", TripleDesCipher.encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ObjectUtils.isEmpty(xzqhcode)) {
            //默认行政区划代码
            SpUtils.putString(context, "user_areacode", "350100");
        } else {
            SpUtils.putString(context, "user_areacode", xzqhcode);

        }
        SpUtils.putString(context, "user_platformflag", platformFlag);

    }

    public static boolean isUserLoggedIn() {
        return MySelfInfo.getInstance().isLogin();
    }

    /**
     * 判断用户是否登录
     *
     * @param context
     * @return
     */
    public static boolean isLoggedIn(Context context) {
        // Reads "k_login_flag", defaulting to false when it was never written; the if/else returns
        // that value unchanged.
        boolean isLogin = SpUtils.getBoolean(context, "k_login_flag", false);
        if (isLogin) {
            return true;
        } else {
            return false;
        }
    }

    public static String getUserName(Context context) {
        return SpUtils.getString(context, "user_name");
    }

    public static void savePassword(Context context, String password) {
        try {
            SpUtils.putString(context, "user_pwd", TripleDesCipher.encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPassword(Context context) {
        try {
            // Any exception from reading or decrypting, such as text that is not valid ciphertext,
            // is printed and turned into an empty string, so callers cannot tell a failure from an
            // empty password.
            return TripleDesCipher.decrypt(SpUtils.getString(context, "user_pwd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAreaCode(Context context) {
        return SpUtils.getString(context, "user_areacode");
    }

    public static String getPlatformFlag(Context context) {
        return SpUtils.getString(context, "user_platformflag");
    }
}
