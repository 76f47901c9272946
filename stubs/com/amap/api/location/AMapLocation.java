// Stand-in for the AMap location SDK: a fix from Android's LocationManager, with the error code
// (0 = success). The city of a fix may be given in the location's extras under EXTRA_CITY.
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

	/** Extras key of the fix's city name (used to look up the live weather). */
	public static final String EXTRA_CITY = "city";

	private final AMapLocException exception;

	/** A successful fix copied from an Android location. */
	public AMapLocation(Location location) {
		super(location);
		exception = new AMapLocException(0);
	}

	/** A failed fix carrying a non-zero error code. */
	public AMapLocation(String provider, int errorCode) {
		super(provider);
		exception = new AMapLocException(errorCode);
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	/**
	 * Null unless the extras name a city; AMap's SDK fills the city from its own positioning.
	 */
	public String getCity() {
		Bundle extras = getExtras();
		return extras == null ? null : extras.getString(EXTRA_CITY);
	}
}
