/*
 * Integer ids passed to each task's constructor and echoed back through AsyncUpdate.updateViews,
 * so one listener that starts several tasks can tell which one finished. NONE is the initial value
 * of the field in CommonAsyncTask, and the constructor overwrites it.
 */
package com.welravia.surfingscene.task;

public final class AsyncUpdateType {
	/**
	 * Numbering skips 7 to 9, and GET_GEYE_PLAY_INFO_TASK is declared far below with value 10, so
	 * check any new id against the whole list, not just the last line.
	 */
	public static final int NONE = 0;
	public static final int CHECK_VERSION = 1;
	public static final int GET_AREAS_TASK = 2;
	public static final int GET_HOT_CITY_TASK = 3;
	public static final int GET_GEYE_LIST_TASK = 4;
	public static final int GET_ACTION_TASK = 5;
	public static final int GET_ROAD_OR_TRAVEL_TASK = 6;
	public static final int GET_GEYE_PLAY_CALLBACK_TASK = 11;
	public static final int GET_LOCTAION_TASK = 12;
	public static final int GET_ACTION_INFO_TASK = 13;
	public static final int DOWN_UPDATE_FILE_TASK = 14;
	public static final int SEARCH_TASK = 15;
	public static final int GET_ACTION_SINGLE_PLAY_INFO_TASK = 16;
	public static final int ACTION_BEST_TASK = 17;
	public static final int ACTION_NORMAL_TASK = 18;
	public static final int USER_LOGIN_TASK = 19;
	public static final int USER_LOGIN_GLOBAL_TASK = 20;
	public static final int USER_LOGIN_GLOBAL_VAU_TASK = 21;
	public static final int VIDEO_LIST_TASK = 22;
	public static final int GET_PUSH_NOTICE_TASK = 23;
	public static final int GET_PUSH_GEYES_TASK = 24;
	public static final int GET_PUSH_ACTIONS_TASK = 25;
	public static final int GET_FEEDBACK_TASK = 26;
	public static final int GET_OPINION_TASK = 27;
	public static final int GET_PROVINCE_TASK = 28;

	/**
	 * Being static final int constants, these can serve as case labels when a listener switches on
	 * updateType.
	 */
	public static final int GET_CITY_TASK = 29;
	public static final int GET_BACK_GEYE_PLAY_INFO_TASK = 30;
	public static final int GET_COMMENT_TASK = 31;
	public static final int ADD_COMMENT_TASK = 32;
	public static final int REGISTER_TASK = 33;
	public static final int AVALIDATE_CODE_TASK = 34;
	public static final int LOSE_PASSWORD_TASK = 35;
	public static final int AUTO_LOGIN_TASK = 35;
	public static final int LOGIN_TASK = 32;
	public static final int GET_IMAGE_LIST_TASK = 36;
	public static final int GET_GEYE_MY_SELF_PLAY_INFO_TASK = 37;
	public static final int GET_CLIENT_ADVERT_TASK = 38;
	public static final int GET_ICITY_COMMENT_TASK = 39;

	/**
	 * Declared out of order; its value 10 sits just before GET_GEYE_PLAY_CALLBACK_TASK at 11.
	 */
	public static final int GET_GEYE_PLAY_INFO_TASK = 10;// 获取小眼播放信息

	public static final int ADD_ICITY_COMMENT_TASK = 40; // 爱上城 发表评论
	public static final int GET_DICTIONARY_TASK = 41; // 查询数据字典
}
