// Stand-in for the AMap location SDK: forecast answer type. Only named by the listener; no
// forecasts are given.
package com.amap.api.location;

public class AMapLocalWeatherForecast {
}
