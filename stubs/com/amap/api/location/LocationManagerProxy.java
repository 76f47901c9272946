// Stand-in for the AMap location SDK: locations come from Android's LocationManager (network
// provider, plus GPS unless disabled) and are handed on as AMapLocation; live weather comes from
// what was given with putLiveWeather for the city of the last fix. Answers arrive on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {

	public static final int WEATHER_TYPE_LIVE = 1;

	/** Live weather by city name, given by whoever runs the app. */
	private static final Map<String, AMapLocalWeatherLive> liveWeather = new HashMap<String, AMapLocalWeatherLive>();

	/**
	 * Gives the live weather of a city. A weather request is answered with it when the last fix
	 * (Android's last known location) carries this city in its extras (AMapLocation.EXTRA_CITY).
	 */
	public static synchronized void putLiveWeather(String city, String weather, String temperature,
			String windDir, String windPower) {
		liveWeather.put(city, new AMapLocalWeatherLive(0, city, weather, temperature, windDir,
				windPower));
	}

	/** Forgets all weather given with putLiveWeather. */
	public static synchronized void clearLiveWeather() {
		liveWeather.clear();
	}

	private static synchronized AMapLocalWeatherLive findLiveWeather(String city) {
		return liveWeather.get(city);
	}

	private final LocationManager locationManager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();
	private boolean gpsEnable = true;
	private boolean destroyed;

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	/** Whether later requests also listen to the GPS provider (default true). */
	public void setGpsEnable(boolean enable) {
		gpsEnable = enable;
	}

	/**
	 * The provider argument does not pick the source: only Android's network and GPS providers are
	 * asked, and it only names a failed fix, whereas AMap's SDK uses its own network positioning.
	 */
	public void requestLocationData(String provider, long minTime, float minDistance,
			AMapLocationListener listener) {
		requestLocationUpdates(provider, minTime, minDistance, listener);
	}

	/**
	 * Listens on Android's enabled network (and GPS) providers. The last known fix, if any, is
	 * handed on at once; with no usable provider a fix with a non-zero error code is reported.
	 */
	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		removeUpdates(listener);
		final LocationListener forward = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}
		};
		listeners.put(listener, forward);

		boolean registered = false;
		if (locationManager != null) {
			for (String p : providers()) {
				try {
					if (locationManager.isProviderEnabled(p)) {
						locationManager.requestLocationUpdates(p, minTime, minDistance, forward,
								Looper.getMainLooper());
						registered = true;
					}
				} catch (RuntimeException e) {
					// provider missing or not permitted: not used
				}
			}
		}

		AMapLocation first = null;
		if (!registered) {
			first = new AMapLocation(provider, AMapLocException.ERROR_CODE_LOCATION);
		} else {
			Location last = lastFix();
			if (last != null) {
				first = new AMapLocation(last);
			}
		}
		if (first != null) {
			final AMapLocation answer = first;
			handler.post(new Runnable() {
				@Override
				public void run() {
					// dropped if the listener was removed meanwhile
					if (listeners.get(listener) == forward) {
						listener.onLocationChanged(answer);
					}
				}
			});
		}
	}

	/**
	 * Only live weather (type WEATHER_TYPE_LIVE) is answered, once, for the city of the last fix;
	 * without a fix, a city or weather for it the answer carries a non-zero error code.
	 */
	public void requestWeatherUpdates(int type, final AMapLocalWeatherListener listener) {
		// Forecast requests get no answer here; AMap's SDK answers them through
		// onWeatherForecaseSearched.
		if (type != WEATHER_TYPE_LIVE) {
			return;
		}
		Location last = lastFix();
		String city = last == null ? null : new AMapLocation(last).getCity();
		AMapLocalWeatherLive found = city == null ? null : findLiveWeather(city);
		final AMapLocalWeatherLive answer = found != null ? found : new AMapLocalWeatherLive(
				AMapLocException.ERROR_CODE_WEATHER, city, null, null, null, null);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					listener.onWeatherLiveSearched(answer);
				}
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener forward = listeners.remove(listener);
		if (forward != null && locationManager != null) {
			locationManager.removeUpdates(forward);
		}
	}

	public void destroy() {
		for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(listeners.keySet())) {
			removeUpdates(listener);
		}
		destroyed = true;
	}

	/** Older spelling of destroy, still called by the app. */
	public void destory() {
		destroy();
	}

	private List<String> providers() {
		List<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (gpsEnable) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		return providers;
	}

	/** The newest last known location of the providers used, or null. */
	private Location lastFix() {
		Location newest = null;
		if (locationManager == null) {
			return null;
		}
		for (String p : providers()) {
			try {
				Location l = locationManager.getLastKnownLocation(p);
				if (l != null && (newest == null || l.getTime() > newest.getTime())) {
					newest = l;
				}
			} catch (RuntimeException e) {
				// provider missing or not permitted
			}
		}
		return newest;
	}
}
