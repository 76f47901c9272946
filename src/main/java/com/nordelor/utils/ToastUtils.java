/*
 * Wraps Toast.makeText so any caller can show a text notice for the short duration with one static
 * call.
 */
package com.nordelor.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper used across the app for short notices.
 */
public class ToastUtils {
	/**
	 * Shows text as a short Toast.
	 */
	public static void showShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
