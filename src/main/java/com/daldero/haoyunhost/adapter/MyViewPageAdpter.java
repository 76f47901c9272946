/*
 * Pages through a fixed list of TextViews, adding a page's own view to the container when the page
 * is created and removing that same view when it is destroyed.
 */
package com.daldero.haoyunhost.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MyViewPageAdpter extends PagerAdapter{

	private List<TextView> pagetext;
	private Context context;
	public MyViewPageAdpter(Context context,List<TextView> pagetext){
		this.context = context;
		this.pagetext = pagetext;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pagetext.get(position));
	}

	@Override
	public int getCount() {
		return pagetext.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The TextView itself is the page key, which is why isViewFromObject compares by identity.
		// A view can have only one parent, so it must not be attached anywhere else.
		container.addView(pagetext.get(position));
		return pagetext.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
}
