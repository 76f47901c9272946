/*
 * Drives a date picker, with optional hour and minute wheels, built from wheel views found inside
 * a given view. initDateTimePicker must run first, because it sets every adapter and starting
 * item. The wheels report no changes here, so a pre-draw listener calls updateDays before each
 * frame. That gives the day wheel the right 28 to 31 entries for the shown year and month. getTime
 * runs the same check before it reads the wheels and formats the result.
 */
package com.widget.time;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dalsavan.daldero.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.WheelView;

/**
 * A date picker on the wheels year, month and day of the timepicker layout (hour and min are
 * shown only with a time). The day wheel's range follows the chosen year and month.
 */
public class WheelMain {

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	public int screenheight;

	private final boolean hasTime;
	private final WheelView wv_year;
	private final WheelView wv_month;
	private final WheelView wv_day;
	private final WheelView wv_hour;
	private final WheelView wv_min;
	// Year and month the day wheel's range was last set for.
	private int dayYear, dayMonth;

	public WheelMain(View view, boolean hasTime) {
		this.hasTime = hasTime;
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);
		wv_hour = (WheelView) view.findViewById(R.id.hour);
		wv_min = (WheelView) view.findViewById(R.id.min);
		wv_hour.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		wv_min.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		// The wheels have no change listener: before each frame the day range is matched to the
		// year and month then shown.
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				updateDays();
				return true;
			}
		});
	}

	/**
	 * Shows the given date; month is 1-12.
	 */
	public void initDateTimePicker(int year, int month, int day) {
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%d"));
		wv_year.setCyclic(false);
		wv_year.setVisibleItems(5);
		// The item index is the offset from START_YEAR, so 2024 becomes item 124; the year must
		// lie between START_YEAR and END_YEAR to land on the wheel.
		wv_year.setCurrentItem(year - START_YEAR);

		wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		wv_month.setCyclic(true);
		wv_month.setVisibleItems(5);
		wv_month.setCurrentItem(month - 1);

		wv_day.setCyclic(true);
		wv_day.setVisibleItems(5);
		// No real year is 0, so clearing dayYear forces updateDays to build the day adapter now
		// rather than treating it as already matched.
		dayYear = 0;
		updateDays();
		// Clamps the requested day to the month's length: day 31 in a 30-day month selects item
		// 29, which shows day 30.
		wv_day.setCurrentItem(Math.min(day, daysIn(dayYear, dayMonth)) - 1);

		if (hasTime) {
			wv_hour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
			wv_hour.setCyclic(true);
			wv_hour.setVisibleItems(5);
			wv_hour.setCurrentItem(0);
			wv_min.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			wv_min.setCyclic(true);
			wv_min.setVisibleItems(5);
			wv_min.setCurrentItem(0);
		}
	}

	/**
	 * The chosen date as yyyy-MM-dd (with " HH:mm" when the picker has a time).
	 */
	public String getTime() {
		// Rebuilds the day range first, so a year or month changed since the last frame is
		// reflected before reading.
		updateDays();
		int year = START_YEAR + wv_year.getCurrentItem();
		int month = wv_month.getCurrentItem() + 1;
		int day = Math.min(wv_day.getCurrentItem() + 1, daysIn(year, month));
		// Locale.US keeps the digits ASCII whatever the device locale is.
		String time = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
		if (hasTime) {
			time += String.format(Locale.US, " %02d:%02d", wv_hour.getCurrentItem(), wv_min.getCurrentItem());
		}
		return time;
	}

	/** Gives the day wheel 28 to 31 days to match the year and month shown, keeping the day if it fits. */
	private void updateDays() {
		int year = START_YEAR + wv_year.getCurrentItem();
		int month = wv_month.getCurrentItem() + 1;
		// This runs on every pre-draw, so returning early when nothing changed avoids building a
		// new adapter each frame.
		if (year == dayYear && month == dayMonth) {
			return;
		}
		int days = daysIn(year, month);
		int current = wv_day.getCurrentItem();
		wv_day.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
		// Keeps the chosen day when it still exists, else the last day: going from day 31 (item
		// 30) to a non-leap February of 28 days selects item 27.
		wv_day.setCurrentItem(Math.min(current, days - 1));
		dayYear = year;
		dayMonth = month;
	}

	private static int daysIn(int year, int month) {
		// GregorianCalendar months are 0-based, hence month - 1; getActualMaximum applies
		// leap-year rules, so a leap February gives 29.
		return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
