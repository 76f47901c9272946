/*
 * Reports whether a service whose component class name equals the given string is among the
 * device's running services.
 */
package com.dalsavan.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 检查Service的工具类
 */
public class ServiceStatusUtils {
	public static boolean isServiceRunning(Context context,String serviename){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are scanned.
		List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(100);
		for(ActivityManager.RunningServiceInfo info:infos){
			 String classname=info.service.getClassName();
			 if(serviename.equals(classname)){
				 return true;
			 }
		}
		 
		 return false;
	}
}
