// Stand-in for the AprilBrother beacon SDK: the region ranged for (null parts match any beacon;
// the stand-in hands on every beacon in range).
package com.aprilbrother.aprilbrothersdk;

public class Region {

	private final String identifier;
	private final String proximityUUID;
	private final Integer major;
	private final Integer minor;

	public Region(String identifier, String proximityUUID, Integer major, Integer minor) {
		this.identifier = identifier;
		this.proximityUUID = proximityUUID;
		this.major = major;
		this.minor = minor;
	}

	@Override
	public String toString() {
		return "Region[" + identifier + ", " + proximityUUID + ", " + major + ", " + minor + "]";
	}
}
