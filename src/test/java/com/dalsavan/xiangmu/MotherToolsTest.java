/*
 * Tests the two mother tools opened from the button_jiance tile. The exercise screen traces a walk
 * on a map, sums its distance and runs a countdown; the feeding reminder rings after a
 * wheel-chosen time and can repeat. Time moves with phone.waitSeconds and position with simulated
 * GPS fixes. Every MediaPlayer created is collected in rings, so ringing is judged by the number
 * and state of players. The reminder's settings are also read from the config SharedPreferences.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.SystemClock;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.dalsavan.daldero.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** 妈妈助手's tools: 运动指导 (YundongActivity) and 哺乳提醒 (TimeActivity). */
public class MotherToolsTest extends AppTestBase {
	/**
	 * Shadows of each MediaPlayer created during a test, in creation order, so rings.get(0) is the
	 * first ring.
	 */
	private final List<ShadowMediaPlayer> rings = new ArrayList<>();

	@Before
	public void ringtone() {
		// Registers the default ringtone's length, 600000 ms (ten minutes), with no preparation
		// delay, so ShadowMediaPlayer can play it. The tune cannot end on its own within a test's
		// waits.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(phone.app,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(600000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(shadow));
	}

	private void openTool(String tool) {
		login("13800000001", "123456");
		phone.tap("button_jiance");
		phone.click(tool);
	}

	private SharedPreferences config() {
		return phone.app.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	/**
	 * Wheel positions for hour, minute and repeat count. The waits below bear out that minute
	 * position 1 gives one minute.
	 */
	private void setWheels(int hour, int minute, int repeat) {
		((WheelView) phone.find("picker_hour")).setCurrentItem(hour);
		((WheelView) phone.find("picker_minute")).setCurrentItem(minute);
		((WheelView) phone.find("picker_rest")).setCurrentItem(repeat);
	}

	private void walkTo(LatLng point) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(point.latitude);
		fix.setLongitude(point.longitude);
		fix.setTime(System.currentTimeMillis());
		// The fix carries both the wall time and the elapsed time of now. The six-second wait
		// gives the screen time to handle it before the next fix.
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) phone.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		phone.waitSeconds(6);
	}

	@Test
	public void walkingExtendsTheLineAndSumsTheDistance() {
		openTool("yundongzhidao");
		// b is 0.001 degree north of a, and c is 0.002 degree east of b. The screen must show the
		// two legs' sum, as AMapUtils computes it, to two decimals.
		LatLng a = new LatLng(39.960, 116.300), b = new LatLng(39.961, 116.300), c = new LatLng(39.961, 116.302);
		walkTo(a);
		walkTo(b);
		walkTo(c);
		float walked = AMapUtils.calculateLineDistance(a, b) + AMapUtils.calculateLineDistance(b, c);
		assertEquals(String.format("%.2f", walked), phone.text("text_latlng"));
		List<Polyline> lines = ((MapView) phone.find("map")).getMap().getPolylines();
		// The last polyline drawn holds all three points in order.
		assertEquals(Arrays.asList(a, b, c).toString(), lines.get(lines.size() - 1).getPoints().toString());
	}

	@Test
	public void exerciseCountdownRingsAtZero() {
		openTool("yundongzhidao");
		// A two-minute countdown: one second later it reads 1 59, and 119 seconds after that it
		// reads 0 0 with the time-up dialog and a started ring.
		phone.type("yundong_dingshi_et", "2");
		phone.click("dingshi_but");
		phone.waitSeconds(1);
		assertEquals("1 59", phone.text("shijian_fen_text") + " " + phone.text("shijian_miao_text"));
		assertTrue(rings.isEmpty());
		phone.waitSeconds(119);
		assertEquals("0 0", phone.text("shijian_fen_text") + " " + phone.text("shijian_miao_text"));
		assertEquals("时间到了！", phone.text("dialog_content"));
		assertEquals(State.STARTED, rings.get(0).getState());
		phone.click("dialog_but_left");
		// State.END means the player was released, not just paused.
		assertEquals(State.END, rings.get(0).getState());
	}

	@Test
	public void aCountdownEndsWithItsScreen() {
		openTool("yundongzhidao");
		phone.type("yundong_dingshi_et", "1");
		phone.click("dingshi_but");
		// Leaving the exercise screen before time is up must cancel its countdown, so no ring
		// follows after 61 seconds.
		phone.back();
		phone.waitSeconds(61);
		assertTrue(rings.isEmpty());
		phone.click("burutixing");
		setWheels(0, 1, 0);
		phone.click("button_a");
		// the phone turns: the screen is made again
		phone.activities.get(phone.activities.size() - 1).recreate();
		phone.waitSeconds(61);
		assertTrue(rings.isEmpty());
	}

	@Test
	public void feedingReminderRingsAndRepeats() {
		openTool("burutixing");
		// Minute position 1 with one repeat: the first ring comes at 60 seconds. After dismissing,
		// a second ring comes 60 seconds later and isAlarmStart turns false. A further 120 seconds
		// bring no third ring.
		setWheels(0, 1, 1);
		phone.click("button_a");
		assertTrue(config().getBoolean("isAlarmStart", false));
		assertEquals(1, config().getInt("minute", -1));
		phone.waitSeconds(60);
		assertEquals("时间到了！", phone.text("dialog_content"));
		assertEquals(1, rings.size());
		phone.click("dialog_but_left");
		phone.waitSeconds(60);
		assertEquals(State.STARTED, rings.get(1).getState());
		assertFalse(config().getBoolean("isAlarmStart", true));
		phone.waitSeconds(120);
		assertEquals(2, rings.size());
	}

	@Test
	public void stopCancelsTheReminderAndResetZeroesTheWheels() {
		openTool("burutixing");
		setWheels(1, 30, 2);
		phone.click("button_a");
		// A second press of button_a stops what the first started. The full 90 minutes of the
		// chosen 1:30 then pass with no ring.
		phone.click("button_a");
		assertFalse(config().getBoolean("isAlarmStart", true));
		phone.waitSeconds(90 * 60);
		assertTrue(rings.isEmpty());
		// button_rest zeroes the wheels on screen, but reopening the screen shows the saved 30 and
		// 2 again.
		phone.click("button_rest");
		assertEquals(0, ((WheelView) phone.find("picker_minute")).getCurrentItem());
		phone.back();
		phone.click("burutixing");
		assertEquals(30, ((WheelView) phone.find("picker_minute")).getCurrentItem());
		assertEquals(2, ((WheelView) phone.find("picker_rest")).getCurrentItem());
	}

	@Test
	public void anEmptyOrZeroTimeIsRefused() {
		openTool("yundongzhidao");
		phone.click("dingshi_but");
		assertEquals("请输入正确的定时时间", toast());
		phone.back();
		phone.click("burutixing");
		// All wheels at zero are refused, and isAlarmStart is never set.
		setWheels(0, 0, 0);
		phone.click("button_a");
		assertEquals("分钟不能为0", toast());
		assertFalse(config().getBoolean("isAlarmStart", false));
	}
}
