/*
 * Checks which page the prenatal checkup pager opens on for a patient's pregnancy week, the
 * checkup in the third row of the first group on that page, and how the arrow buttons move between
 * pages.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;

import org.junit.Test;

public class PrenatalFragmentTest extends HospitalTestBase {

	/**
	 * Reads the child straight from the adapter, so the row need not be laid out; group 0, child 2
	 * is the third item of the first group.
	 */
	private String checkup(int group, int child) {
		return (String) ((ExpandableListView) phone.find("expandableLists")).getExpandableListAdapter()
				.getChild(group, child);
	}

	private int page() {
		return ((ViewPager) phone.find("switchtext")).getCurrentItem();
	}

	@Test
	public void theCheckupsOfThePregnancyWeekAndTheArrowsPageOn() throws Exception {
		// week 23
		openAsNewPatient("bottom3", 280 - 7 * 22 - 3);
		assertEquals(2, page());
		assertEquals("排畸B超", checkup(0, 2));
		phone.click("rightbutton");
		assertEquals(3, page());
		assertEquals("葡萄糖耐量试验", checkup(0, 2));
		phone.click("leftbutton");
		phone.click("leftbutton");
		assertEquals(1, page());
		assertEquals("唐氏综合征筛查", checkup(0, 2));
	}

	@Test
	public void week40HasTheLastPageAndAWeekPastItTheFirst() throws Exception {
		// The second argument works out to 280 - 273 - 3 = 4 here and to 280 - 280 - 3 = -3 on the
		// second open; the test expects the last page and then a wrap back to page 0.
		openAsNewPatient("bottom3", 280 - 7 * 39 - 3);
		assertEquals(7, page());
		assertEquals("B超", checkup(0, 2));
		openAsNewPatient("bottom3", 280 - 7 * 40 - 3);
		assertEquals(0, page());
		assertEquals("胎儿的颈部透明度检查（NT B超）", checkup(0, 2));
	}
}
