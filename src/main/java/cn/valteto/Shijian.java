package cn.valteto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the weather panel.
 */
public class Shijian {
	/**
	 * Formats the local date of millis as month, day and weekday in Chinese, e.g. "12月16日 星期三".
	 */
	public static String shijian(long millis) {
		SimpleDateFormat format = new SimpleDateFormat("M月d日 EEEE", Locale.CHINA);
		return format.format(new Date(millis));
	}
}
