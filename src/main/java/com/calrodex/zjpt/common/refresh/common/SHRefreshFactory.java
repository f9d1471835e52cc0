/*
 * Maps a RefreshEnum value to a new refresh helper bound to the given Activity. It has two factory
 * methods, one for each helper base type: WZPIRefreshHelper and WZPIRefreshHelperToScrollview.
 * Each call builds a new helper. A value that a method does not handle yields null, so callers
 * must use the method that matches the type they want.
 */
package com.calrodex.zjpt.common.refresh.common;

import android.app.Activity;

import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelper;
import com.calrodex.library.refresh.refreshHelper.WZPIRefreshHelperToScrollview;
import com.calrodex.zjpt.common.refresh.SHAddressListReportHelper;
import com.calrodex.zjpt.common.refresh.SHJobListAllReportHelper;
import com.calrodex.zjpt.common.refresh.SHJobListReportHelper;
import com.calrodex.zjpt.common.refresh.SHJobSearchHelper;
import com.calrodex.zjpt.common.refresh.SHQYJobListReportHelper;
import com.calrodex.zjpt.common.refresh.SHWorkListFragmentHelper;

/**
 * Refresh工厂,所有的刷新页面在这里申请
 * 定义类型{@link SHRefreshFactory.RefreshEnum},并在{@link SHRefreshFactory#create}方法中初始化
 */
public class SHRefreshFactory
{
	/** 刷新类型 */
	public enum RefreshEnum
	{
		re_job_serch,/**招聘搜索 */
		re_work_list,/**工作--全部职位列表 */
		re_job_list,/**招聘 */
		re_job_list_qy,/**招聘 */
		re_address_list,/**全部地址 */
		/**
		 * Its name string, re_zuji_list, is what SHZuJiOrShouCangListHelper passes to
		 * SHNetworkService.setParams.
		 */
		re_zuji_list/**足迹收藏 */
	}
	
	/**
	 * re_job_list_qy is not handled here and returns null. re_job_list gives a different helper
	 * class here than in createToScrollviewHelper.
	 */
	public static WZPIRefreshHelper create(RefreshEnum type,Activity activity)
	{
		WZPIRefreshHelper helper = null;
		switch(type)
		{
		case re_zuji_list:
			helper = new SHZuJiOrShouCangListHelper(activity);
			break;
		case re_job_serch:
			helper = new SHJobSearchHelper(activity);	
			break;
		case re_job_list:
			helper = new SHJobListAllReportHelper(activity);
			break;
		case re_address_list:
			helper = new SHAddressListReportHelper(activity);
			break;
		case re_work_list:
			helper = new SHWorkListFragmentHelper(activity);
			break;
		default:break;
		}
		
		return helper;
	}

	/**
	 * Only re_job_list and re_job_list_qy produce a helper here; every other value returns null.
	 */
	public static WZPIRefreshHelperToScrollview createToScrollviewHelper(RefreshEnum type, Activity activity)
	{
		WZPIRefreshHelperToScrollview helper = null;
		switch(type)
		{
			case re_job_list:
				helper = new SHJobListReportHelper(activity);
				break;
			case re_job_list_qy:
				helper=new SHQYJobListReportHelper(activity);
				break;
			default:break;
		}
		return helper;
	}
}
