// Stand-in for the AMap location SDK: the error carried by a location or weather answer
// (error code 0 means success).
package com.amap.api.location;

public class AMapLocException {

	/** No location provider could be used, so no fix can be had. */
	public static final int ERROR_CODE_LOCATION = 1;
	/** No live weather is known for the city of the last fix. */
	public static final int ERROR_CODE_WEATHER = 2;

	private final int errorCode;

	public AMapLocException(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
