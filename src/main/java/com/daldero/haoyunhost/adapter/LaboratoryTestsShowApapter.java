/*
 * Shows LaboratoryBean results in four equal columns (name, result, unit and mark), each a quarter
 * of the screen width, and colours the mark by its value. Rows are recycled through a ViewHolder
 * held in the row tag.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldero.haoyunhost.bean.LaboratoryBean;
import com.dalsavan.daldero.R;

import java.util.List;

public class LaboratoryTestsShowApapter extends BaseAdapter {
	private Context context;
	private List<LaboratoryBean> labListItem;

	public LaboratoryTestsShowApapter(Context context,
			List<LaboratoryBean> labListItem) {
		this.context = context;
		this.labListItem = labListItem;
	}

	@Override
	public int getCount() {
		return labListItem.size();
	}

	@Override
	public Object getItem(int position) {
		return labListItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获取屏幕的宽度
		WindowManager wm = (WindowManager) (context
				.getSystemService(Context.WINDOW_SERVICE));
		int width = wm.getDefaultDisplay().getWidth();
		// Integer division means a 1080-pixel-wide screen gives 270 pixels per column, and any
		// remainder is dropped. The width is read on every call, though only new rows use it.
		int width4 = (width / 4);
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.laboratory_tests_item, null);
			viewHolder = new ViewHolder();
			viewHolder.labName = (TextView) convertView
					.findViewById(R.id.lab_name_item);
			viewHolder.labResult = (TextView) convertView
					.findViewById(R.id.lab_result_item);
			viewHolder.labDanwei = (TextView) convertView
					.findViewById(R.id.lab_danwei_item);
			viewHolder.labBiaozhi = (TextView) convertView
					.findViewById(R.id.lab_biaozhi_item);

			// The widths are set only on new rows, so recycled rows keep the widths they were made
			// with.
			viewHolder.labName.setWidth(width4);
			viewHolder.labResult.setWidth(width4);
			viewHolder.labDanwei.setWidth(width4);
			viewHolder.labBiaozhi.setWidth(width4);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		LaboratoryBean bean = labListItem.get(position);
		viewHolder.labName.setGravity(Gravity.CENTER);
		viewHolder.labName.setText(bean.getName());
		viewHolder.labResult.setText(bean.getResult());
		viewHolder.labDanwei.setText(bean.getUnit());
		// getMark must not be null, since equals is called on it. "高" gives red, "低" gives green
		// and anything else gives black. The colour is set on every bind, so a recycled row never
		// keeps the colour of its previous row.
		if (bean.getMark().equals("高")) {
			viewHolder.labBiaozhi.setTextColor(0xffff0000);
		} else if (bean.getMark().equals("低")) {
			viewHolder.labBiaozhi.setTextColor(Color
					.parseColor("#00e005"));
		} else {
			viewHolder.labBiaozhi.setTextColor(Color
					.parseColor("#000000"));
		}
		viewHolder.labBiaozhi.setText(bean.getMark());
		return convertView;
	}

	class ViewHolder {
		TextView labName;
		TextView labResult;
		TextView labDanwei;
		TextView labBiaozhi;
	}
}
