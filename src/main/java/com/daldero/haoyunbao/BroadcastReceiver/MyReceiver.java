package com.daldero.haoyunbao.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldero.haoyunbao.Service.DoctorService;

/**
 * Receives DoctorService's broadcast and hands the number of patients ahead to the listener.
 */
public class MyReceiver extends BroadcastReceiver {

	public interface OnGetBroadcast {
		void getBroadcasttext(int count);
	}

	private OnGetBroadcast listener;

	public MyReceiver(Context context) {
	}

	public void OnGetReceivertext(OnGetBroadcast listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener != null && intent.hasExtra(DoctorService.EXTRA_COUNT)) {
			listener.getBroadcasttext(intent.getIntExtra(DoctorService.EXTRA_COUNT, 0));
		}
	}
}
