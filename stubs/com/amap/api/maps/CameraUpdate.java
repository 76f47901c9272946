// Stand-in for the AMap map SDK: a camera move, made by CameraUpdateFactory (the stand-in map draws nothing).
package com.amap.api.maps;

public class CameraUpdate {

	CameraUpdate() {
	}
}
