/*
 * Tracks a walk on a map and runs a separate countdown beside it. The map calls activate once
 * setUpMap registers this class as its location source, and activate requests updates every 5000
 * ms or 10 m. Each fix goes through onLocationChanged into handler as message 1, where it moves
 * the location dot, extends the track, adds the newest segment to the total distance and recenters
 * the camera. onPause calls deactivate, so fixes stop and the manager is released. The start
 * button turns the entered minutes into a count that runnable lowers every second until it rings.
 */
package com.dalsavan.xiangmu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.ReminderDialog.ClickListenerInterface;
import com.dalsavan.daldero.R;
import com.nordelor.utils.TimeTolls;

import java.util.ArrayList;
import java.util.List;

public class YundongActivity extends BaseActivity implements LocationSource,
		AMapLocationListener {

	private TextView textFen;
	private TextView textMiao;
	private EditText timeEt;
	private Button startBut;

	private AMap aMap;
	private MapView mapView;
	/**
	 * Set by activate and cleared by deactivate; handler ignores fixes while it is null.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	private LocationManagerProxy mAMapLocationManager;

	private long timeMiao;

	private Dialog builder;
	private ReminderDialog dialog;
	private TextView view;
	/**
	 * Length of the newest segment; allSize is the running sum shown in view.
	 */
	private float current;
	private float allSize;

	PolylineOptions options = new PolylineOptions();

	private LatLng latLng;
	/**
	 * Every fix received, in order; sizeList holds one segment length for each fix after the
	 * first.
	 */
	private List<LatLng> list = new ArrayList<LatLng>();
	private List<Float> sizeList = new ArrayList<Float>();

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:

				if (mListener != null) {
					AMapLocation aMapLocation = (AMapLocation) msg.obj;
					mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
					// 点的数据集合

					latLng = new LatLng(aMapLocation.getLatitude(),
							aMapLocation.getLongitude());// 将定位的点放进去
					list.add(latLng);

					if (list.size() >= 2) {
						// The loop overwrites current on each pass and ends with the distance
						// between the last two points. Example: after fixes A, B, C, current is
						// |BC|, sizeList is [|AB|, |BC|] and allSize is their sum.
						for (int i = 1; i < list.size(); i++) {// 计算出运动距离
							current = AMapUtils.calculateLineDistance(
									list.get(i - 1), list.get(i));
						}

						sizeList.add(current);
						allSize = getlong(sizeList);
						// Two decimals, in the units calculateLineDistance returns.
						view.setText(String.format("%.2f", allSize));
					}
					// options keeps every point, so each fix adds a new polyline that covers the
					// whole track so far.
					options.add(latLng);
					// 使用 options 设置所需要的属性
					options.color(Color.BLUE);
					aMap.addPolyline(options);

					// 让地图跟着位置移动
					CameraPosition cp = new CameraPosition(new LatLng(
							aMapLocation.getLatitude(),
							aMapLocation.getLongitude()), 17, 0, 30);
					// Zoom 17, tilt 0 and bearing 30, centered on the newest fix.
					aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
				}
				break;
			default:
				break;
			}

		};
	};

	// 激活定位
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		mListener = listener;
		// Creating the manager only when it is null keeps a repeated activate from registering a
		// second set of updates.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			// 参数：定位provider，最短间隔5000毫秒，最小距离10米，定位监听者
			mAMapLocationManager.requestLocationUpdates(
					"lbs", 5000, 10, this);
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		// Nulling the manager lets the next activate create and register a fresh one.
		mAMapLocationManager = null;
	}

	/**
	 * Sums the segment lengths; an empty list gives 0.
	 */
	private float getlong(List<Float> listz) {
		float alls = 0;
		for (int i = 0; i < listz.size(); i++) {
			alls += listz.get(i);
		}
		return alls;
	}

	private void inits() {
		dialog = new ReminderDialog(YundongActivity.this);
		// setUpMap needs aMap, so mapView must already be found and created before inits runs.
		if (aMap == null) {
			aMap = mapView.getMap();
			setUpMap();// 设置定位图标
		}

		textFen = (TextView) findViewById(R.id.shijian_fen_text);
		textMiao = (TextView) findViewById(R.id.shijian_miao_text);
		startBut = (Button) findViewById(R.id.dingshi_but);
		timeEt = (EditText) findViewById(R.id.yundong_dingshi_et);
	}

	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			timeMiao--;

			// Nothing in this branch re-posts the runnable, so the countdown ends at zero.
			if (timeMiao == 0) {
				if (dialog != null) {
					Uri toneUri = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
					final MediaPlayer mMediaPlayer = MediaPlayer.create(
							getApplicationContext(), toneUri);
					mMediaPlayer.setLooping(false);
					// The player is stopped and released only from the dialog button.
					mMediaPlayer.start();

					dialog.setTitle("温馨提示");
					dialog.setContent("时间到了！");
					dialog.setButClickListener("知道了", null,
							new ClickListenerInterface() {

								@Override
								public void setButRight() {

								}

								@Override
								public void setButLeft() {
									mMediaPlayer.stop();
									mMediaPlayer.release();
									dialog.dismiss();
								}
							});
					dialog.show();
				}
				// A new countdown can be set once this one has rung.
				startBut.setClickable(true);

			} else {
				handler.postDelayed(this, 1000);
			}
			// Runs on every tick, including the last, so the display reaches zero.
			TimeTolls.setTime(timeMiao, textFen, textMiao);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yundong_activity);
		view = (TextView) findViewById(R.id.text_latlng);
		mapView = (MapView) findViewById(R.id.map);
		// mapView must receive onCreate before inits calls getMap; onResume, onPause and onDestroy
		// pass on the rest of its lifecycle.
		mapView.onCreate(savedInstanceState);
		// 此方法必须重写
		inits();

		startBut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only emptiness is checked; the text is parsed as a decimal number of minutes,
				// e.g. 1.5.
				if (timeEt.getText().toString().length() != 0) {
					// Disabling the button keeps a second tick chain from being posted while one
					// is running.
					startBut.setClickable(false);
					timeMiao = TimeTolls.FenToMiao(Double.valueOf(timeEt
							.getText().toString()));
					handler.postDelayed(runnable, 1000);
				} else {
					Toast.makeText(YundongActivity.this, "请输入正确的定时时间",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the pending tick stops the countdown once the screen is gone.
		handler.removeCallbacks(runnable);
		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Each fix is handed to handler as message 1, so the map and views are updated in
		// handleMessage rather than in this callback.
		Message message = new Message();
		message.what = 1;
		message.obj = aMapLocation;
		handler.sendMessage(message);
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		JPushInterface.onPause(this);
		deactivate();// 停止定位
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		mapView.onResume();

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(2.0f);// 设置圆形的边框粗细
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);// 设置定位监听
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
	}
}
