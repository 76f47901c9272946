/*
 * Home screen that combines a left sliding menu, a live weather panel, the patient's due date
 * fetched over HTTP, a reminder dot with a prompt dialog, and indoor beacon announcements.
 * onCreate sets up beacon scanning, starts AMap location and live weather requests, applies the
 * brightness mode, wires the views in init and then posts the due-date request. Weather and
 * location arrive later through the listener callbacks this class implements. Beacon ranging
 * starts only once Bluetooth is on, either at once or after the enable request returns RESULT_OK.
 * The shared loginBean supplies the patient id and reminder state, and the due-date callback
 * writes back into it.
 */
package com.dalsavan.xiangmu;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.valteto.Shijian;

import com.amap.api.location.AMapLocalWeatherForecast;
import com.amap.api.location.AMapLocalWeatherListener;
import com.amap.api.location.AMapLocalWeatherLive;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.aprilbrother.aprilbrothersdk.Beacon;
import com.aprilbrother.aprilbrothersdk.BeaconManager;
import com.aprilbrother.aprilbrothersdk.Region;
import com.daldero.haoyunbao.AprilBeacon.ComparatorBeaconByRssi;
import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.Activity.AboutActivity;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.promptViewDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.util.StarAndTimeUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 首页界面
 * 
 */
public class FirstActivity extends BaseActivity implements
		AMapLocalWeatherListener, AMapLocationListener {
	/**
	 * Four entry buttons that share the touch listener below, which swaps in a pressed image on
	 * touch-down and opens FragmentMainActivity with a per-button value on release.
	 */
	private ImageButton host, zhunma, baby, jiance;
	private Button button_slide;
	private TextView yuchanqi;// 预产期
	private Button button_shouye;
	private Button button_liangdu;
	private ImageView diandian;
	private Button button_set;
	private Button button_about;
	private Button button_jiuzenfk;
	
	/**
	 * Left-side drawer built in init; the home, brightness, settings, about and feedback buttons
	 * are looked up after its layout is set.
	 */
	private SlidingMenu menu;
	
	/**
	 * Created and started in onCreate; onPause removes this activity's updates and destroys it.
	 */
	private LocationManagerProxy mAMapLocManager = null;// 实时天气信息//定位
	private TextView myLocation, wea_wea, wea_data, wea_pm2_5, wea_qiwen;
	private ImageView dian;
	/**
	 * Replaced by a new instance each time init or a feedback click opens the prompt.
	 */
	private promptViewDialog dialog;
	private ReminderDialog reminderDialog;
	
	// 动态获取当前手机端的时间
	private long sd;
	// 标识是否过了预产期
	private int flag = 0;

	private String headPath;
	private File file;

	/**
	 * 根据模式设置亮度
	 */
	private void getdate() {
		// Only MODE_RIJIAN keeps the day brightness; every other mode value gives MODE_YEJIAN.
		if (mode == MODE_RIJIAN) {
			baseActivity.setLiangdu(MODE_RIJIAN);
		} else {
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
	}

	/**
	 * 网络获取预产期
	 */
	private void getyucan() {
		// Posts a form field named info that holds a single-quoted JSON-like object with the
		// patient id to HttpUrl.httpUrl + "EdcDate". A failed request is ignored and leaves the
		// due-date label and flag untouched.
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("info", "{'patientId':'" + loginBean.getLogoid()
				+ "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
				+ "EdcDate", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Only a response carrying a g2 value is used: g2 becomes the bean's zmname, and
				// g3, run through HttpUrl.Formatdate, becomes the due date.
				if (HttpUrl.getJsonObject("g2", responseInfo.result) != null) {
					loginBean.setZmname(HttpUrl
							.getJsonObject("g2", responseInfo.result));
					String time = HttpUrl.Formatdate(HttpUrl.getJsonObject(
							"g3", responseInfo.result));

					// sd is the time captured in init, so init must run before this callback; the
					// count returned here is compared against 280 below.
					int week_day = StarAndTimeUtil.getWeek_day(time, sd);

					loginBean.setDueDate(time);
					// append puts the date after whatever text the label already holds, so the
					// layout's own label text stays in front of it.
					yuchanqi.append(loginBean.getDueDate());

					wea_data.setText(Shijian.shijian(sd));

					// A count above 280 replaces the whole label text and sets flag to 1; a count
					// of exactly 280 still shows the date.
					if (week_day > 280) {
						yuchanqi.setText("预产期：预产期已过");
						flag = 1;
					}
				}
			}
		});
	}

	/**
	 * 初始化
	 */
	private void init() {
		// 展示预产期
		yuchanqi = (TextView) findViewById(R.id.textView4);
		button_slide = (Button) findViewById(R.id.button_slide);
		// The menu is attached with SLIDING_WINDOW and opens from the left; fullscreen touch mode
		// lets a swipe anywhere on the content open it.
		menu = new SlidingMenu(this, SlidingMenu.SLIDING_WINDOW);

		menu.setMode(SlidingMenu.LEFT);

		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		menu.setShadowDrawable(R.drawable.shadow1);

		menu.setShadowWidthRes(R.dimen.shadow_width);

		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

		menu.setFadeEnabled(true);

		menu.setFadeDegree(0.35f);

		myLocation = (TextView) findViewById(R.id.wea_chengshi);

		wea_wea = (TextView) findViewById(R.id.wea_wea);

		wea_data = (TextView) findViewById(R.id.wea_data);

		wea_pm2_5 = (TextView) findViewById(R.id.wea_pm2_5);

		wea_qiwen = (TextView) findViewById(R.id.wea_qiwen);
		dian = (ImageView) findViewById(R.id.dian);
		// Captured once per creation; the due-date callback and the date label both use this value
		// rather than reading the clock again.
		sd = System.currentTimeMillis();
		
		menu.setMenu(R.layout.menu);

		
		// Looked up after setMenu, so these ids can come from either the content layout or the
		// menu layout.
		button_shouye = (Button) findViewById(R.id.button_shouye);
		button_liangdu = (Button) findViewById(R.id.button_liangdu);
		button_set = (Button) findViewById(R.id.button_shezhi);
		button_about = (Button) findViewById(R.id.button_about);
		button_jiuzenfk = (Button) findViewById(R.id.button_jiuzenfk);
		diandian = (ImageView) findViewById(R.id.diandian);
		
		// 反馈按钮可跳转到意见反馈
		reminderDialog = new ReminderDialog(FirstActivity.this);
		// Built once and reused; its button listener is registered again on every feedback click.
		reminderDialog.setTitle("温馨提示");
		reminderDialog.setContent("您当天没有就诊确定要跳转到APP意见反馈吗？");
		
		button_jiuzenfk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The left button dismisses the dialog and opens Yijian2; the right one only
				// dismisses it.
				reminderDialog.show();
				reminderDialog.setButClickListener("确定", "取消", new ReminderDialog.ClickListenerInterface(){

					@Override
					public void setButRight() {
						reminderDialog.dismiss();
					}

					@Override
					public void setButLeft() {
						reminderDialog.dismiss();
						Intent intent = new Intent(FirstActivity.this,Yijian2.class);
						startActivity(intent);
					}

				});

				// Closes the drawer, then repeats the reminder check from init: the prompt dialog
				// opens only when the reminder time has passed and getprompt is true, and every
				// other case shows a short toast instead.
				menu.showContent(true);

				// Both times are formatted and parsed at minute precision, so a reminder set for
				// the current minute does not count as passed.
				DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String dates = fmt.format(System.currentTimeMillis());

				if (null != loginBean.getprompttime()) {
					if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
						if (loginBean.getprompt()) {
							dialog = new promptViewDialog(FirstActivity.this);
							dialog.setisview(true);
							dialog.show();

							dialog.setdialogviewClickListener(new promptViewDialog.promptOnClickListener() {

								@Override
								public void right() {
									dialog.dismiss();
								}

								@Override
								public void left() {
									// left() reopens the same dialog after setisview(false);
									// right() just closes it.
									dialog.dismiss();
									dialog.setisview(false);
									dialog.show();
								}

							});

						} else {
							ToastUtils.showShort(FirstActivity.this, "您没有最新的检查");
						}
					} else {
						ToastUtils.showShort(FirstActivity.this, "您没有最新的检查");
					}
				} else {
					ToastUtils.showShort(FirstActivity.this, "您没有最新的检查");
				}
			}
		});

		button_about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// About and settings both pass the current mode on and finish this activity, so
				// this instance is no longer on the back stack.
				Intent intent = new Intent(FirstActivity.this,
						AboutActivity.class);
				intent.putExtra("mode", mode);
				startActivity(intent);
				FirstActivity.this.finish();
				menu.showContent(true);
			}
		});

		button_shouye.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				menu.showContent(true);
			}
		});

		button_set.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstActivity.this,
						SetActivity.class);
				intent.putExtra("mode", mode);
				startActivity(intent);
				FirstActivity.this.finish();
			}
		});

		button_slide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				menu.showMenu();

			}
		});

		// Only MODE_YEJIAN shows yejian; any other value shows rijian.
		if (mode == MODE_YEJIAN) {
			button_liangdu.setBackgroundResource(R.drawable.yejian);
		} else {
			button_liangdu.setBackgroundResource(R.drawable.rijian);
		}

		button_liangdu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// mode toggles between MODE_RIJIAN and MODE_YEJIAN; any value other than MODE_RIJIAN
				// switches to MODE_RIJIAN.
				if (mode == MODE_RIJIAN) {

					// setLiangdu applies the brightness, while mode records the choice that the
					// about and settings intents then carry.
					baseActivity.setLiangdu(MODE_YEJIAN);
					mode = MODE_YEJIAN;
					button_liangdu.setBackgroundResource(R.drawable.yejian);
				} else {
					baseActivity.setLiangdu(MODE_RIJIAN);
					mode = MODE_RIJIAN;
					button_liangdu.setBackgroundResource(R.drawable.rijian);
				}
			}

		});

		host = (ImageButton) findViewById(R.id.button_host);

		zhunma = (ImageButton) findViewById(R.id.button_zhunma);

		baby = (ImageButton) findViewById(R.id.button_baby);

		jiance = (ImageButton) findViewById(R.id.button_jiance);

		// All four buttons share one listener, which tells them apart by view id.
		host.setOnTouchListener(listener);

		zhunma.setOnTouchListener(listener);

		baby.setOnTouchListener(listener);

		jiance.setOnTouchListener(listener);

		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dates = fmt.format(System.currentTimeMillis());

		// At start the dot is shown once the reminder time has passed, whether or not getprompt is
		// set; the dialog opens only when it is. A null reminder time leaves the dot as the layout
		// defines it.
		if (null != loginBean.getprompttime()) {
			if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
				if (loginBean.getprompt()) {
					dian.setVisibility(View.VISIBLE);

					dialog = new promptViewDialog(FirstActivity.this);
					dialog.setisview(true);
					dialog.show();

					dialog.setdialogviewClickListener(new promptViewDialog.promptOnClickListener() {

						@Override
						public void right() {
							dialog.dismiss();
						}

						@Override
						public void left() {
							dialog.dismiss();
							dialog.setisview(false);
							dialog.show();
						}

					});

				} else {
					dian.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * 将时间转换成毫秒数
	 */
	public long getmiao(String time) {
		// Starts from the current instant, so an unparsable string falls through the catch and the
		// present time in milliseconds is returned instead of an error.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			c.setTime(df.parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return c.getTimeInMillis();
	}

	/**
	 * Returns false for every event, so the buttons' own press and click handling still runs.
	 * Example: a tap on button_zhunma shows b00 on down, then b plus FragmentMainActivity with
	 * isstarts 3 on up. Other actions, such as ACTION_CANCEL, change nothing.
	 */
	private View.OnTouchListener listener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// A new intent is built for every event, but only ACTION_UP uses it.
			Intent intent = new Intent(FirstActivity.this,
					FragmentMainActivity.class);

			// The cast holds because init attaches this listener only to the four ImageButtons.
			ImageButton button = (ImageButton) v;

			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				switch (v.getId()) {
				case R.id.button_host:
					button.setBackgroundResource(R.drawable.a00);
					break;
				case R.id.button_zhunma:
					button.setBackgroundResource(R.drawable.b00);
					break;
				case R.id.button_baby:
					button.setBackgroundResource(R.drawable.c00);
					break;
				case R.id.button_jiance:
					button.setBackgroundResource(R.drawable.xiaogongju2);
					break;
				}

				break;

			// Moves re-apply the same pressed image as ACTION_DOWN.
			case MotionEvent.ACTION_MOVE:

				switch (v.getId()) {
				case R.id.button_host:
					button.setBackgroundResource(R.drawable.a00);
					break;
				case R.id.button_zhunma:
					button.setBackgroundResource(R.drawable.b00);
					break;
				case R.id.button_baby:
					button.setBackgroundResource(R.drawable.c00);
					break;
				case R.id.button_jiance:
					button.setBackgroundResource(R.drawable.xiaogongju2);
					break;
				}
				break;

			case MotionEvent.ACTION_UP:

				switch (v.getId()) {

				case R.id.button_host:

					// host sends 1, baby 2, zhunma 3 and jiance 4 as isstarts, and each restores
					// its normal image before starting the activity.
					button.setBackgroundResource(R.drawable.a);

					intent.putExtra("isstarts", 1);

					startActivity(intent);

					break;

				case R.id.button_zhunma:

					button.setBackgroundResource(R.drawable.b);

					intent.putExtra("isstarts", 3);

					startActivity(intent);

					break;

				case R.id.button_baby:

					button.setBackgroundResource(R.drawable.c);

					intent.putExtra("isstarts", 2);

					startActivity(intent);

					break;
					
				case R.id.button_jiance:

					button.setBackgroundResource(R.drawable.xiaogongju11);

					intent.putExtra("isstarts", 4);

					startActivity(intent);

					break;
				}
				break;
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shouye);

		// initbeacons must come first because the Bluetooth check at the end of onCreate calls
		// beaconManager.
		initbeacons();
		
		mAMapLocManager = LocationManagerProxy.getInstance(this);

		// Network-based AMap location with thresholds of 1000 and 15; setGpsEnable(true)
		// additionally turns GPS on for it.
		mAMapLocManager.requestLocationData(LocationProviderProxy.AMapNetwork,
				1000, 15, this);

		mAMapLocManager.setGpsEnable(true);

		// 1：实时天气
		mAMapLocManager.requestWeatherUpdates(1, this);

		// Order matters: getdate applies brightness from mode, init builds the views and sets sd,
		// and only then getyucan runs, whose callback writes into yuchanqi and wea_data and reads
		// sd.
		getdate();
		init();
		getyucan();

		// Three outcomes: no Bluetooth support shows a long toast and nothing is scanned;
		// Bluetooth off asks the system to enable it, and ranging waits for onActivityResult;
		// Bluetooth on starts ranging now.
		if (!beaconManager.hasBluetooth()) {
			Toast.makeText(this, "您的手机不支持蓝牙4.0", Toast.LENGTH_LONG).show();
		}
		// 如果蓝牙并未启用，需要请求启动蓝牙
		else if (!beaconManager.isBluetoothEnabled()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		} else {
			connectToService();
		}
	}

	/**
	 * 点击返回键提示用户是否退出
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key opens the exit prompt; its confirm button finishes the activity and
		// cancel does nothing. The method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("温馨提示");
			builder.setMessage("您确定要退出\"海淀妇幼\"吗？");

			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							FirstActivity.this.finish();
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.show();
		}
		return false;
	}

	@Override
	protected void onPause() {

		super.onPause();

		// Updates are removed before the proxy is destroyed; the JPush pause call pairs with the
		// one in onResume.
		mAMapLocManager.removeUpdates(this);

		mAMapLocManager.destroy();

		// JPush推送统计
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 判断是否用户设置有提示
		if (null != loginBean.getprompttime()) {
			DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String dates = fmt.format(System.currentTimeMillis());

			if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
				if (loginBean.getprompt()) {
					if (dian != null) {
						dian.setVisibility(View.VISIBLE);
						diandian.setVisibility(View.VISIBLE);
					}
				} else {
					if (dian != null) {
						dian.setVisibility(View.GONE);
						diandian.setVisibility(View.GONE);
					}
				}
			}
		}

		// JPush推送统计
		JPushInterface.onResume(getApplicationContext());
	}

	@Override
	public void onWeatherForecaseSearched(AMapLocalWeatherForecast forecast) {

	}

	@Override
	public void onWeatherLiveSearched(AMapLocalWeatherLive livewheather) {
		// A null result or any non-zero error code fills all four fields with "暂无数据"; on success
		// PM2.5 still shows that text because the live result is not read for it.
		if (livewheather != null) {
			if (livewheather.getAMapException().getErrorCode() == 0) {

				myLocation.setText(livewheather.getCity());
				// Example: weather "晴", wind direction "北" and power "3" give "晴 北风 3级".
				wea_wea.setText(livewheather.getWeather()
						+ " " + livewheather.getWindDir() + "风"
						+ " " + livewheather.getWindPower() + "级");
				wea_qiwen.setText(livewheather.getTemperature() + "℃");
				wea_pm2_5.setText("暂无数据");
			} else {
				myLocation.setText("暂无数据");
				wea_wea.setText("暂无数据");
				wea_qiwen.setText("暂无数据");
				wea_pm2_5.setText("暂无数据");
				
			}
		} else {
			myLocation.setText("暂无数据");
			wea_wea.setText("暂无数据");
			wea_qiwen.setText("暂无数据");
			wea_pm2_5.setText("暂无数据");
			
		}

	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// A successful fix is not used here; a null location or a non-zero error code shows a
		// short "定位失败" toast on every such callback.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {

		} else {
			ToastUtils.showShort(FirstActivity.this, "定位失败");
		}
	}
	
	// 蓝牙beacon
	private static final int REQUEST_ENABLE_BT = 1234;
	/**
	 * Ranging region passed to startRanging in connectToService; only its identifier "apr" is set.
	 */
	private static final Region ALL_BEACONS_REGION = new Region("apr",
			null, null, null);
	private BeaconManager beaconManager;
	/**
	 * Latest scan results, refilled and sorted on each callback and cleared in onStop.
	 */
	private ArrayList<Beacon> myBeacons;
	/**
	 * Name of the beacon announced last; it stays set across onStop, so coming back near the same
	 * beacon does not repeat its toast.
	 */
	private String isbeacon;
	/**
	 * Prefix that every recognised beacon name starts with; the branches below compare full names
	 * built from it.
	 */
	private String beaconString = "AprilBeacon_";
	
	private void initbeacons(){
		myBeacons = new ArrayList<Beacon>();
		
		beaconManager = new BeaconManager(this);
		beaconManager.setForegroundScanPeriod(1000, 0);
		beaconManager.setRangingListener(new BeaconManager.RangingListener() {
			@Override
			public void onBeaconsDiscovered(Region region, List<Beacon> beacons) {
				// Each callback replaces the list with the new scan sorted by
				// ComparatorBeaconByRssi, and only the first entry after sorting is considered.
				myBeacons.clear();
				
				ComparatorBeaconByRssi comparator = new ComparatorBeaconByRssi();
				
				myBeacons.addAll(beacons);
				
				Collections.sort(myBeacons, comparator);
				
				if(beacons != null && beacons.size() > 0){
					String beacon = myBeacons.get(0).getName();
				
					// A toast appears only when the first beacon's name differs from the one
					// recorded last. Example: first names A, A, B across three scans give at most
					// two toasts, one for A and then one for B. Names not listed below still
					// update isbeacon but show nothing.
					if(!beacon.equals(isbeacon)){//判断前后是否一样
					
						isbeacon = beacon;
				
						if(beacon.equals(beaconString+"E8055C")){//E8055C   E7D9AA   E7E928
				
							// Three names share the welcome text; every match passes a null title,
							// so setToast shows its default title.
							setToast(null,"欢迎您来到海淀妇幼，请您在就诊期间保持“海淀妇幼”开启状态。");
						}else if(beacon.equals(beaconString+"E7D9AA")){//E8055C   E7D9AA   E7E928
							setToast(null,"欢迎您来到海淀妇幼，请您在就诊期间保持“海淀妇幼”开启状态。");
						}else if(beacon.equals(beaconString+"E7E928")){//E8055C   E7D9AA   E7E928
							setToast(null,"欢迎您来到海淀妇幼，请您在就诊期间保持“海淀妇幼”开启状态。");
						}else if (beacon.equals(beaconString+"6638B4")) {
							setToast(null, "到达超声室、骨密度室");
						}  else if (beacon.equals(beaconString+"0CE1")) {
							setToast(null, "到达孕妇学校");
						}  else if (beacon.equals(beaconString+"0C8B")) {
							setToast(null, "到达收费处");
						} else if (beacon.equals(beaconString+"0CF6")) {
							setToast(null, "欢迎您来到产后检查区");
						}  else if (beacon.equals(beaconString+"0D01")) {
							setToast(null, "到达胎心监护二层");
						}  else if (beacon.equals(beaconString+"0CFD")) {
							setToast(null, "到达夜间门诊、骨密度室、阴道镜");
						}   else if (beacon.equals(beaconString+"0C7D")) {
							setToast(null, "男宾止步");
						}  else if (beacon.equals(beaconString+"0CC1")) {
							setToast(null, "到达产科");
						} else if (beacon.equals(beaconString+"0BE8")) {
							setToast(null, "到达产前筛查分诊台");
						}  else if (beacon.equals(beaconString+"0BE6")) {
							setToast(null, "到达超声科及眼科");
						} else if (beacon.equals(beaconString+"0CFE")) {
							setToast(null, "到达自助化验单打印处");
						}  else if (beacon.equals(beaconString+"0BD2")) {
							setToast(null, "到达检验科（量尿）");
						}  else if (beacon.equals(beaconString+"0CC8")) {
							setToast(null, "到达建卡处");
						}  else if (beacon.equals(beaconString+"0CE9")) {
							setToast(null, "到达检验科（静脉血、末梢血）\n建卡处、自助挂号、自助打印");
						} else if (beacon.equals(beaconString+"663E99")) {
							setToast(null, "到达心功能室、内科及营养科");
						}  else if (beacon.equals(beaconString+"0D04")) {
							setToast(null, "到达自助挂号机、化验单打印处");
						} else if (beacon.equals(beaconString+"0CF4")) {
							setToast(null, "到达妇科，男宾止步");
						}   else if (beacon.equals(beaconString+"0C64")) {
							setToast(null, "到达胎心监护三层");
						} else if (beacon.equals(beaconString+"0C6C")) {
							setToast(null, "到达胎心监护入口");
						}  else if (beacon.equals(beaconString+"663EFF")) {
							setToast(null, "到达收费处");
						} else if (beacon.equals(beaconString+"0BDC")) {
							setToast(null, "到达药房");
						}  else if (beacon.equals(beaconString+"0D02")) {
							setToast(null, "到达儿科");
						}  else if (beacon.equals(beaconString+"0CC0")) {
							setToast(null, "到达住院处");
						}   else if (beacon.equals(beaconString+"0C83")) {
							setToast(null, "到达产科分诊台");
						} else if (beacon.equals(beaconString+"0CF7")) {
							setToast(null, "到达泌尿男科、妇科、骨密度、心电图、眼科");
						}
					}
				}
			}

		});
	}
	
	private void connectToService() {
		// Ranging can start only after the service is ready; a RemoteException from startRanging
		// is caught with no message, and no beacon toasts follow.
		beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
			@Override
			public void onServiceReady() {
				try {
					beaconManager.startRanging(ALL_BEACONS_REGION);
				} catch (RemoteException e) {
				}
			}
		});
	}

	/** Ranging starts once the user has let the system turn Bluetooth on. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as the user declining, leaves ranging off for this activity.
		if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
			connectToService();
		}
	}

	@Override
	protected void onStop() {
		// Only the results are cleared here; the manager stays connected until onDestroy.
		myBeacons.clear();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the connect call in connectToService.
		beaconManager.disconnect();
		super.onDestroy();
	}
	
	/*
	 * 仿照系统的toast提示信息
	 */
	private void setToast(String titleTest, String messageText) {// titleTest为标题内容，messageText为消息提示内容
		// Inflates the dialog layout with no parent and shows it as a long custom toast, centred
		// horizontally; the bottom section is hidden, so only the title and the message appear.
		View view = getLayoutInflater().inflate(R.layout.dialog_normal_layout,null);// 嵌入xml
		TextView title = (TextView) view.findViewById(R.id.title);// 标题
		LinearLayout xiabukuan = (LinearLayout) view.findViewById(R.id.xiabukuan);
		TextView message = (TextView) view.findViewById(R.id.message); // 消息提示
		xiabukuan.setVisibility(View.GONE);
		title.setBackgroundColor(Color.rgb(67,67,67));
		// A null or empty title falls back to "温馨提示"; the beacon code always passes null.
		if (titleTest != null && !"".equals(titleTest)) {// 标题内容不为空的时候
			title.setText(titleTest);// 将方法栏的内容赋值
		} else {// 标题为空的时候
			title.setText("温馨提示");// 则标题为空提提示信息
		}
		message.setText(messageText);// 消息提示框
		message.setGravity(Gravity.CENTER);
		Toast toast = new Toast(this);// 创建Toast
		toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);// 设置toast的显示位置
		toast.setDuration(Toast.LENGTH_LONG);// 设置toast的显示时长
		toast.setView(view);// 加载自定义的toast
		toast.show();// 显示toast
	}

}
