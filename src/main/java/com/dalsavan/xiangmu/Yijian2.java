/*
 * Sends user feedback with a contact phone number to the server's Tickling endpoint. The submit
 * button checks, in order, that the feedback is non-empty, the phone is non-empty and the phone is
 * exactly 11 characters, and shows a toast for the first check that fails; only then does setdate
 * build the request. The server's errCode decides which toast is shown, and code 10000 also closes
 * the screen.
 */
package com.dalsavan.xiangmu;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.daldero.haoyunbao.HttpUrl;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nordelor.utils.ToastUtils;

public class Yijian2 extends BaseActivity {
	private TextView text;
	private Button button_tijiao;
	private TextView phoneNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijian_2);
		getdate();
		init();
	}
	private void getdate() {
		if(mode==MODE_RIJIAN){
			baseActivity.setLiangdu(MODE_RIJIAN);
		}else{
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
	}
	private void init() {
		button_tijiao=(Button)findViewById(R.id.button_yijian2_tiajio);
		text=(TextView)findViewById(R.id.edit_yijian_text);
		phoneNumber=(TextView)findViewById(R.id.edit_person_phone);
		button_tijiao.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String phoneStr=phoneNumber.getText().toString().trim();
				String feedback=text.getText().toString().trim();
				if(feedback.length()!=0){
					if(phoneStr.length()!=0) {
						// Only the trimmed length is checked, so any 11 characters pass here; the
						// server can still answer 10003.
						if(phoneStr.length()==11){
                          setdate(phoneStr,feedback);
						}else{
							ToastUtils.showShort(Yijian2.this, "手机号码格式不正确");
						}
					}else{
						ToastUtils.showShort(Yijian2.this, "手机号码不能为空");
					}
				}else{
					ToastUtils.showShort(Yijian2.this, "反馈内容不能为空");
				}
			}
		});
	}
	// Escapes backslashes and single quotes for a single-quoted JSON value
	static String escapeValue(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added before quotes are not doubled
		// again; e.g. a'b\ becomes a\'b\\.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}
	public void setdate(String telephone, String content)  {
		HttpUtils httpUtils=new HttpUtils();
		RequestParams params=new RequestParams();
		// The info value is one single-quoted JSON-style object; content and telephone go through
		// escapeValue, while name and logoid are taken from loginBean.
		params.addBodyParameter("info", "{'content':'"
                + escapeValue(content)
                + "','telephone':'"
                + escapeValue(telephone)
                + "','name':'"
                + loginBean.getName()
                + "','logoid':'"
                + loginBean.getLogoid()
                + "'}");
		httpUtils.send(HttpMethod.POST,HttpUrl.httpUrl+"Tickling",params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtils.showShort(Yijian2.this, "服务器错误");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// An empty errCode is handled like a request failure and shows the same server
				// error toast.
				if(HttpUrl.getJsonObject("errCode",responseInfo.result).length()!=0){
					// Codes not listed below show nothing and leave the screen open.
					switch (Integer.parseInt(HttpUrl.getJsonObject("errCode", responseInfo.result))) {
					case 10000:
						ToastUtils.showShort(Yijian2.this, "感谢您的反馈");
						finish();
						break;
					case 10001:
						ToastUtils.showShort(Yijian2.this, "提交失败");
						break;
					case 10003:
						ToastUtils.showShort(Yijian2.this, "手机号码格式错误");
						break;
					case 10004:
						ToastUtils.showShort(Yijian2.this, "手机号码不能为空");
						break;
					case 10005:
						ToastUtils.showShort(Yijian2.this, "反馈内容不能为空");
						break;
					
					}
				}else{
					ToastUtils.showShort(Yijian2.this, "服务器错误");
				}
			}
		});
	
	}
}
