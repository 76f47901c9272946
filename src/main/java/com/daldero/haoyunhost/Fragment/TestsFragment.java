/*
 * Shows a patient's inspection records for a date range. When the view is created, init looks up
 * the views and the LoginBean, popwindows builds the date-picker popup, and a first query is sent
 * for today through tomorrow. The Start and End fields open the shared popup, and the find button
 * sends the query again with the chosen dates. A successful response fills the static myPaperBeans
 * list and the nameString rows that feed the list adapter. Tapping a row opens LaboratoryShow with
 * the date range, that row's order number and its specimen.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.Activity.LaboratoryShow;
import com.daldero.haoyunhost.adapter.LaboratoryTestsAdapter;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.bean.MyPaperBean;
import com.daldero.haoyunhost.widget.FullListview;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;
import com.widget.time.ScreenInfo;
import com.widget.time.WheelMain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的检验
 *
 */
public class TestsFragment extends Fragment {
	private View view;
	private View views;
	private LinearLayout nodateLayout;
	private Button ToFind;
	private TextView StartDate;
	private TextView EndDate;
	private FullListview fullListview;
	private ImageView title_image;
	private String strat;
	private String end;

	/**
	 * One row per record for the adapter, each holding specimen, inspection sheet and inspection
	 * time in that order; it is rebuilt on every successful response.
	 */
	private String[][] nameString;

	/**
	 * Static, so it belongs to the class rather than the instance; the row click handler reads it
	 * by list position, so it has to stay in step with nameString.
	 */
	public static List<MyPaperBean> myPaperBeans;

	private LoadDialog loadDialog;
	private PopupWindow popupWindow;
	private Button yes;
	private Button no;

	private LoginBean loginBean;

	private View vPopupWindow;

	/**
	 * Recreated on each date-field click; the confirm button in show reads the time from whichever
	 * instance was made last.
	 */
	private WheelMain wheelMain;

	/**
	 * Posts one JSON-like "info" body field built by joining the dates and the patient id inside
	 * single quotes, with no escaping. On failure only the no-data layout is made visible, and the
	 * list's visibility is left as it was.
	 */
	private void getcanjian(String start, String end) {
		loadDialog.show();
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("info", "{'startDate':'" + start
				+ "','endDate':'" + end + "','patientId':'"
				+ loginBean.getLogoid() + "'}");

		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "inspection", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						loadDialog.dismiss();
						nodateLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						myPaperBeans = HttpUrl.getmypaper(responseInfo.result);
						// The array is sized before the empty check, so an empty result leaves a
						// zero-length nameString.
						nameString = new String[myPaperBeans.size()][3];
						if (myPaperBeans.size() != 0) {
							nodateLayout.setVisibility(View.GONE);
							fullListview.setVisibility(View.VISIBLE);
							for (int i = 0; i < myPaperBeans.size(); i++) {
								MyPaperBean paperBean = myPaperBeans.get(i);

								String[] str = { paperBean.getTheSpecimen(),
										paperBean.getInspectionSheet(),
										paperBean.getInspectionTime() };
								nameString[i] = str;
							}
							setExpandableDate();
						} else {
							nodateLayout.setVisibility(View.VISIBLE);
							fullListview.setVisibility(View.GONE);
						}
						loadDialog.dismiss();
					}
				});
	}

	/**
	 * Returns the date that lies day days from now as yyyy-MM-dd; for example gettime(1) adds
	 * 86,400,000 ms to the current time and yields tomorrow's date.
	 */
	private String gettime(long day) {
		long tday = day * 24 * 60 * 60 * 1000;
		long ttime = System.currentTimeMillis() + tday;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(ttime);
		String str = formatter.format(date);
		return str;
	}

	private void init() {
		// The cast throws ClassCastException unless the application object is a LoginBean.
		loginBean = (LoginBean) getActivity().getApplication();
		loadDialog = new LoadDialog(getActivity());
		loadDialog.settitle("查询中...");
		LinearLayout isocan = (LinearLayout) view
				.findViewById(R.id.iscanjians);
		isocan.setVisibility(View.GONE);
		title_image = (ImageView) view.findViewById(R.id.title_image);
		fullListview = (FullListview) view.findViewById(R.id.expandableList);

		title_image.setImageResource(R.drawable.bottom03);
		nodateLayout = (LinearLayout) view.findViewById(R.id.nodate);

		ToFind = (Button) view.findViewById(R.id.ToFind);
		StartDate = (TextView) view.findViewById(R.id.StartDate);
		EndDate = (TextView) view.findViewById(R.id.EndDate);
		// Both date fields share one popup; each click builds a fresh WheelMain over vPopupWindow
		// and passes a tag so show knows which field to fill.
		StartDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ScreenInfo screenInfo = new ScreenInfo(getActivity());
				wheelMain = new WheelMain(vPopupWindow, false);
				wheelMain.screenheight = screenInfo.getHeight();
				wheelMain.initDateTimePicker(2015, 12, 11);
				show("Start");
			}
		});
		EndDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScreenInfo screenInfo = new ScreenInfo(getActivity());
				wheelMain = new WheelMain(vPopupWindow, false);
				wheelMain.screenheight = screenInfo.getHeight();
				wheelMain.initDateTimePicker(2015, 12, 11);
				show("End");
			}
		});
		ToFind.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The placeholder texts mean no date has been picked yet; the start date is
				// checked first, so at most one toast is shown.
				if (!StartDate.getText().toString().trim().equals("开始日期")) {
					if (!EndDate.getText().toString().trim().equals("结束日期")) {
						loadDialog.show();
						getcanjian(StartDate.getText().toString(), EndDate
								.getText().toString());
					} else {
						ToastUtils.showShort(getActivity(), "请选择正确的结束日期");
					}
				} else {
					ToastUtils.showShort(getActivity(), "请选择正确的开始日期");
				}
			}
		});

		fullListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tomorrow is now plus 86,400,000 ms (24*60*60*1000, still within int range);
				// today and tomorrow are the fallback range when either field still shows its
				// placeholder.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				String todayStr = df.format(System.currentTimeMillis());
				String tomorrowStr = df.format(System.currentTimeMillis()
						+ 24 * 60 * 60 * 1000);
				 Intent intent = new Intent(getActivity(),
				 LaboratoryShow.class);
				 TextView tv = (TextView) view.findViewById(R.id.lab_danhao);
				 strat = StartDate.getText().toString().trim();
				 end = EndDate.getText().toString().trim();
				 if (!strat.equals("开始日期") && !end.equals("结束日期")) {
				 intent.putExtra("startDate", strat);
				 intent.putExtra("endDate", end);
				 } else {
					 intent.putExtra("startDate", todayStr);
					 intent.putExtra("endDate", tomorrowStr);
				 }
				 // The order number comes from the row's lab_danhao text, which must parse as an
				 // int or parseInt throws NumberFormatException.
				 intent.putExtra("ordernum",
				 Integer.parseInt(tv.getText().toString().trim()));
				 intent.putExtra("title",
				 myPaperBeans.get(position).getTheSpecimen());
				 startActivity(intent);
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_hd_health, null);
		// view has to be assigned before init runs, because init finds every child view through
		// it.
		init();
		popwindows();
		getcanjian(gettime(0), gettime(1));
		return view;
	}

	public void popwindows() {
		vPopupWindow = getActivity().getLayoutInflater().inflate(
				R.layout.timepicker, null);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;
		// The popup is 100 px narrower than the screen and one third of its height plus 45 px
		// tall; on a 1080x1920 screen that gives 980 by 685.
		popupWindow = new PopupWindow(vPopupWindow, screenWidth - 100,
				screenHeigh / 3 + 45);
		popupWindow.setContentView(vPopupWindow);
		// A background drawable is set together with outside touch so that a touch outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		views = (View) vPopupWindow.findViewById(R.id.timePicker1);
	}

	private void setExpandableDate() {
		LaboratoryTestsAdapter adapter = new LaboratoryTestsAdapter(
				getActivity(), nameString);
		fullListview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The yes and no buttons are bound again on each call so that confirm writes to the field
	 * named by tag; either button closes the popup, which is centred over the fragment's root
	 * view.
	 */
	private void show(final String tag) {
		yes = (Button) vPopupWindow.findViewById(R.id.yes);
		no = (Button) vPopupWindow.findViewById(R.id.no);
		yes.setOnClickListener(new View.OnClickListener() {
			// 时间选择事件
			public void onClick(View arg0) {
				if (tag.equals("Start")) {
					StartDate.setText(wheelMain.getTime());
				} else if (tag.equals("End")) {
					EndDate.setText(wheelMain.getTime());
				}
				popupWindow.dismiss();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				popupWindow.dismiss();
			}
		});
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

}
