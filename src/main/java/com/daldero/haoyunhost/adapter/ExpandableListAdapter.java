/*
 * Builds a two-level list from parallel arrays: group_title_arry gives the group count and the
 * titles, child_text_array[group] gives that group's child texts, and group_logo_array or
 * group_color_array gives each header's badge. Every group row and child row is inflated fresh on
 * each call, and convertView is ignored. A header's arrow comes from the per-group counters in
 * group_checked, which start at zero and which the caller can replace through setgroup_checked. An
 * odd count shows the up arrow and other values show the down arrow.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class ExpandableListAdapter extends BaseExpandableListAdapter{
	private Context context;
	private TextView child_text;
	private int child_groupId = -1;
	private int child_childId = -1;
	private boolean islogo;
	private boolean iscenten;
	private int[] group_logo_array;
	private int[] group_color_array;
	private String[] group_title_arry;
	private String[][] child_text_array;
	/**
	 * One counter per group, read only for its parity; a replacement array needs at least as many
	 * entries as there are groups.
	 */
	private int[] group_checked;
	/**
	 * Index 0 is the collapsed arrow and index 1 the expanded one.
	 */
	private int[] group_state_array = {R.drawable.group_down,R.drawable.group_up};
	public void setchild_groupId(int groupid){
		this.child_groupId = groupid;
	}
	public void setchild_childId(int childid){
		this.child_childId = childid;
	}
	public ExpandableListAdapter(Context context,boolean iscenten,boolean islogo,int[] group_logo_array,int[] group_color_array,String[] group_title_arry,String[][] child_text_array) {
		this.context = context;
		this.group_logo_array = group_logo_array;
		this.group_color_array = group_color_array;
		this.group_title_arry = group_title_arry;
		this.child_text_array = child_text_array;
		this.islogo = islogo;
		this.iscenten = iscenten;
		group_checked = new int[group_title_arry.length];
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return child_text_array[groupPosition][childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return child_text_array[groupPosition].length;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View child_view = LinearLayout.inflate(context, R.layout.layout_child, null);
		child_text = (TextView) child_view.findViewById(R.id.child_text);
		// With iscenten false the child text is centred; with it true the layout's own gravity
		// stays.
		if(!iscenten){
			child_text.setGravity(Gravity.CENTER);
		}
		child_text.setMaxLines(4);
		child_text.setText(child_text_array[groupPosition][childPosition]);
		return child_view;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group_title_arry[groupPosition];
	}

	@Override
	public int getGroupCount() {
		return group_title_arry.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LinearLayout group_item = (LinearLayout) LinearLayout.inflate(context, R.layout.layout_group, null);
		TextView group_logo = (TextView) group_item.findViewById(R.id.group_logo);
		TextView group_title = (TextView) group_item.findViewById(R.id.group_title);
		ImageView group_state = (ImageView) group_item.findViewById(R.id.group_state);
		// With islogo false the badge is painted with a drawable id; with islogo true it gets a
		// colour and the 1-based number, so group 0 shows "1". A null array for the chosen mode
		// leaves the badge as inflated.
		if(!islogo){
		    if(group_logo_array!=null){
		    	group_logo.setBackgroundResource(group_logo_array[groupPosition]);
		    }
		}else{
			if(group_color_array!=null){
				group_logo.setBackgroundColor(group_color_array[groupPosition]);//设置背景颜色
				group_logo.setText((groupPosition+1)+"");
			}
		}
		
		group_title.setText(group_title_arry[groupPosition]);
		// For example, a counter of 3 gives 3 % 2 == 1 and the up arrow, while 0 or 2 fall to the
		// else branch.
		if(group_checked[groupPosition]%2 == 1){//展开
			group_state.setBackgroundResource(group_state_array[1]);
		}else {//收缩
			// For a counter of zero or any even value, the loop reaches this group's own entry and
			// sets the down arrow; the other counters only repeat that same call.
			for(int item :group_checked){
				if(item == 0){
					group_state.setBackgroundResource(group_state_array[0]);
					continue;
				}else if(item%2 == 0){
					group_state.setBackgroundResource(group_state_array[0]);
				}else{
					continue;
				}
			}
			
		}
	

		return group_item;
	}

	@Override
	public boolean hasStableIds() {
		// The ids are positions, so they stay stable only while the arrays keep their order.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/**
	 * Stores the caller's array itself, so the caller's later writes show on the next header
	 * redraw.
	 */
	public void setgroup_checked(int[] group_checked){
		this.group_checked = group_checked;
	}
}
