/*
 * Shows a tools screen with two entries, one opening YundongActivity and the other opening
 * TimeActivity.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.TimeActivity;
import com.dalsavan.xiangmu.YundongActivity;

public class MyToolFragment extends Fragment implements View.OnClickListener {
	private View view;
	private ImageView title_image;
	private LinearLayout burutixing;
	private LinearLayout yundongzhidao;



	/**
	 * Sets the header icon and registers this fragment as the click listener for both entries, so
	 * taps arrive in onClick.
	 */
	private void init() {
		title_image = (ImageView) view.findViewById(R.id.title_image);
		title_image.setImageResource(R.drawable.bottom11);
		burutixing = (LinearLayout) view.findViewById(R.id.burutixing);
		yundongzhidao = (LinearLayout) view.findViewById(R.id.yundongzhidao);
		burutixing.setOnClickListener(this);
		yundongzhidao.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.activity_mytool, null);
		init();
		return view;
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; ids other than the two entries are ignored.
		switch (v.getId()) {
		case R.id.yundongzhidao:
				startActivity(new Intent(getActivity(), YundongActivity.class));
			break;
		case R.id.burutixing:
			startActivity(new Intent(getActivity(), TimeActivity.class));
			break;
		default:
			break;
		}
	}
}
