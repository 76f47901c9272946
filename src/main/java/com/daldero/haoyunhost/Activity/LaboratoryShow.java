/*
 * Shows one patient's inspection results. On creation it reads a date range, an order number and a
 * title from the launching intent. It posts these, with the logged-in user's id, to the
 * inspection2 endpoint and fills the list with the parsed beans. init() must run before getdate(),
 * because the request reads the fields init() fills, and the callback uses the dialog and list
 * view that init() creates.
 */
package com.daldero.haoyunhost.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.adapter.LaboratoryTestsShowApapter;
import com.daldero.haoyunhost.bean.LaboratoryBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/*
 * 检验检查列表界面
 * */
public class LaboratoryShow extends BaseActivity {

	private TextView textname1,textname2,textname3,textname4;//检验检查标题
	private ListView labList;//检验检查列表
	private LoadDialog loadDialog;//加载提示框
	private TextView labTitle;//标题
	private ImageView back;//返回
	private LaboratoryTestsShowApapter showAdapter;//适配器
	private List<LaboratoryBean> labBeanList;//检验Bean
	private String startDate,endDate;
	/**
	 * Order number from the intent extra; it is 0 when the extra is absent and is sent as quoted
	 * text.
	 */
	private int ordernum;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laboratory_tests_show);
		init();
		getdate();
	}

	/*初始化数据*/
	private void init() {
		loadDialog = new LoadDialog(this);
		loadDialog.settitle("加载中");
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		// Each of the four header cells gets a quarter of the display width, so a 1080-pixel-wide
		// screen gives 270 pixels per column.
		width = width/4;
		textname1 = (TextView) findViewById(R.id.textname1);
		textname2 = (TextView) findViewById(R.id.textname2);
		textname3 = (TextView) findViewById(R.id.textname3);
		textname4 = (TextView) findViewById(R.id.textname4);
		textname1.setWidth(width);
		textname2.setWidth(width);
		textname3.setWidth(width);
		textname4.setWidth(width);
		labList = (ListView) findViewById(R.id.lab_list);
		labTitle = (TextView) findViewById(R.id.layout_title);
		back = (ImageView) findViewById(R.id.layout_back);
		// The launching intent must carry startDate and endDate, since trim() is called on the
		// extras directly.
		startDate =getIntent().getStringExtra("startDate").trim();
		endDate =getIntent().getStringExtra("endDate").trim();
		ordernum = getIntent().getIntExtra("ordernum", 0);
		labTitle.setText(getIntent().getStringExtra("title"));
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}

	/*获取数据*/
	private void getdate() {
		loadDialog.show();
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The info parameter is a JSON-like string with single-quoted keys and values, and the
		// order number goes in as text, so 3 becomes '3'.
		params.addBodyParameter("info", "{'startDate':'"+startDate+"','endDate':'"+endDate+"','patientId':'"+loginBean.getLogoid()+"','orderNum':'"+ordernum+"'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl+"inspection2", params,
				new RequestCallBack<String>() {

					// On failure the dialog is only dismissed, so the list stays empty and no
					// message is shown.
					@Override
					public void onFailure(HttpException error, String msg) {
						loadDialog.dismiss();
						
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						labBeanList = HttpUrl.getLabBean(responseInfo.result);
						// An empty result attaches no adapter, which leaves the list blank; the
						// dialog is dismissed either way.
						if(labBeanList.size()>0){
							showAdapter = new LaboratoryTestsShowApapter(LaboratoryShow.this, labBeanList);
							labList.setAdapter(showAdapter);
						}
						loadDialog.dismiss();
						
					}
				});
		
	}

}
