/*
 * Runs a repeating countdown alarm set on three wheels: hours, minutes and a repeat count from 0
 * to 10. The start button toggles the isAlarmStart flag stored in the "config" preferences.
 * Starting saves the wheel values and posts runnable, which the shared handler re-posts every
 * second while timeMiao falls. At zero it plays the default ringtone and shows the reminder
 * dialog, then either reloads restTimeMiao for another round or calls stopPlay, the common exit
 * also used by the reset button and onDestroy.
 */
package com.dalsavan.xiangmu;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.ReminderDialog.ClickListenerInterface;
import com.dalsavan.daldero.R;
import com.nordelor.utils.TimeTolls;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.NumericWheelAdapter;
import kankan.wheel.widget.WheelView;

public class TimeActivity extends BaseActivity {

	private WheelView picker_hour;
	private WheelView picker_minute;
	private WheelView picker_rest;
	private Button btn_a;
	private Button btn_rest;

	private ReminderDialog dialog;
	private Dialog builder;

	/**
	 * Ticks left in the current round, decremented once per second; stopping sets it to -1.
	 */
	private long timeMiao;
	/**
	 * Full round length, kept so each repeat can restart from it.
	 */
	private long restTimeMiao;

	private SharedPreferences sp;
	private Editor editor;

	/**
	 * Labels for the repeat wheel; each index equals the number shown, so getCurrentItem gives the
	 * repeat count directly.
	 */
	private String rest[] = new String[] { "00", "01", "02", "03", "04", "05",
			"06", "07", "08", "09", "10" };

	/**
	 * Rounds still to run after the current one; 0 means the next zero ends the alarm.
	 */
	private int restNum;

	Handler handler = new Handler();

	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_a:
				// Negating the saved flag makes the button a toggle: if no alarm is marked as
				// running, this press starts one.
				boolean isAlarmstart = !sp.getBoolean("isAlarmStart", false);
				if (isAlarmstart) {
					int hour = picker_hour.getCurrentItem();
					int minute = picker_minute.getCurrentItem();
					// A zero duration is rejected; whole hours are allowed.
					if (hour == 0 && minute == 0) {
						Toast.makeText(TimeActivity.this, "分钟不能为0",
								Toast.LENGTH_LONG).show();
						return;
					}
					restNum = picker_rest.getCurrentItem();
					// The argument is total minutes, e.g. 1 on the hour wheel and 30 on the minute
					// wheel give 90.
					timeMiao = TimeTolls.FenToMiao(hour * 60 + minute);
					restTimeMiao = TimeTolls.FenToMiao(hour * 60 + minute);
					// The first tick is one second away; runnable schedules each later tick
					// itself.
					handler.postDelayed(runnable, 1000);
					// Saved so init can restore the wheels next time; nothing is written until the
					// commit below.
					editor.putInt("hour", hour);
					editor.putInt("minute", minute);
					editor.putInt("restNum", restNum);
				} else {
					// Stopping cancels any pending tick but leaves the saved hour, minute and
					// repeat values as they were.
					handler.removeCallbacks(runnable);
					timeMiao = -1;
					restNum = 0;
				}
				setPlayPic(isAlarmstart);
				editor.putBoolean("isAlarmStart", isAlarmstart);
				editor.commit();
				break;

			case R.id.button_rest:
				// Resets the wheels to zero without touching the saved values, and ends any
				// running alarm.
				picker_hour.setCurrentItem(0);
				picker_minute.setCurrentItem(0);
				picker_rest.setCurrentItem(0);
				stopPlay();
				break;
			}
		}

	};

	// Counts down once per second; on zero rings and restarts while repeats remain
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			timeMiao--;

			if (timeMiao == 0) {
				// If the screen is closing, nothing rings and no further tick is posted, so the
				// countdown ends here.
				if (!isFinishing()) {
					Uri toneUri = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
					final MediaPlayer mMediaPlayer = MediaPlayer.create(
							getApplicationContext(), toneUri);
					// The player is stopped and released only when the dialog button is pressed.
					mMediaPlayer.setLooping(false);
					mMediaPlayer.start();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							dialog.setTitle("温馨提示");
							dialog.setContent("时间到了！");
							dialog.setButClickListener("知道了", null,
									new ClickListenerInterface() {

										@Override
										public void setButRight() {

										}

										@Override
										public void setButLeft() {
											mMediaPlayer.stop();
											mMediaPlayer.release();
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					});

					// Example: with repeats set to 2 the alarm rings three times, each after a
					// full round, before stopPlay runs.
					if (restNum > 0) {
						restNum--;
						timeMiao = restTimeMiao;
						handler.postDelayed(this, 1000);
					} else {
						stopPlay();
					}
				}

			} else {
				handler.postDelayed(this, 1000);
			}
		}
	};

	private void getdate() {

		// Any mode other than MODE_RIJIAN is treated as MODE_YEJIAN.
		if (mode == MODE_RIJIAN) {

			baseActivity.setLiangdu(MODE_RIJIAN);

		} else {
			baseActivity.setLiangdu(MODE_YEJIAN);
		}
	}

	private void init() {
		dialog = new ReminderDialog(TimeActivity.this);
		picker_hour = (WheelView) findViewById(R.id.picker_hour);
		picker_minute = (WheelView) findViewById(R.id.picker_minute);
		picker_rest = (WheelView) findViewById(R.id.picker_rest);
		btn_a = (Button) findViewById(R.id.button_a);
		btn_a.setOnClickListener(listener);
		btn_rest = (Button) findViewById(R.id.button_rest);
		btn_rest.setOnClickListener(listener);

		// sp and editor must exist before setPlayPic and before any click, since both read or
		// write them.
		sp = getSharedPreferences("config", MODE_PRIVATE);
		editor = sp.edit();
		setPlayPic(sp.getBoolean("isAlarmStart", false));

		picker_hour.setVisibleItems(3);
		picker_minute.setVisibleItems(3);
		picker_rest.setVisibleItems(3);
		// Both numeric adapters start at 0, so the wheel index is the hour or minute value itself.
		picker_hour.setAdapter(new NumericWheelAdapter(0, 12, "%02d"));
		picker_minute.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		picker_rest.setAdapter(new ArrayWheelAdapter<String>(rest));

		picker_hour.setCyclic(true);
		picker_minute.setCyclic(true);
		picker_rest.setCyclic(true);

		// Restores the values saved at the last start; 0 when nothing has been saved.
		picker_minute.setCurrentItem(sp.getInt("minute", 0));
		picker_rest.setCurrentItem(sp.getInt("restNum", 0));
		picker_hour.setCurrentItem(sp.getInt("hour", 0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time);
		getdate();
		init();
	}

	/** The countdown ends with the screen. */
	@Override
	protected void onDestroy() {
		stopPlay();
		super.onDestroy();
	}

	private void setPlayPic(boolean isPlay) {
		if (isPlay) {
			btn_a.setBackgroundResource(R.drawable.time_run);
		} else {
			btn_a.setBackgroundResource(R.drawable.time_stop);
		}
	}

	private void stopPlay() {
		editor.putBoolean("isAlarmStart", false);
		editor.commit();
		setPlayPic(false);
		// With -1, any later decrement moves away from zero rather than towards it; restNum is not
		// reset here.
		timeMiao = -1;
		// Each tick re-posts itself, so removing the pending one ends the chain.
		if (runnable != null)
			handler.removeCallbacks(runnable);
	}
}
