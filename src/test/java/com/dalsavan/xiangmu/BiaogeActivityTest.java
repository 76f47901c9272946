/*
 * Exercises the boy's growth charts: entering a month's height, weight and head girth through a
 * dialog with a month wheel, editing a month already recorded, tapping a drawn point, and refusing
 * values out of range. Saved records are checked against the backend itself by posting to its
 * Healthindexlist path over HTTP, so the test sees what was stored rather than what the screen
 * shows. The chart is drawn by hand before DrawView.xys is read for point positions.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.AppTestBase;
import com.dalsavan.daldero.R;
import com.dalsavan.view.DrawView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BiaogeActivityTest extends AppTestBase {

	/** Logs in and opens the boy's charts from the growth-record tab. */
	private void openCharts() {
		login("13800000001", "123456");
		phone.tap("button_baby");
		phone.click("bottom4");
		phone.click("male_baby");
		assertEquals(BiaogeActivity.class, phone.top().getClass());
		// Clicks the left button of the dialog shown on arrival, so later clicks reach the chart
		// screen.
		phone.click("dialog_but_left");
	}

	/** Enters height, weight and head girth for the month at that wheel position. */
	private void record(int month, String... values) {
		phone.click("button_dialog");
		// All three values go through the same editText1 and button in turn. The wheel is set
		// again before each one, so all three belong to the same month.
		for (String value : values) {
			((WheelView) phone.find("wheelView")).setCurrentItem(month);
			phone.type("editText1", value);
			phone.click("button");
		}
	}

	/** The user's records as the backend lists them. */
	private String records() throws Exception {
		// setDoOutput(true) makes HttpURLConnection send a POST. The body is the form field info
		// holding {'userId':'<id>'}, URL-encoded, and the raw JSON answer is returned.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
				+ "/breed/Healthindexlist").openConnection();
		c.setDoOutput(true);
		String id = ((LoginBean) phone.app).getId();
		c.getOutputStream().write(("info=" + URLEncoder.encode("{'userId':'" + id + "'}", "UTF-8")).getBytes("UTF-8"));
		InputStream in = c.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads byte by byte until the stream returns -1, then decodes the whole answer as UTF-8.
		for (int b; (b = in.read()) != -1;) {
			out.write(b);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void aRecordedMonthIsEditedInItsOwnRecord() throws Exception {
		openCharts();
		// The pager holds three chart pages.
		assertEquals(3, ((ViewPager) phone.find("view_pager")).getAdapter().getCount());
		record(1, "60", "6", "40");
		assertEquals("保存成功", toast());
		record(2, "65", "7", "42");
		// Leaving and reopening the charts reloads the records. The next save at wheel position 1
		// must therefore edit the existing record rather than add a third one.
		phone.back();
		phone.click("male_baby");
		record(1, "62", "8", "41");
		assertEquals("保存成功", toast());
		// Wheel position 1 comes back as month 2 and position 2 as month 4, listed by month.
		// Record id 1 now holds the edited 62, 8.0 and 41, and only two records exist.
		assertEquals("[{\"headGirth\":41,\"height\":62,\"id\":1,\"month\":2,\"sex\":\"m\",\"userId\":1,\"weight\":8.0},"
				+ "{\"headGirth\":42,\"height\":65,\"id\":2,\"month\":4,\"sex\":\"m\",\"userId\":1,\"weight\":7.0}]", records());
	}

	/** Draws the chart as the screen does on a frame. */
	private void draw(View chart) {
		// Drawing onto an off-screen bitmap of the view's own size runs its drawing as a screen
		// frame would.
		chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void aTappedPointShowsItsOwnValueOnce() {
		openCharts();
		View chart = ((ViewPager) phone.find("view_pager")).getChildAt(0);
		record(1, "60", "6", "40");
		draw(chart);
		record(0, "55", "5", "38");
		draw(chart);
		// The extra redraw with no new data is what "once" guards: after it, one tap must still
		// open exactly one dialog.
		draw(chart);
		float[] point = null;
		// Keeps the last point whose third value is 0; xy[0] and xy[1] are where it is tapped. The
		// 55CM check below confirms it is the point entered at wheel position 0.
		for (float[] xy : DrawView.xys) {
			if (xy[2] == 0) {
				point = xy;
			}
		}
		// Dialogs are counted before the tap, so the check covers only what this tap opens.
		int shown = ShadowDialog.getShownDialogs().size();
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point[0], point[1], 0));
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertEquals("55CM", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_shen_gao)).getText().toString());
	}

	@Test
	public void valuesOutOfRangeAreRefused() {
		openCharts();
		phone.click("button_dialog");
		// 39 is just below the first field's 40~110 range. 40 passes and moves on to the weight
		// field, whose 0~18 range refuses 19.
		phone.type("editText1", "39");
		phone.click("button");
		assertEquals("请输入40~110之间的数！", toast());
		phone.type("editText1", "40");
		phone.click("button");
		assertEquals("体重", ((EditText) phone.find("editText1")).getHint().toString());
		phone.type("editText1", "19");
		phone.click("button");
		assertEquals("请输入0~18之间的数！", toast());
	}
}
