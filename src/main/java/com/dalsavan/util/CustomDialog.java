package com.dalsavan.util;

import android.content.Context;

/**
 * Dialog helper. BaseActivity only constructs a Builder; nothing builds a dialog from it.
 */
public class CustomDialog {

	public static class Builder {
		private Context context;

		public Builder(Context context) {
			this.context = context;
		}
	}
}
