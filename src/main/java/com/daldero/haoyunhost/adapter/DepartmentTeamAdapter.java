/*
 * Shows a list of DepartmentTeamBean records as rows of layout_team, each row holding a head
 * image, name, department, position, specialty and a visit-time image taken from the bean at that
 * position. getView inflates the row and looks up its six child views only when no recycled row is
 * given, and keeps those views in a ViewHolder stored in the row's tag. A recycled row reads its
 * holder back from the tag, and every field is bound again, so nothing from the row's previous
 * position stays.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldero.haoyunhost.bean.DepartmentTeamBean;
import com.dalsavan.daldero.R;

import java.util.List;

public class DepartmentTeamAdapter extends BaseAdapter{
	private Context context;
	private List<DepartmentTeamBean> departmentTeamBeans;
	/**
	 * Keeps the caller's list itself, so later changes to that list show once the list view is
	 * refreshed.
	 */
	public DepartmentTeamAdapter(Context context,List<DepartmentTeamBean> departmentTeamBeans){
		this.departmentTeamBeans = departmentTeamBeans;
		this.context = context;
	}
	@Override
	public int getCount() {
		return departmentTeamBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return departmentTeamBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_team, null);
			viewHolder = new ViewHolder();
			viewHolder.experts_head = (ImageView) convertView.findViewById(R.id.experts_head);
			viewHolder.experts_name = (TextView) convertView.findViewById(R.id.experts_name);
			viewHolder.experts_department = (TextView) convertView.findViewById(R.id.experts_department);
			viewHolder.experts_position = (TextView) convertView.findViewById(R.id.experts_position);
			viewHolder.experts_specialty = (TextView) convertView.findViewById(R.id.experts_specialty);
			viewHolder.Visit_time = (ImageView) convertView.findViewById(R.id.Visit_time);
			
			// The tag lets the else branch below find these views again without calling
			// findViewById.
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// getExpertsHead here and getVisit_time below are used as drawable resource ids, not as
		// image data.
		viewHolder.experts_head.setImageResource(departmentTeamBeans.get(position).getExpertsHead());
		viewHolder.experts_name.setText(departmentTeamBeans.get(position).getExpertsName());
		viewHolder.experts_position.setText(departmentTeamBeans.get(position).getExpertsPosition());
		viewHolder.experts_department.setText(departmentTeamBeans.get(position).getExpertsDepartment());
		viewHolder.experts_specialty.setText(departmentTeamBeans.get(position).getExpertsSpecialty());
		viewHolder.Visit_time.setBackgroundResource(departmentTeamBeans.get(position).getVisit_time());
		return convertView;
	}
	
	static class ViewHolder{
		ImageView experts_head;
		TextView experts_name;
		TextView experts_department;
		TextView experts_position;
		TextView experts_specialty;
		ImageView Visit_time;
	}
}
