package com.nordelor.utils;

import android.widget.TextView;

public class TimeTolls {
	/**
	 * 由时间（分钟）转换成秒
	 * @param min
	 * @return 秒数
	 */
	public static long FenToMiao(double min){
		double pempMin = min*60;
		// The cast truncates toward zero, so 0.999 minutes gives 59 seconds.
		return (long) pempMin;
		
	}
	/**
	 * 由秒钟转换成分钟
	 * @param second
	 * @return 整分钟数
	 */
	public static long MiaoToFen(long second){
		long min = second/60;
		return min;
		
	}
	/**
	 * 赋值
	 * @param time
	 * @param Min
	 * @param sec
	 */
	public static void setTime(long time,TextView Min,TextView sec){
		
		Min.setText(""+MiaoToFen(time));
		// 125 seconds shows as "2" and "5", with no zero padding.
		sec.setText(""+time%60);
		
	}

}
