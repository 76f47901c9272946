/*
 * Second registration step: it collects a phone number, an SMS code and a password entered twice,
 * requests a verification code, and submits the registration. The id and name come from the
 * launching intent and go out with the requests. gettext refreshes the trimmed input fields and
 * creates the HttpUtils both requests use, so it runs before any send. Submitting validates
 * through isdate, shows the loading dialog and posts; on errCode 10000 the login is saved and
 * collected activities are finished. A successful code request starts a one-second countdown that
 * keeps the resend button disabled until it reaches zero.
 */
package com.daldero.haoyunhost.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunbao.utils.ActivityCollector;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterTowActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Read from the intent extras "id" and "name"; id is sent as logoid in both requests, name
	 * only in the registration request.
	 */
	private String id, name; // 参数
	private EditText user_phonenumber, user_verification, user_password,
			user_passwords;
	private Button user_getverification, user_submit;

	private HttpUtils httpUtils; // 网络请求
	private RequestParams params;
	private String phonenumber, verification, password, passwords;

	/**
	 * Seconds left on the resend countdown; it is decremented on the UI thread and reset to 60 on
	 * reaching zero, so the next send starts from the full count.
	 */
	private int timerCount = 60;
	private int sendErrCode;
	private LoadDialog loadDialog; // loading

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here lets ActivityCollector.finishAll, called after a successful
		// registration, close this screen together with the other collected activities.
		ActivityCollector.addActivity(this);
		setContentView(R.layout.activity_registertow);
		init();
	}

	private void init() {
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");

		loadDialog = new LoadDialog(this);
		loadDialog.settitle("提交中...");

		user_phonenumber = (EditText) findViewById(R.id.user_phonenumber);
		user_verification = (EditText) findViewById(R.id.user_verification);
		user_password = (EditText) findViewById(R.id.user_password);
		user_passwords = (EditText) findViewById(R.id.user_passwords);
		user_getverification = (Button) findViewById(R.id.user_getverification);
		user_submit = (Button) findViewById(R.id.user_submit);

		user_getverification.setOnClickListener(this);
		user_submit.setOnClickListener(this);

	}

	/**
	 * Reads all four inputs, trimmed, into the fields and builds a new HttpUtils; getVerification,
	 * isdate and gethttpdate call it first, so they see the current text and httpUtils is set
	 * before any send.
	 */
	public void gettext() {
		httpUtils = new HttpUtils();
		phonenumber = user_phonenumber.getText().toString().trim();
		verification = user_verification.getText().toString().trim();
		password = user_password.getText().toString().trim();
		passwords = user_passwords.getText().toString().trim();
	}

	private void gethttpdate() {
		gettext();
		params = new RequestParams();
		// The info body is a single-quoted JSON-like string built by concatenation, with each
		// value passed through RegisterOneActivity.escapeJson before being placed between quotes.
		// The password sent is the confirmation field, which isdate has already checked equals the
		// first entry.
		params.addBodyParameter("info", "{'logoid':'" + RegisterOneActivity.escapeJson(id) + "','name':'"
				+ RegisterOneActivity.escapeJson(name) + "','telephone':'" + RegisterOneActivity.escapeJson(phonenumber) + "','password':'"
				+ RegisterOneActivity.escapeJson(passwords) + "','verificateCode':'" + RegisterOneActivity.escapeJson(verification) + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "register", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(RegisterTowActivity.this, "网络错误!",
								Toast.LENGTH_SHORT).show();
						loadDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// getJsonObject yields errCode as text; an empty result means there is no
						// code and is reported as a server error, and the code is parsed only when
						// it is non-empty.
						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							int code = Integer.parseInt(HttpUrl.getJsonObject(
									"errCode", responseInfo.result));
							// A code not listed below shows no toast, but the dialog is still
							// dismissed after the switch.
							switch (code) {
							case 10000:
								ToastUtils.showShort(RegisterTowActivity.this,
										"注册成功!");
								// Stores the phone number and first password for later login;
								// finishAll then closes the collected activities, this one
								// included.
								loginBean.saveUser(phonenumber, password);
								ActivityCollector.finishAll();
								break;
							case 10001:
								ToastUtils.showShort(RegisterTowActivity.this,
										"注册失败!");
								break;
							case 10005:
								ToastUtils.showShort(RegisterTowActivity.this,
										"信息填写不完整!");
								break;
							case 10004:
								ToastUtils.showShort(RegisterTowActivity.this,
										"验证码错误!");
								break;
							case 10002:
								ToastUtils.showShort(RegisterTowActivity.this,
										"手机号已经存在!");
								break;
							case 9999:
								ToastUtils.showShort(RegisterTowActivity.this,
										"数据异常!");
								break;
							}
						} else {
							ToastUtils.showShort(RegisterTowActivity.this,
									"服务器异常!");
						}
						// Dismissing after the if/else covers every reply, listed code or not;
						// network failures dismiss in onFailure instead.
						loadDialog.dismiss();
					}

				});
	}

	@Override
	protected void onResume() {

		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		JPushInterface.onPause(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_getverification:
			getVerification();
			break;
		case R.id.user_submit:
			// isdate shows its own toast when a rule fails, so the loading dialog appears only for
			// requests that are actually sent.
			if (isdate()) {
				loadDialog.show();
				gethttpdate();
			}

			break;
		}
	}

	private void getVerification() {
		gettext();
		// Only the length is checked: empty input, or fewer than 11 characters such as "1381234"
		// (7), is rejected locally. Any longer string goes to the server, which replies 10003 for
		// a bad format.
		if (phonenumber.length() == 0) {
			ToastUtils.showShort(RegisterTowActivity.this, "手机号码不能为空！");
		} else if (phonenumber.length() < 11) {
			ToastUtils.showShort(RegisterTowActivity.this, "请输入正确的手机号码！");
		} else {
			params = new RequestParams();
			params.addBodyParameter("info", "{'telephone':'" + RegisterOneActivity.escapeJson(phonenumber)
					+ "','logoid':'" + RegisterOneActivity.escapeJson(id) + "'}");
			httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
					+ "sendvalidation", params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
							ToastUtils.showShort(RegisterTowActivity.this,
									"获取失败,请检查网络！");
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							// As for registration, a reply without errCode is a server error.
							if (TextUtils.isEmpty(HttpUrl.getJsonObject("errCode", responseInfo.result))) {
								ToastUtils.showShort(RegisterTowActivity.this, "服务器异常!");
								return;
							}
							// Parsed only after the empty check above has passed.
							sendErrCode = Integer
									.parseInt(HttpUrl.getJsonObject("errCode",
											responseInfo.result));
							switch (sendErrCode) {
							case 10000:
								// 每秒倒计时一次，归零后恢复按钮
								Timer timer = new Timer();
								// schedule(task, 0, 1000) runs the first tick immediately, taking
								// the count from 60 to 59, so the button reads "59秒重新获取" down to
								// 1. The 60th tick, about 59 s later, reaches 0, resets the count,
								// cancels the timer and re-enables the button.
								timer.schedule(new TimerTask() {
									@Override
									public void run() {
										// TimerTask runs on the Timer's background thread; Android
										// views may only be changed on the main thread, hence
										// runOnUiThread.
										runOnUiThread(new Runnable() {
											@SuppressWarnings("deprecation")
											@Override
											public void run() {
												timerCount--;
												if (timerCount != 0) {
													user_getverification
															.setText(timerCount
																	+ "秒重新获取");
													user_getverification
															.setEnabled(false);
													user_getverification
															.setTextColor(Color.GRAY);
												} else {
													timerCount = 60;
													timer.cancel();
													user_getverification
															.setEnabled(true);
													user_getverification
															.setText("重新获取");
													user_getverification
															.setTextColor(Color.WHITE);
												}
											}
										});

									}
								}, 0, 1000);
								ToastUtils.showShort(
										RegisterTowActivity.this, "发送成功！");
								break;
							case 10003:
								ToastUtils.showShort(RegisterTowActivity.this,
										"手机号不符合格式!");
								break;
							case 10001:
								ToastUtils.showShort(RegisterTowActivity.this,
										"发送验证码失败!");
								break;
							case 9999:
								ToastUtils.showShort(RegisterTowActivity.this,
										"数据错误！");
								break;
							case 10002:
								ToastUtils.showShort(RegisterTowActivity.this,
										"手机号码已经存在!");
								break;
							}

						}
					});

		}
	}

	/**
	 * Checks the rules in order and shows a toast for the first one that fails, then returns
	 * false. It returns true only when the phone has at least 11 characters, the code is
	 * non-empty, and both passwords are non-empty and equal.
	 */
	private boolean isdate() {
		gettext();
		if (phonenumber.length() == 0) {
			ToastUtils.showShort(RegisterTowActivity.this, "手机号码不能为空！");
		} else if (phonenumber.length() < 11) {
			ToastUtils.showShort(RegisterTowActivity.this, "请输入正确的手机号码！");
		} else if (verification.length() == 0) {
			ToastUtils.showShort(RegisterTowActivity.this, "验证码不能为空！");
		} else if (password.length() == 0) {
			ToastUtils.showShort(RegisterTowActivity.this, "密码不能为空！");
		} else if (passwords.length() == 0) {
			ToastUtils.showShort(RegisterTowActivity.this, "确认密码不能为空！");
		} else if (!password.equals(passwords)) {
			ToastUtils.showShort(RegisterTowActivity.this, "两次密码输入不一致！");
		} else {
			return true;
		}
		return false;

	}

}
