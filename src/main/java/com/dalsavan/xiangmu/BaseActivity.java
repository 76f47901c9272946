/*
 * Common base for the app's activities. onCreate caches the activity itself, a CustomDialog
 * builder and the Application as a LoginBean for subclasses, and the lifecycle hooks pass resume
 * and pause on to JPush. It also offers a spinner progress dialog and a screen brightness switch,
 * driven by a mode that a static field shares across every activity.
 */
package com.dalsavan.xiangmu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;
import cn.valteto.ScreenBrightnessTool;

import com.daldero.haoyunhost.bean.LoginBean;
import com.dalsavan.util.CustomDialog;

public abstract class BaseActivity extends Activity {
	public BaseActivity baseActivity;
	private  ProgressDialog dialog;
	protected LoginBean loginBean;
	public static final int MODE_RIJIAN = 1;
	public static final int MODE_YEJIAN = 2;
	public static int mode=MODE_RIJIAN;
	public final String ACTION_FINISH  ="com.example.xiangmu.FINISH";
	private  CustomDialog.Builder builder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseActivity=this;
		builder=new CustomDialog.Builder(this);
		// The cast needs the app's Application class to be a LoginBean; otherwise it throws
		// ClassCastException.
		loginBean=(LoginBean) getApplication();
	}

	public void showProgress(Context context, String message) {
		// Each call makes a new dialog, so closeProgress dismisses only the last one created.
		dialog = new ProgressDialog(context);
		dialog.setCancelable(true);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(message);
		dialog.show();

	}
	public void closeProgress(){
		if(dialog!=null){
			 dialog.dismiss();
		 }
	}
	public void setLiangdu(int mode){
		BaseActivity.mode=mode;
		// Mode 2 previews 0.1 brightness; any other value, including 1, previews 0.75.
		if(mode==MODE_YEJIAN){
			ScreenBrightnessTool.brightnessPreview(this, 0.1f);
		}else{
			ScreenBrightnessTool.brightnessPreview(this, 0.75f);
		}
	}
	
	
	
	
	
	@Override
	protected void onResume() {
		JPushInterface.onResume(baseActivity);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(baseActivity);
		super.onPause();
	}
	
	
}
