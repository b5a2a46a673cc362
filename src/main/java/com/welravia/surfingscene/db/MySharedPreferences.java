/*
 * Wraps one private SharedPreferences file for typed reads and writes, with the shared key names
 * kept as constants. Each call looks the file up again by name through the stored Context, so
 * instances built from any Context in the app read and write the same values. Writes go through
 * commit, which stores the change on the calling thread before returning; reads fall back to a
 * default when the key is absent.
 */
package com.welravia.surfingscene.db;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private Context mContext;
    /**
     * All values live in this file; changing the name starts from empty preferences and leaves the
     * old values unread.
     */
    public static final String perfer_name="SurfingScene_prefenrences";
    
    //用户登陆相关 key
    public static final String PERSON_USER_NAME="PERSON_USER_NAME"; //个人登录用户名
    /**
     * The stored key is the string value, not the constant name; here the two differ in case, and
     * changing the string would lose values saved under the old one.
     */
    public static final String PErSON_USER_PWD="PERSON_USER_PWD"; //个人登录用户密码
    public static final String PErSON_USER_AREA_CODE="PErSON_USER_AREA_CODE"; //个人登录地区
    public static final String LAST_LOGIN_TYPE="LAST_LOGIN_TYPE";//最后一次登陆类型 个人登陆 普通登陆
    public static final String LOGIN_USER_NAME="LOGIN_USER_NAME";
    public static final String LOGIN_USER_PASSWORD="LOGIN_USER_PASSWORD"; 
    public static final String LOGIN_USER_AREA="LOGIN_USER_AREA";//最后登陆用户地区code
    public static final String IS_AUTO_LOGIN="IS_AUTO_LOGIN";//是否自动登陆
    public static final String DATE_FLOW_TIPS="DATE_FLOW_TIPS";//用户时提示
    
    //客户端广告位
    public static final String Client_Advert_Version ="Client_Advert_Version"; //客户端版本
    public static final String Client_Advert_Enable ="Client_Advert_Enable"; //客户端是否有效
    public static final String Client_Advert_Imgurl ="Client_Advert_Imgurl"; //客户端图片URL
    public static final String Client_Advert_Linkurl ="Client_Advert_Linkurl"; //客户端链接URL
    public static final String Advert_Show_Time ="Advert_Show_Time"; //广告位显示时间
    
    
    //个人中心
    public static final String NICK_NAME_KEY="NICK_NAME_KEY";//用户昵称
    
    
    //全局眼
    public static final String FIRST_LOGIN_KEY="FIRST_LOGIN_KEY";//第一次登陆标识
    public static final String BEGIN_DATE_KEY="BEGIN_DATE_KEY";//登陆开始日期
    public static final String END_DATE_KEY ="END_DATE_KEY";//登陆结束日期
    public static final String PLAY_COUNTS="PLAY_COUNTS";//播放次数
    public static final String PLAY_LONG_TIME="PLAY_LONG_TIME";//播放时长
    
    
    //视频相关
    public static final String Video_Format="Video_Format"; //视频格式
    
    
    //LBS 相关
    public static final String Current_City_Code ="Current_City_Code"; //当前所在城市code
    public static final String Current_City_Latitude="Current_City_Latitude"; //当前所在城市纬度
    public static final String Current_City_Longitude="Current_City_Longitude"; //当前所在城市经度
    public static final String Current_Address="Current_Address"; //当前所在地址
    public static final String Current_City="Current_City"; //当前所在城市
    public static final String LAST_PUSH_DATE="LAST_PUSH_DATE";//上次推送 日期
    public static final String PUSH_GEYE_COUNT="PUSH_GEYE_COUNT";//全局眼推送总数
    public static final String PUSH_FIRST_KEY="PUSH_FIRST_KEY";//推送第一条信息摘要
    public static final String PUSH_ACTION_COUNT="PUSH_ACTION_COUNT";//活动推送总数
    public static final String PUSH_NOTIC_COUNT="PUSH_NOTIC_COUNT";//公告推送总数
    
    /**
     * Only the Context is kept; the preferences object is fetched on each call rather than cached.
     */
    public MySharedPreferences(Context context){
    	mContext=context;
    }
	/**
	 * 保存config的值
	 * 
	 * @param key
	 * @param value
	 */
	public void saveConfig(String key, String value) {
		SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		// Stored as a String; reading this key back through getIntConfig or another typed getter
		// throws ClassCastException.
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 获取config的值
	 * 
	 * @return
	 */
	public String getConfig(String key) {
		SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
				android.content.Context.MODE_PRIVATE);
		// Missing keys read as the empty string, so callers cannot tell an absent key from a saved
		// empty value.
		return setting.getString(key, "");

	}

	/**
	 * 保存配置的int 值
	 * 
	 * @param key
	 * @param value
	 */
	public void saveIntConfig(String key, int value) {
		SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
				android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = setting.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * 获取配置的int值
	 * 
	 * @param key
	 * @return
	 */
	public int getIntConfig(String key) {
		SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
				android.content.Context.MODE_PRIVATE);
		// Missing keys read as 0, so a stored 0 and an absent key look the same; use the
		// two-argument overload to choose another fallback.
		return setting.getInt(key, 0);

	}

    /**
     * 获取配置的int值
     * 
     * @param key
     * @return
     */
    public int getIntConfig(String key, int defaultValue) {
        SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
                android.content.Context.MODE_PRIVATE);
        return setting.getInt(key, defaultValue);

    }
    /**
     * 保存配置的boolean值
     * 
     * @param key
     * @param value
     */
    public void saveBooleanConfig(String key, boolean value) {
        SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
                android.content.Context.MODE_PRIVATE);
        setting.edit().putBoolean(key, value).commit();
    }

    /**
     * 获取配置的boolean值
     * 
     * @param key
     * @return
     */
    public boolean getBooleanConfig(String key, boolean defaultValue) {
        SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
                android.content.Context.MODE_PRIVATE);
        return setting.getBoolean(key, defaultValue);

    }
    /**
     * 保存long值
     * @param key
     * @param value
     */
    public void  saveLongConfig(String key, Long value) {
        SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
                android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // The Long parameter is unboxed here, so passing null throws NullPointerException before
        // anything is written.
        editor.putLong(key, value);
        editor.commit();
    }
    /**
     * 获得long保存值
     * @param key
     * @return
     */
    public Long getLongConfig(String key, Long defaultValue) {
        SharedPreferences setting = mContext.getSharedPreferences(perfer_name,
                android.content.Context.MODE_PRIVATE);
        // defaultValue is unboxed for getLong and the result boxed again, so a null default throws
        // NullPointerException even when the key exists.
        return setting.getLong(key, defaultValue);
    }
    
}
