/*
 * Fetches key-point messages with a GET to "getKeypoints", turns each JSON object's content,
 * doctorname and date into a JPushMessBean, and shows the beans in a list. Tapping a row opens
 * JPushMessActivity with those three values. init must run before getdate, because the response
 * callback fills the list that init creates and sets the adapter on the ListView that init finds.
 * Data is requested once each time the view is created.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.Activity.JPushMessActivity;
import com.daldero.haoyunhost.adapter.JPushMessAdapter;
import com.daldero.haoyunhost.bean.JPushMessBean;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushMessFragment extends Fragment {
	private View view;
	private ListView jpushlist;
	/**
	 * Shared by the adapter and the click handler, so a row's position indexes the same bean shown
	 * in that row.
	 */
	private List<JPushMessBean> jPushMessBeans;
	private JPushMessAdapter jPushMessAdapter;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_jpush_test, container, false);

		init();
		getdate();
		return view;
	}

	private void init() {
		jPushMessBeans = new ArrayList<JPushMessBean>();
		jpushlist = (ListView)view.findViewById(R.id.jpushlist);
		jpushlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				Intent intent = new Intent(getActivity(), JPushMessActivity.class);
				intent.putExtra("jpushtext1",jPushMessBeans.get(position).getDoctorname());
				intent.putExtra("jpushtext2",jPushMessBeans.get(position).getContent());
				intent.putExtra("jpushtext3",jPushMessBeans.get(position).getDate());
				startActivity(intent);

			}
		});
	}


	// 获取网络数据类
	private void getdate() {
		HttpUtils httpUtils = new HttpUtils();// 请求服务器
		httpUtils.send(HttpRequest.HttpMethod.GET, HttpUrl.httpUrl + "getKeypoints",
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JSONArray jsonArray;
						// getString throws JSONException when a key is missing, and the array
						// constructor throws it when the body is not an array. The exception skips
						// setting the adapter, so the list shows nothing from this response. An
						// empty array gives an empty list.
						try {
							jsonArray = new JSONArray(responseInfo.result);
							for(int i=0; i < jsonArray.length(); i ++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								JPushMessBean jPushMessBean = new JPushMessBean();
								jPushMessBean.setContent(jsonObject.getString("content"));
								jPushMessBean.setDoctorname(jsonObject.getString("doctorname"));
								jPushMessBean.setDate(jsonObject.getString("date"));
								jPushMessBeans.add(jPushMessBean);
							}
							jPushMessAdapter = new JPushMessAdapter(getActivity(),jPushMessBeans);
							jpushlist.setAdapter(jPushMessAdapter);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
