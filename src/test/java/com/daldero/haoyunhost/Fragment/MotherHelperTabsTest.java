/*
 * Tests two tabs of the section opened from the button_jiance tile. The forum tab's WebView loads
 * its start page, keeps tapped links inside itself and mirrors page progress on a ProgressBar. The
 * messages tab lists messages fetched from the backend and opens one in JPushMessActivity, where
 * the labels change. The messages list stays empty when the backend is unreachable.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunhost.Activity.JPushMessActivity;
import com.dalsavan.daldero.AppTestBase;
import com.dalsavan.daldero.R;

import org.junit.Test;

/** 妈妈助手's 妈妈交流区 (WebBBSFragment) and 系统消息 (JPushMessFragment) tabs. */
public class MotherHelperTabsTest extends AppTestBase {

	private void openHelper() {
		login("13800000001", "123456");
		phone.tap("button_jiance");
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void forumLoadsInsideTheWebViewWithProgress() {
		openHelper();
		phone.click("bottom2");
		WebView web = (WebView) phone.find("webbbs");
		assertEquals("http://bbs.example", shadowOf(web).getLastLoadedUrl());
		// Returning true while the same WebView records the link as loaded shows the client loads
		// links itself instead of leaving the app.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://bbs.example/t/7"));
		assertEquals("http://bbs.example/t/7", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		assertEquals(60, ((ProgressBar) phone.find("progress")).getProgress());
	}

	@Test
	public void doctorsMessagesAreListedAndOneOpens() {
		openHelper();
		phone.click("bottom3");
		ListView list = (ListView) phone.find("jpushlist");
		assertEquals(3, list.getCount());
		// Builds row 1 through the adapter directly, so the check does not depend on which rows
		// are laid out.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("发送者：王建国", text(row, R.id.jpushtext1));
		assertEquals("内容：糖耐量试验前一天晚上10点后禁食，检查当天早晨空腹来院抽血。", text(row, R.id.jpushtext2));
		assertEquals("时间：2026-12-08", text(row, R.id.jpushtext3));
		list.performItemClick(row, 1, 1);
		phone.settle();
		assertEquals(JPushMessActivity.class, phone.top().getClass());
		// The detail screen drops the list's labels, indents the content, and gives the time its
		// own prefix.
		assertEquals("王建国", phone.text("jpushtext1"));
		assertEquals("        糖耐量试验前一天晚上10点后禁食，检查当天早晨空腹来院抽血。", phone.text("jpushtext2"));
		assertEquals("推送时间：2026-12-08", phone.text("jpushtext3"));
		phone.click("layout_back");
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
	}

	@Test
	public void noMessagesWhenTheServerCannotBeReached() {
		openHelper();
		// The backend stops before the tab loads, so the fetch fails and the list must hold no
		// rows.
		backend.stop();
		phone.click("bottom3");
		assertEquals(0, ((ListView) phone.find("jpushlist")).getCount());
	}
}
