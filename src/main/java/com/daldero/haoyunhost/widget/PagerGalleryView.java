package com.daldero.haoyunhost.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Image banner: pages through bundled images, moving on by itself every few seconds, with a row
 * of dots that marks the image shown. The user can also swipe between images.
 */
public class PagerGalleryView extends ViewPager {
	private Handler handler = new Handler(Looper.getMainLooper());
	private int[] images;
	private int interval;
	private ImageView[] dots;
	private int focusedDot;
	private int normalDot;

	private Runnable next = new Runnable() {
		@Override
		public void run() {
			setCurrentItem((getCurrentItem() + 1) % images.length, true);
			handler.postDelayed(this, interval);
		}
	};

	public PagerGalleryView(Context context) {
		super(context);
	}

	public PagerGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the images resIds and starts advancing every intervalMs milliseconds. urls is not
	 * loaded (the app has no image loader); only resIds are shown. dots receives one ImageView
	 * per image, focusedDot for the current one and normalDot for the rest.
	 */
	public void start(Context context, String[] urls, int[] resIds, int intervalMs,
			LinearLayout dotsLayout, int focusedDot, int normalDot) {
		handler.removeCallbacks(next);
		this.images = resIds;
		this.interval = intervalMs;
		this.focusedDot = focusedDot;
		this.normalDot = normalDot;

		final ImageView[] pages = new ImageView[resIds.length];
		for (int i = 0; i < resIds.length; i++) {
			pages[i] = new ImageView(context);
			pages[i].setScaleType(ImageView.ScaleType.FIT_XY);
			pages[i].setImageResource(resIds[i]);
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages[position]);
				return pages[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});

		dotsLayout.removeAllViews();
		dots = new ImageView[resIds.length];
		int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < resIds.length; i++) {
			dots[i] = new ImageView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(margin, 0, margin, 0);
			dotsLayout.addView(dots[i], lp);
		}
		showDot(0);
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});

		if (resIds.length > 1) {
			handler.postDelayed(next, interval);
		}
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setImageResource(i == position ? focusedDot : normalDot);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops advancing once the banner leaves the screen.
		handler.removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
