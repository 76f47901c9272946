/*
 * Lets the user write a free-text pregnancy record and save it to the notepad endpoint. The time
 * shown is taken once, in init(), when the screen opens. savetexts() copies that text and the
 * trimmed content into fields that getdate() then sends, so a save carries the opening time rather
 * than the moment of saving. An errCode of 10000 closes the screen; every other outcome shows a
 * failure toast and keeps the text for another try.
 */
package com.daldero.haoyunhost.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunbao.HttpUrl;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LnoculationRecordsActivity extends BaseActivity implements
		View.OnClickListener {

	private Button savetext;// 保存
	private TextView text_time;// 发表时间
	private EditText text_content;// 编辑内容
	private TextView layout_title;
	private ImageView layout_back;
	/**
	 * Snapshot of the shown time and the trimmed content, set by savetexts() just before each
	 * request.
	 */
	private String text_times;
	private String text_contents;

	/*
	 * 屏蔽确认键和回车键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Consuming both the down and up events of Enter and the D-pad centre key keeps them from
		// reaching any view, so Enter cannot insert a line break into the content field.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_ENTER:
			return true;
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return true;
			}
		return super.dispatchKeyEvent(event);
		
	}

	private void getdate() {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Only the content goes through escapeJson; the user id and the time are inserted as they
		// are.
		params.addBodyParameter(
				"info",
				"{'userid':'" + loginBean.getId() + "','text':'"
						+ escapeJson(text_contents) + "','time':'" + text_times
						+ "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "notepad", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(LnoculationRecordsActivity.this,
								"服务器错误.保存失败！", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(responseInfo.result);
							// getString throws JSONException when errCode is missing, which lands
							// in the catch and shows the same failure toast as any code other than
							// 10000.
							String code = jsonObject.getString("errCode");
							if (code.equals("10000")) {
								Toast.makeText(LnoculationRecordsActivity.this,
										"保存成功！", Toast.LENGTH_SHORT).show();
								finish();
							} else {
								Toast.makeText(LnoculationRecordsActivity.this,
										"服务器错误.保存失败！", Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(LnoculationRecordsActivity.this,
									"服务器错误.保存失败！", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	// 转义反斜杠和单引号，避免破坏请求体
	private static String escapeJson(String value) {
		// Backslashes are doubled before quotes are escaped. For a'b this gives a\'b, whereas
		// escaping the quote first and then doubling would give a\\'b, where the quote ends the
		// string again.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	private void init() {
		text_time = (TextView) findViewById(R.id.text_time);
		text_content = (EditText) findViewById(R.id.text_content);
		layout_title = (TextView) findViewById(R.id.layout_title);
		layout_back = (ImageView) findViewById(R.id.layout_back);
		savetext = (Button) findViewById(R.id.savetext);
		savetext.setVisibility(View.VISIBLE);
		savetext.setText("保存");
		text_time.setText(Simpletime());
		layout_title.setText("孕育记录");
		layout_back.setOnClickListener(this);
		savetext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 保存
		case R.id.savetext:
			savetexts();
			break;
		// 返回事件
		case R.id.layout_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_lnoculation_records);
		init();
	}

	@Override
	protected void onPause() {
		// Lets the JPush SDK track this screen's pauses, paired with the same call in onResume.
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	private void savetexts() {
		text_times = text_time.getText().toString().trim();
		text_contents = text_content.getText().toString().trim();
		// Only empty content is refused, and because it is trimmed first, input made only of
		// spaces counts as empty and sends no request.
		if (text_contents.length() != 0) {
			getdate();
		} else {
			Toast.makeText(LnoculationRecordsActivity.this, "内容不能为空！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 格式化当前时间
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private String Simpletime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		return format.format(calendar.getTime());
	}

}
