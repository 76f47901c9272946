// Stand-in for the AMap location SDK: the name of its network positioning mode.
package com.amap.api.location;

public class LocationProviderProxy {

	public static final String AMapNetwork = "lbs";
}
