// Stand-in for the AMap map SDK: an icon for the map, named by its drawable resource (not loaded,
// since the stand-in map draws nothing).
package com.amap.api.maps.model;

public class BitmapDescriptor {

	BitmapDescriptor(int resourceId) {
	}
}
