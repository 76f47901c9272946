/*
 * Tests the baby section's topic lists, which are ExpandableListViews. A tap opens a group, and a
 * tap on a child opens ShowContentActivity, whose title is the topic with a detail suffix.
 * rightbutton moves between stage pages, and group indices refer to the current page's own list.
 * The first-aid list keeps only one group open. The baby's name and birthday typed in a dialog are
 * saved, shown again after re-entry, and turned into an age in weeks and days.
 */
package com.daldero.haoyunhost.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ExpandableListView;

import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.dalsavan.daldero.AppTestBase;

import java.time.LocalDate;

import org.junit.Test;

public class PostnatalTest extends AppTestBase {

	private void openSection(String phoneNumber) {
		login(phoneNumber, "123456");
		phone.tap("button_baby");
	}

	/** Taps a group or a child of the shown list. */
	private void tapItem(long packedPosition) {
		ExpandableListView list = (ExpandableListView) phone.find("expandableList");
		// The flat position depends on which groups are open, so it is recomputed from the packed
		// position at each tap; no row view is passed.
		list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
		phone.settle();
	}

	/** Opens the group, then its topic, and returns the title and text shown; back to the list. */
	private String topic(int group, int child) {
		tapItem(ExpandableListView.getPackedPositionForGroup(group));
		tapItem(ExpandableListView.getPackedPositionForChild(group, child));
		assertEquals(ShowContentActivity.class, phone.top().getClass());
		String shown = phone.text("layout_title") + ": " + phone.text("ShowContent");
		// Back leaves the content screen so the next call taps the list again.
		phone.back();
		return shown;
	}

	@Test
	public void eachStageTopicOpensItsOwnText() {
		openSection("13800000001");
		phone.click("rightbutton");
		assertEquals("听和嗅的能力详情: bb_tingxiu_two", topic(6, 1));
		assertEquals("出门详情: bb_chumen_two", topic(10, 2));
		phone.click("rightbutton");
		// Three more pages on, group 7 is a different topic than on the earlier page.
		phone.click("rightbutton");
		phone.click("rightbutton");
		assertEquals("辅食详情: bb_fushinan_five", topic(7, 0));
		phone.click("rightbutton");
		assertEquals("辅食困难详情: bb_tianjiafushi_six", topic(6, 0));
	}

	@Test
	public void theBabysNameAndBirthdayAreSavedAndShownAgain() {
		openSection("13800000003");
		assertEquals("点击输入", phone.text("baby_name"));
		// A fresh account starts with the placeholder name and an empty birthday.
		assertEquals("", phone.text("baby_thedate"));
		phone.click("baby_name");
		phone.type("bb_name", "小宝");
		phone.type("bbshengqi", LocalDate.now().minusDays(10).toString());
		phone.click("dialog_but_left");
		assertEquals("保存成功", toast());
		// Ten days after birth shows as 1 week 3 days, since 10 = 7 + 3.
		assertEquals("1周3天", phone.text("baby_thedate"));
		phone.back();
		// Leaving and re-entering makes the section read the values back, proving they were saved
		// and not only displayed.
		phone.tap("button_baby");
		assertEquals("小宝", phone.text("baby_name"));
		assertEquals(LocalDate.now().minusDays(10).toString(), phone.text("baby_birthday"));
		assertEquals("1周3天", phone.text("baby_thedate"));
	}

	@Test
	public void aFirstAidTopicOpensItsTextWithOneGroupOpen() {
		openSection("13800000001");
		phone.click("bottom2");
		tapItem(ExpandableListView.getPackedPositionForGroup(0));
		tapItem(ExpandableListView.getPackedPositionForGroup(9));
		// Opening group 9 closed group 0, so at most one group is expanded.
		assertFalse(((ExpandableListView) phone.find("expandableList")).isGroupExpanded(0));
		tapItem(ExpandableListView.getPackedPositionForChild(9, 0));
		assertEquals("溺水紧急处理详情", phone.text("layout_title"));
		assertEquals("drowning_emergency_treatment", phone.text("ShowContent"));
	}

	@Test
	public void anIllnessOpensItsText() {
		openSection("13800000001");
		phone.click("bottom3");
		tapItem(ExpandableListView.getPackedPositionForGroup(37));
		tapItem(ExpandableListView.getPackedPositionForChild(37, 0));
		assertEquals("明白打预防针详情", phone.text("layout_title"));
		assertEquals("mingbaidayufangzheng", phone.text("ShowContent"));
	}
}
