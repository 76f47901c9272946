/*
 * Drives the password-recovery screen, where the user enters an ID, an 11-digit phone number, a
 * 6-digit verification code and a new password twice. Every watcher and handler first calls
 * gettext, which refreshes the trimmed string snapshots that all the checks read. The code button
 * checks the ID and phone, then posts them to sendPWvalidation. The submit button runs isEdit,
 * shows the load dialog and posts to updatePW. That request's callbacks always dismiss the dialog,
 * and on success they save the new credentials and close the screen.
 */
package com.dalsavan.xiangmu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

public class PasswordZhaoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Input fields bound in init. The matching String fields below hold their trimmed text as of
	 * the last gettext call.
	 */
	private EditText zhphonenumber, zhpasswordcode, zhpassword, zhpasswords,
			logoid;
	private Button zhbutcode, zhsubmit;
	private HttpUtils httpUtils;
	/**
	 * Replaced with a fresh RequestParams before each request, so body parameters from an earlier
	 * send never carry over.
	 */
	private RequestParams params;
	private LinearLayout linpasswordgone;
	/**
	 * These stay null until gettext first runs, which is why every reader calls gettext before
	 * touching them.
	 */
	private String zhphonenumbers, zhpasswordcodes, zhpasswordss, zhpasswordsss,
			logoids;
	/**
	 * Shown by onClick before the updatePW request and dismissed on every exit path of that
	 * request's callbacks.
	 */
	private LoadDialog loadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_zhaohui_activity);

		init();
		// Whatever the ID holds, this watcher leaves the password section hidden. Only the code
		// watcher below can reveal it.
		logoid.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				gettext();
				if (logoids.length() != 0) {
					linpasswordgone.setVisibility(View.GONE);
				} else {
					linpasswordgone.setVisibility(View.GONE);
				}
			}
		});

		zhphonenumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				gettext();
				if (zhphonenumbers.length() != 0) {
					linpasswordgone.setVisibility(View.GONE);
					if (zhphonenumbers.length() == 11) {
						linpasswordgone.setVisibility(View.GONE);
					} else {
						linpasswordgone.setVisibility(View.GONE);
					}
				} else {
					linpasswordgone.setVisibility(View.GONE);
				}
			}
		});

		// Reveals the password section only when the code holds exactly 6 characters and hides it
		// for any other non-empty length. Empty text leaves visibility as it was: deleting one
		// character at a time from "123456" hides it at 5, but clearing all at once keeps it
		// visible.
		zhpasswordcode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				gettext();
				if (zhpasswordcodes.length() != 0) {
					if (zhpasswordcodes.length() == 6) {
						linpasswordgone.setVisibility(View.VISIBLE);

					} else {
						linpasswordgone.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * Must run after setContentView so findViewById resolves, and before onCreate attaches the
	 * watchers, since it assigns the EditText fields they use.
	 */
	private void init() {
		httpUtils = new HttpUtils();// 网络通信对象
		loadDialog = new LoadDialog(this);
		loadDialog.settitle("提交中...");

		zhphonenumber = (EditText) findViewById(R.id.zhphonenumber);
		zhpasswordcode = (EditText) findViewById(R.id.zhpasswordcode);
		zhpassword = (EditText) findViewById(R.id.zhpassword);
		zhpasswords = (EditText) findViewById(R.id.zhpasswords);
		logoid = (EditText) findViewById(R.id.logoid);
		zhbutcode = (Button) findViewById(R.id.zhbutcode);
		zhsubmit = (Button) findViewById(R.id.zhsubmit);

		linpasswordgone = (LinearLayout) findViewById(R.id.linpasswordgone);

		zhbutcode.setOnClickListener(this);
		zhsubmit.setOnClickListener(this);
	}

	/**
	 * Trimming means whitespace-only input counts as empty in every length check.
	 */
	private void gettext() {
		zhphonenumbers = zhphonenumber.getText().toString().trim();
		zhpasswordcodes = zhpasswordcode.getText().toString().trim();
		zhpasswordss = zhpassword.getText().toString().trim();
		zhpasswordsss = zhpasswords.getText().toString().trim();

		logoids = logoid.getText().toString().trim();
	}

	/**
	 * Checks run in a fixed order, and only the first failure is reported as a toast before
	 * returning false. For example, a 10-digit phone shows the wrong-number toast, and the code
	 * and password checks are never reached. It returns true only when all pass, including an
	 * exact equals of the two trimmed passwords.
	 */
	private boolean isEdit() {
		gettext();
		if (logoids.length() != 0) {
			if (zhphonenumbers.length() != 0) {
				if (zhphonenumbers.length() == 11) {
					if (zhpasswordcodes.length() != 0) {
						if (zhpasswordcodes.length() == 6) {
							if (zhpasswordss.length() != 0) {
								if (zhpasswordsss.length() != 0) {
									if (zhpasswordss.equals(zhpasswordsss)) {
										return true;
									} else {
										ToastUtils.showShort(this, "两次密码不一致");
									}
								} else {
									ToastUtils.showShort(this, "重复密码不能为空");
								}
							} else {
								ToastUtils.showShort(this, "密码不能为空");
							}
						} else {
							ToastUtils.showShort(this, "请填写正确的验证码");
						}
					} else {
						ToastUtils.showShort(this, "验证码不能空");
					}
				} else {
					ToastUtils.showShort(this, "手机号码不正确");
				}
			} else {
				ToastUtils.showShort(this, "手机号码不能为空");
			}
		} else {
			ToastUtils.showShort(this, "ID不能为空");
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Applies only the ID and phone checks from isEdit, since a code can be requested before
		// the code and passwords are filled in.
		case R.id.zhbutcode:
			gettext();
			if (logoids.length() != 0) {
				if (zhphonenumbers.length() != 0) {
					if (zhphonenumbers.length() == 11) {
						getcode();
					} else {
						ToastUtils.showShort(this, "手机号码不正确");
					}
				} else {
					ToastUtils.showShort(this, "手机号码不能为空");
				}
			} else {
				ToastUtils.showShort(this, "ID不能为空");
			}
			break;
		case R.id.zhsubmit:
			if (isEdit()) {
				// Shown before the request starts; getzhpassword's callbacks are responsible for
				// dismissing it.
				loadDialog.show();
				getzhpassword();
			}
			break;
		default:
			break;
		}
	}

	private void getcode() {
		gettext();
		params = new RequestParams();
		// The info value is single-quoted JSON-like text built by string concatenation.
		params.addBodyParameter("info", "{'telephone':'" + zhphonenumbers
				+ "','logoid':'" + logoids + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "sendPWvalidation",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showShort(PasswordZhaoActivity.this,
								"网络故障,服务器连接失败");
					}

					@SuppressWarnings("static-access")
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// An empty errCode is skipped so parseInt never sees it, which means no
						// toast appears. Codes without a case also show nothing.
						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							int code = Integer.parseInt(HttpUrl.getJsonObject(
									"errCode", responseInfo.result));
							switch (code) {
							case 9999:
								ToastUtils.showShort(PasswordZhaoActivity.this, "服务器错误！");
								break;
							case 10000:
								ToastUtils.showShort(PasswordZhaoActivity.this, "发送成功！");
								break;
							case 10001:
								ToastUtils.showShort(PasswordZhaoActivity.this, "发送失败！");
								break;
							case 10002:
								ToastUtils.showShort(PasswordZhaoActivity.this, "手机号码不存在！");
								break;
							case 10003:
								ToastUtils.showShort(PasswordZhaoActivity.this, "手机号码不符合格式！");
								break;
							default:
								break;
							}
						}
					}
				});
	}

	private void getzhpassword() {
		gettext();
		params = new RequestParams();
		// Each value passes through Yijian2.escapeValue before concatenation. The repeat password
		// field is the one sent, which isEdit has already confirmed equals the first.
		params.addBodyParameter(
				"info",
				"{'telephone':'" + Yijian2.escapeValue(zhphonenumbers) + "','password':'"
						+ Yijian2.escapeValue(zhpasswordsss) + "','verificateCode':'"
						+ Yijian2.escapeValue(zhpasswordcodes) + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "updatePW", params,
				new RequestCallBack<String>() {

					@SuppressWarnings("static-access")
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// An empty errCode is reported as a server error with an early return,
						// because parseInt on an empty string would throw before the dialog could
						// be dismissed.
						if (TextUtils.isEmpty(HttpUrl.getJsonObject("errCode", responseInfo.result))) {
							ToastUtils.showShort(PasswordZhaoActivity.this, "服务器错误！");
							loadDialog.dismiss();
							return;
						}
						int code = Integer.parseInt(HttpUrl.getJsonObject(
								"errCode", responseInfo.result));
						switch (code) {
						case 9999:
							ToastUtils.showShort(PasswordZhaoActivity.this, "服务器错误！");
							break;
						case 10000:
							ToastUtils.showShort(PasswordZhaoActivity.this, "修改成功！");
							// On 10000 the phone and new password are stored through the inherited
							// loginBean, and the screen closes. The dismiss after the switch still
							// runs after finish.
							loginBean.saveUser(zhphonenumbers,
									zhpasswordsss);
							finish();
							break;
						case 10001:
							ToastUtils.showShort(PasswordZhaoActivity.this, "修改失败！");
							break;
						case 10002:
							ToastUtils.showShort(PasswordZhaoActivity.this, "手机号不存在！");
							break;
						case 10004:
							ToastUtils.showShort(PasswordZhaoActivity.this, "验证码错误！");
							break;
						case 10005:
							ToastUtils.showShort(PasswordZhaoActivity.this, "信息填写不完整！");
							break;
						default:
							break;
						}
						loadDialog.dismiss();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtils.showShort(PasswordZhaoActivity.this,
								"网络故障,服务器连接失败");
						loadDialog.dismiss();
					}
				});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with JPushInterface.onPause in onPause so the push SDK tracks this screen's
		// visibility.
		JPushInterface.onResume(getApplicationContext());
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(getApplicationContext());
	}
}
