// Stand-in for the AprilBrother beacon SDK: a beacon in range, with its name and signal strength
// (RSSI in dBm, higher is stronger).
package com.aprilbrother.aprilbrothersdk;

public class Beacon {

	private final String name;
	private final int rssi;

	public Beacon(String name, int rssi) {
		this.name = name;
		this.rssi = rssi;
	}

	public String getName() {
		return name;
	}

	public int getRssi() {
		return rssi;
	}

	@Override
	public String toString() {
		return name + " (" + rssi + " dBm)";
	}
}
