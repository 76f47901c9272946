package com.daldero.haoyunbao.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.bean.LoginBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Asks the backend (path "waitnumber", answer {"count":N}) how many patients are ahead in the
 * queue, broadcasts each count as ACTION with the int extra EXTRA_COUNT, and asks again every
 * DELAY ms until the service is destroyed.
 */
public class DoctorService extends Service {

	public static final String ACTION = "android.intent.action.MyReceiver";
	public static final String EXTRA_COUNT = "count";
	static final long DELAY = 30 * 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final HttpUtils httpUtils = new HttpUtils();
	private boolean asking; // a request is on its way
	private boolean destroyed;

	private final Runnable ask = new Runnable() {
		@Override
		public void run() {
			askCount();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start asks at once, unless an answer is still awaited.
		if (!asking) {
			handler.removeCallbacks(ask);
			askCount();
		}
		return START_NOT_STICKY;
	}

	private void askCount() {
		asking = true;
		LoginBean loginBean = (LoginBean) getApplication();
		RequestParams params = new RequestParams();
		params.addBodyParameter("info", "{'patientId':'" + loginBean.getLogoid() + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "waitnumber", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						answered();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (!destroyed) {
							String count = HttpUrl.getJsonObject("count", responseInfo.result);
							if (count != null) {
								try {
									int ahead = Integer.parseInt(count.trim());
									Intent intent = new Intent(ACTION);
									intent.putExtra(EXTRA_COUNT, ahead);
									sendBroadcast(intent);
								} catch (NumberFormatException e) {
									// no count in the answer: nothing to tell
								}
							}
						}
						answered();
					}
				});
	}

	private void answered() {
		asking = false;
		if (!destroyed) {
			handler.postDelayed(ask, DELAY);
		}
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		handler.removeCallbacks(ask);
		super.onDestroy();
	}
}
