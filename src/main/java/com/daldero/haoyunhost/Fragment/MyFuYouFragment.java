/*
 * Builds an information screen with an auto-rotating banner of three local images and dot
 * indicators. It also has menu entries that open ShowContentActivity with a title, some text and
 * an "istim" flag, and an emergency-number panel that can be toggled open and closed. The numbers
 * in that panel place calls to 120 or 999. isbuttondom is the state shared by all click branches:
 * it tracks whether the panel is hidden and keeps the arrow icon in step with it.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.widget.PagerGalleryView;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseFragment;

public class MyFuYouFragment extends BaseFragment implements View.OnClickListener {
	private LinearLayout hospital_introduce;
	private LinearLayout Team_introduce;
	private LinearLayout emergency_call;
	private LinearLayout jiuyizhinan;
	private LinearLayout idbuttondom;
	private ImageView bottom_image;
	private ImageView Emergency_call_but;
	private TextView call120;
	private TextView call_999;
	private TextView call_hdfy;
	/**
	 * True while the idbuttondom panel is hidden. Tapping emergency_calls flips it, and the three
	 * content entries close the panel and set it back to true.
	 */
	private boolean isbuttondom = true;
	private Intent intent;

	private PagerGalleryView galleryView;
	private LinearLayout ovalLayout;
	private int[] imageResIds;
	private String[] imageurl;
	private View view;

	private void getads() {
		galleryView = (PagerGalleryView) view.findViewById(R.id.adgallery);
		ovalLayout = (LinearLayout) view.findViewById(R.id.ovalLayout1);
		bottom_image = (ImageView) view.findViewById(R.id.bottom_image);

		bottom_image.setBackgroundResource(R.drawable.bottom05);
		imageResIds = new int[] { R.drawable.a1, R.drawable.a2, R.drawable.a3 };
		galleryView.start(getActivity(), null, imageResIds, 2000, ovalLayout,
				R.drawable.dot_focused, R.drawable.dot_normal);

	}

	private void init() {
		hospital_introduce = (LinearLayout) view
				.findViewById(R.id.hospital_introduce);
		Team_introduce = (LinearLayout) view.findViewById(R.id.Team_introduce);
		emergency_call = (LinearLayout) view.findViewById(R.id.emergency_calls);
		jiuyizhinan = (LinearLayout) view.findViewById(R.id.jiuyizhinan);
		idbuttondom = (LinearLayout) view.findViewById(R.id.idbuttondom);

		call120 = (TextView) view.findViewById(R.id.call120);
		call_999 = (TextView) view.findViewById(R.id.call_999);
		Emergency_call_but = (ImageView) view
				.findViewById(R.id.Emergency_call_but);

		hospital_introduce.setOnClickListener(this);
		Team_introduce.setOnClickListener(this);
		emergency_call.setOnClickListener(this);
		idbuttondom.setOnClickListener(this);
		jiuyizhinan.setOnClickListener(this);
		call120.setOnClickListener(this);
		call_999.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intents = new Intent(getActivity(), ShowContentActivity.class);
		switch (v.getId()) {
		// Unlike the two cases below, this one resets the arrow icon even when the panel was
		// already hidden.
		case R.id.hospital_introduce:
			if (!isbuttondom) {
				idbuttondom.setVisibility(View.GONE);
				isbuttondom = true;
			}
			intents.putExtra("showcontent", getString(R.string.yiyuanjieshao)
					.toString());
			intents.putExtra("showtitle", "医院介绍");
			Emergency_call_but.setImageResource(R.drawable.group_down);
			startActivity(intents);
			break;
		case R.id.Team_introduce:
			if (!isbuttondom) {
				idbuttondom.setVisibility(View.GONE);
				isbuttondom = true;
				Emergency_call_but.setImageResource(R.drawable.group_down);
			}
			intents.putExtra("showcontent", getString(R.string.yilaohuli)
					.toString());
			// The istim extra differs by entry: 1 for the team page, 3 for the guide, and it is
			// not set for the hospital page.
			intents.putExtra("istim", 1);
			intents.putExtra("showtitle", "医护团队介绍");
			startActivity(intents);
			break;
		case R.id.jiuyizhinan:
			if (!isbuttondom) {
				idbuttondom.setVisibility(View.GONE);
				isbuttondom = true;
				Emergency_call_but.setImageResource(R.drawable.group_down);
			}
			// No showcontent is passed here, only istim and the title.
			intents.putExtra("istim", 3);
			intents.putExtra("showtitle", "就医指南");
			startActivity(intents);
			break;
		case R.id.emergency_calls:
			if (isbuttondom) {
				idbuttondom.setVisibility(View.VISIBLE);
				Emergency_call_but.setImageResource(R.drawable.group_up);
				isbuttondom = false;
			} else {
				idbuttondom.setVisibility(View.GONE);
				Emergency_call_but.setImageResource(R.drawable.group_down);
				isbuttondom = true;
			}
			break;
		case R.id.call120:

			// ACTION_CALL places the call at once instead of opening the dialer, and Android
			// allows it only with the CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + "120"));

			startActivity(intent);
			break;
		case R.id.call_999:
			Intent intent9 = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + "999"));

			startActivity(intent9);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// init and getads both look up views in this layout, so it must be inflated first.
		view = inflater.inflate(R.layout.fragment_myfuyou, null);
		init();
		getads();

		return view;
	}
}
