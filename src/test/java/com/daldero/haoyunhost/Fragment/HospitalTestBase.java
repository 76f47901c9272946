/*
 * Shared setup for the hospital tab tests. A test either logs in with the default account or
 * serves a new patient from backend data lines and logs in as that patient. In both cases it then
 * taps the host tile, checks that FragmentMainActivity is on top, and clicks the wanted tab.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;


import com.daldero.haoyunbao.FragmentMainActivity;
import com.dalsavan.daldero.AppTestBase;

import java.time.LocalDate;

/** Opens the hospital section (the home screen's button_host tile) and one of its tabs. */
abstract class HospitalTestBase extends AppTestBase {

	/** Logs in as 王芳 (record 100001) and opens the tab (bottom1-4). */
	protected void open(String tab) {
		login("13800000001", "123456");
		tapHostTile(tab);
	}

	/** Logs in as 周婷 (record 100008), due in the given days, with the extra data lines. */
	protected void openAsNewPatient(String tab, int dueInDays, String... extraLines) throws Exception {
		String[] lines = new String[extraLines.length + 2];
		// The due date is today plus dueInDays, letting each test pick the pregnancy week; the
		// other tab-separated fields are fixed.
		lines[0] = "patient\t100008\t周婷\t女\t1994-05-06\tZJ3301A000008\t" + LocalDate.now().plusDays(dueInDays)
				+ "\t57\t1\t330102199405060048";
		lines[1] = "account\t13800000008\t123456\t100008";
		// Caller lines follow the two fixed ones, so extra orders refer to the same record number.
		System.arraycopy(extraLines, 0, lines, 2, extraLines.length);
		startBackend(lines);
		login("13800000008", "123456");
		tapHostTile(tab);
	}

	private void tapHostTile(String tab) {
		phone.tap("button_host");
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
		phone.click(tab);
	}
}
