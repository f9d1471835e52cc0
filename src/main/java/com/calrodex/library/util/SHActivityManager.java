/*
 * Keeps one lazily created, process-wide stack of activities. Callers push activities and may
 * remove them by equality. The finish methods repeatedly take the top activity, call finish on it
 * and remove it. The stack is created on the first push, so the other methods check it for null
 * before use. getInstance is not synchronized.
 */
package com.calrodex.library.util;

import android.app.Activity;

import com.calrodex.library.util.logger.SHLogUtil;

import java.util.Stack;

public class SHActivityManager {
	
	private  static SHActivityManager instance;
	private Stack<Activity> activityStack;

	private SHActivityManager(){
		
	}
	
	public static SHActivityManager getInstance(){
		if(instance==null){
			instance=new SHActivityManager();
		}
		return instance;
	}

	public void pushOneActivity(Activity actvity){
		if (activityStack == null)
		{
			activityStack = new Stack<>();
		}
		activityStack.push(actvity);
		SHLogUtil.i("栈管理","==当前有的="+actvity);
		SHLogUtil.i("栈管理","==所有="+ activityStack.size());
		SHLogUtil.i("栈管理","==**="+ activityStack);
	}
	
	public void removeOneActivity(Activity activity){
		if (activityStack != null && activityStack.size() > 0)
		{
			if (activity != null)
			{
				activityStack.remove(activity);
			}
		}
	}
	
	public void finishAllActivity(){
		if (activityStack != null)
		{
			while (activityStack.size() > 0)
			{
				__finishLastActivity();
			}
		}
	}
	
	/**
	 * Finishes up to acNumber activities from the top. For example, with 3 on the stack and
	 * acNumber 5, three are finished and the last two calls return early because the stack is
	 * empty; zero or a negative number does nothing.
	 */
	public void finishActivity(int acNumber){
		if (activityStack != null)
		{
			for (int i =0; i<acNumber ;i++)
			{
				__finishLastActivity();
			}
		}
	}

	public int getStackSize(){
		if (activityStack == null)
		{
			return 0;
		}
		return activityStack.size();
	}

	private void __finishLastActivity(){
		Activity lastActivity = getLastActivity();
		if (lastActivity == null)
		{
			return;
		}
		popOneActivity(lastActivity);
	}
	
	private Activity getLastActivity(){
		if (activityStack.isEmpty())
		{
			return null;
		}
		return activityStack.peek();
	}
	

	private void popOneActivity(Activity activity){
		if (activityStack != null && activityStack.size() > 0)
		{
			if (activity != null)
			{
			    activity.finish();
				// Removes by equality instead of popping, so the first matching entry is dropped.
				activityStack.remove(activity);
			}
		}
	}
}
