/*
 * Wraps an Android Dialog built from an inflated layout and sized to 70% of the screen width. It
 * has an optional title, a content text, two optional buttons and two text inputs. The constructor
 * builds the dialog first and then looks up its child views, so all setters work on that one view
 * tree. Callers configure it through the setters, register button callbacks with
 * setButClickListener, then call show and later dismiss. Button taps pass through onClick to the
 * registered ClickListenerInterface.
 */
package com.daldero.haoyunhost.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class ReminderDialog implements View.OnClickListener {
	private Button dialog_but_left;
	private Button dialog_but_right;
	private TextView dialog_title;
	private TextView dialog_content;
	private LinearLayout layout_title;
	private LinearLayout layout_button;
	
	private EditText bbshengqi;
	private EditText bb_name;

	private LayoutInflater inflater;
	private View view;
	private Context context;
	private Dialog dialog;
	private ClickListenerInterface clickListenerInterface;

	public ReminderDialog(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		// view() must run before init(), because init looks up children inside the view that
		// view() inflates. In the other order, findViewById would be called on a null view.
		view();
		init();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	private void init() {
		dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_content = (TextView) view.findViewById(R.id.dialog_content);
		dialog_but_left = (Button) view.findViewById(R.id.dialog_but_left);
		dialog_but_right = (Button) view.findViewById(R.id.dialog_but_right);
		layout_title = (LinearLayout) view.findViewById(R.id.layout_title);
		bb_name = (EditText) view.findViewById(R.id.bb_name);
		bbshengqi = (EditText) view.findViewById(R.id.bbshengqi);
		layout_button = (LinearLayout) view.findViewById(R.id.layout_button);
		dialog_but_left.setOnClickListener(this);
		dialog_but_right.setOnClickListener(this);
	}

	// 显示输入框并隐藏内容文本，参数未使用
	public void setata(int sex){
		bbshengqi.setVisibility(View.VISIBLE);
		bb_name.setVisibility(View.VISIBLE);
		dialog_content.setVisibility(View.GONE);
	}
	
	
	/**
	 * Both getters return the current input text trimmed, so leading and trailing spaces the user
	 * typed are dropped.
	 */
	public String getbbshengqi(){
		return bbshengqi.getText().toString().trim();
	}
	public String getbb_name(){
		return bb_name.getText().toString().trim();
	}
	
	
	public void setname(String name){
		bb_name.setText(name);
	}
	public void setbbshengqi(String sha){
		bbshengqi.setText(sha);
	}
	
	
	@Override
	public void onClick(View v) {
		// Forwards taps to the listener stored by setButClickListener. If none was stored, the
		// field is null and a tap throws NullPointerException.
		switch (v.getId()) {
		case R.id.dialog_but_left:
			clickListenerInterface.setButLeft();
			break;
		case R.id.dialog_but_right:
			clickListenerInterface.setButRight();
			break;
		}

	}

	public void setButClickListener(String ButleftText, String ButrightText,
			ClickListenerInterface clickListenerInterface) {
		layout_button.setVisibility(View.VISIBLE);
		// A null label hides that button instead of labelling it. A null listener keeps whichever
		// listener was stored earlier.
		if (ButleftText != null) {
			dialog_but_left.setText(ButleftText);
		} else {
			dialog_but_left.setVisibility(View.GONE);
		}
		if (ButrightText != null) {
			dialog_but_right.setText(ButrightText);
		} else {
			dialog_but_right.setVisibility(View.GONE);
		}
		if (clickListenerInterface != null) {
			this.clickListenerInterface = clickListenerInterface;
		}
	}

	public void setContent(String Content) {
		dialog_content.setText(Content);
	}

	public void setTitle(String title) {
		dialog_title.setText(title);
		// Setting a title also makes the title row visible.
		layout_title.setVisibility(View.VISIBLE);
	}

	public void show() {
		dialog.show();
	}

	@SuppressLint("InflateParams") private void view() {
		view = inflater.inflate(R.layout.activity_reminderdialog, null);
		dialog = new Dialog(context, R.style.MyDialog);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		DisplayMetrics d = context.getResources().getDisplayMetrics();
		// For example, a 1080-pixel-wide screen gives 1080 × 0.7 = 756 pixels. The int cast drops
		// any fraction.
		lp.width = (int) (d.widthPixels * 0.7);

		window.setAttributes(lp);
		// Touches outside the dialog do not close it. This call does not change how the back key
		// behaves.
		dialog.setCanceledOnTouchOutside(false);
	}

	public interface ClickListenerInterface {

		public void setButLeft();

		public void setButRight();

	}

}
