/*
 * Drives the account screens end to end through the phone helper: login, the two-step
 * registration, password recovery, changing the record number, and logout. Each step is checked by
 * the toast it shows, the activity left on top and the fields of the LoginBean that the
 * application object is cast to. Views are typed into and clicked by their id names. A flow that
 * needs an SMS code reads it back with backend.smsCode, so the click that requests the code must
 * come before that read. Several tests rely on accounts that exist before they start.
 */
package com.dalsavan.xiangmu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daldero.haoyunhost.Activity.RegisterOneActivity;
import com.daldero.haoyunhost.Activity.RegisterTowActivity;
import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.AppTestBase;
import com.dalsavan.daldero.Xgblh2Activity;

import org.junit.Test;

public class AccountTest extends AppTestBase {

	/**
	 * The application object is the LoginBean itself, so account fields are read straight off
	 * phone.app after a login.
	 */
	private LoginBean loginBean() {
		return (LoginBean) phone.app;
	}

	@Test
	public void loginCopiesTheAccountIntoTheApp() {
		login("13800000001", "123456");
		assertEquals("100001", loginBean().getLogoid());
		assertEquals("王芳", loginBean().getName());
		assertEquals("13800000001", loginBean().getnumberphone());
	}

	@Test
	public void loginRefusesAWrongPasswordAnUnknownPhoneAndEmptyFields() {
		phone.launch();
		// Clicking login with both fields empty must give the empty-fields toast.
		phone.click("button_login");
		assertEquals("请输入手机号和密码！", toast());
		phone.type("numberphone", "13800000001");
		phone.type("password", "654321");
		phone.click("button_login");
		assertEquals("密码错误！", toast());
		// The wrong password is still in its field and only the phone changes, so this step shows
		// an unknown phone is reported even though the password is also wrong.
		phone.type("numberphone", "13900000000");
		phone.click("button_login");
		assertEquals("用户不存在！", toast());
		// After three refusals the login screen is still on top.
		assertEquals(MainActivity.class, phone.top().getClass());
	}

	/**
	 * Opens registration from the login screen and submits the first step. Callers check the
	 * outcome themselves: RegisterTowActivity on success, or RegisterOneActivity with a toast.
	 */
	private void registerStepOne(String record, String name, String idCard) {
		phone.launch();
		phone.click("button_jihuo");
		phone.type("user_id", record);
		phone.type("user_name", name);
		phone.type("user_bnumber", idCard);
		phone.click("user_submit");
	}

	@Test
	public void aNewUserRegistersAndLogsIn() {
		registerStepOne("100002", "李娜", "330106199207080046");
		assertEquals(RegisterTowActivity.class, phone.top().getClass());
		phone.type("user_phonenumber", "13800000002");
		// The code must be requested before it is read, because backend.smsCode gives the latest
		// code sent to that phone and has none to give before this click.
		phone.click("user_getverification");
		assertEquals("发送成功！", toast());
		phone.type("user_verification", backend.smsCode("13800000002"));
		// A single quote in the password checks that it survives registration and the later login
		// unchanged.
		phone.type("user_password", "abc'12");
		phone.type("user_passwords", "abc'12");
		phone.click("user_submit");
		assertEquals("注册成功!", toast());
		assertEquals(MainActivity.class, phone.top().getClass());
		phone.type("numberphone", "13800000002");
		phone.type("password", "abc'12");
		phone.click("button_login");
		// The new account's login lands on FirstActivity and stores the record number given in
		// step one.
		assertEquals(FirstActivity.class, phone.top().getClass());
		assertEquals("100002", loginBean().getLogoid());
	}

	@Test
	public void registrationRefusesARegisteredRecordAndAWrongCode() {
		// Record 100001 already has an account, so step one refuses it and stays on
		// RegisterOneActivity.
		registerStepOne("100001", "王芳", "330102199503120027");
		assertEquals("该用户已注册！", toast());
		assertEquals(RegisterOneActivity.class, phone.top().getClass());
		phone.type("user_id", "100002");
		phone.type("user_name", "李娜");
		phone.type("user_bnumber", "330106199207080046");
		phone.click("user_submit");
		phone.type("user_phonenumber", "13800000002");
		phone.click("user_getverification");
		// Picks a six-digit code sure to differ from the one sent: 000000, unless that is the real
		// code, then 111111.
		String wrong = backend.smsCode("13800000002").equals("000000") ? "111111" : "000000";
		phone.type("user_verification", wrong);
		phone.type("user_password", "abc123");
		phone.type("user_passwords", "abc123");
		phone.click("user_submit");
		assertEquals("验证码错误!", toast());
		// A wrong code leaves RegisterTowActivity on top.
		assertEquals(RegisterTowActivity.class, phone.top().getClass());
	}

	@Test
	public void aRecoveredPasswordReplacesTheOldOne() {
		phone.launch();
		phone.click("button_wangji");
		// Recovery needs the record number and the phone of the same account, and the code goes to
		// that phone.
		phone.type("logoid", "100003");
		phone.type("zhphonenumber", "13800000003");
		phone.click("zhbutcode");
		assertEquals("发送成功！", toast());
		phone.type("zhpasswordcode", backend.smsCode("13800000003"));
		phone.type("zhpassword", "newpass");
		phone.type("zhpasswords", "newpass");
		phone.click("zhsubmit");
		assertEquals("修改成功！", toast());
		assertEquals(MainActivity.class, phone.top().getClass());
		// The old password must now fail and only the new one opens FirstActivity.
		phone.type("numberphone", "13800000003");
		phone.type("password", "123456");
		phone.click("button_login");
		assertEquals("密码错误！", toast());
		phone.type("password", "newpass");
		phone.click("button_login");
		assertEquals(FirstActivity.class, phone.top().getClass());
	}

	/**
	 * Logs in as the account of record 100003 and opens SetActivity directly by intent. It
	 * confirms the change-record dialog, then types the new record number twice before confirming.
	 */
	private void changeRecordNumber(String record) {
		login("13800000003", "123456");
		phone.top().startActivity(new android.content.Intent(phone.top(), SetActivity.class));
		// settle lets the started SetActivity come up before its button is clicked.
		phone.settle();
		phone.click("button_xgblh");
		phone.click("xgblh_btyes");
		assertEquals(Xgblh2Activity.class, phone.top().getClass());
		phone.type("xgblh2_edone", record);
		phone.type("xgblh2_edtwo", record);
		phone.click("btn_yes");
	}

	@Test
	public void theRecordNumberChangesToAnotherRecordOfTheSamePerson() {
		// 100103 is another record of the same person, so the bean's record number follows it.
		changeRecordNumber("100103");
		assertEquals("修改成功", toast());
		assertEquals("100103", loginBean().getLogoid());
	}

	@Test
	public void aRecordNumberOfAnotherPersonIsRefused() {
		// A record of someone else is refused and the stored record number stays 100003.
		changeRecordNumber("100004");
		assertEquals("查无此人！", toast());
		assertEquals("100003", loginBean().getLogoid());
	}

	@Test
	public void logoutForgetsThePasswordAndOpensTheLogin() {
		phone.launch();
		// password_check is ticked before login. After logout through button_zhuxiao and the
		// dialog's button1, both the password field and the bean's stored password must be empty.
		phone.click("password_check");
		phone.type("numberphone", "13800000001");
		phone.type("password", "123456");
		phone.click("button_login");
		phone.top().startActivity(new android.content.Intent(phone.top(), SetActivity.class));
		phone.settle();
		phone.click("button_zhuxiao");
		phone.click("button1");
		assertEquals(MainActivity.class, phone.top().getClass());
		assertEquals("", phone.text("password"));
		assertTrue(loginBean().getpassword().isEmpty());
	}
}
