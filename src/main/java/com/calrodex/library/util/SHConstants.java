/*
 * Holds integer codes grouped by area: account, network errors, screen title-bar types,
 * permissions, cart and address messages, and main-screen messages. All values in the class are
 * distinct, so a switch over any of them has no duplicate case labels.
 */
package com.calrodex.library.util;

public class SHConstants {
	
//	账号相关

	public static final int LOGIN_OUT = 20001; //退出登录
	
//  网络请求相关
	public static final int NETWORK_ERROR = 20002; //网络错误
	/**
	 * The network codes 20002 to 20006 share the 200xx range with LOGIN_OUT.
	 */
	public static final int REQUEST_ERROR = 20003; //请求错误
	public static final int REQUEST_TIMEOUT = 20004; //请求超时
	public static final int SERVER_ERROR = 20005; //服务器错误
	public static final int RESPONSE_CHANGE = 20006;//返回格式改变
	
//	界面常量

	public static final int ACTIVITY_TYPE_DEFAULT = 10000; //默认左箭头有返回监听
	/**
	 * Screen-type codes run from 10000 to 10005, one per title-bar layout.
	 */
	public static final int ACTIVITY_TYPE_CLOSE = 10001; //默认左close有返回监听
	public static final int ACTIVITY_TYPE_RIGHT_IMAGEVIEW = 10002; //默认左箭头右有IamgeView点击监听
	public static final int ACTIVITY_TYPE_RIGHT_TEXTVIEW = 10003; //默认左箭头右有TextView点击监听
	public static final int ACTIVITY_TYPE_RIGHT_TEXTVIEW_IMAGEVIEW = 10004; //默认左箭头右有文字和箭头监听
	public static final int ACTIVITY_TYPE_RIGHT_IMAGEVIEW_IMAGEVIEW = 10005; //默认左箭头右有两个IamgeView点击监听
	
//	权限
	
	public static final int PERMISSION_READSTORE = 30001; //读内存卡权限
	
//	ShoppingCartFragment
	
	public static final int BACK_NO_MANAGE = 60000; //通知ShoppingCartFragment点击"返回按钮，退出管理模式"
	public static final int BACK_NO_CURRENTADDRESS = 60001; //通过handler发送"退出管理模式"
	public static final int SUBMIT_SUCCESS = 60004; //通过handler发送提交订单成功
	public static final int DELETE_ALL = 60003; //通过handler发送"删除所有选中"
	public static final int BACKTOHOMEFRAGMENT = 60005; //返回首页Fragment
	
	
	public static final int NONE_ADDRESS = 50000; //没有地址
	public static final int SELELCT_ADDRESS = 50001; //选择地址

	// MainActivity
	public static final int QUIT_TO_HOME = 60006;
	/**
	 * These continue the 600xx range used by the ShoppingCartFragment codes, after QUIT_TO_HOME.
	 */
	public static final int FINISHKEEP = 60007;
	public static final int FINI_TO_CART = 60008;
	public static final int FINI_TO_MINE = 60009;
	public static final int FINI_TO_HOME = 600010;

}
