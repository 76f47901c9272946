package com.dalsavan.xiangmu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.Activity.RegisterOneActivity;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

/**
 * 登录界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private EditText numberphone;
	private EditText password;
	private CheckBox password_check;
	private CheckBox auto_check;
	private LoadDialog loadDialog;

	private void init() {
		numberphone = (EditText) findViewById(R.id.numberphone);
		password = (EditText) findViewById(R.id.password);
		password_check = (CheckBox) findViewById(R.id.password_check);
		auto_check = (CheckBox) findViewById(R.id.auto_check);
		((Button) findViewById(R.id.button_login)).setOnClickListener(this);
		((Button) findViewById(R.id.button_jihuo)).setOnClickListener(this);
		((Button) findViewById(R.id.button_wangji)).setOnClickListener(this);
		loadDialog = new LoadDialog(this);
		loadDialog.settitle("登录中...");
		if (loginBean.getnumberphone() != null) {
			numberphone.setText(loginBean.getnumberphone());
		}
		password_check.setChecked(loginBean.getPasswordCheck());
		auto_check.setChecked(loginBean.getAutoCheck());
		if (loginBean.getPasswordCheck() && loginBean.getpassword() != null) {
			password.setText(loginBean.getpassword());
		}
	}

	// 登录
	private void login() {
		final String phone = numberphone.getText().toString().trim();
		final String pwd = password.getText().toString().trim();
		if (phone.length() == 0 || pwd.length() == 0) {
			ToastUtils.showShort(this, "请输入手机号和密码！");
			return;
		}
		loadDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("info", "{'telephone':'" + Yijian2.escapeValue(phone)
				+ "','password':'" + Yijian2.escapeValue(pwd) + "'}");
		new HttpUtils().send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
				+ "login", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				loadDialog.dismiss();
				ToastUtils.showShort(MainActivity.this, "网络错误！");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				loadDialog.dismiss();
				String errCode = HttpUrl.getJsonObject("errCode", responseInfo.result);
				if ("10001".equals(errCode)) {
					ToastUtils.showShort(MainActivity.this, "用户不存在！");
				} else if ("10002".equals(errCode)) {
					ToastUtils.showShort(MainActivity.this, "密码错误！");
				} else if (errCode == null || errCode.length() != 0) {
					ToastUtils.showShort(MainActivity.this, "服务器错误！");
				} else {
					LoginBean user = HttpUrl.getUserLogin(responseInfo.result);
					loginBean.setId(user.getId());
					loginBean.setLogoid(user.getLogoid());
					loginBean.setName(user.getName());
					loginBean.setTelephone(user.getTelephone());
					loginBean.setPassword(user.getPassword());
					loginBean.setStatus(user.getStatus());
					loginBean.setHeadPath(user.getHeadPath());
					loginBean.setHeight(user.getHeight());
					loginBean.setWeight(user.getWeight());
					loginBean.setEmail(user.getEmail());
					loginBean.setNickName(user.getNickName());
					loginBean.setAge(user.getAge());
					loginBean.saveUser(phone, password_check.isChecked() ? pwd : "");
					loginBean.savePasswordCheck(password_check.isChecked());
					loginBean.saveAutoCheck(auto_check.isChecked());
					startActivity(new Intent(MainActivity.this, FirstActivity.class));
					finish();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login:
			login();
			break;
		case R.id.button_jihuo:
			startActivity(new Intent(this, RegisterOneActivity.class));
			break;
		case R.id.button_wangji:
			startActivity(new Intent(this, PasswordZhaoActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		init();
		if (loginBean.getAutoCheck() && password.getText().length() > 0) {
			login();
		}
	}
}
