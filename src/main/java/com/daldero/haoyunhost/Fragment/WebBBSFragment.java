/*
 * Shows the forum page in a WebView with JavaScript enabled, and a progress bar follows page
 * loading. onCreateView inflates the layout, reads the LoginBean application object and then calls
 * init, which needs the inflated view to find the WebView and the bar.
 */
package com.daldero.haoyunhost.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.daldero.R;

/**
 * 论坛
 *
 */
public class WebBBSFragment extends Fragment {
	private View view;
	private WebView webbbs;
	private LoginBean bean;
	private ProgressBar bar;
	
	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		webbbs = (WebView) view.findViewById(R.id.webbbs);
		bar = (ProgressBar) view.findViewById(R.id.progress);
		webbbs.getSettings().setJavaScriptEnabled(true);
		webbbs.getSettings().setDefaultTextEncodingName("utf-8");
		webbbs.loadUrl("http://bbs.example");
		// Loading the URL here and returning true keeps link clicks inside this WebView instead of
		// passing them to another app.
		webbbs.setWebViewClient(new WebViewClient(){	
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		//进度条读取网页
		webbbs.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				bar.setProgress(newProgress);
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_webbbs, null);
		bean = (LoginBean) getActivity().getApplication();
		init();
		return view;
	}

}
