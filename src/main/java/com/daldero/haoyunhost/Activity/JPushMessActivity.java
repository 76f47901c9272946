/*
 * Shows one push message passed in through three intent extras. The first appears as a centred
 * 18-size heading, the second as the body and the third as a grey centred time line, and the back
 * arrow just finishes the activity.
 */
package com.daldero.haoyunhost.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;

public class JPushMessActivity extends BaseActivity {

	private TextView layout_title;
	private TextView jpushtext1, jpushtext2, jpushtext3;
	private ImageView layout_back;
	private LinearLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_jpushmess);
		layout_title = (TextView) findViewById(R.id.layout_title);
		layout=(LinearLayout) findViewById(R.id.layout);
		// The layout container is made visible here whatever its state in the XML.
		layout.setVisibility(View.VISIBLE);
		layout_title.setText("消息详情");
		layout_back= (ImageView) findViewById(R.id.layout_back);
		layout_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		jpushtext1=(TextView) findViewById(R.id.jpushtext1);
		jpushtext2=(TextView) findViewById(R.id.jpushtext2);
		jpushtext3=(TextView) findViewById(R.id.jpushtext3);
		jpushtext1.setTextSize(18);
		jpushtext1.setText(getIntent().getStringExtra("jpushtext1"));
		jpushtext1.setGravity(Gravity.CENTER);
		// The leading spaces give the body a first-line indent. A missing extra shows as the text
		// "null", because string concatenation converts null to that text.
		jpushtext2.setText("        "+getIntent().getStringExtra("jpushtext2"));
		// The fixed label prefix also turns a missing time extra into the label followed by
		// "null".
		jpushtext3.setText("推送时间："+getIntent().getStringExtra("jpushtext3"));
		jpushtext3.setGravity(Gravity.CENTER);
		jpushtext3.setTextColor(Color.GRAY);
	}
}
