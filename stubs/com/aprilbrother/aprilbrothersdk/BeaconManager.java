// Stand-in for the AprilBrother beacon SDK: Bluetooth is as Android's BluetoothAdapter reports it;
// the beacons in range are given by whoever runs the app (setBeaconsInRange) and handed to the
// ranging listener on the main thread when ranging starts and whenever they are given again.
package com.aprilbrother.aprilbrothersdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class BeaconManager {

	public interface RangingListener {
		void onBeaconsDiscovered(Region region, List<Beacon> beacons);
	}

	public interface ServiceReadyCallback {
		void onServiceReady();
	}

	private static List<Beacon> beaconsInRange = new ArrayList<Beacon>();
	/** Managers that are ranging; weakly held. */
	private static final Set<BeaconManager> ranging = Collections
			.newSetFromMap(new WeakHashMap<BeaconManager, Boolean>());

	/**
	 * Sets the beacons now in range (an empty list: none) and hands them to every manager that is
	 * ranging.
	 */
	public static void setBeaconsInRange(List<Beacon> beacons) {
		List<BeaconManager> managers;
		synchronized (BeaconManager.class) {
			beaconsInRange = new ArrayList<Beacon>(beacons);
			managers = new ArrayList<BeaconManager>(ranging);
		}
		for (BeaconManager manager : managers) {
			manager.postBeacons();
		}
	}

	/** Forgets the beacons in range and stops every manager's ranging (e.g. between tests). */
	public static synchronized void reset() {
		beaconsInRange = new ArrayList<Beacon>();
		ranging.clear();
	}

	private static synchronized List<Beacon> currentBeacons() {
		return new ArrayList<Beacon>(beaconsInRange);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private RangingListener rangingListener;
	private Region region;

	public BeaconManager(Context context) {
	}

	/** Kept for the caller; the stand-in reports when the beacons in range are given, not per scan. */
	public void setForegroundScanPeriod(long scanPeriodMillis, long waitTimeMillis) {
	}

	public void setRangingListener(RangingListener listener) {
		rangingListener = listener;
	}

	public boolean hasBluetooth() {
		return BluetoothAdapter.getDefaultAdapter() != null;
	}

	public boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public void connect(final ServiceReadyCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onServiceReady();
			}
		});
	}

	public void startRanging(Region region) throws RemoteException {
		synchronized (BeaconManager.class) {
			this.region = region;
			ranging.add(this);
		}
		postBeacons();
	}

	/** Stops ranging: the listener gets no more beacons. */
	public void disconnect() {
		synchronized (BeaconManager.class) {
			ranging.remove(this);
		}
	}

	private void postBeacons() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Region current;
				synchronized (BeaconManager.class) {
					current = ranging.contains(BeaconManager.this) ? region : null;
				}
				if (current != null && rangingListener != null) {
					rangingListener.onBeaconsDiscovered(current, currentBeacons());
				}
			}
		});
	}
}
