/*
 * Shows prenatal checkup items as a two-group expandable list with one page per week range, and a
 * SwitchWidget flips between eight pages. onCreateView takes the LoginBean application object and
 * runs init. init sets up the views and loads page 0, and when a due date is stored it computes
 * the current pregnancy week and jumps to the matching page. setExpandableDate rebuilds the title,
 * child, color and counter arrays and a new adapter for one page. The listeners read the adapter
 * and group_checked fields at call time, so they act on whatever setExpandableDate built last.
 */
package com.daldero.haoyunhost.Fragment;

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
import android.widget.LinearLayout;

import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.widget.SwitchWidget;
import com.dalsavan.daldero.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PrenatalFragment extends Fragment{

	private View view;
	/** 小类标题数组 */
	private String[] group_title_arry;
	/** 内容 */
	private String[][] child_text_array,child_textconten;
	/**
	 * Per-group tap counters, replaced with a new zeroed array whenever a page loads or the expand
	 * listener collapses another group.
	 */
	private int[] group_checked;
	private int[] group_color_array;
	private ExpandableListAdapter adapter;
	private ExpandableListView expandableList;		
	private LinearLayout iscanjian;
	private ImageView bottom_image,title_image;
	private SwitchWidget switchWidget;
	private LoginBean loginBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_hd_health, null);
		// The cast requires the application class to be LoginBean, which supplies the due date
		// read in init.
		loginBean = (LoginBean) getActivity().getApplication();
		init();
		return view;
	}

	private void init() {

		title_image = (ImageView) view.findViewById(R.id.title_image);
		expandableList = (ExpandableListView) view.findViewById(R.id.expandableLists);
		iscanjian = (LinearLayout) view.findViewById(R.id.iscanjian);
		iscanjian.setVisibility(View.GONE);
		switchWidget = (SwitchWidget) view.findViewById(R.id.switchwidget);
		title_image.setImageResource(R.drawable.bottom02);
		bottom_image = (ImageView) view.findViewById(R.id.bottom_image);
		bottom_image.setBackgroundResource(R.drawable.bottom05);
		expandableList.setGroupIndicator(null);

		// Eight labels, one per page id 0 to 7 handled by setExpandableDate; their order must
		// match those cases.
		String[] pagetexts = {"第十二周产检到十四周产检",
				"第十五至二十周产检",
				"第二十一至二十四周产检",
				"第二十五至二十八周产检",
				"第二十九至三十二周产检",
				"第三十三至三十六周产检",
				"第三十七至三十九周产检",
				"第四十周产检",
		};

		switchWidget.setVisibility(View.VISIBLE);
		switchWidget.setonpagetext(pagetexts);

		// Page 0 is loaded first so the list has data when no due date is stored or when the
		// computed week falls outside 12 to 40, which the switch below does not match.
		setExpandableDate(0);

		if(loginBean.getDueDate()!=null){
			long dangtian = getmiao(gettime());
			// Due date as whole days since the epoch; subtracting 280 days gives the assumed start
			// day.
			int huanyuntian = (int) (getmiao(loginBean.getDueDate())/(1000*60*60*24));//预产期时间
			int huanyun = huanyuntian-280;//怀孕时间

			int dangtians = (int) (dangtian/(1000*60*60*24));//当前时间	
			// Integer division gives completed weeks since the start day, and zhou+1 is the
			// current week. Example: a due day of 20280 gives a start of 20000, and today 20100
			// gives 100/7 = 14, so week 15 selects page 1.
			int zhou = (dangtians-huanyun)/7;//当前周	 
			// Weeks 12-14 map to page 0, 15-20 to 1, 21-24 to 2, 25-28 to 3, 29-32 to 4, 33-36 to
			// 5, 37-39 to 6 and 40 to 7. Each case loads that page's data and moves the widget to
			// the same index so both stay in step.
			switch (zhou+1) {
			case 12:
				setExpandableDate(0);
				switchWidget.setPageItem(0);
				break;
			case 13:
				setExpandableDate(0);
				switchWidget.setPageItem(0);
				break;		
			case 14:
				setExpandableDate(0);
				switchWidget.setPageItem(0);
				break;				
			case 15:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;		
			case 16:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;			
			case 17:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;		
			case 18:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;	
			case 19:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;				
			case 20:
				setExpandableDate(1);
				switchWidget.setPageItem(1);
				break;		
			case 21:
				setExpandableDate(2);
				switchWidget.setPageItem(2);	
				break;		
			case 22:
				setExpandableDate(2);
				switchWidget.setPageItem(2);	
				break;		
			case 23:
				setExpandableDate(2);
				switchWidget.setPageItem(2);	
				break;		
			case 24:
				setExpandableDate(2);
				switchWidget.setPageItem(2);	
				break;		
			case 25:
				setExpandableDate(3);
				switchWidget.setPageItem(3);	
				break;		
			case 26:
				setExpandableDate(3);
				switchWidget.setPageItem(3);	
				break;	
			case 27:
				setExpandableDate(3);
				switchWidget.setPageItem(3);	
				break;
			case 28:
				setExpandableDate(3);
				switchWidget.setPageItem(3);	
				break;	
			case 29:
				setExpandableDate(4);
				switchWidget.setPageItem(4);	
				break;			
			case 30:
				setExpandableDate(4);
				switchWidget.setPageItem(4);	
				break;		
			case 31:
				setExpandableDate(4);
				switchWidget.setPageItem(4);	
				break;									
			case 32:
				setExpandableDate(4);
				switchWidget.setPageItem(4);	
				break;										
			case 33:
				setExpandableDate(5);
				switchWidget.setPageItem(5);	
				break;						
			case 34:
				setExpandableDate(5);
				switchWidget.setPageItem(5);	
				break;			
			case 35:
				setExpandableDate(5);
				switchWidget.setPageItem(5);	
				break;					
			case 36:
				setExpandableDate(5);
				switchWidget.setPageItem(5);	
				break;			
			case 37:
				setExpandableDate(6);
				switchWidget.setPageItem(6);	
				break;			
			case 38:
				setExpandableDate(6);
				switchWidget.setPageItem(6);	
				break;									
			case 39:
				setExpandableDate(6);
				switchWidget.setPageItem(6);	
				break;										
			case 40:
				setExpandableDate(7);
				switchWidget.setPageItem(7);	
				break;			
			}			

		}

		// A page change in the widget reloads the list for that page id, which also gives fresh
		// zeroed tap counters.
		switchWidget.setupbuttonpage(new SwitchWidget.setupbuttonOnClickListener() {			
			@Override
			public void pageId(int id) {
				setExpandableDate(id);				
			}
		});	

		expandableList.setOnGroupClickListener(new OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
				// group_checked was sized by the last setExpandableDate call, so groupPosition
				// stays in range while the adapter and arrays come from that same call.
				group_checked[groupPosition] = group_checked[groupPosition] + 1;
				adapter.setgroup_checked(group_checked);
				adapter.notifyDataSetChanged();
				return false;
			}
		});	

		expandableList.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
				// Only records the selection for the adapter's redraw and opens no screen;
				// returning false keeps the default handling.
				adapter.setchild_groupId(groupPosition);
				adapter.setchild_childId(childPosition);
				adapter.notifyDataSetChanged();
			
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
							// Same reset as the group-click path: earlier counts are dropped and
							// only the newly expanded group is marked before the other group
							// collapses.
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

	/**
	 * Builds the data for page id 0 to 7. Any other id leaves the previous title and child arrays
	 * in place but still rebuilds the counters, colors and adapter. Every page uses the same two
	 * group titles; only the child lists differ.
	 */
	private void setExpandableDate(int id) {
		switch(id){
		case 0:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","胎儿的颈部透明度检查（NT B超）"},
					{"空腹来院后抽血","留尿时请注意留取中段尿"}};
			break;
		case 1:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","唐氏综合征筛查","骨密度检查"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;							
		case 2:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","排畸B超"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;				
		case 3:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","葡萄糖耐量试验","心功能","血脂分析","量骨盆","测白带"},
					{"空腹来院","糖耐试验时","从服糖第一口开始计时","于服糖前和服糖后半小时、1小时、2小时分别采血测血糖","留尿时请注意留取中段尿"}};
			break;		
		case 4:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","生长发育B超","不规则抗体","血药浓度检测"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;	
		case 5:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","血凝A","胎心监护"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;				
		case 6:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","量骨盆","B超","胎心监护"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;				
		case 7:
			group_title_arry = new String[]{"本次产检重点项目","本次产检注意事项"};
			child_text_array = new String[][]{{"血常规","尿常规","B超","胎心监护"},
					{"来院后抽血","留尿时请注意留取中段尿"}};
			break;			
		}

		// Counters and colors are sized after the switch because their length follows the chosen
		// page's group count, which is 2 on every page.
		group_checked = new int[group_title_arry.length];

		group_color_array = new int[group_title_arry.length];

		// Same four-color palette cycled modulo 4; with two groups only the first two colors are
		// used.
		int[] temp = {Color.parseColor("#00bee2"),Color.parseColor("#6dd0f7"),Color.parseColor("#a3d49c"),Color.parseColor("#7cc576")};	

		for (int i=0; i<group_title_arry.length; i++) {
			group_color_array[i] = temp[i%temp.length];
		}

		// A new adapter is built per page instead of updating the old one, and the field is
		// reassigned so the listeners pick it up.
		adapter = new ExpandableListAdapter(getActivity(), false, true, null, 
				group_color_array,group_title_arry, child_text_array);
		expandableList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}


	/**
	 * Parses a yyyy-MM-dd string into milliseconds at local midnight. If parsing fails, the
	 * exception is printed and the Calendar keeps its initial value, the current moment, so the
	 * result is now rather than the given date.
	 */
	public long getmiao(String time) {
		Calendar c= Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long millis = c.getTimeInMillis();
		return millis;
	}


	/**
	 * Turns a string into a Date through the Date(String) constructor, then reformats it as
	 * yyyy-MM-dd.
	 */
	public String getriqi(String time) {
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
		String str = sdf.format(date);  
		return str;
	}

	  /**
	   * Today's date as yyyy-MM-dd with the time of day dropped, so getmiao turns it back into
	   * midnight and the day counts in init stay whole.
	   */
	  private String gettime() {
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = new Date(time);
		String t1 = format.format(d1);
		return t1;
	}

}
