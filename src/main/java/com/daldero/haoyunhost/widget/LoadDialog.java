package com.daldero.haoyunhost.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dalsavan.daldero.R;

/**
 * Modal loading box: a spinner with a line of text, shown from layout_load. It can be closed with
 * the back key but not by touching outside it.
 */
public class LoadDialog extends Dialog {
	private TextView title;

	public LoadDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_load);
		setCanceledOnTouchOutside(false);
		title = (TextView) findViewById(R.id.title);
	}

	/**
	 * Sets the text shown beside the spinner.
	 */
	public void settitle(String text) {
		title.setText(text);
	}
}
