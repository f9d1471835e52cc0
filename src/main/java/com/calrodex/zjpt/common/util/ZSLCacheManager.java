/*
 * Lazily creates one shared ZSLCacheManager under a lock; the class holds no state and has no
 * other methods.
 */
package com.calrodex.zjpt.common.util;

public class ZSLCacheManager
{
	private static ZSLCacheManager mInstance;
	
	public static synchronized ZSLCacheManager getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new ZSLCacheManager();
		}
		return mInstance;
	}
	
}
