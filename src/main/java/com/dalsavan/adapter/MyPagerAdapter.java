package com.dalsavan.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavan.view.DrawView;

import java.util.List;

/**
 * Pages of the growth charts: one DrawView per page, in list order.
 */
public class MyPagerAdapter extends PagerAdapter {
	private List<DrawView> list;

	public MyPagerAdapter(List<DrawView> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = list.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
