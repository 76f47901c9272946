/*
 * Shows a three-group expandable list where each group holds one child text from string resources,
 * and tapping a child opens ShowContentActivity with that text and its group title. onCreateView
 * inflates the layout and calls init, which finds the views and builds the title, color and child
 * arrays. init then hands those arrays to an ExpandableListAdapter. The group_checked counter
 * array is shared by the click and expand listeners and is pushed to the adapter whenever it
 * changes.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;

import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.dalsavan.daldero.R;

public class NewbornFragment extends Fragment{

	private View view;
	private ImageView bottom_image,title_image;

	private String[] group_title_arry;
	private String[][] child_text_array;
	private ExpandableListView expandableList;		
	/**
	 * One tap counter per group, sized to group_title_arry and indexed by group position.
	 */
	private int[] group_checked;
	private ExpandableListAdapter adapter;
	private int[] group_color_array;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_accident_emergency, null);
		init();
		return view;
	}

	private void init() {

		title_image = (ImageView) view.findViewById(R.id.title_image);
		expandableList = (ExpandableListView) view.findViewById(R.id.expandableList);
		bottom_image = (ImageView) view.findViewById(R.id.bottom_image);

		bottom_image.setBackgroundResource(R.drawable.bottom04);
		title_image.setImageResource(R.drawable.bottom09);
		
		expandableList.setGroupIndicator(null);

		group_title_arry = new String[] {"妈妈待产包","宝宝待产包","家居添置"};
		
		group_color_array = new int[group_title_arry.length];

		// Four-color palette cycled by index modulo 4, so the three groups get the first three
		// colors; a fifth group (i=4) would wrap to 4%4=0, the first color.
		int[] temp = {Color.parseColor("#00bee2"),Color.parseColor("#6dd0f7"),Color.parseColor("#a3d49c"),Color.parseColor("#7cc576")};	

		for (int i=0; i<group_title_arry.length; i++) {
			group_color_array[i] = temp[i%temp.length];
		}
		

		// Each inner array lists one group's children, so every group here has exactly one child;
		// row order must match group_title_arry because both are indexed by the same group
		// position.
		child_text_array = new String[][]{{getString(R.string.mamadaichanbao)},
										 {getString(R.string.baobaodaichanbao)},
										 {getString(R.string.jiajutianzhi)},
										};

		group_checked = new int[group_title_arry.length];

		adapter = new ExpandableListAdapter(getActivity(), true, true, null, 
				group_color_array,group_title_arry, child_text_array);
		expandableList.setAdapter(adapter);

		expandableList.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				// Counts taps on this group; returning false lets the list run its default expand
				// or collapse afterwards.
				group_checked[groupPosition] = group_checked[groupPosition] + 1;
				adapter.setgroup_checked(group_checked);
				adapter.notifyDataSetChanged();
				return false;
			}
		});	

		expandableList.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
				// Records the tapped child for the adapter's redraw, then the same indices select
				// the text and title sent as extras.
				adapter.setchild_groupId(groupPosition);
				adapter.setchild_childId(childPosition);
				adapter.notifyDataSetChanged();
				Intent intents = new Intent(getActivity(),ShowContentActivity.class);
				intents.putExtra("showcontent", child_text_array[groupPosition][childPosition]);			
				intents.putExtra("showtitle", group_title_arry[groupPosition]);
				startActivity(intents);	
				return false;
			}
		});



	expandableList.setOnGroupExpandListener(new OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {
				// keep only one group expanded at a time
				for(int i = 0; i<adapter.getGroupCount();i++){
					if(i!=groupPosition){
						if(expandableList.isGroupExpanded(i)){
							// Runs only when another group is open: it discards earlier tap
							// counts, leaves 1 on the newly expanded group alone, then collapses
							// the other group.
							group_checked = new int[group_title_arry.length];
							group_checked[groupPosition] = group_checked[groupPosition] + 1;
							adapter.setgroup_checked(group_checked);
							expandableList.collapseGroup(i);
						}
					}
				}
			}
		});

	}

}
