/*
 * Tests the second hospital tab: the waiting queue, the floor map for ordered departments, and the
 * rating drawer. Queue tests require a DoctorService to be running while people are ahead. They
 * also require that no MyReceiver stays registered after leaving. Map tests intercept drawing with
 * a Canvas subclass to learn which bitmap was drawn and where the dot falls in that bitmap's own
 * pixels. A patient with neither triage nor orders gets placeholders, no service and a refused
 * rating.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.widget.SlidingDrawer;
import android.widget.Spinner;

import com.daldero.haoyunbao.BroadcastReceiver.MyReceiver;
import com.daldero.haoyunbao.Service.DoctorService;
import com.daldero.haoyunbao.imagemap.ImageMap;
import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.R;

import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

public class DoctorFragmentTest extends HospitalTestBase {

	private boolean serviceRuns() {
		for (int i = 0; i < phone.services.size(); i++) {
			// Each entry's get() yields the service object; any DoctorService found counts as
			// running.
			if (phone.services.get(i).get() instanceof DoctorService) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theQueueShowsThePeopleAheadAndTheCountFallsAsTheyAreSeen() {
		open("bottom2");
		assertEquals("张丽华", phone.text("test_items"));
		assertEquals("5", phone.text("items_number"));
		assertEquals("2", phone.text("numberof"));
		assertTrue(serviceRuns());
		// One person ahead is marked seen; after 30 simulated seconds the count must fall from 2
		// to 1 with no user action, so the tab refreshes by itself.
		backend.seen("100006");
		phone.waitSeconds(30);
		assertEquals("1", phone.text("numberof"));
		phone.click("layout_back");
		// Leaving the tab must unregister every MyReceiver.
		for (ShadowApplication.Wrapper registered : shadowOf(phone.app).getRegisteredReceivers()) {
			assertFalse(registered.getBroadcastReceiver() instanceof MyReceiver);
		}
	}

	/** Draws the map and returns {map bitmap, dot x, dot y} in the bitmap's coordinates. */
	private Object[] drawnMap() {
		ImageMap map = (ImageMap) phone.find("ImageMap");
		final Object[] drawn = new Object[3];
		// The Canvas records instead of painting: drawBitmap keeps the bitmap and its destination
		// rectangle, and drawCircle maps the dot back into bitmap pixels. drawCircle relies on
		// drawBitmap having run earlier in the same draw, since dst is null until then.
		map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)) {
			RectF dst;

			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
				drawn[0] = bitmap;
				this.dst = dst;
			}

			@Override
			public void drawCircle(float cx, float cy, float radius, Paint paint) {
				// Scale is drawn width over bitmap width: a 1000-pixel bitmap drawn 2000 wide
				// gives 2, so a dot at dst.left + 480 maps to x 240.
				float scale = dst.width() / ((Bitmap) drawn[0]).getWidth();
				// Rounding to two decimals lets exact double comparisons such as 239.95 succeed.
				drawn[1] = Math.round((cx - dst.left) / scale * 100) / 100.0;
				drawn[2] = Math.round((cy - dst.top) / scale * 100) / 100.0;
			}
		});
		return drawn;
	}

	private boolean shows(int drawable, Object[] drawn) {
		// sameAs compares pixels, so the drawn bitmap must equal the decoded resource exactly.
		return BitmapFactory.decodeResource(phone.app.getResources(), drawable).sameAs((Bitmap) drawn[0]);
	}

	private void locateAt(double latitude, double longitude) {
		LocationManager manager = (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
		// Enables the network provider, then feeds it a fix stamped with the current time.
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(here);
	}

	@Test
	public void theOrdersListTheDepartmentsAndShowTheirMapsWithTheDot() throws Exception {
		locateAt(39.95, 116.31);
		// week 20 of the pregnancy: 检验科 is still on the early floor map
		openAsNewPatient("bottom2", 280 - 7 * 19 - 3, "order\t100008\tB超室\t产科B超\t门诊楼三楼",
				"order\t100008\t检验科\t血常规\t门诊楼二楼东侧");
		// The spinner with id gender lists the departments, and not in the order the data lines
		// gave them.
		Spinner departments = (Spinner) phone.find("gender");
		assertEquals(2, departments.getCount());
		assertEquals("检验科", departments.getItemAtPosition(0));
		assertEquals("B超室", departments.getItemAtPosition(1));
		Object[] drawn = drawnMap();
		for (int i = 0; i < 50 && drawn[1] == null; i++) { // the dot comes from a timer thread
			phone.settle();
			drawn = drawnMap();
		}
		assertTrue(shows(R.drawable.m2, drawn));
		// For this fix, x is the latitude plus 200 and y the longitude plus 200.
		assertEquals(239.95, drawn[1]);
		assertEquals(316.31, drawn[2]);
		departments.setSelection(1);
		phone.settle();
		assertTrue(shows(R.drawable.m14, drawnMap()));
		LoginBean loginBean = (LoginBean) phone.app;
		assertTrue(loginBean.getprompt());
		// Opening the tab with orders also sets a prompt for 18:00 today.
		assertEquals(LocalDate.now() + " 18:00", loginBean.getprompttime());
	}

	@Test
	public void fromWeek21TheLabIsOnTheOtherFloorMap() throws Exception {
		// 280 - 140 - 3 = 137 days to the due date, so 143 days have passed, which is 20 weeks and
		// 3 days and falls in week 21; the previous test's 144 days to the due date give 136 days
		// passed, in week 20.
		openAsNewPatient("bottom2", 280 - 7 * 20 - 3, "order\t100008\t抽血室\t空腹抽血\t门诊楼二楼西侧");
		assertTrue(shows(R.drawable.m21, drawnMap()));
	}

	@Test
	public void aRatingIsSentAndThanked() {
		open("bottom2");
		SlidingDrawer drawer = (SlidingDrawer) phone.find("pingjiadrawer");
		drawer.open();
		phone.click("ubest");
		phone.click("uaghters");
		phone.click("uworstw");
		phone.click("ubesth");
		phone.click("wenchengpingjia");
		assertEquals("感谢您对我们的支持!^_^", toast());
		Map<String, String> rating = backend.evaluations().get(0);
		assertEquals(((LoginBean) phone.app).getId(), rating.get("uid"));
		assertEquals("张丽华", rating.get("department"));
		assertEquals("1", rating.get("doctor"));
		assertEquals("2", rating.get("nurse"));
		assertEquals("3", rating.get("health"));
		assertEquals("1", rating.get("environment"));
		// The drawer must close by itself within a second of the thanks.
		phone.waitSeconds(1);
		assertFalse(drawer.isOpened());
	}

	@Test
	public void withoutTriageNorOrdersNothingIsQueuedMappedOrRated() throws Exception {
		// Only the patient and account lines are served, so there is no triage and no order.
		openAsNewPatient("bottom2", 200);
		assertEquals("加载中", phone.text("test_items"));
		assertEquals("未知", phone.text("items_number"));
		assertFalse(serviceRuns());
		Spinner departments = (Spinner) phone.find("gender");
		assertEquals(1, departments.getCount());
		assertEquals("暂无没有检查项目", departments.getItemAtPosition(0));
		((SlidingDrawer) phone.find("pingjiadrawer")).open();
		// Rating without a registration is refused with a toast, and nothing reaches the backend.
		phone.click("wenchengpingjia");
		assertEquals("您没有挂号", toast());
		assertTrue(backend.evaluations().isEmpty());
	}
}
