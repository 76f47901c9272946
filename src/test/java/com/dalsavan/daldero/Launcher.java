package com.dalsavan.daldero;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
^ * Starts the app as a phone does, inside Robolectric, and takes commands from standard input (a click is a touch):
 * click ID, type ID TEXT, back, wait SECONDS, quit. Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// The app's URLs name hosts that can't be had: its requests go to the stand-in backend here.
		if (System.getProperty("http.proxyHost") == null) {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "18080");
		}
		Result result = JUnitCore.runClasses(Launcher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Phone phone = new Phone();
		phone.launch();
		System.out.print(phone.print());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			String[] words = line.trim().split(" ", 3);
			try {
				if (words[0].equals("click")) {
					phone.tap(words[1]);
				} else if (words[0].equals("type")) {
					phone.type(words[1], words.length > 2 ? words[2] : "");
				} else if (words[0].equals("back")) {
					phone.back();
				} else if (words[0].equals("wait")) {
					phone.waitSeconds(Long.parseLong(words[1]));
				} else {
					System.out.println("commands: click ID, type ID TEXT, back, wait SECONDS, quit");
					continue;
				}
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			if (phone.top() == null) {
				System.out.println("(the app has closed)");
				return;
			}
			System.out.print(phone.print());
		}
	}
}
