package com.dalsavan.daldero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app inside Robolectric as a phone would: starts the manifest's launcher activity and
 * every activity and service that the app starts, returns to the activity below a finished one,
 * and lets the main looper run the answers that arrive from the background. The launcher and
 * the tests drive the app through it.
 */
public class Phone {
	public final Application app = RuntimeEnvironment.getApplication();
	public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	public final List<ServiceController<? extends Service>> services = new ArrayList<>();
	/** Intents that leave the app (a phone call, the camera), the latest last. */
	public final List<Intent> outside = new ArrayList<>();

	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		start(main.setClassName(app, info.activityInfo.name));
		settle();
		return top();
	}

	public Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	private void start(Intent intent) {
		Class<?> type = load(intent);
		if (type == null || !Activity.class.isAssignableFrom(type)) {
			outside.add(intent);
			return;
		}
		if (!activities.isEmpty()) {
			activities.get(activities.size() - 1).pause().stop();
		}
		activities.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible());
	}

	private Class<?> load(Intent intent) {
		try {
			return intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Runs the main looper until nothing more arrives for a while. */
	public void settle() {
		int quiet = 0;
		for (int i = 0; i < 500 && quiet < 15; i++) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || HttpUtils.pending() > 0;
			shadowOf(Looper.getMainLooper()).idle();
			busy |= startPending();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private boolean startPending() {
		boolean moved = false;
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			start(intent);
			moved = true;
		}
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<?> type = load(intent);
			if (type != null) {
				services.add(Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1));
			}
			moved = true;
		}
		while ((intent = shadowOf(app).getNextStoppedService()) != null) {
			for (int i = services.size() - 1; i >= 0; i--) {
				if (services.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
					services.remove(i).destroy();
				}
			}
			moved = true;
		}
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).get().isFinishing()) {
				boolean wasTop = i == activities.size() - 1;
				activities.remove(i).pause().stop().destroy();
				if (wasTop && !activities.isEmpty()) {
					activities.get(activities.size() - 1).restart().resume();
				}
				moved = true;
			}
		}
		return moved;
	}

	/** The showing dialog's window, else the top activity's. */
	public View screen() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			return dialog.getWindow().getDecorView();
		}
		return top().getWindow().getDecorView();
	}

	public View find(String id) {
		View found = find(screen(), id, true);
		if (found == null) {
			found = find(top().getWindow().getDecorView(), id, false);
		}
		if (found == null) {
			throw new IllegalArgumentException("no view " + id);
		}
		return found;
	}

	private View find(View view, String id, boolean shown) {
		if (id.equals(name(view)) && (!shown || view.isShown())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = find(((ViewGroup) view).getChildAt(i), id, shown);
				if (child != null) {
					return child;
				}
			}
		}
		return null;
	}

	private String name(View view) {
		try {
			return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public void click(String id) {
		find(id).performClick();
		settle();
	}

	public void type(String id, String text) {
		((TextView) find(id)).setText(text);
	}

	public String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	public void waitSeconds(long seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
		settle();
	}

	/** The id names and texts of the visible views, the open dialog and the latest toast. */
	public String print() {
		StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
		print(top().getWindow().getDecorView(), out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("-- dialog\n");
			print(dialog.getWindow().getDecorView(), out);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}

	private void print(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		String name = name(view);
		if (name != null || (view instanceof TextView && ((TextView) view).getText().length() > 0)) {
			out.append("  ").append(name == null ? "-" : name).append(" (").append(view.getClass().getSimpleName()).append(')');
			if (view instanceof TextView) {
				out.append(": ").append(((TextView) view).getText());
			}
			if (view instanceof CompoundButton) {
				out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
			}
			out.append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
