/*
 * Holds app-wide constants: leave-type labels with their matching codes, numeric result and
 * request codes, paging defaults and attachment limits. The login codes are derived from EXCEPTION
 * = 40000, so ERRORPWD is 40001, NULLUSER 40002, RELOGIN 40003 and FIRSTRESETPWD 40005. Nothing
 * here has behavior of its own.
 */
package com.calrodex.zjpt.common.util;

/**
 * 全局常量
 */
public class SHAPPConstants
{
	/**
	 * Display labels for leave types. Index i pairs with mLeavingTypeIndex[i], so both arrays must
	 * keep the same eight-entry order when either is edited.
	 */
	public static final String[] mLeavingType = {"半天以内","事假","病假","年假","调休","陪产假","婚假","产假"};

	/**
	 * Codes that match mLeavingType by position; for example, index 2 pairs 病假 with
	 * LEAVING_DISEASE.
	 */
	public static final String[] mLeavingTypeIndex = {"LEAVING_HOUR","LEAVING_SHI","LEAVING_DISEASE","LEAVING_YEAR","LEAVING_CHENGE","LEAVING_PC","LEAVING_MARRY","LEAVING_C"};
	/**
	 * 接口返回的code全部为0000的成功，其余为失败，具体原因看msg
	 */

	//异常
	public static final int EXCEPTION = 40000;
	//输入密码错误
	public static final int ERRORPWD = EXCEPTION + 1;
	//用户不存在
	public static final int NULLUSER = EXCEPTION + 2;
	//请重新登录
	public static final int RELOGIN = EXCEPTION + 3;
	//初次登录强制修改
	public static final int FIRSTRESETPWD = EXCEPTION + 5;
	//退出登录
	public static final int LOGIN_OUT = 20001;
	//网络未连接
	public static final int NETWORK_ERROR = 20002;
	//鉴权失败
	public static final int REQUEST_ERROR = 20003;
	//请求超时
	public static final int REQUEST_TIMEOUT = 20004;
	//服务器异常
	public static final int SERVER_ERROR = 20005;
	//连接异常
	public static final int CONNECT_ERROR = 20007;
	//响应串被篡改
	public static final int RESPONSE_CHANGE = 20006;

	//SD_CARD权限
	public static final int SD_CARD  = 50002;
	//SD_READ_WRITE权限
	public static final int SD_READ_WRITE  = 50003;

	//请求安装权限
	public static final int REQUEST_INSTALL_PACKAGES = 50004;

	//摄像头
	public static final int CAMERA = 50001;
	//摄像头
	public static final int SD_CAMERA = 50005;

	//权限 定位
	public static final int REQUEST_LOCATION = 50006;
	//权限 读取手机信息
	public static final int READ_PHONE_STATE = 50007;

	/**发布公告，选择收件人传值code**/
	public static final int MENU_CHOSEN_DEPARTMENY = 60004;
	/**
	 * The 600xx codes here and below are not declared in numeric order (60004, 60003, 60001,
	 * 60002, 60007, 60005 and so on). Check the whole list for a free value before adding one.
	 */
	public static final int MENU_CHOSEN_PERSON = 60003;

	//选择部门
	public static final int SELECT_DEPARTMENT = 60001;
	//添加抄送人返回
	public static final int SELECT_PERSON = 60002;

	//删除人员
	public static final int DELETE_SIGN_PERSON = 60007;
	//注册成功
	public static final int SIGN_UP_SUCCESS = 60005;

	//选择常用联系人
	public static final int SELECT_FREQUENT_PERSON = 60006;
	////选择图片
	public static final int SELECT_PIC = 70001;

	//保存思考港
	public static final int SAVE_THINKPORT = 60008;
	////提交思考港
	public static final int SUBMIT_THINKPORT = 60009;
	////提交抄送人
	public static final int SUBMIT_COPYER = 60010;
	////提交抄送人成功,展示在工作界面
	public static final int SUBMIT_COPYER_TOSHOW = 60011;
	////结束出差
	public static final int TRIP_DURATION = 60012;

	////学习进入章节
	public static final int ENTER_DETAIL_PROGRESS = 80001;
	////完成本节学习
	public static final int FINISH_STUDY = 80002;
	////完成本章学习
	public static final int FINISH_CHAPTER = 80003;

	/**
	 * Default number of rows per page request.
	 */
	public static final int pageSize = 10;

	/**
	 * Default first page number. Paging starts at 1, which matches SHZuJiOrShouCangListHelper's
	 * check of mCurrentPage == 1.
	 */
	public static final int pageNumber = 1;

	/**
	 * 选择的文件数量不能超过10个
	 */
	public static final int selectFileCount = 10;

	/**
	 * 每个文件大小不能超过的大小
	 */
	public static final int ANNEX_SIZE = 20;

}
