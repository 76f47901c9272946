/*
 * Checks the lab sheet screen. It shows the sheets first, and after a start and an end date are
 * picked it shows the sheets in that range. Each sheet opens LaboratoryShow with one row per
 * result. With no sheets it shows an empty-state view. Dates are set through the wheel popup that
 * a date field opens. Backend records are added per test before the screen is opened.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daldero.haoyunhost.Activity.LaboratoryShow;

import kankan.wheel.widget.WheelView;

import org.junit.Test;

public class TestsFragmentTest extends HospitalTestBase {

	/** Picks the date in the WheelMain popup that the date field opens. */
	private void pick(String field, int year, int month, int day) {
		phone.click(field);
		View popup = shadowOf(phone.app).getLatestPopupWindow().getContentView();
		((WheelView) popup.findViewById(com.dalsavan.daldero.R.id.year)).setCurrentItem(year - 1900);
		((WheelView) popup.findViewById(com.dalsavan.daldero.R.id.month)).setCurrentItem(month - 1);
		((WheelView) popup.findViewById(com.dalsavan.daldero.R.id.day)).setCurrentItem(day - 1);
		popup.findViewById(com.dalsavan.daldero.R.id.yes).performClick();
	}

	@Test
	public void todaysSheetsFirstThenThoseOfAPickedRangeOnceBothDatesArePicked() throws Exception {
		// Both records are appended to the shipped data; only the first, dated 2020-05-10, lies
		// inside the May range picked below, since the other is dated June 1.
		startBackend("lab\t100001\t30009\t尿液\t2020-05-10 09:15:00", "lab\t100001\t30010\t静脉血\t2020-06-01 08:00:00");
		open("bottom4");
		assertEquals("30001", phone.text("lab_danhao"));
		phone.click("ToFind");
		// A query with no start date is refused with a toast, and one with only a start date is
		// refused until the end date is picked.
		assertEquals("请选择正确的开始日期", toast());
		pick("StartDate", 2020, 5, 1);
		phone.click("ToFind");
		assertEquals("请选择正确的结束日期", toast());
		pick("EndDate", 2020, 5, 31);
		assertEquals("2020-05-31", phone.text("EndDate"));
		phone.click("ToFind");
		ListView sheets = (ListView) phone.find("expandableList");
		assertEquals(1, sheets.getAdapter().getCount());
		assertEquals("30009", phone.text("lab_danhao"));
		assertEquals("尿液", phone.text("lab_biaoben"));
		assertEquals("2020-05-10 09:15:00", phone.text("lab_date"));
	}

	@Test
	public void aSheetShowsItsResultsHighInRedLowInGreen() {
		open("bottom4");
		ListView sheets = (ListView) phone.find("expandableList");
		sheets.performItemClick(sheets.getChildAt(0), 0, 0);
		// The click only queues the activity start; settle drains that queue so the new activity
		// becomes the top one.
		phone.settle();
		assertEquals(LaboratoryShow.class, phone.top().getClass());
		assertEquals("静脉血", phone.text("layout_title"));
		ListView items = (ListView) phone.find("lab_list");
		assertEquals(4, items.getAdapter().getCount());
		// Each string is name, result, unit, mark text and the mark's text colour as ARGB hex, so
		// ff000000 is opaque black and ffff0000 opaque red.
		String[] expected = { "白细胞计数 9.6 10^9/L 无 ff000000", "血红蛋白 102 g/L 低 ff00e005",
				"血小板计数 215 10^9/L 无 ff000000", "空腹血糖 5.8 mmol/L 高 ffff0000" };
		for (int i = 0; i < expected.length; i++) {
			// Passing no convertView builds each row afresh from the adapter, whether or not the
			// list has laid it out.
			View row = items.getAdapter().getView(i, null, items);
			TextView mark = (TextView) row.findViewById(com.dalsavan.daldero.R.id.lab_biaozhi_item);
			assertEquals(expected[i], text(row, com.dalsavan.daldero.R.id.lab_name_item) + " "
					+ text(row, com.dalsavan.daldero.R.id.lab_result_item) + " "
					+ text(row, com.dalsavan.daldero.R.id.lab_danwei_item) + " " + mark.getText() + " "
					+ Integer.toHexString(mark.getCurrentTextColor()));
		}
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void withoutSheetsNodateShows() throws Exception {
		openAsNewPatient("bottom4", 200);
		// Finding the gone list works only through find's fallback search of hidden views in the
		// top activity.
		assertEquals(View.VISIBLE, phone.find("nodate").getVisibility());
		assertEquals(View.GONE, phone.find("expandableList").getVisibility());
	}
}
