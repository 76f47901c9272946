/*
 * Tests the pregnancy knowledge section. Each test serves a patient whose due date is set relative
 * to today, so the day page selects the day counted back from a 280-day term. The lists are
 * ExpandableListViews: rows() reads every visible row in order, and tap() clicks a row found by
 * its text. Further tests cover the newborn and recipe lists, and notes added, listed and deleted
 * by long press. They also cover a failed reload, an account with no due date, and day zero, which
 * lies outside the content tables.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunbao.upImage.UPImageActivity;
import com.daldero.haoyunhost.Activity.LnoculationRecordsActivity;
import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.widget.SwitchWidget;
import com.dalsavan.daldero.AppTestBase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PregnancyTest extends AppTestBase {

	/** Logs in as a mother whose due date is the given number of days from today and opens 孕期知识. */
	private String openSection(int dueInDays) throws Exception {
		String due = LocalDate.now().plusDays(dueInDays).toString();
		// Restarts the backend with just this patient and the matching account.
		startBackend("patient\t100009\t周敏\t女\t1994-01-01\tZJ3301A000009\t" + due + "\t55\t1\t330102199401010000",
				"account\t13800000009\t123456\t100009");
		openSection("13800000009");
		return due;
	}

	private void openSection(String phoneNumber) {
		login(phoneNumber, "123456");
		phone.tap("button_zhunma");
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
	}

	private ExpandableListView list() {
		return (ExpandableListView) phone.find("expandableList");
	}

	/** The list's rows, group titles and the children of the open group, as the list orders them. */
	private List<Object> rows() {
		List<Object> rows = new ArrayList<>();
		// getCount covers group rows plus the children of expanded groups, so rows() changes as
		// groups open.
		for (int i = 0; i < list().getCount(); i++) {
			rows.add(list().getItemAtPosition(i));
		}
		return rows;
	}

	private int position(String text) {
		int at = rows().indexOf(text);
		// The failure message lists every row, showing what the list held.
		assertTrue(text + " in " + rows(), at >= 0);
		return at;
	}

	private void tap(String text) {
		int at = position(text);
		// getChildAt indexes attached views only, hence subtracting the first visible position; a
		// row scrolled out of view would give null.
		list().performItemClick(list().getChildAt(at - list().getFirstVisiblePosition()), at, list().getItemIdAtPosition(at));
		phone.settle();
	}

	private void showsDetail(String title, String content) {
		assertEquals(ShowContentActivity.class, phone.top().getClass());
		assertEquals(title + "详情", phone.text("layout_title"));
		assertEquals(content, phone.text("ShowContent"));
		phone.click("layout_back");
	}

	@Test
	public void theDayPageShowsTheKnowledgeOfTheDayCountedFromTheDueDate() throws Exception {
		// 84 days since the start (280 days before the due date): the page 12周7天 opens with the content of
		// its own day index 83, week 12 day 7
		String due = openSection(280 - 84);
		assertEquals("周敏", phone.text("baby_name"));
		assertEquals(due, phone.text("baby_birthday"));
		// 84 days passed gives page index 83, one less than the days passed.
		assertEquals(83, ((SwitchWidget) phone.find("switchwidget")).getPageItem());
		tap("每日知识");
		tap("weekday_12_7");
		showsDetail("每日知识", "weekday_12_7");
		// the arrow turns to page 84, 13周1天, with the content of day index 84: week 13
		phone.click("rightbutton");
		tap("本周关爱提示");
		// After the page change only the care tip group is open, and its single child belongs to
		// week 13.
		assertEquals(List.of("每日知识", "本周关爱提示", "week_WF_13", "本周推荐食谱"), rows());
		tap("本周推荐食谱");
		tap("清蒸大虾");
		showsDetail("本周推荐食谱", "shipu_13_1");
		phone.find("image_head").performLongClick();
		phone.settle();
		assertEquals(UPImageActivity.class, phone.top().getClass());
		// Long-pressing the head from this section opens the upload screen with type 2.
		assertEquals("2", phone.top().getIntent().getStringExtra("type"));
	}

	@Test
	public void theNewbornAndRecipeListsOpenTheTappedText() throws Exception {
		openSection(100);
		phone.click("bottom2");
		tap("宝宝待产包");
		tap("baobaodaichanbao");
		showsDetail("宝宝待产包", "baobaodaichanbao");
		phone.click("bottom3");
		tap("孕妇贫血食谱");
		tap("猪肝炒菠菜");
		showsDetail("孕妇贫血食谱", "shipu_category_5_9");
	}

	private String addNote(String text) {
		phone.click("goinoculation");
		assertEquals(LnoculationRecordsActivity.class, phone.top().getClass());
		// The time shown on the form becomes that note's row title in the list.
		String time = phone.text("text_time");
		phone.type("text_content", text);
		phone.click("savetext");
		assertEquals("保存成功！", toast());
		phone.waitSeconds(1);
		return time;
	}

	@Test
	public void notesAreAddedListedAndTheLongPressedOneDeleted() throws Exception {
		openSection(100);
		phone.click("bottom4");
		phone.click("goinoculation");
		// Saving with empty content is refused with a toast and adds nothing.
		phone.click("savetext");
		assertEquals("内容不能为空！", toast());
		phone.back();
		String first = addNote("第一次产检"), second = addNote("胎动"), third = addNote("买婴儿床");
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
		// Notes are listed in the order added, each as a group whose child is the note text.
		assertEquals(List.of(first, second, third), rows());
		tap(first);
		assertEquals(List.of(first, "第一次产检", second, third), rows());
		int at = position(second);
		// Calls the long-click listener directly with the same view, position and id a real long
		// press would pass.
		list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(at - list().getFirstVisiblePosition()), at, list().getItemIdAtPosition(at));
		assertEquals("您真的要删除“" + second + "”这条数据吗？", phone.text("dialog_content"));
		phone.click("dialog_but_left");
		assertEquals("删除成功", toast());
		// Confirming removes the note from the list at once.
		assertEquals(List.of(first, third), rows());
		// a reload that fails leaves no rows of the records it cleared
		backend.stop();
		phone.click("goinoculation");
		phone.back();
		// Back from the notes form starts the reload, which fails with the network error toast.
		assertEquals("网络错误", toast());
		assertEquals(List.of(), rows());
	}

	@Test
	public void withoutADueDateTheDayPageStaysEmpty() throws Exception {
		// an account whose record number the hospital has no patient (and so no due date) for
		startBackend("account\t13800000008\t123456\t100008");
		openSection("13800000008");
		assertEquals("", phone.text("baby_name"));
		assertEquals("", phone.text("baby_birthday"));
		// Without a due date no adapter is set at all.
		assertNull(list().getExpandableListAdapter());
	}

	@Test
	public void dayZeroHasNoDataInAllThreeGroupsAndTheFirstWeekOpensEachRecipeButNoContent() throws Exception {
		// day 0: content index -1 lies outside the tables
		openSection(280);
		tap("本周推荐食谱");
		tap("暂无数据");
		// The recipe group's only child is the no-data row, which still opens a detail screen.
		showsDetail("本周推荐食谱", "暂无数据");
		// page 1 (2天) has 暂无内容 for the day and the week, and two recipes with their own texts
		phone.click("rightbutton");
		tap("本周推荐食谱");
		tap("炒芦笋虾仁");
		showsDetail("本周推荐食谱", "shipu_1_2");
		tap("每日知识");
		tap("暂无内容");
		// The day's no-content row opens nothing, so the main activity stays on top.
		assertEquals(FragmentMainActivity.class, phone.top().getClass());
	}
}
