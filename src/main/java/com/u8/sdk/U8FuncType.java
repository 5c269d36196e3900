/*
 * Integer ids for optional platform functions, passed as the function argument of callFunction.
 * They are grouped in the 100s, 300s and 400s, plus SPLASH at 120 and UNDEFIEND at 0.
 */
package com.u8.sdk;

public class U8FuncType {

	public static final int UNDEFIEND = 0;
	public static final int ENTER_BBS = 101;
	public static final int ENTER_PLATFORM = 102;
	public static final int SHOW_TOOLBAR = 103;
	public static final int HIDE_TOOLBAR = 104;
	public static final int REAL_NAME_AUTHENTICATION = 105;
	public static final int ANTI_ADDICTION_QUERY = 106;
	/**
	 * ShunChenSDK.callFunction acts only on this id, and calls the channel's switchLogin for it.
	 */
	public static final int SWITCH_ACCOUNT = 107;
	public static final int SHARE = 108;
	public static final int PUSH_BIND_ACCOUNT = 301;
	public static final int EVALUATE_THE_APP = 302;
	public static final int SHOW_FACEBOOK = 303;
	public static final int OPEN_CUSTOMER_SERVICE = 304; // 打开客服连接
	public static final int SHOW_RATE_FLAG = 305;
	public static final int OPEN_NAVERCAFE = 306;
	public static final int EYOU_BIND_ACCOUNT = 307;
	public static final int EYOU_ACCOUNT_CENTER = 308;
	public static final int OPEN_ADVERTISING = 309;//	打开广告
	public static final int DEL_USER = 310; // 删除用户信息
	public static final int OPEN_QUESTION = 320;// 打开问卷调查
	public static final int OPEN_TV= 321;
	public static final int RECALL_USER= 322;

	public static final int SPLASH= 120;
	
	public static final int REAL_NAME_AUTHENTICATION_PLUGIN = 400;
	public static final int ANTI_ADDICTION_QUERY_PLUGIN = 401;
	public static final int TRY_REAL_NAME_AUTHENTICATION = 403;
}
