/*
 * Tests the home screen, FirstActivity, after login. It covers the due date line, weather from a
 * simulated location fix, the four tiles with their pressed images, the beacon that names the area
 * reached, the night/day brightness toggle, the side menu's navigation and exit, and when the
 * visit survey is offered. Outside inputs are played in before or after login through Robolectric
 * shadows for location, Bluetooth and toasts, and through static setters on LocationManagerProxy
 * and BeaconManager. phone.settle lets queued work run before a check.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.valteto.Shijian;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.aprilbrother.aprilbrothersdk.Beacon;
import com.aprilbrother.aprilbrothersdk.BeaconManager;
import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunhost.Activity.AboutActivity;
import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.AppTestBase;
import com.dalsavan.daldero.R;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

	private LoginBean loginBean() {
		return (LoginBean) phone.app;
	}

	private LocationManager locationManager() {
		return (LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Builds a patient line and an account line in the tab-separated layout Backend.load reads.
	 * The patient line holds record, name, sex, birthday, insurance no., due date, weight,
	 * pregnancy no. and ID card. The account line holds phone, password and record.
	 */
	private String[] patient(String record, String phoneNumber, LocalDate due) {
		return new String[] { "patient\t" + record + "\t周雨\t女\t1994-01-01\tZJ1\t" + due + "\t60\t1\t330102199401010000",
				"account\t" + phoneNumber + "\t123456\t" + record };
	}

	private int background(String id) {
		// The resource id a view's background drawable was made from, so images can be compared
		// with R.drawable ids.
		return shadowOf(phone.find(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void theDueDateIsShownAndReadsPastOnceDay280IsOver() throws Exception {
		LocalDate today = LocalDate.now();
		// Due today means day 280 is not yet over and the date is shown. Due yesterday means it
		// is, and the line reads past.
		String[] dueToday = patient("200001", "13900000001", today);
		String[] dueYesterday = patient("200002", "13900000002", today.minusDays(1));
		startBackend(dueToday[0], dueToday[1], dueYesterday[0], dueYesterday[1]);
		login("13900000001", "123456");
		assertEquals("预产期：" + today, phone.text("textView4"));
		assertEquals(today.toString(), loginBean().getDueDate());
		assertEquals("周雨", loginBean().getZmname());
		// wea_data must match the same Shijian formatting of the current time.
		assertEquals(Shijian.shijian(System.currentTimeMillis()), phone.text("wea_data"));
		login("13900000002", "123456");
		assertEquals("预产期：预产期已过", phone.text("textView4"));
	}

	@Test
	public void theLiveWeatherOfTheFixCityIsShown() {
		// The fix carries the city name in its extras under AMapLocation.EXTRA_CITY. That city's
		// live weather is registered before login, so the home screen can find it when it loads.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString(AMapLocation.EXTRA_CITY, "北京市");
		fix.setExtras(extras);
		shadowOf(locationManager()).simulateLocation(fix);
		LocationManagerProxy.putLiveWeather("北京市", "晴", "5", "北", "3");
		login("13800000001", "123456");
		assertEquals("北京市", phone.text("wea_chengshi"));
		// Weather, then wind direction with 风, then wind power with 级, form one line: 晴 北风 3级.
		assertEquals("晴 北风 3级", phone.text("wea_wea"));
		assertEquals("5℃", phone.text("wea_qiwen"));
	}

	@Test
	public void withoutWeatherFixOrBluetoothTheHomeScreenSaysSo() {
		// With both location providers off and no Bluetooth, every weather field falls back to
		// 暂无数据 and both failures toast.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		login("13800000001", "123456");
		for (String id : new String[] { "wea_chengshi", "wea_wea", "wea_qiwen", "wea_pm2_5" }) {
			assertEquals("暂无数据", phone.text(id));
		}
		assertTrue(ShadowToast.showedToast("您的手机不支持蓝牙4.0"));
		assertTrue(ShadowToast.showedToast("定位失败"));
	}

	@Test
	public void eachTileShowsItsPressedImageAndOpensItsSection() {
		login("13800000001", "123456");
		// Each row holds the view id, the pressed image, the released image, and the isstarts
		// extra the opened FragmentMainActivity must receive.
		Object[][] tiles = { { "button_host", R.drawable.a00, R.drawable.a, 1 },
				{ "button_zhunma", R.drawable.b00, R.drawable.b, 3 }, { "button_baby", R.drawable.c00, R.drawable.c, 2 },
				{ "button_jiance", R.drawable.xiaogongju2, R.drawable.xiaogongju11, 4 } };
		for (Object[] tile : tiles) {
			View button = phone.find((String) tile[0]);
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertEquals(tile[1], background((String) tile[0]));
			button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
			assertEquals(tile[2], background((String) tile[0]));
			// getNextStartedActivity removes the intent it returns, so each tile is checked
			// against its own intent.
			Intent opened = shadowOf(phone.app).getNextStartedActivity();
			assertEquals(FragmentMainActivity.class.getName(), opened.getComponent().getClassName());
			assertEquals(tile[3], opened.getIntExtra("isstarts", 0));
		}
	}

	private String areaToast() {
		// The area toast has its own view, whose text sits in R.id.message.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	@Test
	public void theStrongestBeaconNamesTheAreaOnce() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		login("13800000001", "123456");
		// Of the two beacons, the stronger one (-60 against -80) names the area.
		BeaconManager.setBeaconsInRange(Arrays.asList(new Beacon("AprilBeacon_0C8B", -80), new Beacon("AprilBeacon_0CE1", -60)));
		phone.settle();
		assertEquals("到达孕妇学校", areaToast());
		int shown = ShadowToast.shownToastCount();
		// The same area again, even stronger at -55, must not toast a second time.
		BeaconManager.setBeaconsInRange(Arrays.asList(new Beacon("AprilBeacon_0CE1", -55)));
		phone.settle();
		assertEquals(shown, ShadowToast.shownToastCount());
		// Now 0C8B is the stronger beacon (-50 against -70), so the area changes and a new toast
		// shows.
		BeaconManager.setBeaconsInRange(Arrays.asList(new Beacon("AprilBeacon_0C8B", -50), new Beacon("AprilBeacon_0CE1", -70)));
		phone.settle();
		assertEquals("到达收费处", areaToast());
	}

	@Test
	public void rangingStartsWhenBluetoothIsLetOnAndEndsWithTheHomeScreen() {
		// Bluetooth starts off, so the beacon set before is not reported until
		// phone.bluetooth(true). That turn-on must give exactly one area toast.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		login("13800000001", "123456");
		BeaconManager.setBeaconsInRange(Arrays.asList(new Beacon("AprilBeacon_0CE1", -60)));
		phone.settle();
		int shown = ShadowToast.shownToastCount();
		phone.bluetooth(true);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals("到达孕妇学校", areaToast());
		// Back, then button1 of the exit dialog, leaves FirstActivity. A stronger beacon
		// afterwards must add no toast.
		phone.back();
		phone.click("button1");
		assertFalse(phone.top() instanceof FirstActivity);
		BeaconManager.setBeaconsInRange(Arrays.asList(new Beacon("AprilBeacon_0C8B", -50)));
		phone.settle();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void theBrightnessButtonTogglesNightAndDay() {
		login("13800000001", "123456");
		phone.click("button_slide");
		// The first press switches to night: the static BaseActivity.mode becomes MODE_YEJIAN,
		// window brightness 0.1 and the yejian image. The second press restores MODE_RIJIAN, 0.75
		// and rijian.
		phone.click("button_liangdu");
		assertEquals(BaseActivity.MODE_YEJIAN, BaseActivity.mode);
		assertEquals(0.1f, phone.top().getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(R.drawable.yejian, background("button_liangdu"));
		phone.click("button_liangdu");
		assertEquals(BaseActivity.MODE_RIJIAN, BaseActivity.mode);
		assertEquals(0.75f, phone.top().getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(R.drawable.rijian, background("button_liangdu"));
	}

	@Test
	public void theMenuMovesBetweenHomeSettingsAndAboutAndBackAsksToLeave() {
		login("13800000001", "123456");
		phone.click("button_slide");
		phone.click("button_shezhi");
		assertEquals(SetActivity.class, phone.top().getClass());
		// SetActivity replaces the home screen rather than stacking on it, leaving one activity.
		assertEquals(1, phone.activities.size());
		phone.click("button_about");
		assertEquals(AboutActivity.class, phone.top().getClass());
		phone.click("button_shezhi");
		phone.click("button_yijian");
		assertEquals(Yijian2.class, phone.top().getClass());
		phone.back();
		phone.click("button_shouye");
		assertEquals(FirstActivity.class, phone.top().getClass());
		phone.back();
		// Back on the home screen asks before leaving. button2 stays on FirstActivity; button1
		// finishes and leaves no activity on top.
		assertEquals("您确定要退出\"海淀妇幼\"吗？", phone.text("message"));
		phone.click("button2");
		assertEquals(FirstActivity.class, phone.top().getClass());
		phone.back();
		phone.click("button1");
		assertNull(phone.top());
	}

	private String minute(long millis) {
		// A timestamp to the minute, the form the prompt time is saved in.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(millis);
	}

	@Test
	public void theVisitSurveyIsOfferedOnlyOnceItsPromptTimeHasPassed() {
		loginBean().saveprompt(true);
		// 86400000 ms is one day ahead. On that login no survey dialog shows, the dian mark stays
		// hidden, and the menu entry reports no recent visit.
		loginBean().saveprompttime(minute(System.currentTimeMillis() + 86400000L));
		login("13800000001", "123456");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(phone.find("dian").isShown());
		phone.click("button_slide");
		phone.click("button_jiuzenfk");
		assertEquals("您没有最新的检查", toast());
		// The right button closes that dialog before the second login.
		phone.click("dialog_but_right");
		// 120000 ms is two minutes back, so even with seconds dropped by minute() the prompt time
		// has passed. The survey, messgprompt, is offered, and noFill shows the dian and diandian
		// marks.
		loginBean().saveprompttime(minute(System.currentTimeMillis() - 120000L));
		login("13800000001", "123456");
		assertTrue(phone.find("messgprompt").isShown());
		phone.click("noFill");
		assertTrue(phone.find("dian").isShown());
		phone.click("button_slide");
		assertTrue(phone.find("diandian").isShown());
	}
}
