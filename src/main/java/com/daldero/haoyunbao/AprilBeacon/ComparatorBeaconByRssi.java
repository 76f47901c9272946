package com.daldero.haoyunbao.AprilBeacon;

import com.aprilbrother.aprilbrothersdk.Beacon;

import java.util.Comparator;

/**
 * Orders beacons by signal strength, strongest (highest RSSI) first, so the nearest beacon is
 * element 0.
 */
public class ComparatorBeaconByRssi implements Comparator<Beacon> {

	@Override
	public int compare(Beacon lhs, Beacon rhs) {
		return Integer.compare(rhs.getRssi(), lhs.getRssi());
	}
}
