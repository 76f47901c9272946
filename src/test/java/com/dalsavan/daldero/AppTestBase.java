/*
 * Base for app tests. Before each test it starts the backend on the shipped records and sends the
 * app's HTTP through the JVM proxy properties to that backend's port. It drives the app through a
 * fresh Phone. After each test it stops the backend and clears static beacon and weather state, so
 * no test sees another's. Subclasses may restart the backend with extra records before opening a
 * screen.
 */
package com.dalsavan.daldero;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import backend.Backend;

import com.amap.api.location.LocationManagerProxy;
import com.aprilbrother.aprilbrothersdk.BeaconManager;
import com.dalsavan.xiangmu.FirstActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in backend for each test, points the app's HTTP at it through the JVM's proxy
 * settings, and drives the app through a Phone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	public static final String DATA = "stubs/backend/hospital.txt";
	protected Backend backend;
	protected Phone phone;

	@Before
	public void startBackend() throws Exception {
		// With one String argument the private startBackend(String) is the exact match, so it is
		// chosen over the varargs overload and the shipped file is used unchanged.
		startBackend(DATA);
	}

	/** Restarts the backend on the shipped records plus the given lines. */
	protected void startBackend(String... extraLines) throws Exception {
		// The shipped lines are copied and the extras added after them into a temporary file
		// deleted when the JVM exits, so the shipped file is never changed.
		List<String> lines = new ArrayList<>(Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8));
		lines.addAll(Arrays.asList(extraLines));
		File file = File.createTempFile("hospital", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		startBackend(file.getPath());
	}

	private void startBackend(String data) throws Exception {
		// A backend already running, such as the one from @Before, is stopped first, so a test can
		// restart it with its own data.
		if (backend != null) {
			backend.stop();
		}
		backend = Backend.start(0, data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// The port comes from the started backend, and a new Phone is made each time, which also
		// resets its toast and intent counters.
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		phone = new Phone();
	}

	@After
	public void stopBackend() {
		backend.stop();
		// These hold static state that would otherwise carry over into the next test.
		BeaconManager.reset();
		LocationManagerProxy.clearLiveWeather();
	}

	/** Logs in on the login screen and returns the home screen. */
	protected Activity login(String phoneNumber, String password) {
		phone.launch();
		phone.type("numberphone", phoneNumber);
		phone.type("password", password);
		phone.click("button_login");
		assertEquals(FirstActivity.class, phone.top().getClass());
		return phone.top();
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
