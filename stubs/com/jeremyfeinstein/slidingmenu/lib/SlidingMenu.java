// Small working replacement for the SlidingMenu library: an overlay added on top of the activity's
// content view holding the inflated menu layout at the left (screen width minus the behind offset),
// its shadow, and a dimmed strip over the rest of the content; showMenu shows it, showContent hides it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends ViewGroup {

	public static final int SLIDING_WINDOW = 0;
	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout menuHolder;
	private final View shadow;
	private final View fade;

	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int shadowWidth;
	private int behindOffset;
	private boolean fadeEnabled = true;
	private float fadeDegree;

	/** Adds the (hidden) menu over the activity's content view; call after setContentView. */
	public SlidingMenu(Activity activity, int slideStyle) {
		super(activity);
		fade = new View(activity);
		fade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showContent(true);
			}
		});
		addView(fade);
		menuHolder = new FrameLayout(activity);
		// Touches on the menu's empty parts must not reach the content below.
		menuHolder.setClickable(true);
		addView(menuHolder);
		shadow = new View(activity);
		addView(shadow);
		updateFade();
		setVisibility(GONE);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		this.touchModeAbove = touchMode;
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackground(getContext().getDrawable(resId));
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
		updateFade();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		updateFade();
	}

	/** Inflates the layout as the menu, replacing any previous one. */
	public void setMenu(int layoutResId) {
		menuHolder.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, menuHolder, true);
	}

	public void showMenu() {
		setVisibility(VISIBLE);
		bringToFront();
	}

	/** Hides the menu; there is no slide animation, so animate changes nothing. */
	public void showContent(boolean animate) {
		setVisibility(GONE);
	}

	private void updateFade() {
		int alpha = fadeEnabled ? Math.round(Math.max(0f, Math.min(1f, fadeDegree)) * 255) : 0;
		fade.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int menuWidth = Math.max(0, width - behindOffset);
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		fade.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
		menuHolder.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY), exactHeight);
		shadow.measure(MeasureSpec.makeMeasureSpec(shadowWidth, MeasureSpec.EXACTLY), exactHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		int menuWidth = Math.max(0, width - behindOffset);
		fade.layout(0, 0, width, height);
		menuHolder.layout(0, 0, menuWidth, height);
		shadow.layout(menuWidth, 0, menuWidth + shadowWidth, height);
	}
}
