/*
 * First registration step: checks an entered patient ID, name and identity-card number against the
 * server before opening RegisterTowActivity. A submit click runs isuser() to require a non-empty
 * ID and name, then shows the dialog. getdate() then posts the escaped ID to the validation
 * endpoint. The server returns either an errCode, which is mapped to a message, or the patient's
 * record, whose identity-card number and name are compared locally with the typed values. The
 * dialog is dismissed on every path of both callbacks.
 */
package com.daldero.haoyunhost.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunbao.utils.ActivityCollector;
import com.daldero.haoyunhost.bean.UserRegisterBean;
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

public class RegisterOneActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText user_name; // 用户名
	private EditText user_id; // 用户ID
	private EditText user_bnumber; // 身份证号
	private Button user_submit; // 提交
	private HttpUtils httpUtils;
	private String id;
	private String bnumber;
	private String name;
	private UserRegisterBean registerBean;
	private RequestParams params;
	private LoadDialog loadDialog;

	/**
	 * 从服务器获取数据
	 */
	private void getdate() {
		gettext();
		// Rebuilt on every request, so no parameter from an earlier submit is carried over.
		params = new RequestParams();
		// Only the patient ID goes to the server; the typed name and identity-card number are
		// checked against the returned record on the device.
		params.addBodyParameter("info", "{'patientId':'" + escapeJson(id) + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "validation", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils
								.showShort(RegisterOneActivity.this, "网络错误！");
						loadDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						registerBean = HttpUrl.getuserregister(responseInfo.result);
						// A non-empty errCode means the server rejected the ID. Codes other than
						// 9999, 10001 and 10002 show nothing and just close the dialog.
						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							switch (Integer.parseInt(HttpUrl.getJsonObject(
									"errCode", responseInfo.result))) {
							case 9999:
								ToastUtils.showShort(RegisterOneActivity.this,
										"传入数据错误！");
								break;
							case 10001:
								ToastUtils.showShort(RegisterOneActivity.this,
										"用户不存在！");
								break;
							case 10002:
								ToastUtils.showShort(RegisterOneActivity.this,
										"该用户已注册！");
								break;
							default:
								break;
							}
						} else {
							if (registerBean != null) {
								// The checks run in order. The record's identity-card number must
								// be non-empty, then equal the typed one, then the name must match
								// exactly, case included. Only then is the next step started with
								// the name and ID, and this screen stays on the back stack.
								if (registerBean.getBnumber().length() != 0) {
									if (registerBean.getBnumber().equals(
											bnumber)) {
										if (registerBean.getName().equals(name)) {
											Intent intent = new Intent(
													RegisterOneActivity.this,
													RegisterTowActivity.class);
											intent.putExtra("name", name);
											intent.putExtra("id", id);
											startActivity(intent);
										} else {
											ToastUtils
													.showShort(RegisterOneActivity.this,
															"姓名和ID不匹配！");
										}
									} else {
										ToastUtils
												.showShort(
														RegisterOneActivity.this,
														"身份证号不正确，请输入正确的身份证号！");
									}
								} else {
									ToastUtils.showShort(
											RegisterOneActivity.this,
											"请输入正确的身份证号！");
								}
							} else {
								ToastUtils.showShort(RegisterOneActivity.this,
										"服务器错误！");
							}

						}
						loadDialog.dismiss();
					}
				});

	}

	// 转义反斜杠和单引号，避免破坏请求体
	static String escapeJson(String value) {
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	// 获取数据
	public void gettext() {
		// All three values are trimmed, so leading or trailing spaces typed in the fields never
		// affect the comparison.
		id = user_id.getText().toString().trim();
		name = user_name.getText().toString().trim();
		bnumber = user_bnumber.getText().toString().trim();
	}

	private void init() {
		httpUtils = new HttpUtils();
		loadDialog = new LoadDialog(this);
		loadDialog.settitle("验证中...");
		user_id = (EditText) findViewById(R.id.user_id);
		user_name = (EditText) findViewById(R.id.user_name);
		user_bnumber = (EditText) findViewById(R.id.user_bnumber);
		user_submit = (Button) findViewById(R.id.user_submit);
		user_submit.setOnClickListener(this);
		// Reading the fields here leaves id, name and bnumber as non-null strings before any
		// click.
		gettext();
	}

	private boolean isuser() {
		gettext();
		// The identity-card number is not required here. An empty one still fails later in the
		// local check: either the record's number is empty too, or the two differ.
		if (id.length() > 0) {
			if (name.length() > 0) {
				return true;
			} else {
				Toast.makeText(RegisterOneActivity.this, "请输入正确的姓名!",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Toast.makeText(RegisterOneActivity.this, "请输入正确的ID!",
					Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 提交
		case R.id.user_submit:
			if (isuser()) {
				loadDialog.show();
				getdate();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityCollector.addActivity(this);

		setContentView(R.layout.activity_registerone);
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

}
