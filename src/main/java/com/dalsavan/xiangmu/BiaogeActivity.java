/*
 * Shows three growth charts for height, weight and head girth as swipeable pages, and lets the
 * user enter new monthly values. onCreate picks the chart images by the gender extra and gives
 * each DrawView its own SharedPreferences file, which holds values keyed by a month string.
 * requestData fills those files and the months map of server record ids, and each write is
 * followed by invalidate so the chart redraws. The entry dialogs chain through the state field;
 * after the third value they send the record with updateData when months already has that month,
 * or with changeData otherwise. Tapping near a plotted point pops up its month and value.
 */
package com.dalsavan.xiangmu;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.bean.FormBean;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.dalsavan.adapter.MyPagerAdapter;
import com.dalsavan.daldero.R;
import com.dalsavan.view.DrawView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

public class BiaogeActivity extends BaseActivity {
	/**
	 * Screen size in pixels, stored statically on every onCreate so it can be read without an
	 * instance.
	 */
	public static int THIS_W;
	public static int THIS_H;
	private ImageButton imagebutton;
	public BiaogeActivity biaogeActivity;
	MyPagerAdapter adapter;

	ViewPager viewPager;

	/**
	 * Pages in order height, weight, head girth; getDialog and the touch listener use the page
	 * index to pick the metric.
	 */
	List<DrawView> list = new ArrayList<DrawView>();

	public DisplayMetrics displayMetrics = new DisplayMetrics();

	int[] ids = { R.drawable.nan_shen, R.drawable.nan_ti, R.drawable.nan_tou };
	int[] id2 = { R.drawable.nv_shen, R.drawable.nv_ti, R.drawable.nv_tou };
	/**
	 * Step of the entry sequence: 0 height, 1 weight, 2 head girth. It advances only on a valid
	 * value and wraps to 0 after the third.
	 */
	int state = 0;
	private ArrayList<String> list1 = new ArrayList<String>();
	private int gender;
	private SharedPreferences shared0;
	private SharedPreferences shared1;
	private SharedPreferences shared2;

	private SharedPreferences.Editor editor;

	private HttpUtils httpUtils;
	private List<FormBean> formlist;
	

	private DrawView view1;
	private DrawView view2;
	private DrawView view3;
	private ArrayList<Integer> putx;
	private ArrayList<Integer> puty;
	private String[] hour;
	private ReminderDialog reminderDialog;
	/**
	 * Last accepted value of each metric; all three are sent together once the third is entered.
	 */
	int yData1 = 0;
	int yData2 = 0;
	int yData3 = 0;
	/**
	 * Wheel indexes as strings, used as preference keys; yuefen holds the one chosen in the latest
	 * step, which becomes the record's month.
	 */
	String yuefen1 = "";
	String yuefen2 = "";
	String yuefen3 = "";
	String yuefen = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_biaoge);
		// The swipe hint shows until the user acknowledges it in isdog.
		if(!loginBean.getisdog()){
			isdog();
		}
		putx = new ArrayList<Integer>();
		puty = new ArrayList<Integer>();
		shared0 = getSharedPreferences("sp1", MODE_PRIVATE);
		shared1 = getSharedPreferences("sp2", MODE_PRIVATE);
		shared2 = getSharedPreferences("sp3", MODE_PRIVATE);
		httpUtils = new HttpUtils();
		imagebutton = (ImageButton) findViewById(R.id.button_dialog);
		findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imagebutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog();
			}
		});
		biaogeActivity = this;
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		THIS_W = displayMetrics.widthPixels;
		THIS_H = displayMetrics.heightPixels;
		Intent intent = getIntent();
		// The launching Intent must carry extras with a gender. 0 picks the first image set and
		// any other value picks the second.
		gender = intent.getExtras().getInt("gender");
		if (gender == 0) {
			// Each view gets its own preferences file, so the same month key holds a different
			// metric on each page.
			view1 = new DrawView(this, ids[0], shared0);
			view2 = new DrawView(this, ids[1], shared1);
			view3 = new DrawView(this, ids[2], shared2);
			list.add(view1);
			list.add(view2);
			list.add(view3);
		} else {
			view1 = new DrawView(this, id2[0], shared0);
			view2 = new DrawView(this, id2[1], shared1);
			view3 = new DrawView(this, id2[2], shared2);
			list.add(view1);
			list.add(view2);
			list.add(view3);
		}
		view1.setOnTouchListener(touchListener);
		view2.setOnTouchListener(touchListener);
		view3.setOnTouchListener(touchListener);
		adapter = new MyPagerAdapter(list);
		// The views exist before getData starts the request, so its callback can invalidate them
		// whenever it arrives.
		getData();
		init();
	}

	private LayoutInflater inflater;
	private Dialog dialog = null;

	// Asks for height, weight and head girth in turn; after the third value the record is sent to the server
	private void getDialog() {
		// Entry runs only on the first page; on the other pages the button does nothing.
		if (viewPager.getCurrentItem() == 0) {
			switch (state) {
			case 0:
				dialog = new Dialog(biaogeActivity, R.style.dialog_stylecm);
				break;
			case 1:
				dialog = new Dialog(biaogeActivity, R.style.dialog_style);
				break;
			case 2:
				dialog = new Dialog(biaogeActivity, R.style.dialog_stylecm);
				break;
			}
			dialog.setContentView(R.layout.biaoge);

			Window dialogwindow = dialog.getWindow();
			WindowManager.LayoutParams pl = dialogwindow.getAttributes();
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenWidth = dm.widthPixels;
			int screenHeigh = dm.heightPixels;
			// The dialog takes half the screen each way; for example, 1080×1920 pixels gives
			// 540×960.
			pl.width = screenWidth / 2;
			pl.height = screenHeigh / 2;

			dialogwindow.setAttributes(pl);
			dialog.show();
			final EditText text = (EditText) dialog.findViewById(R.id.editText1);
			final WheelView wheel = (WheelView) dialog
					.findViewById(R.id.wheelView);
			if (state == 0) {
				text.setHint("身高");
			} else if (state == 1) {
				text.setHint("体重");
			} else if (state == 2) {
				text.setHint("头围");
			}
			// Only the selected wheel index is used, as the month key, not the item text.
			hour = getResources().getStringArray(R.array.clockadd_mins_array);
			wheel.setAdapter(new ArrayWheelAdapter<String>(hour));
			wheel.setVisibleItems(2);
			wheel.setCyclic(false);
			Button button = (Button) dialog.findViewById(R.id.button);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Empty input shows a toast and leaves the dialog open without advancing.
					if (text.getText().toString().length() != 0) {
						switch (state) {
						case 0:
							editor = shared0.edit();
							yData1 = Integer.parseInt(text.getText().toString());
							// An out-of-range value shows a toast and returns before dismiss, so
							// the same dialog stays up and state is unchanged. A valid value is
							// stored at once under the wheel index, so the chart shows it before
							// any upload.
							if (yData1 >= 40 && yData1 <= 110) {
								yuefen = yuefen1 = String.valueOf(wheel
										.getCurrentItem());
								editor.putInt(yuefen1, yData1);
								editor.commit();
								view1.invalidate();
							} else {
								Toast.makeText(BiaogeActivity.this, "请输入40~110之间的数！",
										Toast.LENGTH_SHORT).show();
								return;
							}
							break;
						case 1:
							editor = shared1.edit();
							yData2 = Integer.parseInt(text.getText().toString());
							if (yData2 >= 0 && yData2 <= 18) {
								yuefen = yuefen2 = String.valueOf(wheel
										.getCurrentItem());
								editor.putInt(yuefen2, yData2);
								editor.commit();
								view2.invalidate();
							} else {
								Toast.makeText(BiaogeActivity.this, "请输入0~18之间的数！",
										Toast.LENGTH_SHORT).show();
								return;
							}
							break;
						case 2:
							editor = shared2.edit();
							yData3 = Integer.parseInt(text.getText().toString());
							if (yData3 >= 30 && yData3 <= 56) {
								yuefen = yuefen3 = String.valueOf(wheel
										.getCurrentItem());
								editor.putInt(yuefen3, yData3);
								editor.commit();
								view3.invalidate();
							} else {
								Toast.makeText(BiaogeActivity.this, "请输入30~56之间的数！",
										Toast.LENGTH_SHORT).show();
								return;
							}
							break;
						}
						// Dismiss and advance; for steps 0 and 1 the getDialog call below opens
						// the next prompt.
						dialog.dismiss();
						state++;
						if (state >= 3) {
							state = 0;
							// A record already exists when a month from the server (already
							// halved by getForm) equals the wheel index; index 3 matches key "3".
							boolean hasMonth = false;
							for (String key : months.keySet()) {
								if (Integer.parseInt(key) == Integer
										.valueOf(yuefen)) {
									hasMonth = true;
									break;
								}
							}
							// Both branches send the month as the wheel index doubled; for
							// example, index 3 is sent as month 6.
							if (hasMonth) {
								// The id is the one kept for this month in months.
								updateData(
										Integer.valueOf(yuefen) * 2,
										gender == 0 ? "m" : "f",
										yData1,
										yData2,
										yData3,
										months.get(yuefen));
								// The three values are written again under yuefen, so each chart
								// holds them at the month that was sent.
								editor = shared0.edit();
								editor.putInt(yuefen, yData1);
								editor.commit();
								view1.invalidate();
								editor = shared1.edit();
								editor.putInt(yuefen, yData2);
								editor.commit();
								view2.invalidate();
								editor = shared2.edit();
								editor.putInt(yuefen, yData3);
								editor.commit();
								view3.invalidate();
							} else {
								// No server record exists for this month, so the values go to the
								// Healthindex endpoint without an id.
								changeData(Integer.valueOf(yuefen) * 2,
										gender == 0 ? "m" : "f", yData1, yData2,
										yData3);
							}
							return;
						}
						getDialog();
					} else {
						Toast.makeText(BiaogeActivity.this, "请输入正确的数值！",
								Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
	float x = 0.0f;
	float y = 0.0f;
	// Shows the value of a chart point when it is tapped
	View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				x = event.getRawX();
				y = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:

				// xy[0] and xy[1] are compared with the raw position of ACTION_DOWN, not of the
				// release; xy[2] is shown as the month and xy[3] as the value. A hit lies strictly
				// within 10 pixels each way; for example, a point at (200, 300) matches a press
				// with x from 191 to 209 and y from 291 to 309.
				for (int i = 0; i < DrawView.xys.size(); i++) {
					float[] xy = DrawView.xys.get(i);
					if (x > xy[0] - 10 && x < xy[0] + 10 && y > xy[1] - 10
							&& y < xy[1] + 10) {
						final Dialog dialog = new Dialog(BiaogeActivity.this,
								R.style.dialog_transparent);
						View view = getLayoutInflater().inflate(
								R.layout.body_growth_dialog, null);
						// Page 1 is labelled KG and the other pages CM.
						switch (viewPager.getCurrentItem()) {
						case 0:
							((TextView) view.findViewById(R.id.tv_shen_gao))
									.setText((int) xy[3] + "CM");
							break;
						case 1:
							((TextView) view.findViewById(R.id.tv_shen_gao))
									.setText((int) xy[3] + "KG");
							break;
						case 2:
							((TextView) view.findViewById(R.id.tv_shen_gao))
									.setText((int) xy[3] + "CM");
							break;
						}

						((TextView) view.findViewById(R.id.tv_yue))
								.setText("第" + (int) xy[2] + "月");
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(view,
								new ViewGroup.LayoutParams(300, 200));
						dialog.show();
						view.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				}

				break;
			}
			// Returning true consumes ACTION_DOWN, so the view keeps getting the gesture and
			// ACTION_UP arrives.
			return true;
		}
	};
	

	private void getData() {
		// Applies the brightness of the shared static mode, then loads the records.
		if (mode == MODE_RIJIAN) {
			baseActivity.setLiangdu(MODE_RIJIAN);
		} else {
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
		requestData();
	}

	private void init() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
	}

	/**
	 * Server record id per month key. requestData fills it, and the entry dialog reads it to
	 * choose between update and create.
	 */
	Map<String, Integer> months = new HashMap<String, Integer>();

	private void requestData() {
		RequestParams params = new RequestParams();
		params.addBodyParameter(
				"info",
				"{'userId':'" + loginBean.getId() + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "/Healthindexlist",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failure only shows a toast; the stored chart values stay as they were.
						Toast.makeText(BiaogeActivity.this, "请打 开网络功能",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// For each record, height, weight truncated to int and head girth are
						// stored under the month key in the three preference files, and the record
						// id goes into months. A later record with the same month overwrites an
						// earlier one.
						formlist = HttpUrl.getForm(responseInfo.result);
						for (int i = 0; i < formlist.size(); i++) {
							editor = shared0.edit();
							editor.putInt(formlist.get(i).getMonth() + "",
									formlist.get(i).getHeight());
							editor.commit();
							view1.invalidate();
							editor = shared1.edit();
							editor.putInt(formlist.get(i).getMonth() + "",
									(int) formlist.get(i).getWeight());
							editor.commit();
							view2.invalidate();
							editor = shared2.edit();
							editor.putInt(formlist.get(i).getMonth() + "",
									formlist.get(i).getHeadGirth());
							editor.commit();
							view3.invalidate();
							months.put(formlist.get(i).getMonth() + "", formlist
									.get(i).getId());
						}
					}
				});
	}

	/**
	 * Sends a full record without an id. Weight is a double, so an int such as 12 appears as 12.0
	 * in the string.
	 */
	private void changeData(int month, String sex, int height, double weight,
			int headGirth) {
		RequestParams params = new RequestParams();
		params.addBodyParameter(
				"info",
				"{'flag':'update','userId':'" + loginBean.getId()
						+ "','month':'" + month + "','height':'" + height
						+ "','weight':'" + weight + "','headGirth':'"
						+ headGirth + "','sex':'" + sex + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "/Healthindex",
				params, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						Toast.makeText(BiaogeActivity.this, "请打 开网络功能",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Toast.makeText(BiaogeActivity.this, "保存成功",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Same fields as changeData plus the record id, posted to the update endpoint.
	 */
	private void updateData(int month, String sex, int height, double weight,
			int headGirth, int id) {
		RequestParams params = new RequestParams();
		params.addBodyParameter(
				"info",
				"{'flag':'update','userId':'" + loginBean.getId()
						+ "','month':'" + month + "','height':'" + height
						+ "','weight':'" + weight + "','headGirth':'"
						+ headGirth + "','sex':'" + sex + "','id' : '" + id
						+ "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST,
				HttpUrl.httpUrl + "/Healthindexupdate", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String s) {
						Toast.makeText(BiaogeActivity.this, "请打 开网络功能",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The errCode field picks the message: 10000 for success, 10001 for
						// failure, and any other or empty value gives a server-error toast.
						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							switch (Integer.parseInt(HttpUrl.getJsonObject(
									"errCode", responseInfo.result))) {
							case 10000:
								Toast.makeText(BiaogeActivity.this, "修改成功", Toast.LENGTH_SHORT)
										.show();
								Toast.makeText(BiaogeActivity.this, "保存成功",
										Toast.LENGTH_SHORT).show();
								break;
							case 10001:
								Toast.makeText(BiaogeActivity.this, "保存失败",
										Toast.LENGTH_SHORT).show();
								break;
							default:
								Toast.makeText(BiaogeActivity.this, "服务器错误！",
										Toast.LENGTH_SHORT).show();
								break;
							}
						} else {
							Toast.makeText(BiaogeActivity.this, "服务器错误！",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	/**
	 * Builds the swipe hint. Only the left button has a handler, and it records the
	 * acknowledgement in loginBean before dismissing.
	 */
	private void isdog(){
		reminderDialog=new ReminderDialog(this);
		reminderDialog.setTitle("温馨提示");
		reminderDialog.setContent("您可以左右滑动去切换页面");
		reminderDialog.setButClickListener("知道了", null, new ReminderDialog.ClickListenerInterface() {
			
			@Override
			public void setButRight() {
				
			}
			
			@Override
			public void setButLeft() {
				loginBean.saveisdog(true);
				reminderDialog.dismiss();
			}
		});
		reminderDialog.show();
	}
}
