package com.daldero.haoyunbao.utils;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;

/**
 * Gets the current position once from the location service and hands it to a getmapjw:
 * latitude (纬度) to getweidu, longitude (经度) to getjingdu. A failed fix delivers nothing.
 */
public class GetGPS {

	public interface getmapjw {
		void getweidu(double weidu);

		void getjingdu(double jingdu);
	}

	private final Context context;

	public GetGPS(Context context) {
		this.context = context;
	}

	public void getmapjingduweidu(final getmapjw listener) {
		final LocationManagerProxy manager = LocationManagerProxy.getInstance(context);
		manager.requestLocationData(LocationProviderProxy.AMapNetwork, 1000, 0,
				new AMapLocationListener() {

					@Override
					public void onLocationChanged(AMapLocation location) {
						// Only the first answer counts; updates stop after it.
						manager.removeUpdates(this);
						manager.destroy();
						if (location != null && location.getAMapException().getErrorCode() == 0) {
							listener.getweidu(location.getLatitude());
							listener.getjingdu(location.getLongitude());
						}
					}

					@Override
					public void onLocationChanged(Location location) {
					}
				});
	}
}
