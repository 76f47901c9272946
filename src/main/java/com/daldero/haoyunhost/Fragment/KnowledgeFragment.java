/*
 * Works out how far into a 280-day pregnancy today falls, using the due date held by the
 * application object. It then shows that day's knowledge text, a weekly care tip and weekly
 * recipes in a three-group expandable list. onCreateView loads the per-week text arrays first
 * (inittext), then wires the views and selects today's page (init), then requests the avatar
 * picture (getdate); init depends on the arrays because it calls setExpandableDate. Paging the day
 * selector calls setExpandableDate with the new index, which rebuilds the rows and installs a
 * fresh adapter that the list listeners read. Child taps open a detail screen, and a long press on
 * the avatar opens an upload screen.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunbao.upImage.UPImageActivity;
import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.imageloader.CacheConfig;
import com.daldero.haoyunhost.imageloader.ImageLoader;
import com.daldero.haoyunhost.widget.SwitchWidget;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * <p>通过setExpandableDate(huanyunduoshaotian-8) 来显示出对应的中间的日记小知识(每日是一条记录,本周关爱提示,推荐食谱是一个小小小小分组) </p>
 * <P>通周数来查下面对应的内容</p>
 */

public class KnowledgeFragment extends Fragment implements View.OnLongClickListener {
	/**
	 * Day count from the start date derived in init (due date minus 280 days) to today: 1 on the
	 * day after that start and 280 on the due date itself. Being static, it is shared by every
	 * instance and readable from other classes. init rewrites it, together with tian and zhou, on
	 * each onCreateView when a due date is set.
	 */
	public static int huanyunduoshaotian; // 怀孕多少天

	/**
	 * 怀孕天数除以7的余数
	 */
	public static int tian;

	/**
	 * 怀孕周数
	 */
	public static int zhou;
	/**
	 * 当前在第几周
	 */
	public static int countzhou;
	/**
	 * 当前在第几天
	 */
	public static int counttian;
	/**
	 * Index into shipu used to pick showcontent3 after each rebuild of the rows.
	 */
	private int childPositions;

	/**
	 * Root view inflated in onCreateView; init looks up every child view through it, so init can
	 * only run after inflation.
	 */
	private View view;

	/**
	 * The hosting activity, cast in onCreateView; the cast throws ClassCastException if the
	 * fragment is placed in any other activity type.
	 */
	private FragmentMainActivity mainActivity;

	/**
	 * Three-group list whose adapter setExpandableDate replaces; its click and expand listeners
	 * are attached once, in init.
	 */
	private ExpandableListView expandableList;

	/**
	 * Replaced by a new instance on every setExpandableDate call. The group click, child click and
	 * expand listeners read this field at the moment they fire, so they always act on the adapter
	 * currently set on the list.
	 */
	private ExpandableListAdapter adapter;

	// 组列表
	private String[] group_title_arry;
	// 组图标列表
	private int[] group_logo_array;
	// 子列表
	private String[][] child_text_array;
	// 标记是否点击
	private int[] group_checked;
	/**
	 * 当天日记
	 */
	private String showcontent1;
	/**
	 * Weekly care tip for the selected day, or the placeholder in the first three weeks; a tap on
	 * group 1's row sends it to the detail screen.
	 */
	private String showcontent2;
	/**
	 * Recipe text at shipu[childPositions], refreshed together with the other two on each rebuild.
	 */
	private String showcontent3;

	// 上方选项
	private LinearLayout isdate, isdates;
	/**
	 * The Application object cast to LoginBean in onCreateView; it supplies the due date, the
	 * nickname shown in the header and the user id sent with the avatar request.
	 */
	private LoginBean loginBean;

	/**
	 * Seven rows for week 30, each a one-element array read as [row][0]; declared ahead of the
	 * other week arrays but filled in week order by inittext.
	 */
	private String[][] thirtyweek;

	/**
	 * Weeks 4 to 40 each get an array like this; weeks 1 to 3 have none, because setExpandableDate
	 * uses fixed placeholder text for ids 0 to 20. All of them stay null until inittext runs.
	 */
	private String[][] fourweek;
	private String[][] fiveweek;
	private String[][] sixweek;
	private String[][] sevenweek;
	private String[][] eightweek;
	private String[][] nineweek;
	private String[][] tenweek;
	private String[][] elevenweek;
	private String[][] twelveweek;
	private String[][] thirteenweek;
	private String[][] fourteenweek;
	private String[][] fifteenweek;
	private String[][] sixteenweek;
	private String[][] seventeenweek;
	private String[][] eightteenweek;
	private String[][] nineteenweek;
	private String[][] twentyweek;
	private String[][] twenty_oneweek;
	private String[][] twenty_twoweek;
	private String[][] twenty_threeweek;
	private String[][] twenty_fourweek;
	private String[][] twenty_fiveweek;
	private String[][] twenty_sixweek;
	private String[][] twenty_sevenweek;
	private String[][] twenty_eightweek;
	private String[][] twenty_nineweek;
	private String[][] thirty_oneweek;
	private String[][] thirty_twoweek;
	private String[][] thirty_threeweek;
	private String[][] thirty_fourweek;
	private String[][] thirty_fiveweek;
	private String[][] thirty_sixweek;
	private String[][] thirty_sevenweek;
	private String[][] thirty_eightweek;
	private String[][] thirty_nineweek;
	/**
	 * Last week array, read for ids 273 to 279, the final seven pages of the day selector.
	 */
	private String[][] fortyweek;

	/**
	 * Recipe detail texts for the current day index, one per recipe row; a tapped row opens its own.
	 */
	private String[] shipu;

	/**
	 * 获得毫秒
	 * 
	 * @param time
	 *            a time String
	 * @return the millitime but one time you want get the time between two
	 *         times , you can minus the two millitimes
	 */
	public long getmiao(String time) {
		// Parses a yyyy-MM-dd string as local midnight of that date and returns its epoch
		// milliseconds. If parsing fails, the stack trace is printed and the Calendar keeps the
		// current instant it got from getInstance, so the result is "now" rather than a midnight.
		Calendar c = Calendar.getInstance();
		try {
			// SimpleDateFormat uses the default time zone and locale, so both dates compared in
			// init are read in the same zone.
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// init divides this value by 86400000, the milliseconds in a day, to turn each date into a
		// whole day number; both dates pass through here, so the local-time offset is applied to
		// both alike.
		return c.getTimeInMillis();
	}

	/**
	 * 
	 * @param time
	 * @return the format date like yyyy-MM-dd
	 */
	public String getriqi(String time) {
		// Builds a Date with Date's legacy string parsing and re-formats it as yyyy-MM-dd; a
		// string that parsing cannot read makes the constructor throw IllegalArgumentException.
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * 获得当天的日期
	 * 
	 * @return Date like yyyy-MM-dd
	 */
	private String gettime() {
		// Today's date in the default time zone as yyyy-MM-dd, the same shape getmiao parses, so
		// init can turn it back into local midnight.
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = new Date(time);
		String t1 = format.format(d1);
		return t1;
	}

	/**
	 * 控件初始化
	 */
	private void init() {
		// Finds the views, derives the pregnancy day from the due date, fills the day selector and
		// the list for that day, and attaches the selector and list listeners. loginBean and the
		// week arrays must already be set, which onCreateView does before calling this.
		isdates = (LinearLayout) view.findViewById(R.id.isdates);
		isdate = (LinearLayout) view.findViewById(R.id.isdate);
		isdates.setVisibility(View.GONE);
		isdate.setVisibility(View.VISIBLE);
		expandableList = (ExpandableListView) view
				.findViewById(R.id.expandableList);
		// image_head receives its default drawable near the end of init; getdate may later replace
		// it with a picture from the network.
		image_head = (ImageView) view.findViewById(R.id.image_head);

		baby_name = (TextView) view.findViewById(R.id.baby_name);
		baby_birthday = (TextView) view.findViewById(R.id.baby_birthday);
		baby_thedate = (TextView) view.findViewById(R.id.baby_thedate);
		switchWidget = (SwitchWidget) view.findViewById(R.id.switchwidget);
		text_name2 = (TextView) view.findViewById(R.id.text_name2);
		text_name1 = (TextView) view.findViewById(R.id.text_name1);
		// Header captions are fixed here; the matching values go into baby_name and baby_birthday
		// further down, and only when a due date exists.
		text_name1.setText("妈妈昵称");
		text_name2.setText("孕产期");


		// With an empty due date all day arithmetic is skipped. The static counters then keep
		// their previous values (zero in a fresh process), and nothing here gives the selector
		// page texts.
		if (!TextUtils.isEmpty(loginBean.getDueDate())) {
			// 当天
			long dangtian = getmiao(gettime());
			// 预产期
			long yucanqi = getmiao(loginBean.getDueDate());
			// Whole days since the epoch for the due date: its local-midnight milliseconds divided
			// by 86,400,000 ms per day, with the int cast dropping any remainder.
			int huanyuntian = (int) (yucanqi / 86400000);// 预产期到1970-01-01的天数
			// The pregnancy start is taken as 280 days before the due date, so the due date itself
			// lands on day 280.
			int huanyun = huanyuntian - 280; // 怀孕开始的那一天
			int dangtians = (int) (dangtian / 86400000);// 当天到1970-01-01
			// Example: with the due date at day number D and today at D − 250, huanyun is D − 280
			// and huanyunduoshaotian is 250 − (−30)… that is, D − 250 − (D − 280) = 30.
			huanyunduoshaotian = dangtians - huanyun;
			// Continuing the example, tian is 30 % 7 = 2 and zhou is 30 / 7 = 4: four full weeks
			// and two days. If the due date is more than 280 days ahead the difference is
			// negative; Java division then truncates toward zero and the remainder is zero or
			// negative.
			tian = (dangtians - huanyun) % 7;
			zhou = (dangtians - huanyun) / 7;
			// zhou < 40 holds while huanyunduoshaotian is at most 279. From day 280 on, the
			// birthday label shows "已过期" instead and the selector is given no pages here.
			if (zhou < 40) {
				// 添加selectview的数据
				String[] pagetexts = new String[280];
				for (int i = 0; i < pagetexts.length; i++) {
					// countzhou and counttian are the 1-based week and day-in-week of index i.
					// Because they are static fields, after the loop they keep the values for i =
					// 279, namely 40 and 7.
					countzhou = i / 7 + 1;
					counttian = (i) % 7 + 1;
					// Week 1 is labelled by day number alone, e.g. i = 3 gives "4天". Later weeks
					// read like i = 29: countzhou 5, counttian 2, giving "5周2天".
					if (countzhou == 1) {
						pagetexts[i] = i + 1+"天";
					} else {
						if (counttian == 6) {
							pagetexts[i] = countzhou + "周" + counttian + "天";
						} else {
							pagetexts[i] = countzhou + "周" + counttian + "天";
						}
					}
				}

				// The selector receives all 280 labels. Its page positions line up with the case
				// ids of setExpandableDate, which the page callback below relies on.
				switchWidget.setonpagetext(pagetexts);
				// Page index is the day count minus one, so day 30 opens the page labelled "5周2天".
				switchWidget.setPageItem(huanyunduoshaotian - 1);
			} else {
				// Only this label changes past the due date. The list is still built below from
				// huanyunduoshaotian − 1; on day 280 that is case 279, and from day 281 on it
				// falls to the default rows of setExpandableDate.
				baby_birthday.setText("已过期");
			}

		}

		if (!TextUtils.isEmpty(loginBean.getDueDate())) {
			// Content index for the first display is huanyunduoshaotian - 1, the selected page.
			// Example: day 30 opens case 29, which shows fiveweek[1]. The due-date check is repeated
			// here, so with an empty due date neither block runs. In that case adapter,
			// group_title_arry and the showcontent fields stay null.
			setExpandableDate((huanyunduoshaotian - 1));
			// baby_name holds the nickname from loginBean, matching the caption set on text_name1
			// above.
			baby_name.setText(loginBean.getZmname());
			// Past the due date the block above's "已过期" stays; otherwise the due date is shown.
			if (zhou < 40)
				baby_birthday.setText(loginBean.getDueDate());
		}


		// Bottom image and avatar get fixed drawables; the avatar one serves only as a default
		// until getdate's response loads a picture.
		bottom_image = (ImageView) view.findViewById(R.id.bottom_image);
		bottom_image.setBackgroundResource(R.drawable.bottom04);
		// The fragment itself handles the long press; onLongClick opens the upload screen for this
		// avatar.
		image_head.setOnLongClickListener(this);
		image_head.setBackgroundResource(R.drawable.mu_head);
		// 隐藏组指示图标
		expandableList.setGroupIndicator(null);

		// Moving the selector to page id rebuilds the list for that day index. It does not touch
		// the static day counters, which stay tied to today.
		switchWidget
				.setupbuttonpage(new SwitchWidget.setupbuttonOnClickListener() {
					@Override
					public void pageId(int id) {
						setExpandableDate(id);
					}
				});
		expandableList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// group_checked counts taps per group rather than holding a yes/no flag;
						// the adapter gets the same array back and is told to redraw.
						group_checked[groupPosition] = group_checked[groupPosition] + 1;
						adapter.setgroup_checked(group_checked);
						adapter.notifyDataSetChanged();
						// Returning false leaves the click unconsumed, so the list still performs
						// its own expand or collapse, which in turn fires the expand listener
						// below.
						return false;
					}
				});

		expandableList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						// The tapped group and child positions go to the adapter before the
						// redraw; the detail screen for that row is opened afterwards.
						adapter.setchild_groupId(groupPosition);
						adapter.setchild_childId(childPosition);
						adapter.notifyDataSetChanged();
						// Groups 0 and 1 have one text each; in the recipe group childPosition
						// picks the tapped recipe's text from shipu.
						onClickItemShowView(groupPosition, childPosition);
						// false reports the click as not consumed; by this point the detail screen
						// has already been started if the row had text.
						return false;
					}
				});
		expandableList
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					@Override
					public void onGroupExpand(int groupPosition) {
						// Keeps at most one group open: when a group expands, any other group
						// still expanded is collapsed.
						for (int i = 0; i < adapter.getGroupCount(); i++) {
							if (i != groupPosition) {
								if (expandableList.isGroupExpanded(i)) {
									// The tap counts are discarded and restart at 1 for the group
									// just opened, but only when another group had been open;
									// opening a group while all others are closed keeps the
									// existing counts. The new array has one slot per group title,
									// three in total.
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
	 * Picks the text for a tapped child and opens ShowContentActivity with it and the group title.
	 * Groups 0 and 1 reuse the copies made at the end of setExpandableDate. For group 2, rows 0
	 * and 1 are valid where shipu has two entries; in the default rows both shipu and group 2 have
	 * one entry.
	 */
	private void onClickItemShowView(int groupPosition, int childPosition) {
		Intent intents = new Intent(getActivity(), ShowContentActivity.class);
		String showcontent = null;
		if (groupPosition == 0) {
			showcontent = showcontent1;
		} else if (groupPosition == 1) {
			showcontent = showcontent2;
		} else if (groupPosition == 2) {
			showcontent = shipu[childPosition];
		}
		intents.putExtra("showcontent", showcontent);
		// The title extra is the group heading, e.g. group 2 gives "本周推荐食谱".
		intents.putExtra("showtitle", group_title_arry[groupPosition]);
		// Only the exact placeholder "暂无内容" suppresses the screen, which happens for groups 0 and
		// 1 in weeks 1 to 3. The default-branch text "暂无数据" differs, so it still opens the detail
		// screen.
		if (!showcontent.equals("暂无内容"))
			startActivity(intents);
	}

	/**
	 * Builds the whole screen in a fixed order: text arrays, then views and today's list, then the
	 * avatar request. Running init before inittext would make setExpandableDate read null week
	 * arrays for any day index from 21 on.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root view's layout_ attributes are not resolved
		// against the container.
		view = inflater.inflate(R.layout.fragment_well_being, null);
		mainActivity = (FragmentMainActivity) getActivity();
		// The Application subclass doubles as the holder of login data; the cast requires the
		// app's Application class to be LoginBean.
		loginBean = (LoginBean) getActivity().getApplication();
		inittext();
		init();
		// getdate writes into image_head, which init assigns, so it is called last.
		getdate();
		return view;
	}

	/**
	 * Header views looked up in init; image_head is also written later from getdate's network
	 * callback.
	 */
	private TextView baby_name, baby_birthday, text_name1, text_name2,
			baby_thedate;
	private ImageView image_head;
	private SwitchWidget switchWidget;

	private ImageView bottom_image;

	/**
	 * Loads the daily texts for weeks 4 to 40 from string resources into seven-row arrays, row d −
	 * 1 holding day d of that week. getString needs the fragment attached to its activity, which
	 * is the case during onCreateView.
	 */
	private void inittext() {
		// Resource names follow weekday_<week>_<day>, both 1-based; setExpandableDate reads
		// fourweek[k][0] for id 21 + k.
		fourweek = new String[][] { { getString(R.string.weekday_4_1) },
				{ getString(R.string.weekday_4_2) },
				{ getString(R.string.weekday_4_3) },
				{ getString(R.string.weekday_4_4) },
				{ getString(R.string.weekday_4_5) },
				{ getString(R.string.weekday_4_6) },
				{ getString(R.string.weekday_4_7) } };
		fiveweek = new String[][] { { getString(R.string.weekday_5_1) },
				{ getString(R.string.weekday_5_2) },
				{ getString(R.string.weekday_5_3) },
				{ getString(R.string.weekday_5_4) },
				{ getString(R.string.weekday_5_5) },
				{ getString(R.string.weekday_5_6) },
				{ getString(R.string.weekday_5_7) } };
		sixweek = new String[][] { { getString(R.string.weekday_6_1) },
				{ getString(R.string.weekday_6_2) },
				{ getString(R.string.weekday_6_3) },
				{ getString(R.string.weekday_6_4) },
				{ getString(R.string.weekday_6_5) },
				{ getString(R.string.weekday_6_6) },
				{ getString(R.string.weekday_6_7) } };
		sevenweek = new String[][] { { getString(R.string.weekday_7_1) },
				{ getString(R.string.weekday_7_2) },
				{ getString(R.string.weekday_7_3) },
				{ getString(R.string.weekday_7_4) },
				{ getString(R.string.weekday_7_5) },
				{ getString(R.string.weekday_7_6) },
				{ getString(R.string.weekday_7_7) } };
		eightweek = new String[][] { { getString(R.string.weekday_8_1) },
				{ getString(R.string.weekday_8_2) },
				{ getString(R.string.weekday_8_3) },
				{ getString(R.string.weekday_8_4) },
				{ getString(R.string.weekday_8_5) },
				{ getString(R.string.weekday_8_6) },
				{ getString(R.string.weekday_8_7) } };
		nineweek = new String[][] { { getString(R.string.weekday_9_1) },
				{ getString(R.string.weekday_9_2) },
				{ getString(R.string.weekday_9_3) },
				{ getString(R.string.weekday_9_4) },
				{ getString(R.string.weekday_9_5) },
				{ getString(R.string.weekday_9_6) },
				{ getString(R.string.weekday_9_7) } };
		// tenweek serves ids 63 to 69: id 63 + k reads tenweek[k][0].
		tenweek = new String[][] { { getString(R.string.weekday_10_1) },
				{ getString(R.string.weekday_10_2) },
				{ getString(R.string.weekday_10_3) },
				{ getString(R.string.weekday_10_4) },
				{ getString(R.string.weekday_10_5) },
				{ getString(R.string.weekday_10_6) },
				{ getString(R.string.weekday_10_7) } };
		elevenweek = new String[][] { { getString(R.string.weekday_11_1) },
				{ getString(R.string.weekday_11_2) },
				{ getString(R.string.weekday_11_3) },
				{ getString(R.string.weekday_11_4) },
				{ getString(R.string.weekday_11_5) },
				{ getString(R.string.weekday_11_6) },
				{ getString(R.string.weekday_11_7) } };
		twelveweek = new String[][] { { getString(R.string.weekday_12_1) },
				{ getString(R.string.weekday_12_2) },
				{ getString(R.string.weekday_12_3) },
				{ getString(R.string.weekday_12_4) },
				{ getString(R.string.weekday_12_5) },
				{ getString(R.string.weekday_12_6) },
				{ getString(R.string.weekday_12_7) } };
		thirteenweek = new String[][] { { getString(R.string.weekday_13_1) },
				{ getString(R.string.weekday_13_2) },
				{ getString(R.string.weekday_13_3) },
				{ getString(R.string.weekday_13_4) },
				{ getString(R.string.weekday_13_5) },
				{ getString(R.string.weekday_13_6) },
				{ getString(R.string.weekday_13_7) } };
		fourteenweek = new String[][] { { getString(R.string.weekday_14_1) },
				{ getString(R.string.weekday_14_2) },
				{ getString(R.string.weekday_14_3) },
				{ getString(R.string.weekday_14_4) },
				{ getString(R.string.weekday_14_5) },
				{ getString(R.string.weekday_14_6) },
				{ getString(R.string.weekday_14_7) } };
		fifteenweek = new String[][] { { getString(R.string.weekday_15_1) },
				{ getString(R.string.weekday_15_2) },
				{ getString(R.string.weekday_15_3) },
				{ getString(R.string.weekday_15_4) },
				{ getString(R.string.weekday_15_5) },
				{ getString(R.string.weekday_15_6) },
				{ getString(R.string.weekday_15_7) } };
		sixteenweek = new String[][] { { getString(R.string.weekday_16_1) },
				{ getString(R.string.weekday_16_2) },
				{ getString(R.string.weekday_16_3) },
				{ getString(R.string.weekday_16_4) },
				{ getString(R.string.weekday_16_5) },
				{ getString(R.string.weekday_16_6) },
				{ getString(R.string.weekday_16_7) } };
		seventeenweek = new String[][] { { getString(R.string.weekday_17_1) },
				{ getString(R.string.weekday_17_2) },
				{ getString(R.string.weekday_17_3) },
				{ getString(R.string.weekday_17_4) },
				{ getString(R.string.weekday_17_5) },
				{ getString(R.string.weekday_17_6) },
				{ getString(R.string.weekday_17_7) } };
		eightteenweek = new String[][] { { getString(R.string.weekday_18_1) },
				{ getString(R.string.weekday_18_2) },
				{ getString(R.string.weekday_18_3) },
				{ getString(R.string.weekday_18_4) },
				{ getString(R.string.weekday_18_5) },
				{ getString(R.string.weekday_18_6) },
				{ getString(R.string.weekday_18_7) } };
		nineteenweek = new String[][] { { getString(R.string.weekday_19_1) },
				{ getString(R.string.weekday_19_2) },
				{ getString(R.string.weekday_19_3) },
				{ getString(R.string.weekday_19_4) },
				{ getString(R.string.weekday_19_5) },
				{ getString(R.string.weekday_19_6) },
				{ getString(R.string.weekday_19_7) } };
		// Week 20 sits at ids 133 to 139, the middle of the 280-day range.
		twentyweek = new String[][] { { getString(R.string.weekday_20_1) },
				{ getString(R.string.weekday_20_2) },
				{ getString(R.string.weekday_20_3) },
				{ getString(R.string.weekday_20_4) },
				{ getString(R.string.weekday_20_5) },
				{ getString(R.string.weekday_20_6) },
				{ getString(R.string.weekday_20_7) } };
		twenty_oneweek = new String[][] { { getString(R.string.weekday_21_1) },
				{ getString(R.string.weekday_21_2) },
				{ getString(R.string.weekday_21_3) },
				{ getString(R.string.weekday_21_4) },
				{ getString(R.string.weekday_21_5) },
				{ getString(R.string.weekday_21_6) },
				{ getString(R.string.weekday_21_7) } };
		twenty_twoweek = new String[][] { { getString(R.string.weekday_22_1) },
				{ getString(R.string.weekday_22_2) },
				{ getString(R.string.weekday_22_3) },
				{ getString(R.string.weekday_22_4) },
				{ getString(R.string.weekday_22_5) },
				{ getString(R.string.weekday_22_6) },
				{ getString(R.string.weekday_22_7) } };
		twenty_threeweek = new String[][] { { getString(R.string.weekday_23_1) },
				{ getString(R.string.weekday_23_2) },
				{ getString(R.string.weekday_23_3) },
				{ getString(R.string.weekday_23_4) },
				{ getString(R.string.weekday_23_5) },
				{ getString(R.string.weekday_23_6) },
				{ getString(R.string.weekday_23_7) } };
		twenty_fourweek = new String[][] { { getString(R.string.weekday_24_1) },
				{ getString(R.string.weekday_24_2) },
				{ getString(R.string.weekday_24_3) },
				{ getString(R.string.weekday_24_4) },
				{ getString(R.string.weekday_24_5) },
				{ getString(R.string.weekday_24_6) },
				{ getString(R.string.weekday_24_7) } };
		twenty_fiveweek = new String[][] { { getString(R.string.weekday_25_1) },
				{ getString(R.string.weekday_25_2) },
				{ getString(R.string.weekday_25_3) },
				{ getString(R.string.weekday_25_4) },
				{ getString(R.string.weekday_25_5) },
				{ getString(R.string.weekday_25_6) },
				{ getString(R.string.weekday_25_7) } };
		twenty_sixweek = new String[][] { { getString(R.string.weekday_26_1) },
				{ getString(R.string.weekday_26_2) },
				{ getString(R.string.weekday_26_3) },
				{ getString(R.string.weekday_26_4) },
				{ getString(R.string.weekday_26_5) },
				{ getString(R.string.weekday_26_6) },
				{ getString(R.string.weekday_26_7) } };
		twenty_sevenweek = new String[][] { { getString(R.string.weekday_27_1) },
				{ getString(R.string.weekday_27_2) },
				{ getString(R.string.weekday_27_3) },
				{ getString(R.string.weekday_27_4) },
				{ getString(R.string.weekday_27_5) },
				{ getString(R.string.weekday_27_6) },
				{ getString(R.string.weekday_27_7) } };
		twenty_eightweek = new String[][] { { getString(R.string.weekday_28_1) },
				{ getString(R.string.weekday_28_2) },
				{ getString(R.string.weekday_28_3) },
				{ getString(R.string.weekday_28_4) },
				{ getString(R.string.weekday_28_5) },
				{ getString(R.string.weekday_28_6) },
				{ getString(R.string.weekday_28_7) } };
		twenty_nineweek = new String[][] { { getString(R.string.weekday_29_1) },
				{ getString(R.string.weekday_29_2) },
				{ getString(R.string.weekday_29_3) },
				{ getString(R.string.weekday_29_4) },
				{ getString(R.string.weekday_29_5) },
				{ getString(R.string.weekday_29_6) },
				{ getString(R.string.weekday_29_7) } };
		// thirtyweek is filled here in week order even though its field is declared before the
		// others.
		thirtyweek = new String[][] { { getString(R.string.weekday_30_1) },
				{ getString(R.string.weekday_30_2) },
				{ getString(R.string.weekday_30_3) },
				{ getString(R.string.weekday_30_4) },
				{ getString(R.string.weekday_30_5) },
				{ getString(R.string.weekday_30_6) },
				{ getString(R.string.weekday_30_7) } };
		thirty_oneweek = new String[][] { { getString(R.string.weekday_31_1) },
				{ getString(R.string.weekday_31_2) },
				{ getString(R.string.weekday_31_3) },
				{ getString(R.string.weekday_31_4) },
				{ getString(R.string.weekday_31_5) },
				{ getString(R.string.weekday_31_6) },
				{ getString(R.string.weekday_31_7) } };
		thirty_twoweek = new String[][] { { getString(R.string.weekday_32_1) },
				{ getString(R.string.weekday_32_2) },
				{ getString(R.string.weekday_32_3) },
				{ getString(R.string.weekday_32_4) },
				{ getString(R.string.weekday_32_5) },
				{ getString(R.string.weekday_32_6) },
				{ getString(R.string.weekday_32_7) } };
		thirty_threeweek = new String[][] { { getString(R.string.weekday_33_1) },
				{ getString(R.string.weekday_33_2) },
				{ getString(R.string.weekday_33_3) },
				{ getString(R.string.weekday_33_4) },
				{ getString(R.string.weekday_33_5) },
				{ getString(R.string.weekday_33_6) },
				{ getString(R.string.weekday_33_7) } };
		thirty_fourweek = new String[][] { { getString(R.string.weekday_34_1) },
				{ getString(R.string.weekday_34_2) },
				{ getString(R.string.weekday_34_3) },
				{ getString(R.string.weekday_34_4) },
				{ getString(R.string.weekday_34_5) },
				{ getString(R.string.weekday_34_6) },
				{ getString(R.string.weekday_34_7) } };
		thirty_fiveweek = new String[][] { { getString(R.string.weekday_35_1) },
				{ getString(R.string.weekday_35_2) },
				{ getString(R.string.weekday_35_3) },
				{ getString(R.string.weekday_35_4) },
				{ getString(R.string.weekday_35_5) },
				{ getString(R.string.weekday_35_6) },
				{ getString(R.string.weekday_35_7) } };
		thirty_sixweek = new String[][] { { getString(R.string.weekday_36_1) },
				{ getString(R.string.weekday_36_2) },
				{ getString(R.string.weekday_36_3) },
				{ getString(R.string.weekday_36_4) },
				{ getString(R.string.weekday_36_5) },
				{ getString(R.string.weekday_36_6) },
				{ getString(R.string.weekday_36_7) } };
		thirty_sevenweek = new String[][] { { getString(R.string.weekday_37_1) },
				{ getString(R.string.weekday_37_2) },
				{ getString(R.string.weekday_37_3) },
				{ getString(R.string.weekday_37_4) },
				{ getString(R.string.weekday_37_5) },
				{ getString(R.string.weekday_37_6) },
				{ getString(R.string.weekday_37_7) } };
		thirty_eightweek = new String[][] { { getString(R.string.weekday_38_1) },
				{ getString(R.string.weekday_38_2) },
				{ getString(R.string.weekday_38_3) },
				{ getString(R.string.weekday_38_4) },
				{ getString(R.string.weekday_38_5) },
				{ getString(R.string.weekday_38_6) },
				{ getString(R.string.weekday_38_7) } };
		thirty_nineweek = new String[][] { { getString(R.string.weekday_39_1) },
				{ getString(R.string.weekday_39_2) },
				{ getString(R.string.weekday_39_3) },
				{ getString(R.string.weekday_39_4) },
				{ getString(R.string.weekday_39_5) },
				{ getString(R.string.weekday_39_6) },
				{ getString(R.string.weekday_39_7) } };
		// Week 40 covers ids 273 to 279, the last seven pages of the selector.
		fortyweek = new String[][] { { getString(R.string.weekday_40_1) },
				{ getString(R.string.weekday_40_2) },
				{ getString(R.string.weekday_40_3) },
				{ getString(R.string.weekday_40_4) },
				{ getString(R.string.weekday_40_5) },
				{ getString(R.string.weekday_40_6) },
				{ getString(R.string.weekday_40_7) } };

	}

	/**
	 * A long press on the avatar opens UPImageActivity with type "2", the same type value getdate
	 * sends when it asks for the picture.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.image_head:
			Intent intent = new Intent(getActivity(), UPImageActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;

		default:
			break;
		}
		// Returning false reports the long press as not consumed, as View.OnLongClickListener
		// defines.
		return false;
	}

	/**
	 * Fills the three groups for day index id and installs them in the list. Each case assigns
	 * child_text_array (group 0 daily text, group 1 weekly tip, group 2 recipe names) and shipu
	 * (recipe detail texts, indexed by recipe row). Cases from 21 on read the week arrays, so
	 * inittext must have run; otherwise indexing a null array throws NullPointerException. It is
	 * called from init with today's index and from the selector callback with the paged index.
	 */
	private void setExpandableDate(int id) {
		switch (id) {
		// Ids 0 to 6 are week 1, shown on the selector as "1天" to "7天". Groups 0 and 1 hold the
		// placeholder "暂无内容", so tapping them opens nothing; only the recipe rows lead to a detail
		// screen. All seven ids build the same rows.
		case 0:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			// shipu holds one entry per recipe row, in the same order as the names in group 2,
			// because a child tap indexes it by row position.
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 1:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 2:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 3:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 4:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 5:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		case 6:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "香菇枣蒸鸡", "炒芦笋虾仁" },
					};
			shipu = new String[] { getString(R.string.shipu_1_1),getString(R.string.shipu_1_2),};
			break;
		// Ids 7 to 13 form week 2. Id 10 is the page "2周4天" (10 / 7 + 1 = 2, 10 % 7 + 1 = 4) and
		// the day on which huanyunduoshaotian is 11. Daily text and tip are still placeholders;
		// only the recipe names and texts differ from week 1.
		case 7:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 8:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 9:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 10:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 11:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 12:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		case 13:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "乌鸡补肾汤", "韭菜虾仁炒鸡蛋" }, };
			shipu = new String[] { getString(R.string.shipu_2_1), getString(R.string.shipu_2_1), };
			break;
		// Ids 14 to 20 end the placeholder period; id 20 is the page "3周7天". From id 21 on, group
		// 0 reads the per-week arrays filled by inittext and group 1 a weekly tip resource.
		case 14:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 15:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 16:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 17:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 18:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 19:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;
		case 20:
			child_text_array = new String[][] { { "暂无内容" },
					{ "暂无内容" }, { "什锦豆腐煲", "素什锦" }, };
			shipu = new String[] { getString(R.string.shipu_3_1), getString(R.string.shipu_3_1), };
			break;

		// Week 4 starts the array lookups. For id 21, 21 / 7 + 1 = 4 picks fourweek and 21 % 7 = 0
		// picks its first row, on the page "4周1天". The tip week_WF_4 and both recipe names stay
		// the same for ids 21 to 27; only the daily row advances.
		case 21:
			child_text_array = new String[][] { { fourweek[0][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 22:
			child_text_array = new String[][] { { fourweek[1][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 23:
			child_text_array = new String[][] { { fourweek[2][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 24:
			child_text_array = new String[][] { { fourweek[3][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 25:
			child_text_array = new String[][] { { fourweek[4][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 26:
			child_text_array = new String[][] { { fourweek[5][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;
		case 27:
			child_text_array = new String[][] { { fourweek[6][0] },
					{ getString(R.string.week_WF_4) },
					{ "猪血豆腐煲", "南瓜牛肉汤" }, };
			shipu = new String[] { getString(R.string.shipu_4_1), getString(R.string.shipu_4_1), };
			break;

		// Ids 28 to 34 read fiveweek. For id 31, 31 / 7 = 4, plus one gives week 5, and 31 % 7 = 3
		// selects fiveweek[3]; the selector shows "5周4天". The tip becomes week_WF_5 and a new pair
		// of recipe names appears.
		case 28:
			child_text_array = new String[][] { { fiveweek[0][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 29:
			child_text_array = new String[][] { { fiveweek[1][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 30:
			child_text_array = new String[][] { { fiveweek[2][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 31:
			child_text_array = new String[][] { { fiveweek[3][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 32:
			child_text_array = new String[][] { { fiveweek[4][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 33:
			child_text_array = new String[][] { { fiveweek[5][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;
		case 34:
			child_text_array = new String[][] { { fiveweek[6][0] },
					{ getString(R.string.week_WF_5) },
					{ "苦瓜炖排骨", "椰汁枸杞拌山药 " }, };
			shipu = new String[] { getString(R.string.shipu_5_1), getString(R.string.shipu_5_1), };
			break;

		// Week 6, ids 35 to 41. Id 40 gives 40 / 7 = 5 and 40 % 7 = 5, hence sixweek[5] and the
		// label "6周6天"; when that is today, huanyunduoshaotian is 41.
		case 35:
			child_text_array = new String[][] { { sixweek[0][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 36:
			child_text_array = new String[][] { { sixweek[1][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 37:
			child_text_array = new String[][] { { sixweek[2][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 38:
			child_text_array = new String[][] { { sixweek[3][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 39:
			child_text_array = new String[][] { { sixweek[4][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 40:
			child_text_array = new String[][] { { sixweek[5][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;
		case 41:
			child_text_array = new String[][] { { sixweek[6][0] },
					{ getString(R.string.week_WF_6) },
					{ "蒜苗甜椒炒牛肉 ", "虾仁豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_6_1), getString(R.string.shipu_6_1), };
			break;

		// Week 7, ids 42 to 48. Id 48 reads sevenweek[6], the last row; the next id, 49, switches
		// all three groups at once to week 8 content.
		case 42:
			child_text_array = new String[][] { { sevenweek[0][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 43:
			child_text_array = new String[][] { { sevenweek[1][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 44:
			child_text_array = new String[][] { { sevenweek[2][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 45:
			child_text_array = new String[][] { { sevenweek[3][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 46:
			child_text_array = new String[][] { { sevenweek[4][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 47:
			child_text_array = new String[][] { { sevenweek[5][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		case 48:
			child_text_array = new String[][] { { sevenweek[6][0] },
					{ getString(R.string.week_WF_7) },
					{ "鲜奶玉米笋", "豆苗烧银耳" }, };
			shipu = new String[] { getString(R.string.shipu_7_1), getString(R.string.shipu_7_1), };
			break;
		// Week 8, ids 49 to 55. Id 52 selects eightweek[3]. If that is today, huanyunduoshaotian
		// is 53, so zhou is 53 / 7 = 7 and tian 53 % 7 = 4: zhou counts completed weeks, while the
		// page label "8周4天" numbers the current one.
		case 49:
			child_text_array = new String[][] { { eightweek[0][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 50:
			child_text_array = new String[][] { { eightweek[1][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 51:
			child_text_array = new String[][] { { eightweek[2][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 52:
			child_text_array = new String[][] { { eightweek[3][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 53:
			child_text_array = new String[][] { { eightweek[4][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 54:
			child_text_array = new String[][] { { eightweek[5][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		case 55:
			child_text_array = new String[][] { { eightweek[6][0] },
					{ getString(R.string.week_WF_8) },
					{ "三丁糖醋烧黄鱼", "香椿焯豆腐" }, };
			shipu = new String[] { getString(R.string.shipu_8_1), getString(R.string.shipu_8_1), };
			break;
		// Week 9, ids 56 to 62. Id 56 opens the week with nineweek[0] on the page "9周1天"; as today
		// it gives huanyunduoshaotian 57, zhou 8 and tian 1.
		case 56:
			child_text_array = new String[][] { { nineweek[0][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 57:
			child_text_array = new String[][] { { nineweek[1][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 58:
			child_text_array = new String[][] { { nineweek[2][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 59:
			child_text_array = new String[][] { { nineweek[3][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 60:
			child_text_array = new String[][] { { nineweek[4][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 61:
			child_text_array = new String[][] { { nineweek[5][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		case 62:
			child_text_array = new String[][] { { nineweek[6][0] },
					{ getString(R.string.week_WF_9) },
					{ "鸡肉鲜汤小白菜", "韭菜炒虾仁" }, };
			shipu = new String[] { getString(R.string.shipu_9_1), getString(R.string.shipu_9_1), };
			break;
		// Week 10, ids 63 to 69. For id 66, 66 / 7 = 9 selects tenweek and 66 % 7 = 3 picks
		// tenweek[3]; the page reads "10周4天".
		case 63:
			child_text_array = new String[][] { { tenweek[0][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 64:
			child_text_array = new String[][] { { tenweek[1][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 65:
			child_text_array = new String[][] { { tenweek[2][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 66:
			child_text_array = new String[][] { { tenweek[3][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 67:
			child_text_array = new String[][] { { tenweek[4][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 68:
			child_text_array = new String[][] { { tenweek[5][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		case 69:
			child_text_array = new String[][] { { tenweek[6][0] },
					{ getString(R.string.week_WF_10) },
					{ "什锦水果浇汁饭", "丝瓜洋葱炒鸡杂" }, };
			shipu = new String[] { getString(R.string.shipu_10_1), getString(R.string.shipu_10_1), };
			break;
		// Week 11, ids 70 to 76. Id 75 gives 75 / 7 = 10 with remainder 5, so elevenweek[5],
		// labelled "11周6天"; the tip is week_WF_11.
		case 70:
			child_text_array = new String[][] { { elevenweek[0][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 71:
			child_text_array = new String[][] { { elevenweek[1][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 72:
			child_text_array = new String[][] { { elevenweek[2][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 73:
			child_text_array = new String[][] { { elevenweek[3][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 74:
			child_text_array = new String[][] { { elevenweek[4][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 75:
			child_text_array = new String[][] { { elevenweek[5][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		case 76:
			child_text_array = new String[][] { { elevenweek[6][0] },
					{ getString(R.string.week_WF_11) },
					{ "青椒香肠炒鸡蛋", "芹菜炒猪肝" }, };
			shipu = new String[] { getString(R.string.shipu_11_1), getString(R.string.shipu_11_1), };
			break;
		// Week 12, ids 77 to 83. Id 80 selects twelveweek[3] on the page "12周4天"; the weekly tip
		// is week_WF_12.
		case 77:
			child_text_array = new String[][] { { twelveweek[0][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 78:
			child_text_array = new String[][] { { twelveweek[1][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 79:
			child_text_array = new String[][] { { twelveweek[2][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 80:
			child_text_array = new String[][] { { twelveweek[3][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 81:
			child_text_array = new String[][] { { twelveweek[4][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 82:
			child_text_array = new String[][] { { twelveweek[5][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		case 83:
			child_text_array = new String[][] { { twelveweek[6][0] },
					{ getString(R.string.week_WF_12) },
					{ "黄豆炖猪蹄", "西洋菜排骨汤" }, };
			shipu = new String[] { getString(R.string.shipu_12_1), getString(R.string.shipu_12_1), };
			break;
		// Week 13, ids 84 to 90. Id 90 is its last day: 90 / 7 = 12 and 90 % 7 = 6, so
		// thirteenweek[6] and "13周7天".
		case 84:
			child_text_array = new String[][] { { thirteenweek[0][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 85:
			child_text_array = new String[][] { { thirteenweek[1][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 86:
			child_text_array = new String[][] { { thirteenweek[2][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 87:
			child_text_array = new String[][] { { thirteenweek[3][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 88:
			child_text_array = new String[][] { { thirteenweek[4][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 89:
			child_text_array = new String[][] { { thirteenweek[5][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;
		case 90:
			child_text_array = new String[][] { { thirteenweek[6][0] },
					{ getString(R.string.week_WF_13) },
					{ "清蒸大虾", "素火腿" }, };
			shipu = new String[] { getString(R.string.shipu_13_1), getString(R.string.shipu_13_1), };
			break;

		// Week 14, ids 91 to 97. Id 94 reads fourteenweek[3]; on that day huanyunduoshaotian is
		// 95, zhou 13 and tian 4.
		case 91:
			child_text_array = new String[][] { { fourteenweek[0][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 92:
			child_text_array = new String[][] { { fourteenweek[1][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 93:
			child_text_array = new String[][] { { fourteenweek[2][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 94:
			child_text_array = new String[][] { { fourteenweek[3][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 95:
			child_text_array = new String[][] { { fourteenweek[4][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 96:
			child_text_array = new String[][] { { fourteenweek[5][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		case 97:
			child_text_array = new String[][] { { fourteenweek[6][0] },
					{ getString(R.string.week_WF_14) },
					{ "什锦沙拉", "鸭块白菜" }, };
			shipu = new String[] { getString(R.string.shipu_14_1), getString(R.string.shipu_14_1), };
			break;
		// Week 15, ids 98 to 104. Id 100 has quotient 14 and remainder 2, so fifteenweek[2] and
		// the page "15周3天".
		case 98:
			child_text_array = new String[][] { { fifteenweek[0][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 99:
			child_text_array = new String[][] { { fifteenweek[1][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 100:
			child_text_array = new String[][] { { fifteenweek[2][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 101:
			child_text_array = new String[][] { { fifteenweek[3][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 102:
			child_text_array = new String[][] { { fifteenweek[4][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 103:
			child_text_array = new String[][] { { fifteenweek[5][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;
		case 104:
			child_text_array = new String[][] { { fifteenweek[6][0] },
					{ getString(R.string.week_WF_15) },
					{ "猪肉火腿香菇", "香菇油菜" }, };
			shipu = new String[] { getString(R.string.shipu_15_1), getString(R.string.shipu_15_1), };
			break;

		// Week 16, ids 105 to 111. Id 109 gives sixteenweek[4], shown as "16周5天".
		case 105:
			child_text_array = new String[][] { { sixteenweek[0][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 106:
			child_text_array = new String[][] { { sixteenweek[1][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 107:
			child_text_array = new String[][] { { sixteenweek[2][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 108:
			child_text_array = new String[][] { { sixteenweek[3][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 109:
			child_text_array = new String[][] { { sixteenweek[4][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 110:
			child_text_array = new String[][] { { sixteenweek[5][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;
		case 111:
			child_text_array = new String[][] { { sixteenweek[6][0] },
					{ getString(R.string.week_WF_16) },
					{ "酸菜炒牛肉", "香干拌青芹 " }, };
			shipu = new String[] { getString(R.string.shipu_16_1), getString(R.string.shipu_16_1), };
			break;

		// Week 17, ids 112 to 118. For id 117, 117 / 7 = 16 and 117 % 7 = 5, so seventeenweek[5]
		// on the page "17周6天".
		case 112:
			child_text_array = new String[][] { { seventeenweek[0][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 113:
			child_text_array = new String[][] { { seventeenweek[1][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 114:
			child_text_array = new String[][] { { seventeenweek[2][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 115:
			child_text_array = new String[][] { { seventeenweek[3][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 116:
			child_text_array = new String[][] { { seventeenweek[4][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 117:
			child_text_array = new String[][] { { seventeenweek[5][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;
		case 118:
			child_text_array = new String[][] { { seventeenweek[6][0] },
					{ getString(R.string.week_WF_17) },
					{ "拔丝瘦肉", "鸡汤煲松仁海带丝 " }, };
			shipu = new String[] { getString(R.string.shipu_17_1), getString(R.string.shipu_17_1), };
			break;

		// Week 18, ids 119 to 125, is read from the array named eightteenweek. Id 119 starts it
		// with row 0 on the page "18周1天".
		case 119:
			child_text_array = new String[][] { { eightteenweek[0][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 120:
			child_text_array = new String[][] { { eightteenweek[1][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 121:
			child_text_array = new String[][] { { eightteenweek[2][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 122:
			child_text_array = new String[][] { { eightteenweek[3][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 123:
			child_text_array = new String[][] { { eightteenweek[4][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 124:
			child_text_array = new String[][] { { eightteenweek[5][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;
		case 125:
			child_text_array = new String[][] { { eightteenweek[6][0] },
					{ getString(R.string.week_WF_18) },
					{ "鱼头木耳汤", "核桃芝麻糯米粥" }, };
			shipu = new String[] { getString(R.string.shipu_18_1), getString(R.string.shipu_18_1), };
			break;

		// Week 19, ids 126 to 132. Id 130 selects nineteenweek[4], "19周5天"; as today it means
		// huanyunduoshaotian 131, zhou 18 and tian 5.
		case 126:
			child_text_array = new String[][] { { nineteenweek[0][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 127:
			child_text_array = new String[][] { { nineteenweek[1][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 128:
			child_text_array = new String[][] { { nineteenweek[2][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 129:
			child_text_array = new String[][] { { nineteenweek[3][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 130:
			child_text_array = new String[][] { { nineteenweek[4][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 131:
			child_text_array = new String[][] { { nineteenweek[5][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;
		case 132:
			child_text_array = new String[][] { { nineteenweek[6][0] },
					{ getString(R.string.week_WF_19) },
					{ "虾片粥", "黄豆海带焖鸡翅" }, };
			shipu = new String[] { getString(R.string.shipu_19_1), getString(R.string.shipu_19_1), };
			break;

		// Week 20, ids 133 to 139. Id 139 is the week's last row, twentyweek[6], on the page
		// "20周7天"; id 140 starts week 21.
		case 133:
			child_text_array = new String[][] { { twentyweek[0][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 134:
			child_text_array = new String[][] { { twentyweek[1][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 135:
			child_text_array = new String[][] { { twentyweek[2][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 136:
			child_text_array = new String[][] { { twentyweek[3][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 137:
			child_text_array = new String[][] { { twentyweek[4][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 138:
			child_text_array = new String[][] { { twentyweek[5][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;
		case 139:
			child_text_array = new String[][] { { twentyweek[6][0] },
					{ getString(R.string.week_WF_20) },
					{ "虾皮烧冬瓜", "菠菜鱼片汤" }, };
			shipu = new String[] { getString(R.string.shipu_20_1), getString(R.string.shipu_20_1), };
			break;

		// Week 21, ids 140 to 146. Id 140 is exactly the midpoint of the 280 pages and reads
		// twenty_oneweek[0].
		case 140:
			child_text_array = new String[][] { { twenty_oneweek[0][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 141:
			child_text_array = new String[][] { { twenty_oneweek[1][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 142:
			child_text_array = new String[][] { { twenty_oneweek[2][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 143:
			child_text_array = new String[][] { { twenty_oneweek[3][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 144:
			child_text_array = new String[][] { { twenty_oneweek[4][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 145:
			child_text_array = new String[][] { { twenty_oneweek[5][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;
		case 146:
			child_text_array = new String[][] { { twenty_oneweek[6][0] },
					{ getString(R.string.week_WF_21) },
					{ "枸杞猪肝汤", "归参炖母鸡" }, };
			shipu = new String[] { getString(R.string.shipu_21_1), getString(R.string.shipu_21_1), };
			break;

		// Week 22, ids 147 to 153. For id 150, 150 / 7 = 21 and 150 % 7 = 3, so twenty_twoweek[3]
		// and "22周4天".
		case 147:
			child_text_array = new String[][] { { twenty_twoweek[0][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 148:
			child_text_array = new String[][] { { twenty_twoweek[1][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 149:
			child_text_array = new String[][] { { twenty_twoweek[2][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 150:
			child_text_array = new String[][] { { twenty_twoweek[3][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 151:
			child_text_array = new String[][] { { twenty_twoweek[4][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 152:
			child_text_array = new String[][] { { twenty_twoweek[5][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;
		case 153:
			child_text_array = new String[][] { { twenty_twoweek[6][0] },
					{ getString(R.string.week_WF_22) },
					{ "红枣莲藕章鱼汤", "香菇蹄筋" }, };
			shipu = new String[] { getString(R.string.shipu_22_1), getString(R.string.shipu_22_1), };
			break;

		// Week 23, ids 154 to 160. Id 156 reads twenty_threeweek[2]; the selector shows "23周3天".
		case 154:
			child_text_array = new String[][] { { twenty_threeweek[0][0] },
					{ getString(R.string.week_WF_23) },
					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };
			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 155:
			child_text_array = new String[][] { { twenty_threeweek[1][0] },
					{ getString(R.string.week_WF_23) },
					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };
			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 156:
			child_text_array = new String[][] { { twenty_threeweek[2][0] },
					{ getString(R.string.week_WF_23) },

					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };

			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 157:
			child_text_array = new String[][] { { twenty_threeweek[3][0] },
					{ getString(R.string.week_WF_23) },

					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };

			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 158:
			child_text_array = new String[][] { { twenty_threeweek[4][0] },
					{ getString(R.string.week_WF_23) },

					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };

			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 159:
			child_text_array = new String[][] { { twenty_threeweek[5][0] },
					{ getString(R.string.week_WF_23) },

					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };

			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;
		case 160:
			child_text_array = new String[][] { { twenty_threeweek[6][0] },
					{ getString(R.string.week_WF_23) },

					{ "蔬果沙拉 ", "蟹肉蒸饭" }, };

			shipu = new String[] { getString(R.string.shipu_23_1), getString(R.string.shipu_23_1), };
			break;

		// Week 24, ids 161 to 167. Id 165 gives 165 / 7 = 23 with remainder 4, so
		// twenty_fourweek[4] and "24周5天".
		case 161:
			child_text_array = new String[][] { { twenty_fourweek[0][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 162:
			child_text_array = new String[][] { { twenty_fourweek[1][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 163:
			child_text_array = new String[][] { { twenty_fourweek[2][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 164:
			child_text_array = new String[][] { { twenty_fourweek[3][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 165:
			child_text_array = new String[][] { { twenty_fourweek[4][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 166:
			child_text_array = new String[][] { { twenty_fourweek[5][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;
		case 167:
			child_text_array = new String[][] { { twenty_fourweek[6][0] },
					{ getString(R.string.week_WF_24) },

					{ "银耳红枣冰糖汤", "番茄肉末蒸蛋" }, };

			shipu = new String[] { getString(R.string.shipu_24_1), getString(R.string.shipu_24_1), };
			break;

		// Week 25, ids 168 to 174. Id 171 selects twenty_fiveweek[3]; on that day
		// huanyunduoshaotian is 172, zhou 24 and tian 4.
		case 168:
			child_text_array = new String[][] { { twenty_fiveweek[0][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 169:
			child_text_array = new String[][] { { twenty_fiveweek[1][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 170:
			child_text_array = new String[][] { { twenty_fiveweek[2][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 171:
			child_text_array = new String[][] { { twenty_fiveweek[3][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 172:
			child_text_array = new String[][] { { twenty_fiveweek[4][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 173:
			child_text_array = new String[][] { { twenty_fiveweek[5][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;
		case 174:
			child_text_array = new String[][] { { twenty_fiveweek[6][0] },
					{ getString(R.string.week_WF_25) },

					{ "清蒸冬瓜鸡", "虾仁草菇菠萝饭" }, };

			shipu = new String[] { getString(R.string.shipu_25_1), getString(R.string.shipu_25_1), };
			break;

		// Week 26, ids 175 to 181. Id 180 has quotient 25 and remainder 5, so twenty_sixweek[5] on
		// the page "26周6天".
		case 175:
			child_text_array = new String[][] { { twenty_sixweek[0][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 176:
			child_text_array = new String[][] { { twenty_sixweek[1][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 177:
			child_text_array = new String[][] { { twenty_sixweek[2][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 178:
			child_text_array = new String[][] { { twenty_sixweek[3][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 179:
			child_text_array = new String[][] { { twenty_sixweek[4][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 180:
			child_text_array = new String[][] { { twenty_sixweek[5][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;
		case 181:
			child_text_array = new String[][] { { twenty_sixweek[6][0] },
					{ getString(R.string.week_WF_26) },

					{ "糯米红枣", "山药瘦肉煲乳鸽 " }, };

			shipu = new String[] { getString(R.string.shipu_26_1), getString(R.string.shipu_26_1), };
			break;

		// Week 27, ids 182 to 188. Id 182 begins it with twenty_sevenweek[0], "27周1天".
		case 182:
			child_text_array = new String[][] { { twenty_sevenweek[0][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 183:
			child_text_array = new String[][] { { twenty_sevenweek[1][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 184:
			child_text_array = new String[][] { { twenty_sevenweek[2][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 185:
			child_text_array = new String[][] { { twenty_sevenweek[3][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 186:
			child_text_array = new String[][] { { twenty_sevenweek[4][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 187:
			child_text_array = new String[][] { { twenty_sevenweek[5][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;
		case 188:
			child_text_array = new String[][] { { twenty_sevenweek[6][0] },
					{ getString(R.string.week_WF_27) },

					{ "番茄荸荠鸡片", "枣香红薯饭" }, };

			shipu = new String[] { getString(R.string.shipu_27_1), getString(R.string.shipu_27_1), };
			break;

		// Week 28, ids 189 to 195, lists a single recipe name, so group 2 has one row and a tap
		// can only reach shipu[0]; the second shipu entry is never opened from this week. Id 192
		// reads twenty_eightweek[3].
		case 189:
			child_text_array = new String[][] { { twenty_eightweek[0][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 190:
			child_text_array = new String[][] { { twenty_eightweek[1][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 191:
			child_text_array = new String[][] { { twenty_eightweek[2][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 192:
			child_text_array = new String[][] { { twenty_eightweek[3][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 193:
			child_text_array = new String[][] { { twenty_eightweek[4][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 194:
			child_text_array = new String[][] { { twenty_eightweek[5][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;
		case 195:
			child_text_array = new String[][] { { twenty_eightweek[6][0] },
					{ getString(R.string.week_WF_28) },

					{ "红枣黑豆炖鲤鱼" } };
			shipu = new String[] { getString(R.string.shipu_28_1), getString(R.string.shipu_28_1), };
			break;

		// Week 29, ids 196 to 202, returns to two recipe rows. Id 201 gives 201 / 7 = 28 with
		// remainder 5, so twenty_nineweek[5] and "29周6天".
		case 196:
			child_text_array = new String[][] { { twenty_nineweek[0][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 197:
			child_text_array = new String[][] { { twenty_nineweek[1][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 198:
			child_text_array = new String[][] { { twenty_nineweek[2][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 199:
			child_text_array = new String[][] { { twenty_nineweek[3][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 200:
			child_text_array = new String[][] { { twenty_nineweek[4][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 201:
			child_text_array = new String[][] { { twenty_nineweek[5][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;
		case 202:
			child_text_array = new String[][] { { twenty_nineweek[6][0] },
					{ getString(R.string.week_WF_29) },

					{ "干虾米炒芹菜", "海带燕窝豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_29_1), getString(R.string.shipu_29_1), };
			break;

		// Week 30, ids 203 to 209, uses thirtyweek. For id 205, 205 / 7 = 29 and 205 % 7 = 2, so
		// thirtyweek[2] on the page "30周3天".
		case 203:
			child_text_array = new String[][] { { thirtyweek[0][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 204:
			child_text_array = new String[][] { { thirtyweek[1][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 205:
			child_text_array = new String[][] { { thirtyweek[2][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 206:
			child_text_array = new String[][] { { thirtyweek[3][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 207:
			child_text_array = new String[][] { { thirtyweek[4][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 208:
			child_text_array = new String[][] { { thirtyweek[5][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;
		case 209:
			child_text_array = new String[][] { { thirtyweek[6][0] },
					{ getString(R.string.week_WF_30) },

					{ "腐竹豆芽炒木耳", "红薯粳米粥" }, };

			shipu = new String[] { getString(R.string.shipu_30_1), getString(R.string.shipu_30_1), };
			break;

		// Week 31, ids 210 to 216. Id 216 is the last row, thirty_oneweek[6], shown as "31周7天".
		case 210:
			child_text_array = new String[][] { { thirty_oneweek[0][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 211:
			child_text_array = new String[][] { { thirty_oneweek[1][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 212:
			child_text_array = new String[][] { { thirty_oneweek[2][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 213:
			child_text_array = new String[][] { { thirty_oneweek[3][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 214:
			child_text_array = new String[][] { { thirty_oneweek[4][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 215:
			child_text_array = new String[][] { { thirty_oneweek[5][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;
		case 216:
			child_text_array = new String[][] { { thirty_oneweek[6][0] },
					{ getString(R.string.week_WF_31) },

					{ "生姜羊肉汤", "粳米肉粥" }, };

			shipu = new String[] { getString(R.string.shipu_31_1), getString(R.string.shipu_31_1), };
			break;

		// Week 32, ids 217 to 223. Id 219 selects thirty_twoweek[2]; as today it means
		// huanyunduoshaotian 220, zhou 31 and tian 3.
		case 217:
			child_text_array = new String[][] { { thirty_twoweek[0][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 218:
			child_text_array = new String[][] { { thirty_twoweek[1][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 219:
			child_text_array = new String[][] { { thirty_twoweek[2][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 220:
			child_text_array = new String[][] { { thirty_twoweek[3][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 221:
			child_text_array = new String[][] { { thirty_twoweek[4][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 222:
			child_text_array = new String[][] { { thirty_twoweek[5][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;
		case 223:
			child_text_array = new String[][] { { thirty_twoweek[6][0] },
					{ getString(R.string.week_WF_32) },

					{ "香菇鹌鹑蛋汤", "粳米鸡丝粥" }, };

			shipu = new String[] { getString(R.string.shipu_32_1), getString(R.string.shipu_32_1), };
			break;

		// Week 33, ids 224 to 230. Id 228 has quotient 32 and remainder 4, giving
		// thirty_threeweek[4] and "33周5天".
		case 224:
			child_text_array = new String[][] { { thirty_threeweek[0][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 225:
			child_text_array = new String[][] { { thirty_threeweek[1][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 226:
			child_text_array = new String[][] { { thirty_threeweek[2][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 227:
			child_text_array = new String[][] { { thirty_threeweek[3][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 228:
			child_text_array = new String[][] { { thirty_threeweek[4][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 229:
			child_text_array = new String[][] { { thirty_threeweek[5][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;
		case 230:
			child_text_array = new String[][] { { thirty_threeweek[6][0] },
					{ getString(R.string.week_WF_33) },

					{ "口蘑鸡片", "当归生姜炖羊肉" }, };

			shipu = new String[] { getString(R.string.shipu_33_1), getString(R.string.shipu_33_1), };
			break;

		// Week 34, ids 231 to 237. Id 233 reads thirty_fourweek[2] on the page "34周3天".
		case 231:
			child_text_array = new String[][] { { thirty_fourweek[0][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 232:
			child_text_array = new String[][] { { thirty_fourweek[1][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 233:
			child_text_array = new String[][] { { thirty_fourweek[2][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 234:
			child_text_array = new String[][] { { thirty_fourweek[3][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 235:
			child_text_array = new String[][] { { thirty_fourweek[4][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 236:
			child_text_array = new String[][] { { thirty_fourweek[5][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;
		case 237:
			child_text_array = new String[][] { { thirty_fourweek[6][0] },
					{ getString(R.string.week_WF_34) },

					{ "山药枸杞煲乌鸡", "绿豆银耳羹" }, };

			shipu = new String[] { getString(R.string.shipu_34_1), getString(R.string.shipu_34_1), };
			break;

		// Week 35, ids 238 to 244. For id 241, 241 / 7 = 34 and 241 % 7 = 3, so thirty_fiveweek[3]
		// and "35周4天".
		case 238:
			child_text_array = new String[][] { { thirty_fiveweek[0][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 239:
			child_text_array = new String[][] { { thirty_fiveweek[1][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 240:
			child_text_array = new String[][] { { thirty_fiveweek[2][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 241:
			child_text_array = new String[][] { { thirty_fiveweek[3][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 242:
			child_text_array = new String[][] { { thirty_fiveweek[4][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 243:
			child_text_array = new String[][] { { thirty_fiveweek[5][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;
		case 244:
			child_text_array = new String[][] { { thirty_fiveweek[6][0] },
					{ getString(R.string.week_WF_35) },

					{ "冬笋烧牛肉", "鲜虾鸡肉豆腐汤" }, };

			shipu = new String[] { getString(R.string.shipu_35_1), getString(R.string.shipu_35_1), };
			break;

		// Week 36, ids 245 to 251. Id 250 gives thirty_sixweek[5]; on that day huanyunduoshaotian
		// is 251, zhou 35 and tian 6.
		case 245:
			child_text_array = new String[][] { { thirty_sixweek[0][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 246:
			child_text_array = new String[][] { { thirty_sixweek[1][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 247:
			child_text_array = new String[][] { { thirty_sixweek[2][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 248:
			child_text_array = new String[][] { { thirty_sixweek[3][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 249:
			child_text_array = new String[][] { { thirty_sixweek[4][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 250:
			child_text_array = new String[][] { { thirty_sixweek[5][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;
		case 251:
			child_text_array = new String[][] { { thirty_sixweek[6][0] },
					{ getString(R.string.week_WF_36) },

					{ "香菇油菜", "葱香鱼片" }, };

			shipu = new String[] { getString(R.string.shipu_36_1), getString(R.string.shipu_36_1), };
			break;

		// Week 37, ids 252 to 258. Id 255 selects thirty_sevenweek[3], "37周4天".
		case 252:
			child_text_array = new String[][] { { thirty_sevenweek[0][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 253:
			child_text_array = new String[][] { { thirty_sevenweek[1][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 254:
			child_text_array = new String[][] { { thirty_sevenweek[2][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 255:
			child_text_array = new String[][] { { thirty_sevenweek[3][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 256:
			child_text_array = new String[][] { { thirty_sevenweek[4][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 257:
			child_text_array = new String[][] { { thirty_sevenweek[5][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;
		case 258:
			child_text_array = new String[][] { { thirty_sevenweek[6][0] },
					{ getString(R.string.week_WF_37) },

					{ "萝卜炒虾皮", "什锦炖鸡" }, };

			shipu = new String[] { getString(R.string.shipu_37_1), getString(R.string.shipu_37_1), };
			break;

		// Week 38, ids 259 to 265. Id 262 gives 262 / 7 = 37 with remainder 3, so
		// thirty_eightweek[3] on the page "38周4天".
		case 259:
			child_text_array = new String[][] { { thirty_eightweek[0][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 260:
			child_text_array = new String[][] { { thirty_eightweek[1][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 261:
			child_text_array = new String[][] { { thirty_eightweek[2][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 262:
			child_text_array = new String[][] { { thirty_eightweek[3][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 263:
			child_text_array = new String[][] { { thirty_eightweek[4][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 264:
			child_text_array = new String[][] { { thirty_eightweek[5][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;
		case 265:
			child_text_array = new String[][] { { thirty_eightweek[6][0] },
					{ getString(R.string.week_WF_38) },

					{ "红糖桑葚粥", "莲藕炖排骨" }, };

			shipu = new String[] { getString(R.string.shipu_38_1), getString(R.string.shipu_38_1), };
			break;

		// Week 39, ids 266 to 272. Id 272 reads thirty_nineweek[6]. As today, huanyunduoshaotian
		// 273 gives zhou 39, still under 40, so init fills the selector and opens this page.
		case 266:
			child_text_array = new String[][] { { thirty_nineweek[0][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 267:
			child_text_array = new String[][] { { thirty_nineweek[1][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 268:
			child_text_array = new String[][] { { thirty_nineweek[2][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 269:
			child_text_array = new String[][] { { thirty_nineweek[3][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 270:
			child_text_array = new String[][] { { thirty_nineweek[4][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 271:
			child_text_array = new String[][] { { thirty_nineweek[5][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;
		case 272:
			child_text_array = new String[][] { { thirty_nineweek[6][0] },
					{ getString(R.string.week_WF_39) },

					{ "炸酱排骨", "豆腐皮鹌鹑蛋汤" }, };

			shipu = new String[] { getString(R.string.shipu_39_1), getString(R.string.shipu_39_1), };
			break;

		// Week 40, ids 273 to 279. On day 279 init opens id 278. On day 280 zhou is 40 and the
		// selector gets no pages, yet init's second block still builds the list for id 279.
		case 273:
			child_text_array = new String[][] { { fortyweek[0][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		case 274:
			child_text_array = new String[][] { { fortyweek[1][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		case 275:
			child_text_array = new String[][] { { fortyweek[2][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		case 276:
			child_text_array = new String[][] { { fortyweek[3][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		case 277:
			child_text_array = new String[][] { { fortyweek[4][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		case 278:
			child_text_array = new String[][] { { fortyweek[5][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;
		// Id 279, page "40周7天", is the final case; 280 and above, and any negative id, fall
		// through to the default rows.
		case 279:
			child_text_array = new String[][] { { fortyweek[6][0] },
					{ getString(R.string.week_WF_40) },

					{ "无花果莲子猪肠汤", "莲藕红枣章鱼猪手汤" }, };

			shipu = new String[] { getString(R.string.shipu_40_1), getString(R.string.shipu_40_1), };
			break;

		// Out-of-range ids give one "暂无数据" row for each of the three groups. shipu has a single
		// entry, so only childPositions 0 is valid for it.
		default:
			child_text_array = new String[][] { { "暂无数据" }, { "暂无数据" }, { "暂无数据" }, };

			shipu = new String[] { "暂无数据" };
			break;
		}
		// Groups 0 and 1 have exactly one row in every case and in the default branch, so row 0 is
		// their whole content; these copies are what onClickItemShowView sends for those groups.
		showcontent1 = child_text_array[0][0];
		showcontent2 = child_text_array[1][0];
		// childPositions is never written in this class, so it keeps its default 0. A tap on a
		// recipe row reads shipu at that row instead (onClickItemShowView). The default branch
		// gives shipu only one element, so index 0 is the only one that is valid for every id.
		showcontent3 = shipu[childPositions];
		// 组列表初始化

		group_title_arry = new String[] { "每日知识", "本周关爱提示", "本周推荐食谱" };

		// 组图标列表初始化
		group_logo_array = new int[] { R.drawable.zhishi, R.drawable.guanai,
				R.drawable.shipu };
		// 标记数组初始化
		group_checked = new int[group_title_arry.length];
		// A new adapter is built on each call from the freshly assigned arrays. Setting it
		// replaces the previous adapter on the list, and group_checked starts again from all
		// zeros.
		adapter = new ExpandableListAdapter(getActivity(), true, false,
				group_logo_array, null, group_title_arry, child_text_array);
		expandableList.setAdapter(adapter);

	}

	/**
	 * Re-requests the avatar each time the fragment resumes, for example after returning from the
	 * upload screen opened by the long press, so a newly uploaded picture can appear.
	 */
	@Override
	public void onResume() {
		// On first display onResume follows onCreateView, so getdate runs again right after the
		// call made there; both responses write into the same ImageView.
		getdate();
		super.onResume();
	}

	/**
	 * 获取头像
	 */
	private void getdate() {
		// Posts the user id to the findPictrue endpoint and, on success, loads the returned avatar
		// URL into image_head. Error codes 10001 and 10002 restore the default drawable; a
		// transport failure leaves the avatar unchanged.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// The info parameter is a JSON-style string with single quotes, e.g.
		// {'uid':'42','type':'2'}; type "2" matches the extra onLongClick passes to the upload
		// screen.
		params.addBodyParameter("info", "{'uid':'" + loginBean.getId()
				+ "','type':'2'}");
		// HttpUtils.send returns at once and delivers its callbacks later, so by the time they
		// touch image_head, init has already assigned it.
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "findPictrue",
				params, new RequestCallBack<String>() {
					// Transport failures are ignored; image_head keeps the default drawable set in
					// init or a picture loaded earlier.
					@Override
					public void onFailure(HttpException arg0, String arg1) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A non-empty errCode marks an error reply; a reply with an absent or
						// empty errCode is treated as success and is expected to carry picurl.
						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							switch (Integer.parseInt(HttpUrl.getJsonObject(
									"errCode", responseInfo.result))) {
							// 10001 and 10002 both fall back to the default avatar drawable; any
							// other code leaves the view as it is.
							case 10001:
							case 10002:
								image_head.setBackgroundResource(R.drawable.mu_head);
								break;
							default:
								break;
							}
						} else {
							try {
								// ImageLoader is configured on every successful response with a
								// decode size of 600, ARGB_8888 bitmaps, a memory cache of one
								// third of the VM's maximum heap, and a file cache under
								// Android/data/<package>/cache/image/mama/ on external storage.
								// getActivity() returns null once the fragment is detached; the
								// exception that follows is caught below.
								ImageLoader
										.init(getActivity()
												.getApplicationContext(),
												new CacheConfig().setDefRequiredSize(
														600)
														.setBitmapConfig(
																Bitmap.Config.ARGB_8888)
														.setMemoryCachelimit(
																Runtime.getRuntime().maxMemory() / 3)
														.setFileCachePath(
																Environment
																		.getExternalStorageDirectory()
																		.toString()
																		+ "/Android/data/"
																		+ getActivity()
																				.getPackageName()
																		+ "/cache/image/mama/"));
								// 显示头像
								ImageLoader
										.getInstances()
										.displayImage(
												HttpUrl.httpUrlS
														+ HttpUrl.getJsonObject("picurl",
																responseInfo.result),
												image_head);

							} catch (Exception e) {
								// Any failure while configuring the loader or starting the display
								// is only printed, and the avatar keeps what it showed before.
								e.printStackTrace();
							}
						}
					}
				});
	}

}
