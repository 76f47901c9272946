/*
 * Builds a first-aid reference screen: a header image sits above an expandable list whose groups
 * are topic titles, and each group holds one child with that topic's text read from string
 * resources. onCreateView inflates the layout and then calls init, which wires the list to the
 * adapter and to three listeners. Tapping a child opens ShowContentActivity with that topic's
 * title and text. Expanding a group collapses any other open group. After these changes the
 * per-group click tally in group_checked is handed to the adapter again.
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
import android.widget.ImageView;

import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.dalsavan.daldero.R;

public class AccidentFragment extends Fragment {
  private View view;
  private ImageView title_image;
  private ExpandableListView expandableList;
  private ExpandableListAdapter adapter;

  /**
   * Index g in this array, in child_text_array and in group_color_array all describe the same
   * group, so all three must stay the same length (17 here) or lookups by groupPosition go out of
   * bounds.
   */
  private String[] group_title_arry;
  private int[] group_color_array;
  /**
   * Per-group counter that each group click raises by one; onGroupExpand replaces it with a fresh
   * array, so the adapter is given the current reference after each change.
   */
  private int[] group_checked;

  private String[][] child_text_array;

  private void init() {
    title_image = (ImageView) view.findViewById(R.id.title_image);
    expandableList = (ExpandableListView) view.findViewById(R.id.expandableList);

    title_image.setImageResource(R.drawable.bottom06);

    // Passing null removes the default expand arrow shown beside each group.
    expandableList.setGroupIndicator(null);

    //分组标题
    group_title_arry = new String[]{"意外急救的意义", "人工呼吸", "CPR心脏复苏术", "安全用药", "安全用水", "安全的睡眠", "洗澡的安全", "换尿布的安全", "中毒紧急处理", "溺水紧急处理", "骨折紧急处理", "割伤紧急处理", "窒息紧急处理", "鼻孔和耳内异物急救", "腹泻", "肺炎和哮喘", "脑膜炎"};
    group_color_array = new int[group_title_arry.length];
    // Groups take these four colors in turn by index modulo four: group 5 gets 5 % 4 = 1, the
    // second color, and the pattern repeats every four rows.
    int[] groupcolor = {Color.parseColor("#00bee2"), Color.parseColor("#6dd0f7"), Color.parseColor("#a3d49c"), Color.parseColor("#7cc576")};
    for (int i = 0; i < group_title_arry.length; i++) {
      group_color_array[i] = groupcolor[i % groupcolor.length];
    }
    //分组内容
    child_text_array = new String[][]{
            {getString(R.string.emergency_telephone).toString()},
            {getString(R.string.artificial_respiration).toString()},
            {getString(R.string.CPR).toString()},
            {getString(R.string.safe_medication).toString()},
            {getString(R.string.safe_water).toString()},
            {getString(R.string.safety_sleep).toString()},
            {getString(R.string.safety_bath).toString()},
            {getString(R.string.safety_diaper).toString()},
            {getString(R.string.poisoning_emergency_treatment).toString()},
            {getString(R.string.drowning_emergency_treatment).toString()},
            {getString(R.string.fractures_emergency_treatment).toString()},
            {getString(R.string.cut_emergency_treatment).toString()},
            {getString(R.string.asphyxia_emergency_treatment).toString()},
            {getString(R.string.nostril_ear).toString()},
            {getString(R.string.diarrhea).toString()},
            {getString(R.string.pneumonia_and_asthma).toString()},
            {getString(R.string.meningitis).toString()}

    };
    group_checked = new int[group_title_arry.length];
    adapter = new ExpandableListAdapter(getActivity(), true, true, null, group_color_array, group_title_arry, child_text_array);
    expandableList.setAdapter(adapter);

    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The listener reads the field at each click, so after onGroupExpand swaps in a new array
        // the count carries on in that new array.
        group_checked[groupPosition] = group_checked[groupPosition] + 1;
        adapter.setgroup_checked(group_checked);
        adapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group itself after the counter is updated.
        return false;
      }
    });

    expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The adapter is told which child was picked before the next screen opens, then refreshed
        // so the list can redraw.
        adapter.setchild_groupId(groupPosition);
        adapter.setchild_childId(childPosition);
        adapter.notifyDataSetChanged();
        Intent intents = new Intent(getActivity(), ShowContentActivity.class);
        // Every row of child_text_array holds a single string, so childPosition is 0 here and the
        // extra carries that topic's whole text.
        intents.putExtra("showcontent", child_text_array[groupPosition][childPosition]);
        intents.putExtra("showtitle", group_title_arry[groupPosition]);
        startActivity(intents);
        return false;
      }
    });

    expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override
      public void onGroupExpand(int groupPosition) {
        // Checks every group except the one just opened. The counters are reset only when some
        // other group was still expanded, and the reset leaves the opened group at 1 and all
        // others at 0.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
          if (i != groupPosition && expandableList.isGroupExpanded(i)) {
            group_checked = new int[group_title_arry.length];
            group_checked[groupPosition] = group_checked[groupPosition] + 1;
            adapter.setgroup_checked(group_checked);
            expandableList.collapseGroup(i);
          }
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // init reads view, so it must run after this assignment.
    view = inflater.inflate(R.layout.fragment_accident_emergency, null);
    init();
    return view;
  }
}
