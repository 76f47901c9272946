/*
 * Shows a list of common infant illnesses as an expandable list under a header image, with each
 * group title paired with a single child whose text comes from a string resource. onCreateView
 * inflates the layout and calls init, which builds the parallel title, color and content arrays
 * and then attaches the adapter and three listeners. Tapping a child starts ShowContentActivity
 * with the group title and that text as extras. Opening a group closes whichever other group was
 * open. The group_checked tally follows group clicks and expansions and is passed to the adapter
 * after each change.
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

public class CommonFragment extends Fragment {
  private View view;
  private ImageView title_image;
  private ExpandableListView expandableList;
  private ExpandableListAdapter adapter;

  /**
   * Titles, colors, counters and content rows are matched by index: group g uses entry g of each
   * array, so all must hold the same number of entries (38 here).
   */
  private String[] group_title_arry;
  private int[] group_color_array;
  /**
   * Click counters per group: a group click adds one at its index, while opening a group when
   * another was already open resets this to a new array with only that group at 1.
   */
  private int[] group_checked;

  private String[][] child_text_array;

  private void init() {
    title_image = (ImageView) view.findViewById(R.id.title_image);
    expandableList = (ExpandableListView) view.findViewById(R.id.expandableList);
    title_image.setImageResource(R.drawable.bottom07);

    // Null hides the built-in expand indicator.
    expandableList.setGroupIndicator(null);

    //分组标题
    group_title_arry = new String[]{"新生儿黄疸","新生儿头颅血肿","新生儿腹泻","新生儿便秘","新生儿溢乳和呕吐","新生儿脐炎","新生儿红斑","婴儿迟发维生素K1缺乏出血症","新生儿鹅口疮","新生儿眼炎和泪囊炎","常见新生儿耳疾","感冒","咳嗽","婴儿发热","婴儿腹泻","便秘","新生儿低血糖","毛细支气管炎","流行性感冒","热伤风","惊厥","婴儿反复呼吸道感染","牛奶蛋白过敏引起的婴儿腹痛","中暑","婴儿脱水热","头部受伤","婴儿倒睫毛","婴儿泪囊炎","肛周脓肿","口腔疾病","婴儿耳病","婴儿尿布疹","婴儿湿疹","幼儿急疹","缺铁性贫血","母源性疾病","婴儿其他疾病婴儿用药与治疗","明白打预防针"};
    group_color_array = new int[group_title_arry.length];
    // Colors repeat every four groups through i % 4; for example group 38's index 37 gives 37 % 4
    // = 1, the second color.
    int[] groupcolor = {Color.parseColor("#00bee2"), Color.parseColor("#6dd0f7"), Color.parseColor("#a3d49c"), Color.parseColor("#7cc576")};
    for (int i = 0; i < group_title_arry.length; i++) {
      group_color_array[i] = groupcolor[i % groupcolor.length];
    }
    //分组内容
    child_text_array = new String[][]{
            {getString(R.string.huangdan)},
            {getString(R.string.touluxuezhong)},
            {getString(R.string.xsrfuxian)},
            {getString(R.string.xsrbianmi)},
            {getString(R.string.yiruandoutu)},
            {getString(R.string.sxrqidai)},
            {getString(R.string.sxrhongban)},
            {getString(R.string.cifaweishengshuK1)},
            {getString(R.string.sxrwkouqiang)},
            {getString(R.string.sxryanyan)},
            {getString(R.string.sxrerji)},
            {getString(R.string.ganmao)},
            {getString(R.string.keshou)},
            {getString(R.string.yingerfashao)},
            {getString(R.string.yingerfuxie)},
            {getString(R.string.bianmi)},
            {getString(R.string.xinshengerdixuetang)},
            {getString(R.string.maoxizhiqiguanyan)},
            {getString(R.string.liuxingxinganmao)},
            {getString(R.string.reshangfeng)},
            {getString(R.string.jingjue)},
            {getString(R.string.yingerfanfuganrean)},
            {getString(R.string.niunaidanbaiguoming)},
            {getString(R.string.zhongshu)},
            {getString(R.string.yingertuoshuire)},
            {getString(R.string.toubusoushang)},
            {getString(R.string.yingerdaojiemao)},
            {getString(R.string.yingerdannangyan)},
            {getString(R.string.gangzounongzhong)},
            {getString(R.string.kouqiangjibing)},
            {getString(R.string.yingererbing)},
            {getString(R.string.yingerniaobuzen)},
            {getString(R.string.yingershizheng)},
            {getString(R.string.youerjizeng)},
            {getString(R.string.quetiexingpingxue)},
            {getString(R.string.muyuanxingjibing)},
            {getString(R.string.jibingyongyaoandziliao)},
            {getString(R.string.mingbaidayufangzheng)}
    };
    group_checked = new int[group_title_arry.length];
    // The adapter receives the arrays built above, so they must be filled before this call.
    adapter = new ExpandableListAdapter(getActivity(), true, true, null, group_color_array, group_title_arry, child_text_array);
    expandableList.setAdapter(adapter);

    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // groupPosition indexes the current group_checked array, so a tap on group 3 adds one at
        // index 3.
        group_checked[groupPosition] = group_checked[groupPosition] + 1;
        adapter.setgroup_checked(group_checked);
        adapter.notifyDataSetChanged();
        // false lets the list still handle the tap and toggle the group after the counter changes.
        return false;
      }
    });

    expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
      @Override
      public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The chosen group and child are stored in the adapter and the list refreshed before the
        // detail screen is started.
        adapter.setchild_groupId(groupPosition);
        adapter.setchild_childId(childPosition);
        adapter.notifyDataSetChanged();
        Intent intents = new Intent(getActivity(), ShowContentActivity.class);
        // Each content row holds one string, so childPosition is 0 and the extra is that illness's
        // full text, paired below with its title.
        intents.putExtra("showcontent", child_text_array[groupPosition][childPosition]);
        intents.putExtra("showtitle", group_title_arry[groupPosition]);
        startActivity(intents);
        return false;
      }
    });

    expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override
      public void onGroupExpand(int groupPosition) {
        // Loops over all groups and collapses any other one that is still open. Only in that case
        // is group_checked rebuilt, leaving just the newly opened group at 1.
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
    // Inflates the same layout resource as AccidentFragment, so that layout must contain
    // title_image and expandableList. view has to be set here because init looks both up through
    // it.
    view = inflater.inflate(R.layout.fragment_accident_emergency, null);
    init();
    return view;
  }
}
