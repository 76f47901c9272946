/*
 * Runs without AppTestBase: a bare Phone launches MainActivity, and all seven login controls must
 * be visible, with the failing id named in the message.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsavan.daldero.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheLoginScreen() {
		Phone phone = new Phone();
		assertEquals(MainActivity.class, phone.launch().getClass());
		for (String id : new String[] { "numberphone", "password", "password_check", "auto_check", "button_login",
				"button_jihuo", "button_wangji" }) {
			assertTrue(id, phone.find(id).isShown());
		}
	}
}
