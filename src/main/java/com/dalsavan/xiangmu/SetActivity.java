/*
 * Builds a settings screen with a left SlidingMenu attached to the window, then wires buttons for
 * navigation, logout, about, feedback and a two-state brightness toggle. onCreate first reapplies
 * the inherited mode through getdate, then init sets up the menu and listeners. The feedback
 * button and onResume both compare the current minute with loginBean.getprompttime through getmiao
 * and check loginBean.getprompt. The button shows a prompt dialog or a toast, while onResume shows
 * or hides the diandian indicator. The back key opens the menu instead of leaving the screen.
 */
package com.dalsavan.xiangmu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.daldero.haoyunhost.Activity.AboutActivity;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.promptViewDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.util.SharedPreferenceUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nordelor.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SetActivity extends BaseActivity {
	private Button button_shouye;
	private Button button_yijian;
	private Button button_xgblh;
	private Button button_zhuxiao;
	private Button button_liangdu;
	private Button button_shezhi;
	private Button button_about;
	private ImageView diandian;
	private Button button_jiuzenfk;
	private ReminderDialog reminderDialog;
	private AlertDialog.Builder dialog;
	private SlidingMenu menu;
	private promptViewDialog dialogs;

	/**
	 * Pushes the inherited mode into baseActivity.setLiangdu. MODE_RIJIAN passes through, and any
	 * other value is applied as MODE_YEJIAN.
	 */
	private void getdate() {
		if (mode == MODE_RIJIAN) {
			baseActivity.setLiangdu(MODE_RIJIAN);
		} else {
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
	}

	/**
	 * Must run after setContentView so findViewById resolves.
	 */
	private void init() {

		// 设置滑动菜单的属性值
		menu = new SlidingMenu(this, SlidingMenu.SLIDING_WINDOW);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.drawable.shadow1);
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeEnabled(true);
		menu.setFadeDegree(0.35f);
		// 设置滑动菜单的视图界面
		menu.setMenu(R.layout.menu);

		button_shouye = (Button) findViewById(R.id.button_shouye);
		button_yijian = (Button) findViewById(R.id.button_yijian);
		button_zhuxiao = (Button) findViewById(R.id.button_zhuxiao);
		button_xgblh = (Button) findViewById(R.id.button_xgblh);
		button_liangdu = (Button) findViewById(R.id.button_liangdu);
		button_shezhi = (Button) findViewById(R.id.button_shezhi);
		diandian = (ImageView) findViewById(R.id.diandian);
		button_about = (Button) findViewById(R.id.button_about);

		// Created once here, while its button listener is set again on every click of
		// button_jiuzenfk.
		reminderDialog = new ReminderDialog(this);
		reminderDialog.setTitle("温馨提示");
		reminderDialog.setContent("您当天没有就诊确定要跳转到APP意见反馈吗？");

		button_shezhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				menu.showContent(true);
			}
		});
		button_jiuzenfk = (Button) findViewById(R.id.button_jiuzenfk);
		button_jiuzenfk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reminder appears first and may be dismissed right away below when a prompt
				// qualifies. Its left button opens Yijian2, and its right button only closes it.
				reminderDialog.show();
				reminderDialog
						.setButClickListener("确定", "取消",
								new ReminderDialog.ClickListenerInterface() {

									@Override
									public void setButRight() {

										reminderDialog.dismiss();
									}

									@Override
									public void setButLeft() {

										reminderDialog.dismiss();

										Intent intent = new Intent(
												SetActivity.this,
												Yijian2.class);
										startActivity(intent);
									}
								});
				// Both times use minute precision, and the comparison is strict. A prompt time one
				// minute before now passes, but one in the current minute does not.
				DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String dates = fmt
						.format(System.currentTimeMillis());
				if (loginBean.getprompttime() != null) {
					if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
						if (loginBean.getprompt()) {
							// There is a visit: its survey prompt replaces the no-visit reminder.
							reminderDialog.dismiss();
							// A new dialog is built on each qualifying click. Its left button
							// re-shows the same dialog with setisview(false), and its right button
							// just closes it.
							dialogs = new promptViewDialog(SetActivity.this);
							dialogs.setisview(true);
							dialogs.show();
							dialogs.setdialogviewClickListener(new promptViewDialog.promptOnClickListener() {

								@Override
								public void right() {
									dialogs.dismiss();
								}

								@Override
								public void left() {
									dialogs.dismiss();
									dialogs.setisview(false);
									dialogs.show();
								}
							});
						} else {
							ToastUtils.showShort(SetActivity.this, "您没有最新的检查");
						}
					} else {
						ToastUtils.showShort(SetActivity.this, "您没有最新的检查");
					}
				} else {
					ToastUtils.showShort(SetActivity.this, "您没有最新的检查");
				}

			}
		});

		// Matches the button background to the mode already applied by getdate.
		if (mode == MODE_YEJIAN) {
			button_liangdu.setBackgroundResource(R.drawable.yejian);
		} else {
			button_liangdu.setBackgroundResource(R.drawable.rijian);
		}
		button_liangdu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Updates both baseActivity and the local mode, so the next click and the mode
				// extra sent to AboutActivity see the new value.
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
			public void onClick(View v) {
				Intent intent = new Intent(SetActivity.this,
						FirstActivity.class);
				// Forwards the stored auto-login and yuchanqi values as extras, then finishes this
				// screen so it is not left on the back stack.
				intent.putExtra("account_1",
						SharedPreferenceUtil.getAutoLogin(SetActivity.this));
				intent.putExtra("date",
						SharedPreferenceUtil.getYuchanqi(SetActivity.this));
				startActivity(intent);
				finish();
				menu.showContent(true);
			}
		});

		button_yijian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetActivity.this, Yijian2.class);
				startActivity(intent);
			}
		});

		button_xgblh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetActivity.this,
						XgblhActivity.class);
				startActivity(intent);
			}
		});

		button_zhuxiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog = new AlertDialog.Builder(SetActivity.this);
				dialog.setMessage("确定注销用户吗？");
				dialog.setTitle("提示");
				dialog.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// Confirming clears the stored password and returns to
								// MainActivity. The empty cancel listener lets the dialog simply
								// close.
								loginBean.emptyPassword();
								Intent intent = new Intent(SetActivity.this,
										MainActivity.class);
								startActivity(intent);
								finish();
							}
						});
				dialog.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}
						});
				dialog.show();
			}
		});
		button_about.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetActivity.this, AboutActivity.class);
				// Passes the current mode so AboutActivity can receive it as an extra.
				intent.putExtra("mode", mode);
				startActivity(intent);
				finish();
				menu.showContent(true);
			}
		});
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm" into epoch milliseconds. If parsing fails, the stack trace is
	 * printed and c keeps the current instant, so the result is the time of the call.
	 */
	public long getmiao(String time) {
		Calendar c = Calendar.getInstance();

		try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long ts = c.getTimeInMillis();
		return ts;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		getdate();
		init();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			menu.showMenu();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dates = fmt.format(System.currentTimeMillis());
		// The indicator changes only when a prompt time exists and is strictly earlier than now.
		// In that case getprompt decides whether it is shown or hidden; otherwise its visibility
		// is left as it was.
		if (loginBean.getprompttime() != null) {
			if (getmiao(dates) > getmiao(loginBean.getprompttime())) {
				if (loginBean.getprompt()) {
					if (diandian != null) {
						diandian.setVisibility(View.VISIBLE);
					}
				} else {
					if (diandian != null)
						diandian.setVisibility(View.GONE);
				}
			}
		}

	}
}
