/*
 * Tests the first hospital tab. A banner pages every two seconds, with a row of dot indicators
 * tracking the page. The tab also has a hospital page, team pages and guide pages built from
 * alternating texts and images. An emergency panel sends call intents. dot(i) reads which drawable
 * resource the i-th indicator was created from, through its Robolectric shadow.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daldero.haoyunhost.Activity.JiuyizhidaoActivity;
import com.daldero.haoyunhost.Activity.ShowTmActivity;
import com.daldero.haoyunhost.widget.PagerGalleryView;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.FirstActivity;

import org.junit.Test;

public class MyFuYouFragmentTest extends HospitalTestBase {

	private int dot(int i) {
		ImageView dot = (ImageView) ((LinearLayout) phone.find("ovalLayout1")).getChildAt(i);
		// Comparing resource ids tells focused and normal dots apart without comparing pixels.
		return shadowOf(dot.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theBannerAdvancesEveryTwoSecondsAndBackCloses() {
		open("bottom1");
		PagerGalleryView banner = (PagerGalleryView) phone.find("adgallery");
		assertEquals(R.drawable.dot_focused, dot(0));
		// After two simulated seconds the banner is on page 1 and the focus has moved from dot 0
		// to dot 1.
		phone.waitSeconds(2);
		assertEquals(1, banner.getCurrentItem());
		assertEquals(R.drawable.dot_normal, dot(0));
		assertEquals(R.drawable.dot_focused, dot(1));
		// Back from this tab returns to FirstActivity, not to the main fragment activity.
		phone.click("layout_back");
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	@Test
	public void theHospitalPageAndADoctorCardFilledOnce() {
		open("bottom1");
		phone.click("hospital_introduce");
		assertEquals("医院介绍详情", phone.text("layout_title"));
		assertEquals(phone.app.getString(R.string.yiyuanjieshao), phone.text("ShowContent"));
		phone.back();
		phone.click("Team_introduce");
		phone.click("cankemenzheng_up");
		assertEquals(ShowTmActivity.class, phone.top().getClass());
		assertEquals("产科门诊", phone.text("layout_title"));
		assertEquals("医师26", phone.text("experts_name"));
		assertEquals("主任医师", phone.text("experts_position"));
		phone.back();
		// Reopening the same department must not add its rows again; the list still holds 12.
		phone.click("cankemenzheng_up");
		assertEquals(12, ((ListView) phone.find("title_list")).getAdapter().getCount());
	}

	@Test
	public void aGuidePageLaysOutItsTextsAndImages() {
		open("bottom1");
		phone.click("jiuyizhinan");
		phone.click("zhinan3");
		ListView titles = (ListView) phone.find("title_list");
		assertEquals(5, titles.getAdapter().getCount());
		titles.performItemClick(titles.getChildAt(0), 0, 0);
		phone.settle();
		assertEquals(JiuyizhidaoActivity.class, phone.top().getClass());
		LinearLayout page = (LinearLayout) phone.find("jiuyizhidaoxiangqing");
		// Child 0 is text, child 1 an image and child 2 text again, four children in all.
		assertEquals(4, page.getChildCount());
		assertEquals(phone.app.getString(R.string.jiuzhengliucheng_001_1), ((TextView) page.getChildAt(0)).getText());
		assertEquals(R.drawable.jiuzhengliucheng_001_1_2,
				shadowOf(((ImageView) page.getChildAt(1)).getDrawable()).getCreatedFromResId());
		assertEquals(phone.app.getString(R.string.jiuzhengliucheng_001_2), ((TextView) page.getChildAt(2)).getText());
	}

	@Test
	public void theEmergencyPanelCalls120And999() {
		open("bottom1");
		// The panel starts hidden and the second tap on emergency_calls hides it again, so the
		// button toggles it.
		assertEquals(View.GONE, phone.find("idbuttondom").getVisibility());
		phone.click("emergency_calls");
		phone.click("call120");
		Intent call = phone.outside.get(phone.outside.size() - 1);
		// ACTION_CALL places the call directly instead of only opening the dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:120", call.getDataString());
		phone.click("call_999");
		assertEquals("tel:999", phone.outside.get(phone.outside.size() - 1).getDataString());
		phone.click("emergency_calls");
		assertEquals(View.GONE, phone.find("idbuttondom").getVisibility());
	}
}
