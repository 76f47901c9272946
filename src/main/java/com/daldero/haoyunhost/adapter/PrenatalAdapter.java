/*
 * Shows a flat list of titles using the layout_group header row, each with a badge and a down
 * arrow that never changes. islogo chooses between a drawable badge from group_logo_array and a
 * coloured badge from group_color_array numbered from 1. A null array for the chosen mode leaves
 * the badge as inflated. Each call inflates a new row and ignores convertView.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class PrenatalAdapter extends BaseAdapter{
	private Context context;
	private boolean islogo;
	private boolean iscenten;
	private int[] group_logo_array;
	private int[] group_color_array;
	private String[] group_title_arry;
	public PrenatalAdapter(Context context,boolean iscenten,boolean islogo,int[] group_logo_array,int[] group_color_array,String[] group_title_arry) {
		this.context = context;
		this.group_logo_array = group_logo_array;
		this.group_color_array = group_color_array;
		this.group_title_arry = group_title_arry;
		this.islogo = islogo;
		this.iscenten = iscenten;
	}
	@Override
	public int getCount() {
		// The titles array fixes the row count, so the badge array in use needs at least as many
		// entries.
		return group_title_arry.length;
	}

	@Override
	public Object getItem(int position) {
		
		return group_title_arry[position];
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LinearLayout group_item = (LinearLayout) LinearLayout.inflate(context, R.layout.layout_group, null);
		TextView group_logo = (TextView) group_item.findViewById(R.id.group_logo);
		TextView group_title = (TextView) group_item.findViewById(R.id.group_title);
		ImageView group_state = (ImageView) group_item.findViewById(R.id.group_state);
		if(!islogo){
		    if(group_logo_array!=null){
		    	group_logo.setBackgroundResource(group_logo_array[position]);
		    }
		}else{
			if(group_color_array!=null){
				group_logo.setBackgroundColor(group_color_array[position]);//设置背景颜色
				// Position 2, for instance, shows "3".
				group_logo.setText((position+1)+"");
			}
		}
		
		group_title.setText(group_title_arry[position]);
		
		group_state.setBackgroundResource(R.drawable.group_down);

		return group_item;
	}

}
