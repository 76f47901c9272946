package cn.valteto;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Changes the screen brightness of one activity's window only; the system setting is left alone.
 */
public class ScreenBrightnessTool {
	/**
	 * Sets the window's screenBrightness, from 0 (dark) to 1 (full).
	 */
	public static void brightnessPreview(Activity activity, float brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = brightness;
		activity.getWindow().setAttributes(lp);
	}
}
