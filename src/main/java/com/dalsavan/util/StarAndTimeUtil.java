package com.dalsavan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Pregnancy day count from the due date.
 */
public class StarAndTimeUtil {
	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * Returns the day of pregnancy: 280 less the whole days from now's local date to dueDate
	 * (yyyy-MM-dd). The due date itself gives 280, later days more than 280. A dueDate that cannot
	 * be parsed gives 0.
	 */
	public static int getWeek_day(String dueDate, long now) {
		SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd");
		// Both dates are read as UTC midnights, so the difference is whole days even across a
		// daylight-saving change.
		SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			long due = utc.parse(dueDate.trim()).getTime();
			long today = utc.parse(local.format(new Date(now))).getTime();
			int days = (int) ((due - today) / DAY);
			return 280 - days;
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
