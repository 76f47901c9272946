/*
 * Drives the app inside Robolectric through a back stack of activity controllers whose last entry
 * is the top activity. Every action goes through the same loop. start() pushes activities, or
 * records an intent as leaving the app. settle() runs the main looper and calls startPending(),
 * which builds the activities and services the app started, destroys stopped services and pops
 * finishing activities, until nothing has happened for a while. find() and windows() locate views
 * by resource id name or by text, topmost window first. tap, drag and back send events to that
 * window and then settle. launch() must run first, since almost every other method reads top().
 */
package com.dalsavan.daldero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.daldero.haoyunbao.imagemap.ImageMap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelAdapter;
import kankan.wheel.widget.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app inside Robolectric as a phone would: starts the manifest's launcher activity and
 * every activity and service that the app starts, returns to the activity below a finished one,
 * and lets the main looper run the answers that arrive from the background. Touches go through the
 * topmost window, as a finger's do; a GPS fix and a photo are given as the phone's own inputs. The
 * launcher and the tests drive the app through it.
 */
public class Phone {
	/**
	 * Activity controllers in start order; the last one is the top activity, and the list is empty
	 * once all have finished.
	 */
	public final Application app = RuntimeEnvironment.getApplication();
	public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/**
	 * Running service controllers in start order, each created and started once.
	 */
	public final List<ServiceController<? extends Service>> services = new ArrayList<>();
	/** Intents that leave the app (a phone call, the camera), the latest last. */
	public final List<Intent> outside = new ArrayList<>();
	/** How many of the outside intents were printed, and answered (with a photo, or by turning Bluetooth on). */
	private int printed, answered;
	/**
	 * The toast count when this Phone was made, so print reports only toasts shown since then.
	 */
	private int toasts = ShadowToast.shownToastCount();

	/** A phone-sized screen, 360 x 640. */
	public Phone() {
		RuntimeEnvironment.setQualifiers("w360dp-h640dp");
	}

	/**
	 * Resolves the package's launcher activity from the manifest; a package without one leaves
	 * info null, and launch then fails.
	 */
	public Activity launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		start(main.setClassName(app, info.activityInfo.name));
		settle();
		return top();
	}

	/**
	 * Null when no activity is left, which the launcher checks before accepting commands.
	 */
	public Activity top() {
		return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
	}

	/**
	 * An intent with no component, or whose class is not an activity on the classpath, is only
	 * recorded in outside.
	 */
	private void start(Intent intent) {
		Class<?> type = load(intent);
		if (type == null || !Activity.class.isAssignableFrom(type)) {
			outside.add(intent);
			return;
		}
		// The current top is paused and stopped before the new activity is built, as it would be
		// when another activity covers it.
		if (!activities.isEmpty()) {
			activities.get(activities.size() - 1).pause().stop();
		}
		activities.add(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible());
	}

	/**
	 * Null for an implicit intent, which names no component, and for a class name that can't be
	 * loaded.
	 */
	private Class<?> load(Intent intent) {
		try {
			return intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Runs the main looper until no answer is awaited and nothing more arrives for a while. */
	public void settle() {
		// Runs at most 500 rounds of 10 ms, about 5 s of real time, and stops after 15 quiet
		// rounds in a row, about 150 ms with nothing new.
		int quiet = 0;
		for (int i = 0; i < 500 && quiet < 15; i++) {
			// A round is busy if the looper had queued work or a worker thread is still running,
			// since that thread may post an answer later.
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || fetching();
			shadowOf(Looper.getMainLooper()).idle();
			// Starting or finishing an activity or service queues more work, so it also resets the
			// quiet count.
			busy |= startPending();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Whether the HTTP client's or the image loader's thread is at work (an answer is still to come). */
	private static boolean fetching() {
		// Threads are matched by name only; a thread in WAITING counts as idle, while RUNNABLE,
		// BLOCKED or TIMED_WAITING count as busy.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if ((t.getName().equals("HttpUtils") || t.getName().equals("ImageLoader")) && t.getState() != Thread.State.WAITING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports whether anything was started, stopped or finished, and settle uses that to keep
	 * looping.
	 */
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
				// Each service is created and then gets one start command with flags 0 and start
				// id 1; an intent whose class can't be loaded is dropped but still counts as
				// movement.
				services.add(Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1));
			}
			moved = true;
		}
		while ((intent = shadowOf(app).getNextStoppedService()) != null) {
			for (int i = services.size() - 1; i >= 0; i--) {
				// Every running service of the stopped intent's class is destroyed, not just the
				// latest, and the loop runs backwards so removals keep the indices valid.
				if (services.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
					services.remove(i).destroy();
				}
			}
			moved = true;
		}
		// Walks from the top down so that removing an entry does not shift the entries still to be
		// checked.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).get().isFinishing()) {
				boolean wasTop = i == activities.size() - 1;
				activities.remove(i).pause().stop().destroy();
				if (wasTop && !activities.isEmpty()) {
					// Only finishing the top activity brings the one below it back through restart
					// and resume; one finished lower down leaves the top as it is.
					activities.get(activities.size() - 1).restart().resume();
				}
				moved = true;
			}
		}
		return moved;
	}

	/**
	 * The top activity's window, then the dialogs and popups shown over it (those of its token,
	 * and those whose token is one of their windows), the topmost last.
	 */
	public List<View> windows() {
		// The activity's decor view always comes first, so callers can rely on index 0 and read
		// the topmost window at the end.
		List<View> windows = new ArrayList<>();
		windows.add(top().getWindow().getDecorView());
		IBinder token = top().getWindow().getAttributes().token;
		for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
			IBinder owner = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
			// A window is added when its token is the activity's or belongs to a window already in
			// the list, so a popup over a dialog is caught only if the dialog comes earlier in the
			// window manager's order.
			if (!windows.contains(root) && root.getVisibility() == View.VISIBLE && (owner == token || ownedBy(windows, owner))) {
				windows.add(root);
			}
		}
		return windows;
	}

	/**
	 * Matches the owner token against the window tokens of the windows gathered so far.
	 */
	private static boolean ownedBy(List<View> windows, IBinder owner) {
		for (View window : windows) {
			if (window.getWindowToken() == owner) {
				return true;
			}
		}
		return false;
	}

	/** The topmost window: an open popup, else an open dialog, else the top activity's. */
	public View screen() {
		// Never empty, because windows always holds the activity's decor view.
		List<View> windows = windows();
		return windows.get(windows.size() - 1);
	}

	/**
	 * Finds the first match, and throws if there is none.
	 */
	public View find(String id) {
		return find(id, 0);
	}

	/**
	 * The Nth shown view (from 0) with the id, or without an id and with that text, counting in
	 * the topmost window first; else, for N = 0, a hidden one in the top activity.
	 */
	public View find(String id, int n) {
		List<View> found = new ArrayList<>();
		List<View> windows = windows();
		// Windows are searched topmost first, so matches in a popup come before matches in the
		// activity below it, and N counts across them in that order.
		for (int i = windows.size() - 1; i >= 0; i--) {
			find(windows.get(i), id, true, found);
		}
		if (n < found.size()) {
			return found.get(n);
		}
		// The hidden-view fallback applies only to N = 0 and only to the activity's own window;
		// for example it finds a list whose visibility is GONE.
		if (n == 0) {
			find(top().getWindow().getDecorView(), id, false, found);
			if (!found.isEmpty()) {
				return found.get(0);
			}
		}
		throw new IllegalArgumentException("no view " + id + (n > 0 ? " " + n : ""));
	}

	/**
	 * Pre-order depth-first search; with shown set, a view that is not visible is skipped along
	 * with its whole subtree.
	 */
	private void find(View view, String id, boolean shown, List<View> found) {
		if (shown && view.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = name(view);
		// Text counts only for views without a resource id name, so a named view is never matched
		// by its text.
		if (id.equals(name) || (name == null && view instanceof TextView && id.equals(((TextView) view).getText().toString()))) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), id, shown, found);
			}
		}
	}

	/** The view's resource id name; null for no id or one that isn't a resource's (setId(position)). */
	private String name(View view) {
		try {
			// Package resource ids carry a nonzero top byte, so an id such as 3 from setId(3)
			// gives 3 >>> 24 = 0 and is treated as having no name, as is any id the resources
			// can't name.
			return view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? null
					: view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * performClick calls the click listener directly, without touch events or a check that the
	 * view is on screen, unlike tap.
	 */
	public void click(String id) {
		find(id).performClick();
		settle();
	}

	public void tap(String id) {
		tap(id, 0, false);
	}

	/**
	 * Touches the centre of the Nth shown view with the id, as a finger does: down and up are sent
	 * to the root of the topmost window, held past the long-press time when asked, and the clock
	 * runs on for the tap's and the animations' delays.
	 */
	public void tap(String id, int n, boolean hold) {
		// The coordinates are relative to the topmost window's root, which receives every event,
		// as with a finger on the screen.
		View root = screen();
		float[] at = centre(id, find(id, n), root);
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
		if (hold) {
			// Holding for the tap timeout plus twice the long-press timeout on the looper clock
			// lets the long-press callback run before the finger lifts.
			run(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() * 2);
		}
		touch(root, down, MotionEvent.ACTION_UP, at[0], at[1]);
		// A second of looper time lets the click callbacks posted on release and any short
		// animations run before settle.
		run(1000);
		settle();
	}

	/** A finger put on the view's centre, moved by (dx, dy) pixels in a short stroke and lifted. */
	public void drag(String id, float dx, float dy) {
		View root = screen();
		float[] at = centre(id, find(id), root);
		long down = SystemClock.uptimeMillis();
		touch(root, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
		// Ten moves 16 ms apart: for dx = 100 the finger passes x + 10, x + 20 and so on to x +
		// 100, where it lifts.
		int steps = 10;
		for (int i = 1; i <= steps; i++) {
			run(16);
			touch(root, down, MotionEvent.ACTION_MOVE, at[0] + dx * i / steps, at[1] + dy * i / steps);
		}
		touch(root, down, MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
		run(1000);
		settle();
	}

	/** The view's centre in the root's coordinates; it must be on the screen, within what is shown of it. */
	private static float[] centre(String id, View view, View root) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Integer division puts the centre of a 101 px wide view at offset 50.
		int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
		Rect shown = new Rect();
		if (!view.isShown()) {
			throw new IllegalStateException(id + " is not shown");
		}
		// The centre must lie in the view's visible rectangle, so a view scrolled out or clipped
		// at its centre fails here instead of getting a touch it could not get.
		if (!view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
			throw new IllegalStateException(id + " is off the screen");
		}
		int[] onScreen = new int[2], origin = new int[2];
		view.getLocationOnScreen(onScreen);
		root.getLocationOnScreen(origin);
		// Converts from the view's window to the root's: onScreen minus at is the view's window
		// origin on screen. For a centre of (70, 50) in a window placed at (0, 200), with the root
		// at (0, 200), the result is (70, 50).
		return new float[] { x + onScreen[0] - at[0] - origin[0], y + onScreen[1] - at[1] - origin[1] };
	}

	private static void touch(View root, long down, int action, float x, float y) {
		// Every event of a gesture shares the down time and gets the current uptime as its event
		// time; metaState is 0.
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
		root.dispatchTouchEvent(event);
		// The event is recycled once dispatch returns, so it is not kept anywhere after this call.
		event.recycle();
	}

	/**
	 * Advances the main looper clock and runs every task that falls due, without sleeping in real
	 * time.
	 */
	private static void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Sets the text directly, with no key events and no settle, so watchers fire but the looper
	 * does not run.
	 */
	public void type(String id, String text) {
		((TextView) find(id)).setText(text);
	}

	public String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** Back closes the topmost popup or dialog, else goes to the top activity. */
	public void back() {
		// Back goes to the topmost window, so an open popup or dialog handles it before the
		// activity does.
		View root = screen();
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// An activity that finishes on back is popped by startPending during settle.
		settle();
	}

	/**
	 * Advances the looper clock, so timers and delayed posts within that many seconds run, then
	 * settles.
	 */
	public void waitSeconds(long seconds) {
		run(seconds * 1000);
		settle();
	}

	/**
	 * A GPS fix (with its city, if given, in the extras that the location stand-in reads). Its
	 * elapsed realtime is now, or as long after the last fix as the providers' requests ask.
	 */
	public void location(double latitude, double longitude, String city) {
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Uses nanoseconds, so a request's interval in milliseconds is multiplied by 1000000
		// before it is compared.
		long elapsed = SystemClock.elapsedRealtimeNanos();
		Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null) {
			for (LocationRequest request : shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER)) {
				// Takes the latest of now and each request's next due time: a last fix at 5 s with
				// a 2000 ms interval dates this one at least 7 s.
				elapsed = Math.max(elapsed, last.getElapsedRealtimeNanos() + request.getIntervalMillis() * 1000000);
			}
		}
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(elapsed);
		if (city != null) {
			Bundle extras = new Bundle();
			extras.putString(AMapLocation.EXTRA_CITY, city);
			fix.setExtras(extras);
		}
		// The shadow passes the fix to the app's listeners, and settle then runs their work.
		shadowOf(manager).simulateLocation(fix);
		settle();
	}

	/** Turns Bluetooth on or off; turning it on also accepts the app's latest request to enable it. */
	public void bluetooth(boolean on) {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
		// The loop runs only when turning on, from the latest intent back to the first one not yet
		// answered.
		for (int i = outside.size() - 1; on && i >= answered; i--) {
			if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(outside.get(i).getAction())) {
				// answered moves past the request, so neither this one nor an earlier one is
				// answered again.
				answered = i + 1;
				shadowOf(top()).receiveResult(outside.get(i), Activity.RESULT_OK, null);
				settle();
				return;
			}
		}
	}

	/**
	 * Answers the latest camera or gallery request with the picture: for the camera it is written
	 * to the request's EXTRA_OUTPUT, for the gallery its file Uri comes back.
	 */
	public void photo(File picture) throws IOException {
		// Only intents after the last answered one are looked at, newest first, so each request
		// gets at most one answer.
		for (int i = outside.size() - 1; i >= answered; i--) {
			Intent request = outside.get(i);
			Intent answer = null;
			if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
				// The request must carry EXTRA_OUTPUT, and the picture is copied over any file
				// already there; a camera answer carries no data.
				Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			} else if (Intent.ACTION_GET_CONTENT.equals(request.getAction()) || Intent.ACTION_PICK.equals(request.getAction())) {
				// Either gallery action gets the picture's own file Uri back as the result data.
				answer = new Intent().setData(Uri.fromFile(picture));
			} else {
				// Other intents, such as a phone call or a Bluetooth request, are skipped, not
				// answered.
				continue;
			}
			answered = i + 1;
			shadowOf(top()).receiveResult(request, Activity.RESULT_OK, answer);
			settle();
			return;
		}
		throw new IllegalStateException("no camera or gallery request");
	}

	/**
	 * The id names and texts of the shown views of the top activity and of each dialog and popup
	 * over it, a toast shown since the last print, and the intents that left the app since then.
	 */
	public String print() {
		// Throws if no activity is left, since every line is built from top().
		StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
		for (View root : windows()) {
			if (root != top().getWindow().getDecorView()) {
				// Sub-window types are popups anchored in another window; any other type is listed
				// as a dialog.
				int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
				out.append(type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
						&& type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "-- popup\n" : "-- dialog\n");
			}
			print(root, out);
		}
		// Only the latest toast shown since the last print is reported, even if several were shown
		// in between.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			Toast toast = ShadowToast.getLatestToast();
			if (toast.getView() == null) {
				out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			} else {
				out.append("-- toast\n");
				print(toast.getView(), out);
			}
		}
		// Prints each intent that left the app since the last print once, advancing printed past
		// it.
		for (; printed < outside.size(); printed++) {
			Intent intent = outside.get(printed);
			out.append("-- leaves the app: ").append(intent.getAction());
			if (intent.getData() != null) {
				out.append(' ').append(intent.getDataString());
			}
			out.append('\n');
		}
		return out.toString();
	}

	private void print(View view, StringBuilder out) {
		// Subtrees that are not visible are left out, the same as in find.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String name = name(view);
		// A line is printed for a view with an id name, or for a text view without one but with
		// text, shown as "-".
		if (name != null || (view instanceof TextView && ((TextView) view).getText().length() > 0)) {
			out.append("  ").append(name == null ? "-" : name).append(" (").append(view.getClass().getSimpleName()).append(')');
			if (view instanceof TextView) {
				out.append(": ").append(((TextView) view).getText());
			}
			if (view instanceof CompoundButton) {
				out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
			}
			if (view instanceof WheelView) {
				out.append(": ").append(wheelItem((WheelView) view));
			}
			if (view instanceof WebView) {
				out.append(": ").append(shadowOf((WebView) view).getLastLoadedUrl());
			}
			// Pages are shown one-based: current item 2 of 8 prints "page 3 of 8".
			if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
				out.append(": page ").append(((ViewPager) view).getCurrentItem() + 1).append(" of ")
						.append(((ViewPager) view).getAdapter().getCount());
			}
			if (view instanceof ImageView || view instanceof ImageMap) {
				out.append(picture(view));
			}
			out.append('\n');
		}
		// Children are printed after their parent even when the parent printed no line.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The wheel's current item, read from the adapter that the wheel keeps to itself. */
	private static String wheelItem(WheelView wheel) {
		// WheelView keeps its adapter in a private field, read here by reflection; a wheel without
		// an adapter prints as empty.
		WheelAdapter items = (WheelAdapter) field(WheelView.class, "adapter", wheel);
		return items == null ? "" : items.getItem(wheel.getCurrentItem());
	}

	/** The picture that an image view or the floor map shows: its drawable's name, else its size. */
	private static String picture(View view) {
		// A resource name beats a size: a picture built from a resource prints its name, and a
		// bitmap made at run time prints its width and height.
		Bitmap bitmap = null;
		int resource = 0;
		if (view instanceof ImageMap) {
			bitmap = (Bitmap) field(ImageMap.class, "mapBitmap", view);
			// ImageMap keeps its bitmap in a private field, read here by reflection.
			resource = bitmap == null ? 0 : shadowOf(bitmap).getCreatedFromResId();
		} else if (((ImageView) view).getDrawable() != null) {
			Drawable drawable = ((ImageView) view).getDrawable();
			resource = shadowOf(drawable).getCreatedFromResId();
			bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
		}
		if (resource > 0) {
			return " [" + view.getResources().getResourceEntryName(resource) + "]";
		}
		// A view with no picture gives an empty string, so nothing is added to its line.
		return bitmap == null ? "" : " [picture " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]";
	}

	/**
	 * Reads a private field, throwing IllegalStateException if the field is missing or can't be
	 * read.
	 */
	private static Object field(Class<?> type, String name, Object owner) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
