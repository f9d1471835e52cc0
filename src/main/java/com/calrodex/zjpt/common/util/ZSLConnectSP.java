/*
 * Reads and writes the current user's login data and several device and session strings through
 * ZSLSharedference. Each preference file is named by the app process name plus a suffix. Login
 * objects are stored as JSON through SHNetworkUtils and decoded again on every getter call, so
 * getToken, getRandomKey and getLoginPhone each reread storage. Three files are used: "_userInfo"
 * for the LoginData record and most strings, "userInfo" (no underscore) for the two login flags,
 * and "_userInfoqy" for the QY record, its by-id record and uuid.
 */
package com.calrodex.zjpt.common.util;

import android.content.Context;

import com.calrodex.library.util.ZSLSharedference;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.zjpt.networkService.module.LoginData;
import com.calrodex.zjpt.networkService.module.LoginInfo;
import com.calrodex.zjpt.networkService.module.LoginQYData;
import com.calrodex.zjpt.networkService.module.LoginQYInfo;
import com.calrodex.zjpt.networkService.util.SHNetworkUtils;

/**
 * 操作登录信息
 */
public class ZSLConnectSP
{
	/**
	 * Created lazily by getInstance. The single ZSLSharedference in mSp is shared by every call.
	 */
	private static ZSLConnectSP mConnectSP = null;
	
	private ZSLSharedference mSp = new ZSLSharedference();
	
	/**
	 * Key for the JSON LoginData inside the "_userInfo" file. The QY record is stored under the
	 * literal key "userInfo_qy", not under USERINFOQY.
	 */
	private static final String USERINFO = "userInfo";

	private static final String USERINFOQY = "userInfoqy";

	
	public static ZSLConnectSP getInstance()
	{
		if (mConnectSP == null)
		{
			mConnectSP = new ZSLConnectSP();
		}
		return mConnectSP;
	}

	/**
	 * 获取当前登录的key
	 */
	public String getRandomKey(Context context)
	{
		// Returns null when getUserInfo yields null; otherwise it returns the random key held in
		// the stored record.
		LoginData loginData = getUserInfo(context);
		if (loginData != null)
			return loginData.getRandomKey();
		return null;
	}
	
	
	/**
	 * 存储登录信息
	 * @param info 登录返回信息
	 * @param context 上下文
	 */
	public void setUserInfo(LoginData info,Context context)
	{
		// The whole LoginData is written as one JSON string under USERINFO, replacing any earlier
		// record.
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";
		
		String userInfo = SHNetworkUtils.toJson(info);

		mSp.putString(fileName,USERINFO, userInfo, context);
	}
	
	/**
	 * 获取登录信息
	 * @param context
	 * @return 登陆返回信息
	 */
	public LoginData getUserInfo(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";
		// A missing entry reads back as an empty string, and that string is then passed to
		// fromJson.
		String userInfo = mSp.getString(fileName,USERINFO, "", context);

		return SHNetworkUtils.fromJson(userInfo,LoginData.class);
	}

	/**
	 * 获取当前登录的token
	 */
	public String getToken(Context context)
	{
		LoginData loginData = getUserInfo(context);
		if (loginData != null)
			return loginData.getToken();
		return null;
	}

	/**
	 * 获取当前登录的phone
	 */
	public String getLoginPhone(Context context)
	{
		LoginData loginData = getUserInfo(context);
		if (loginData != null)
		{
			// Both the stored record and its member_info must be present; otherwise null is
			// returned.
			LoginInfo loginInfo = loginData.getMember_info();
			if (loginInfo!=null)
			{
				return loginInfo.getPhone();
			}
		}
		return null;
	}

	/**
	 * 存储MAC
	 * @param context
	 */
	public void setMAC(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		// Stored in the same "_userInfo" file as LoginData. removeUser deletes only USERINFO, so
		// this value is left in place.
		mSp.putString(fileName,"mac_address", content, context);
	}

	/**
	 * 获取MAC
	 * @param context
	 */
	public String getMAC(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"mac_address", "", context);

		return userInfo;
	}
	/**
	 * 存储pt
	 * @param context
	 */
	public void setPT(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		mSp.putString(fileName,"pt", content, context);
	}

	/**
	 * 获取pt
	 * @param context
	 */
	public String getPT(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"pt", "", context);

		return userInfo;
	}
	/**
	 * 存储code
	 * @param context
	 */
	public void setCode(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		mSp.putString(fileName,"code", content, context);
	}

	/**
	 * 获取code
	 * @param context
	 */
	public String getCode(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"code", "", context);

		return userInfo;
	}

	/**
	 * 存储devideUuid
	 * @param context
	 */
	public void setDeviceUuid(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		// The key includes two trailing spaces. getDeviceUuid uses the same literal, and any other
		// reader must match it exactly.
		mSp.putString(fileName,"deviceUuid  ", content, context);
	}

	/**
	 * 获取devideUuid
	 * @param context
	 */
	public String getDeviceUuid(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"deviceUuid  ", "", context);

		return userInfo;
	}
	/**
	 * 存储userUuid
	 * @param context
	 */
	public void setUserUuid(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		// This key also ends in two spaces and must match getUserUuid's literal exactly.
		mSp.putString(fileName,"userUuid  ", content, context);
	}

	/**
	 * 获取userUuid
	 * @param context
	 */
	public String getUserUuid(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"userUuid  ", "", context);

		return userInfo;
	}

	/**
	 * 存储codeName
	 * @param context
	 */
	public void setCodeName(Context context,String content)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		mSp.putString(fileName,"codeName", content, context);
	}

	/**
	 * 获取codeName
	 * @param context
	 */
	public String getCodeName(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";

		String userInfo = mSp.getString(fileName,"codeName", "", context);

		return userInfo;
	}
	/**
	 * ================================================
	 * 存储用户是否第一次登录的状态
	 * boolean 				状态
	 * ================================================
	 */
	public void setUserFristLogin(boolean isLogin ,Context context)
	{
		// This file name has no underscore, so these flags are stored apart from the "_userInfo"
		// data and removeUser does not touch them.
		String fileName = ZSLTools.getAppProcessName(context) + "userInfo";
		
		mSp.putBoolean(fileName,"user_frist_login", isLogin, context);
	}
	
	/***
	 * ================================================
	 * 获取用户是否第一次登录的状态
	 * return boolean  状态
	 * ================================================
	 */
	public boolean getUserFristLogin(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "userInfo";
		// Returns false when nothing has been stored.
		boolean u = mSp.getBoolean(fileName,"user_frist_login", false, context);
		 
		return u;
	}
	
	/**
	 * 存储用户的登录状态
	 */
	public void setUserLogin(boolean isLogin ,Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "userInfo";
		
		mSp.putBoolean(fileName,"user_login", isLogin, context);
	}
	
	/**
	 * 获取用户的登录状态
	 */
	public boolean getUserLogin(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "userInfo";
		boolean u = mSp.getBoolean(fileName,"user_login", false, context);
		
		return u;
	}
	
	/**
	 * 删除和用户登录有关的存储信息
	 */
	public void removeUserLogin(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "userInfo";
		
		// Removes only the user_login flag; user_frist_login stays.
		mSp.remove(fileName,"user_login", context);
	}
	
	
	/**
	 * 删除当前用户的登录信息
	 */
	public void removeUser(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfo";
		
		// Deletes only the LoginData entry. mac_address, pt, code, codeName and the uuid strings
		// in this file remain.
		mSp.remove(fileName,USERINFO, context);
	}
	/**
	 * 存储uuid
	 * @param context
	 */
	public void setUUID(Context context,String content)
	{
		// uuid is kept in the QY file. removeUserQY deletes only userInfo_qy, so uuid survives it.
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		mSp.putString(fileName,"uuid", content, context);
	}

	/**
	 * 获取uuid
	 * @param context
	 */
	public String getUUID(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		String userInfo = mSp.getString(fileName,"uuid", "", context);

		return userInfo;
	}

	/**
	 * 获取登录信息
	 * @param context
	 * @return 登陆返回信息
	 */
	public LoginQYData getUserInfoQY(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";
		String userInfo = mSp.getString(fileName,"userInfo_qy", "", context);

		// Uses the same decode path as getUserInfo, but reads the "userInfo_qy" key into a
		// LoginQYData.
		return SHNetworkUtils.fromJson(userInfo,LoginQYData.class);
	}

	public String getRandomKeyQY(Context context)
	{
		LoginQYData loginData = getUserInfoQY(context);
		if (loginData != null)
			return loginData.getRandomKey();
		return null;
	}

	/**
	 * 存储登录信息
	 * @param info 登录返回信息
	 * @param context 上下文
	 */
	public void setUserInfoQY(LoginQYData info,Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		String userInfo = SHNetworkUtils.toJson(info);

		mSp.putString(fileName,"userInfo_qy", userInfo, context);
	}
	/**
	 * Stores a LoginQYInfo under "byid_qy", separately from setUserInfoQY. removeUserQY does not
	 * remove this entry.
	 */
	public void setByIdQY(LoginQYInfo info,Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		String userInfo = SHNetworkUtils.toJson(info);

		mSp.putString(fileName,"byid_qy", userInfo, context);
	}

	public LoginQYInfo getByIdQY(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		String userInfo = mSp.getString(fileName,"byid_qy", "", context);

		return SHNetworkUtils.fromJson(userInfo,LoginQYInfo.class);
	}

	/**
	 * 获取当前登录的token
	 */
	public String getTokenQY(Context context)
	{
		// Returns null when no QY record decodes. The ordinary getToken reads a different file and
		// a different class.
		LoginQYData loginData = getUserInfoQY(context);
		if (loginData != null)
			return loginData.getToken();
		return null;
	}

	/**
	 * 删除当前用户的登录信息
	 */
	public void removeUserQY(Context context)
	{
		String fileName = ZSLTools.getAppProcessName(context) + "_userInfoqy";

		mSp.remove(fileName,"userInfo_qy", context);
	}

	/**
	 * 获取当前登录的phone
	 */
	public String getLoginPhoneQY(Context context)
	{
		LoginQYData loginData = getUserInfoQY(context);
		if (loginData != null)
		{
			// Mirrors getLoginPhone, but reads member_info from the LoginQYData record.
			LoginQYInfo loginInfo = loginData.getMember_info();
			if (loginInfo!=null)
			{
				return loginInfo.getPhone();
			}
		}
		return null;
	}
}
