// Stand-in for the AMap map SDK: keeps the polylines put on the map so they can be read back, and
// activates the location source while the map is resumed with its location layer on (nothing is drawn).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

	private final List<Polyline> polylines = new ArrayList<Polyline>();
	private LocationSource locationSource;
	private LocationSource activeSource;
	private boolean myLocationEnabled;
	private boolean resumed;

	private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
		@Override
		public void onLocationChanged(Location location) {
		}
	};

	AMap() {
	}

	public void setMyLocationStyle(MyLocationStyle style) {
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
		updateLocationSource();
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		updateLocationSource();
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options);
		polylines.add(polyline);
		return polyline;
	}

	public void animateCamera(CameraUpdate update) {
	}

	/** The polylines added so far, oldest first. */
	public List<Polyline> getPolylines() {
		return new ArrayList<Polyline>(polylines);
	}

	void setResumed(boolean resumed) {
		this.resumed = resumed;
		updateLocationSource();
	}

	private void updateLocationSource() {
		LocationSource wanted = resumed && myLocationEnabled ? locationSource : null;
		if (activeSource != wanted) {
			if (activeSource != null) {
				LocationSource old = activeSource;
				activeSource = null;
				old.deactivate();
			}
			if (wanted != null) {
				activeSource = wanted;
				wanted.activate(myLocationListener);
			}
		}
	}
}
