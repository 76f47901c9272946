/*
 * Shows a list of JPushMessBean messages, with each row giving the sender, the time and the
 * content, each value after a fixed Chinese label.
 */
package com.daldero.haoyunhost.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldero.haoyunhost.bean.JPushMessBean;
import com.dalsavan.daldero.R;

import java.util.List;

public class JPushMessAdapter extends BaseAdapter{
	private Context context;
	private List<JPushMessBean> jPushMessBeans;
	public JPushMessAdapter(Context context,List<JPushMessBean> jPushMessBeans){
		this.context = context;
		this.jPushMessBeans = jPushMessBeans;
	}
	@Override
	public int getCount() {
		return jPushMessBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return jPushMessBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * The lint warning is suppressed because every call inflates a new row and ignores
	 * convertView, so each item costs one inflation and three lookups.
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.layout_jpushmess, null);
		TextView jpushtext1 = (TextView) convertView.findViewById(R.id.jpushtext1);
		TextView jpushtext2 = (TextView) convertView.findViewById(R.id.jpushtext2);
		TextView jpushtext3 = (TextView) convertView.findViewById(R.id.jpushtext3);
		// The content may wrap to 20 lines; the sender goes to jpushtext1, the content to
		// jpushtext2 and the time to jpushtext3.
		jpushtext2.setMaxLines(20);
		jpushtext1.setText("发送者："+jPushMessBeans.get(position).getDoctorname());
		jpushtext3.setText("时间："+jPushMessBeans.get(position).getDate());
		jpushtext2.setText("内容："+jPushMessBeans.get(position).getContent());
		return convertView;
	}

}
