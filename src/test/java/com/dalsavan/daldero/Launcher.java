/*
 * Runs the app interactively. main sets the proxy properties and runs this class under JUnit, so
 * the Robolectric runner builds the Android environment before run() executes. run() prepares
 * storage and the ringtone, launches the app and prints the screen. It then reads one command per
 * line from standard input, hands it to run(Phone, ...), and reprints the screen after every
 * command. Commands change the app only through Phone, or through the beacon and weather classes,
 * and each Phone action lets the main looper settle before the screen is printed.
 */
package com.dalsavan.daldero;

import android.media.RingtoneManager;
import android.os.Environment;

import com.amap.api.location.LocationManagerProxy;
import com.aprilbrother.aprilbrothersdk.Beacon;
import com.aprilbrother.aprilbrothersdk.BeaconManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as a phone does, inside Robolectric, and takes commands from standard input (see
 * COMMANDS and the README; a click is a touch, the phone's own inputs go to the device or stand-in that
 * the app reads). Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	private static final String COMMANDS = "commands: click ID [N], hold ID [N], drag ID DX DY, type ID TEXT, back, wait SECONDS,"
			+ " location LAT LNG [CITY], weather CITY WEATHER TEMPERATURE WINDDIR WINDPOWER, bluetooth on|off,"
			+ " beacons NAME:RSSI ..., photo FILE, start, quit";

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// The app's URLs name hosts that can't be had: its requests go to the stand-in backend here.
		if (System.getProperty("http.proxyHost") == null) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "18080");
		}
		// The Android classes work only inside the Robolectric runner, so main hands its work to
		// the @Test method rather than doing it itself.
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exits with 0 only if run() finished without failing, for example after quit or the end
		// of input.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Phone phone = new Phone();
		// As on a phone: external storage is mounted and the default ringtone plays.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers the default ringtone's source with a duration of 600000 ms and no preparation
		// delay, so a player of that ringtone can be prepared.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(phone.app,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(600000, 0));
		phone.launch();
		System.out.print(phone.print());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		// The loop ends at end of input or at a line that is just quit.
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			String[] words = line.trim().split("\\s+");
			try {
				// Once every activity has finished, top() is null and only start may run, since
				// the other commands need a top activity.
				if (phone.top() == null && !words[0].equals("start")) {
					System.out.println("(the app has closed) commands: start, quit");
					continue;
				}
				// An unknown command prints the command list and skips the screen reprint.
				if (!run(phone, words, line.trim())) {
					System.out.println(COMMANDS);
					continue;
				}
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			if (phone.top() == null) {
				System.out.println("(the app has closed)");
			} else {
				System.out.print(phone.print());
			}
		}
	}

	/** Runs one command; false if there is no such command. */
	private static boolean run(Phone phone, String[] words, String line) throws Exception {
		switch (words[0]) {
		case "click":
		case "hold":
			// N picks among views with the same id or text and is 0 when left out.
			phone.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0, words[0].equals("hold"));
			return true;
		case "drag":
			phone.drag(words[1], Float.parseFloat(words[2]), Float.parseFloat(words[3]));
			return true;
		case "type":
			// The raw line is split into at most three parts, so the text keeps its inner spaces:
			// "type note a b" types "a b", and "type note" types an empty string.
			String[] text = line.split("\\s+", 3);
			phone.type(words[1], text.length > 2 ? text[2] : "");
			return true;
		case "back":
			phone.back();
			return true;
		case "wait":
			phone.waitSeconds(Long.parseLong(words[1]));
			return true;
		case "location":
			phone.location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), words.length > 3 ? words[3] : null);
			return true;
		case "weather":
			// The weather fields are taken in the order given in COMMANDS, each one word.
			LocationManagerProxy.putLiveWeather(words[1], words[2], words[3], words[4], words[5]);
			return true;
		case "bluetooth":
			phone.bluetooth(words[1].equals("on"));
			return true;
		case "beacons":
			List<Beacon> beacons = new ArrayList<>();
			for (int i = 1; i < words.length; i++) {
				// Each word has the form NAME:RSSI, so "b1:-60" gives a beacon named b1 with RSSI
				// -60.
				String[] beacon = words[i].split(":");
				beacons.add(new Beacon(beacon[0], Integer.parseInt(beacon[1])));
			}
			BeaconManager.setBeaconsInRange(beacons);
			// Setting beacons does not run the looper itself, so settle runs here for the app to
			// react.
			phone.settle();
			return true;
		case "photo":
			phone.photo(new File(words[1]));
			return true;
		case "start":
			phone.launch();
			return true;
		default:
			return false;
		}
	}
}
