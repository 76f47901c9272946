// Stand-in for the AMap location SDK: a live weather answer, either the weather given for a city
// through LocationManagerProxy.putLiveWeather or an answer with a non-zero error code.
package com.amap.api.location;

public class AMapLocalWeatherLive {

	private final AMapLocException exception;
	private final String city;
	private final String weather;
	private final String temperature;
	private final String windDir;
	private final String windPower;

	AMapLocalWeatherLive(int errorCode, String city, String weather, String temperature,
			String windDir, String windPower) {
		this.exception = new AMapLocException(errorCode);
		this.city = city;
		this.weather = weather;
		this.temperature = temperature;
		this.windDir = windDir;
		this.windPower = windPower;
	}

	public AMapLocException getAMapException() {
		return exception;
	}

	public String getCity() {
		return city;
	}

	public String getWeather() {
		return weather;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getWindDir() {
		return windDir;
	}

	public String getWindPower() {
		return windPower;
	}
}
