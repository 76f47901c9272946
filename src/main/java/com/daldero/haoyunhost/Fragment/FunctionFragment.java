/*
 * Builds a screen with an expandable list of eight groups, each holding item names, and opens a
 * detail activity when an item is tapped. onCreateView inflates the layout and then calls init,
 * which fills parallel arrays of titles, colors, item names and detail strings and hands them to
 * the adapter. Three listeners share the group_checked counters and the adapter. Tapping a group
 * bumps its counter, expanding a group collapses any other open one, and tapping an item records
 * the selection and launches ShowContentActivity with the matching detail text and group title.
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

public class FunctionFragment extends Fragment {
	
	private View view;
	private ImageView title_image;
	private ExpandableListView expandableList;
	private ExpandableListAdapter adapter;
	/**
	 * Group titles; its length sets the size of the color and counter arrays and must equal the
	 * number of rows in both child arrays.
	 */
	private String[] group_title_arry;
	private String[][] child_text_array;
	/**
	 * Detail text per item, read from string resources; it must have the same shape as
	 * child_text_array (rows of 20, 10, 11, 10, 10, 12, 10 and 14), since onChildClick indexes it
	 * with the adapter's positions.
	 */
	private String[][] child_text_array_gettext;
	private int[] group_color_array;
	/**
	 * Per-group tap counters shared with the adapter; replaced by a fresh array whenever expanding
	 * one group collapses another.
	 */
	private int[] group_checked;
	
	/**
	 * Must run after view is inflated, since every lookup goes through it; getString also needs
	 * the fragment to be attached to its activity.
	 */
	private void init(){
		title_image=(ImageView)view.findViewById(R.id.title_image);
		expandableList=(ExpandableListView)view.findViewById(R.id.expandableList);
		
		title_image.setImageResource(R.drawable.bottom08);
		// Passing null removes the default expand arrow drawn beside each group.
		expandableList.setGroupIndicator(null);
		
		group_title_arry=new String[]{"缓解早孕反应食谱","控制血糖食谱","控制体重食谱",
				"孕妇失眠食谱","孕妇贫血食谱","孕妇补钙食谱","预防便秘食谱","剖腹产后食谱"};
		group_color_array=new int[group_title_arry.length];
		int[] temp=new int[]{Color.parseColor("#00bee2"),Color.parseColor("#6dd0f7"),
				Color.parseColor("#a3d49c"),Color.parseColor("#7cc576")};
		// Cycles the four colors across the groups: index i takes temp[i % 4], so group 4 reuses
		// the first color and group 6 gets the third (6 % 4 = 2).
		for(int i=0;i<group_title_arry.length;i++){
			group_color_array[i]=temp[i%temp.length];
		}
		child_text_array=new String[][]{{"绿豆粥","佛手姜汤","枸杞豆腐","鸭丝绿豆芽","油烧菜花",
				"什锦青菜","甜脆黄瓜","椰汁奶糊","竹菇姜粥","蔬菜沙拉","酸辣肚丝汤",
				"芦笋瘦肉汤","糖醋胡萝卜","芒果拌酸奶","香椿拌豆腐","猪肚萝卜汤",
				"银耳拌豆芽","老姜煲牛展汤","奶香鸡脯油菜","莼菜豆腐番茄汤"},
				{"鳝鱼汤","果蔬沙拉","甜脆黄瓜","番茄鳝片","翡翠南瓜","瓜丁肉丝","海米烧冬瓜","山药南瓜羹",
				"玉米蚕豆羹","橙味莲藕瓜皮"},
				{"酱汁鳕鱼","虾仁油菜","香菇油菜","冬瓜木耳汤","冬瓜虾仁汤","海参木耳汤","海带豆腐汤",
						"萝卜炖羊肉","糙米萝卜丝汤","豌豆苗炒鸡肝","木耳肉丝海米蛋汤"},
				{"茯苓煎饼","香蕉奶昔","核桃芝麻糊","橘皮海带丝","莲子糯米粥","酸枣粳米粥","黄花猪心汤",
				"枸杞叶芹菜粥","百合绿豆牛奶羹","冰糖银耳莲子羹"},
				{"红枣兔肉","豆芽炒猪肝","干贝乌骨鸡","黄花瘦肉粥","萝卜炖牛腩","木耳炒鱿鱼","甜椒牛肉丝",
				"鸭血豆腐汤","猪肝炒菠菜","枸杞花生蛋汤"},
				{"米酒奶酪","芝士米饭","黄豆排骨汤","马哈银鱼卷","牛奶南瓜汤","虾米炒芹菜","芝麻酱拌面",
				"红烧豆腐丸子","鸡柳奶酪汉堡","牛奶咖喱土豆","烧香菇鹌鹑蛋","胡萝卜豆腐肉泥"},
				{"香蕉煎饼","哈密瓜蒸蛋","蛋白包花菜","豆芽烧鳜鱼","花生拌菠菜","鱼片山药汤",
				"彩椒炒玉米","胡萝卜鲜橙饮","猕猴桃黄瓜饮","微波烤红薯"},
				{"陈皮粥","虾仁枸杞","山楂粥","桂圆红枣粥","何首乌粥","鸡丝小米粥","清炖鳜鱼汤",
				"小米红糖粥","猪蹄炖黄豆","西红柿瘦肉汤","藕粉羹","藕粉粳米粥","萝卜汤","肉丝面"}};
		// Entry [r][c] is the detail for the item shown at child_text_array[r][c]; the resource
		// names follow category_(r+1)_(c+1), so [0][0] is shipu_category_1_1.
		child_text_array_gettext=new String[][]{{getString(R.string.shipu_category_1_1),
			    	getString(R.string.shipu_category_1_2),
			    	getString(R.string.shipu_category_1_3),
			    	getString(R.string.shipu_category_1_4),
			    	getString(R.string.shipu_category_1_5),
			    	getString(R.string.shipu_category_1_6),
			    	getString(R.string.shipu_category_1_7),
			    	getString(R.string.shipu_category_1_8),
			    	getString(R.string.shipu_category_1_9),
			    	getString(R.string.shipu_category_1_10),
			    	getString(R.string.shipu_category_1_11),
			    	getString(R.string.shipu_category_1_12),
			    	getString(R.string.shipu_category_1_13),
			    	getString(R.string.shipu_category_1_14),
			    	getString(R.string.shipu_category_1_15),
			    	getString(R.string.shipu_category_1_16),
			    	getString(R.string.shipu_category_1_17),
			    	getString(R.string.shipu_category_1_18),
			    	getString(R.string.shipu_category_1_19),
			    	getString(R.string.shipu_category_1_20)
			    },{
			    	getString(R.string.shipu_category_2_1),
			    	getString(R.string.shipu_category_2_2),
			    	getString(R.string.shipu_category_2_3),
			    	getString(R.string.shipu_category_2_4),
			    	getString(R.string.shipu_category_2_5),
			    	getString(R.string.shipu_category_2_6),
			    	getString(R.string.shipu_category_2_7),
			    	getString(R.string.shipu_category_2_8),
			    	getString(R.string.shipu_category_2_9),
			    	getString(R.string.shipu_category_2_10)
			    },{
			    	getString(R.string.shipu_category_3_1),
			    	getString(R.string.shipu_category_3_2),
			    	getString(R.string.shipu_category_3_3),
			    	getString(R.string.shipu_category_3_4),
			    	getString(R.string.shipu_category_3_5),
			    	getString(R.string.shipu_category_3_6),
			    	getString(R.string.shipu_category_3_7),
			    	getString(R.string.shipu_category_3_8),
			    	getString(R.string.shipu_category_3_9),
			    	getString(R.string.shipu_category_3_10),
			    	getString(R.string.shipu_category_3_11)
			    },{
			    	getString(R.string.shipu_category_4_1),
			    	getString(R.string.shipu_category_4_2),
			    	getString(R.string.shipu_category_4_3),
			    	getString(R.string.shipu_category_4_4),
			    	getString(R.string.shipu_category_4_5),
			    	getString(R.string.shipu_category_4_6),
			    	getString(R.string.shipu_category_4_7),
			    	getString(R.string.shipu_category_4_8),
			    	getString(R.string.shipu_category_4_9),
			    	getString(R.string.shipu_category_4_10),
			    },{		
			    	getString(R.string.shipu_category_5_1),
			    	getString(R.string.shipu_category_5_2),
			    	getString(R.string.shipu_category_5_3),
			    	getString(R.string.shipu_category_5_4),
			    	getString(R.string.shipu_category_5_5),
			    	getString(R.string.shipu_category_5_6),
			    	getString(R.string.shipu_category_5_7),
			    	getString(R.string.shipu_category_5_8),
			    	getString(R.string.shipu_category_5_9),
			    	getString(R.string.shipu_category_5_10)
			    },{
			    	getString(R.string.shipu_category_6_1),
			    	getString(R.string.shipu_category_6_2),
			    	getString(R.string.shipu_category_6_3),
			    	getString(R.string.shipu_category_6_4),
			    	getString(R.string.shipu_category_6_5),
			    	getString(R.string.shipu_category_6_6),
			    	getString(R.string.shipu_category_6_7),
			    	getString(R.string.shipu_category_6_8),
			    	getString(R.string.shipu_category_6_9),
			    	getString(R.string.shipu_category_6_10),
			    	getString(R.string.shipu_category_6_11),
			    	getString(R.string.shipu_category_6_12)
			    },{
			    	getString(R.string.shipu_category_7_1),
			    	getString(R.string.shipu_category_7_2),
			    	getString(R.string.shipu_category_7_3),
			    	getString(R.string.shipu_category_7_4),
			    	getString(R.string.shipu_category_7_5),
			    	getString(R.string.shipu_category_7_6),
			    	getString(R.string.shipu_category_7_7),
			    	getString(R.string.shipu_category_7_8),
			    	getString(R.string.shipu_category_7_9),
			    	getString(R.string.shipu_category_7_10)
			    },{
			    	getString(R.string.shipu_category_8_1),
			    	getString(R.string.shipu_category_8_2),
			    	getString(R.string.shipu_category_8_3),
			    	getString(R.string.shipu_category_8_4),
			    	getString(R.string.shipu_category_8_5),
			    	getString(R.string.shipu_category_8_6),
			    	getString(R.string.shipu_category_8_7),
			    	getString(R.string.shipu_category_8_8),
			    	getString(R.string.shipu_category_8_9),
			    	getString(R.string.shipu_category_8_10),
			    	getString(R.string.shipu_category_8_11),
			    	getString(R.string.shipu_category_8_12),
			    	getString(R.string.shipu_category_8_13),
			    	getString(R.string.shipu_category_8_14)
			    }};
		// All counters start at zero, one per group.
		group_checked=new int[group_title_arry.length];
		adapter=new ExpandableListAdapter(getActivity(),false,true,null,group_color_array,group_title_arry,child_text_array);
		expandableList.setAdapter(adapter);
		expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
		    @Override
		    public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
		    	// Count this tap, then push the counters to the adapter before it redraws.
		    	group_checked[groupPosition]=group_checked[groupPosition]+1;
		    	adapter.setgroup_checked(group_checked);
		        adapter.notifyDataSetChanged();
				// Returning false leaves the click unconsumed, so the list still expands or
				// collapses the group itself.
				return false;
			}
	   });
		expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Store the selected position in the adapter and redraw before the new activity
				// covers the screen.
				adapter.setchild_groupId(groupPosition);
				adapter.setchild_childId(childPosition);
				adapter.notifyDataSetChanged();
				Intent intents = new Intent(getActivity(),ShowContentActivity.class);
				// Both arrays are indexed with the adapter's positions, so a row shorter than the
				// matching child_text_array row would throw here.
				intents.putExtra("showcontent", child_text_array_gettext[groupPosition][childPosition]);
				intents.putExtra("showtitle", group_title_arry[groupPosition]);
				startActivity(intents);
				// Returning false lets the list run its default child-click handling as well.
				return false;
			}
    	});
		//ExpandableListView同时只展开一个Group
		expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Runs after groupPosition has opened; any other group still open is closed here.
				for(int i=0;i<adapter.getGroupCount();i++){
					if(i!=groupPosition){
						if(expandableList.isGroupExpanded(i)){
							// Counters are reset so only the newly opened group holds a count of
							// 1: with group 0 open and counts of 2 on group 0 and 1 on group 3,
							// opening group 3 leaves index 3 at 1 and every other index at 0.
							group_checked=new int[group_title_arry.length];
							group_checked[groupPosition]=group_checked[groupPosition]+1;
							adapter.setgroup_checked(group_checked);
							expandableList.collapseGroup(i);
						}
					}
				}
			}
		});
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		// Inflated without a parent, so the view is not attached here; the fragment host attaches
		// the returned view.
		view=inflater.inflate(R.layout.fragment_accident_emergency, null);
		init();
		return view;
	}
}
