/*
 * A horizontal title switcher. A ViewPager shows one TextView per title, and two arrow images step
 * it one page back or forward. setonpagetext builds the pages and the adapter and blocks swiping,
 * so pages change only through the arrows or setPageItem. Each page change updates the arrows,
 * hiding the left one on the first page and the right one on the last. It then reports the new
 * index to the listener set by setupbuttonpage.
 */
package com.daldero.haoyunhost.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldero.haoyunhost.adapter.MyViewPageAdpter;
import com.dalsavan.daldero.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定义自己的 双箭头标题切换控件
 */

public class SwitchWidget extends LinearLayout implements View.OnClickListener {
	private ImageView leftbutton;
	private ImageView rightbutton;
	private ViewPager switchtext;
	private View switchview;
	private LayoutInflater inflater;

	private MyViewPageAdpter adpter;
	private List<TextView> pagertext;
	private String[] pagetexts;
	private setupbuttonOnClickListener clickListener;

	/**
	 * This constructor inflates nothing and skips init, so the child view fields stay null. The
	 * other methods therefore need the two-argument constructor, which layout inflation calls.
	 */
	public SwitchWidget(Context context) {
		super(context);
	}

	public SwitchWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		switchview = LayoutInflater.from(context).inflate(R.layout.layout_title_switch, null);
		addView(switchview);
		init();
	}

	private void init() {
		leftbutton = (ImageView) switchview.findViewById(R.id.leftbutton);
		rightbutton = (ImageView) switchview.findViewById(R.id.rightbutton);

		switchtext = (ViewPager) switchview.findViewById(R.id.switchtext);
		switchtext.setOnPageChangeListener(changeListener);

		leftbutton.setOnClickListener(this);
		rightbutton.setOnClickListener(this);
	}

	// 顶部双箭头点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftbutton:
			// There is no bounds check here. ViewPager itself clamps an index below zero or past
			// the last page into the valid range.
			switchtext.setCurrentItem(switchtext.getCurrentItem() - 1);
			break;
		case R.id.rightbutton:
			switchtext.setCurrentItem(switchtext.getCurrentItem() + 1);
			break;
		default:
			break;
		}

	}

	private ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// With three titles, index 0 hides the left arrow, index 1 shows both, and index 2
			// hides the right arrow. With a single title, index 0 takes the first branch, so the
			// right arrow stays visible. pagetexts must already be set; that holds once
			// setonpagetext has attached the adapter.
			if (switchtext.getCurrentItem() == 0) {
				leftbutton.setVisibility(View.INVISIBLE);
				rightbutton.setVisibility(View.VISIBLE);
			} else if (switchtext.getCurrentItem() < pagetexts.length - 1) {
				rightbutton.setVisibility(View.VISIBLE);
				leftbutton.setVisibility(View.VISIBLE);
			} else if (switchtext.getCurrentItem() == pagetexts.length - 1) {
				leftbutton.setVisibility(View.VISIBLE);
				rightbutton.setVisibility(View.INVISIBLE);
			}
			if (clickListener != null) {
				// The listener receives the selected index, the same one that just drove the arrow
				// visibility.
				clickListener.pageId(arg0);
			}
		}
	};

	// 拦截触摸，禁止手动滑动切换
	private View.OnTouchListener SwitchTouchListener = new View.OnTouchListener() {

		@SuppressLint("ClickableViewAccessibility") @Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning true consumes every touch before the ViewPager can handle it, which
			// disables dragging between pages.
			return true;
		}
	};

	// 顶部设置标题值
	public void setonpagetext(String[] pagetext) {
		switchtext.setOnTouchListener(SwitchTouchListener);
		// Each call replaces the page list and the adapter, so calling it again swaps in a new set
		// of titles.
		pagertext = new ArrayList<TextView>();
		this.pagetexts = pagetext;
		for (int i = 0; i < pagetext.length; i++) {
			TextView textpage = new TextView(getContext());
			textpage.setText(pagetext[i]);
			textpage.setTextColor(Color.parseColor("#757575"));
			textpage.setGravity(Gravity.CENTER);
			// The float overload takes the size in scaled pixels.
			textpage.setTextSize(18f);
			pagertext.add(textpage);
		}
		adpter = new MyViewPageAdpter(getContext(), pagertext);
		switchtext.setAdapter(adpter);
		adpter.notifyDataSetChanged();
	}

	public interface setupbuttonOnClickListener {
		public void pageId(int i);
	}

	public void setupbuttonpage(setupbuttonOnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setPageItem(int i) {
		// Page changes made here also fire onPageSelected, so the arrows and the listener update
		// just as they do for arrow taps.
		switchtext.setCurrentItem(i);

	}

	public int getPageItem() {

		return switchtext.getCurrentItem();

	}
}
