/*
 * Tests the satisfaction survey flow. Prompt settings are stored in the app's LoginBean before
 * login. Submitting with no department ticked is refused, and with two departments ticked one form
 * is filled and saved per department. The backend must receive exactly two forms with different
 * departments. The gift answers are stored under keys that depend on the department.
 */
package com.daldero.haoyunhost.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.AppTestBase;
import com.dalsavan.xiangmu.FirstActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SurveyTest extends AppTestBase {

	@Test
	public void aSurveyIsSentForEachTickedDepartment() {
		LoginBean loginBean = (LoginBean) phone.app;
		loginBean.saveprompt(true);
		loginBean.saveprompttime("2020-01-01 18:00");
		loginBean.saveprompttimes("2020-01-01");
		login("13800000001", "123456");
		phone.click("Fill");
		phone.click("submit");
		assertEquals("请选择科室", toast());
		phone.click("check1");
		phone.click("check11");
		phone.click("submit");
		// Two passes, one per ticked department; each save must show the success toast before the
		// next form is filled.
		for (int i = 0; i < 2; i++) {
			phone.click("manyi");
			phone.click("yes_giving");
			phone.type("et_givingGroup", "收红包");
			phone.type("et_playinggeam", "宴请");
			phone.type("ed_opinion", "It's fine");
			phone.click("savetext");
			assertEquals("提交成功,感谢您的参与与宝贵意见！", toast());
		}
		assertEquals(FirstActivity.class, phone.top().getClass());
		List<Map<String, String>> forms = backend.surveys();
		assertEquals(2, forms.size());
		for (Map<String, String> form : forms) {
			boolean ward = "病房服务".equals(form.get("department"));
			assertEquals(ward ? "病房服务" : "妇科门诊", form.get("department"));
			assertEquals("2", form.get("A"));
			// The two gift answers sit under U and V for one department but under T and U for the
			// other, so the key is chosen by which form this is.
			assertEquals("有-收红包", form.get(ward ? "U" : "T"));
			assertEquals("无-宴请", form.get(ward ? "V" : "U"));
			assertEquals("100001", form.get("logoid"));
			assertEquals("It's fine", form.get("advice"));
			assertEquals("2020-01-01", form.get("date"));
		}
		assertNotEquals(forms.get(0).get("department"), forms.get(1).get("department"));
	}
}
