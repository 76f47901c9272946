/*
 * Checks the feedback screen, Yijian2, reached from the side menu. A filled form is sent and
 * returns to FirstActivity, while empty text or a bad phone is refused, each with its own toast.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;

import com.dalsavan.daldero.AppTestBase;

import org.junit.Test;

public class FeedbackTest extends AppTestBase {

	private void openFeedback() {
		login("13800000001", "123456");
		phone.click("button_slide");
		phone.click("button_jiuzenfk");
		// The menu entry opens a dialog first, and its left button leads to Yijian2.
		phone.click("dialog_but_left");
		assertEquals(Yijian2.class, phone.top().getClass());
	}

	@Test
	public void feedbackIsSentAndTheScreenCloses() {
		openFeedback();
		phone.type("edit_yijian_text", "候诊区座位太少");
		phone.type("edit_person_phone", "13800000001");
		phone.click("button_yijian2_tiajio");
		assertEquals("感谢您的反馈", toast());
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	@Test
	public void feedbackWithoutTextOrWithABadPhoneIsRefused() {
		openFeedback();
		phone.click("button_yijian2_tiajio");
		assertEquals("反馈内容不能为空", toast());
		phone.type("edit_yijian_text", "候诊区座位太少");
		phone.click("button_yijian2_tiajio");
		assertEquals("手机号码不能为空", toast());
		// Seven digits give the format toast. Eleven digits not starting with 1 give a different
		// toast, so the two checks are told apart.
		phone.type("edit_person_phone", "1380000");
		phone.click("button_yijian2_tiajio");
		assertEquals("手机号码格式不正确", toast());
		phone.type("edit_person_phone", "23800000000");
		phone.click("button_yijian2_tiajio");
		assertEquals("手机号码格式错误", toast());
		assertEquals(Yijian2.class, phone.top().getClass());
	}
}
