/*
 * Keeps this process's session id and current user in one shared instance and mirrors both into
 * the private user_info SharedPreferences file, with the user stored as fastjson text. The setters
 * change memory first and then commit synchronously. getCache reloads both values from the file
 * and must run before stored values become visible in a new process.
 */
package com.welravia.surfingscene.mvp.model.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;

public class MySelfInfo {
    private static MySelfInfo ourInstance = new MySelfInfo();

    private String sessionId;

    private UserEntity currentUserEntity;

    public static MySelfInfo getInstance() {
        return ourInstance;
    }

    public void clearCache(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("user_info",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Everything in user_info is removed and committed before the setters below write both
        // keys again, with an empty session id and a null user.
        editor.clear();
        editor.commit();
        setSessionId(context,"");
        setUser(context,null);
    }

    public void getCache(Context context) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("user_info",
                Activity.MODE_PRIVATE);
        String userEntityGson = mySharedPreferences.getString("user_entity", "");

        sessionId = mySharedPreferences.getString("user_session_id","");
        // A missing key yields the empty default, which leaves the user null; a stored value that
        // parses to null does the same.
        if (!StringUtils.isEmpty(userEntityGson)) {
            UserEntity userEntity = JSONObject.parseObject(userEntityGson, UserEntity.class);
            if (userEntity != null)
                currentUserEntity = userEntity;
            else
                currentUserEntity = null;
        } else
            currentUserEntity = null;

    }

    public String getSessionId() {
        return sessionId;
    }

    public UserEntity getUser() {
        // Never returns null: with no user loaded it creates an empty UserEntity and keeps it in
        // memory only, without writing it to preferences.
        if (currentUserEntity == null)
            currentUserEntity = new UserEntity();
        return currentUserEntity;
    }

    public boolean isLogin() {
        // Depends on the session id alone; a null or empty id counts as logged out even when a
        // user object is held.
        return !StringUtils.isEmpty(sessionId);
    }

    public void setSessionId(Context context,String sessionId) {
        this.sessionId = sessionId;

        SharedPreferences mySharedPreferences = context.getSharedPreferences("user_info",
                Activity.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("user_session_id", sessionId);
        editor.commit();
    }

    public void setUser(Context context,UserEntity userEntity) {
        currentUserEntity = userEntity;

        SharedPreferences sp = context.getSharedPreferences("user_info",
                Activity.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("user_entity", JSON.toJSONString(userEntity));
        editor.commit();
    }
}
