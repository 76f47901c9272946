/*
 * Shows a screen with a left sliding menu whose buttons switch screens, toggle the mode and open
 * feedback. onCreate first applies the inherited mode through getdate, then init builds the menu
 * and wires each button. The feedback button and onResume use the same check: the current minute
 * must be later than loginBean's prompt time and its prompt flag must be set. When it passes, the
 * click shows a prompt dialog and onResume shows the diandian marker. The back key opens the menu
 * instead of leaving.
 */
package com.daldero.haoyunhost.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.promptViewDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.util.SharedPreferenceUtil;
import com.dalsavan.xiangmu.BaseActivity;
import com.dalsavan.xiangmu.FirstActivity;
import com.dalsavan.xiangmu.SetActivity;
import com.dalsavan.xiangmu.Yijian2;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nordelor.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Screen with a left sliding menu. MODE_YEJIAN pairs with the yejian background, and any other
 * value pairs with rijian.
 */
public class AboutActivity extends BaseActivity {
	private SlidingMenu menu;
	private Button button_shezhi,button_shouye,button_liangdu,button_about,button_jiuzenfk;
	private ReminderDialog reminderDialog;
	private promptViewDialog dialogs;
	private AlertDialog.Builder dialog ;
	private ImageView diandian;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		getdate();
		init();
	}

	private void getdate() {

		// MODE_RIJIAN keeps its level; every other value, including 0, maps to MODE_YEJIAN.
		if (mode == MODE_RIJIAN) {
			baseActivity.setLiangdu(MODE_RIJIAN);
		} else {
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
	}
	private void init() {
		menu = new SlidingMenu(this, SlidingMenu.SLIDING_WINDOW);
		menu.setMode(SlidingMenu.LEFT);
		// The menu slides in from the left and can be dragged open from anywhere on the screen.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow1);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeEnabled(true);
		menu.setFadeDegree(0.35f);
		menu.setMenu(R.layout.menu);
		button_shouye= (Button) findViewById(R.id.button_shouye);
		button_liangdu= (Button) findViewById(R.id.button_liangdu);
		button_shezhi= (Button) findViewById(R.id.button_shezhi);
		button_about= (Button) findViewById(R.id.button_about);
		button_jiuzenfk= (Button) findViewById(R.id.button_jiuzenfk);
		diandian= (ImageView) findViewById(R.id.diandian);
		reminderDialog=new ReminderDialog(this);
		reminderDialog.setTitle("温馨提示");
		reminderDialog.setContent("您当天没有就诊确定要跳转到APP意见反馈吗？");
		button_jiuzenfk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reminder dialog is shown first, and the prompt check below runs in the same
				// click, so a prompt dialog can open on top of it.
				reminderDialog.show();
				reminderDialog.setButClickListener("确定", "取消",new ReminderDialog.ClickListenerInterface() {
							@Override
							public void setButRight() {
								reminderDialog.dismiss();
							}
							@Override
							public void setButLeft() {
								// The left button closes the dialog and opens Yijian2. The right
								// button only closes it.
								reminderDialog.dismiss();
								Intent intent =new Intent(AboutActivity.this, Yijian2.class);
								startActivity(intent);
							}});

				DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String dates = fmt.format(System.currentTimeMillis());
				// Three cases end in the same toast: no prompt time, a prompt time not yet passed,
				// or a prompt flag that is false.
				if(loginBean.getprompttime()!=null){
					if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
						if (loginBean.getprompt()) {
						    dialogs=new promptViewDialog(AboutActivity.this);
						    dialogs.setisview(true);
						    dialogs.show();
						    dialogs.setdialogviewClickListener(new promptViewDialog.promptOnClickListener() {
								@Override
								public void right() {
									dialogs.dismiss();
								}
								@Override
								public void left() {
									// The left action re-shows the same dialog with
									// setisview(false) instead of leaving it closed.
									dialogs.dismiss();
									dialogs.setisview(false);
									dialogs.show();
								}
							});
						} else {
							ToastUtils.showShort(AboutActivity.this, "您没有最新的检查");
						}
					} else {
						ToastUtils.showShort(AboutActivity.this, "您没有最新的检查");
					}
				}else{
					ToastUtils.showShort(AboutActivity.this, "您没有最新的检查");
				}
			}
		});
		button_shezhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent inten = new Intent(AboutActivity.this, SetActivity.class);
				// The current mode goes to SetActivity as an extra, and this screen finishes.
				inten.putExtra("mode", mode);
				startActivity(inten);
				finish();
			}
		});

		// 日间模式与夜间模式切换，背景图片也要变
		if (mode == MODE_YEJIAN) {
			button_liangdu.setBackgroundResource(R.drawable.yejian);
		} else {
			button_liangdu.setBackgroundResource(R.drawable.rijian);
		}
		button_liangdu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between MODE_RIJIAN and MODE_YEJIAN; any other starting value switches to
				// MODE_RIJIAN.
				if (mode == MODE_RIJIAN) {
					baseActivity.setLiangdu(MODE_YEJIAN);
					mode = MODE_YEJIAN;
					button_liangdu.setBackgroundResource(R.drawable.yejian);
				} else {
					baseActivity.setLiangdu(MODE_RIJIAN);
					mode = MODE_RIJIAN;
					button_liangdu.setBackgroundResource(R.drawable.rijian);
				}
				menu.showContent(true);
			}
		});
		button_shouye.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent inten = new Intent(AboutActivity.this,
						FirstActivity.class);
				// FirstActivity receives the saved auto-login account and the yuchanqi value read
				// from SharedPreferenceUtil.
				inten.putExtra("account_1", SharedPreferenceUtil.getAutoLogin(AboutActivity.this));
				inten.putExtra("date", SharedPreferenceUtil.getYuchanqi(AboutActivity.this));
				startActivity(inten);
				finish();
				menu.showContent(true);
			}
		});
		button_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				menu.showContent(true);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and returns true, so it opens the menu and never finishes the activity.
		// Other keys go to the default handling.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			menu.showMenu();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	/**
	 * Parses to minute precision. On a ParseException the Calendar keeps the current instant with
	 * its seconds, which is never earlier than the parsed current minute. An unparseable prompt
	 * time therefore never counts as passed, and both checks fall through.
	 */
	public long getmiao(String time) {
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long timeInMillis = c.getTimeInMillis();
		return timeInMillis;
	}
	@Override
	protected void onResume() {
		super.onResume();
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dates = fmt.format(System.currentTimeMillis());
		// The marker's visibility changes only once the prompt time has passed. A null or future
		// prompt time leaves it as it was.
		if(loginBean.getprompttime()!=null){
			if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
				if (loginBean.getprompt()) {
					if(diandian!=null){
						diandian.setVisibility(View.VISIBLE);
					}
				} else {
					if(diandian!=null){
						diandian.setVisibility(View.GONE);
					}
				}
			}
		}
	}
}
