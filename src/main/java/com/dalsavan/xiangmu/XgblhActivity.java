/*
 * Explains how the record number changes and lets the user go on or leave: the yes button opens
 * Xgblh2Activity and the no button finishes this screen. initControls wires both buttons and
 * colors one phrase in each of the two explanation texts.
 */
package com.dalsavan.xiangmu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.dalsavan.daldero.R;
import com.dalsavan.daldero.Xgblh2Activity;

public class XgblhActivity extends Activity {

	private OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opening the next screen does not finish this one, so going back returns here.
			switch (v.getId()) {
			case R.id.xgblh_btyes:
				Intent intent = new Intent(XgblhActivity.this,
						Xgblh2Activity.class);
				startActivity(intent);
				break;
			case R.id.xgblh_btno:
				finish();
				break;
			}
		}

	};
	private Button bt_yes;
	private Button bt_no;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xgblh);
		initControls();
	}

	private void initControls() {
		bt_yes = (Button) findViewById(R.id.xgblh_btyes);
		bt_no = (Button) findViewById(R.id.xgblh_btno);
		bt_yes.setOnClickListener(listener);
		bt_no.setOnClickListener(listener);
		String content = "当您建档后，病历号码会变更为6位数字的号码。";
		int fstart = content.indexOf("6位数字");
		// The span end is exclusive: here the phrase starts at index 14 and is 4 chars long, so
		// chars 14 to 17 are colored.
		int fend = fstart + "6位数字".length();
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		// Both texts use the same color and flags; the text is not edited afterwards, so the
		// inclusive end has no visible effect.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#144C1D")),
				fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		TextView tvColor = (TextView) findViewById(R.id.xgblh_textView1);
		tvColor.setText(style);
		String content1 = "当您分娩后，病历号码会变更回以字母开头的号码。";
		int fstart1 = content1.indexOf("字母开头");
		int fend1 = fstart1 + "字母开头".length();
		SpannableStringBuilder style1 = new SpannableStringBuilder(content1);
		style1.setSpan(new ForegroundColorSpan(Color.parseColor("#144C1D")),
				fstart1, fend1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		TextView tvColor1 = (TextView) findViewById(R.id.xgblh_textView2);
		tvColor1.setText(style1);
	}
}
