/*
 * Keeps access-token response fields in the private "weixin" preference file. save or save2 writes
 * them, and getStringName or getIntName reads any one back by key. Every method reopens the file
 * through the context given at construction.
 */
package com.dalsavan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiXinPreferencesService {
	private Context context;

	public WeiXinPreferencesService(Context context){
	this.context = context;
	 }
	
	/**
	 * 保存accesstoken到Preferences中
	 */
	public void save(String access_token,Integer expires_in,String refresh_token,String openid,String scope,String unionid) {
	SharedPreferences preferences = context.getSharedPreferences("weixin", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = preferences.edit();
	editor.putString("access_token", access_token);
	// expires_in is an Integer unboxed for putInt, so passing null throws NullPointerException
	// before commit and nothing is saved.
	editor.putInt("expires_in", expires_in);
	editor.putString("refresh_token", refresh_token);
	editor.putString("openid", openid);
	editor.putString("scope", scope);
	editor.putString("unionid", unionid);
	editor.commit();
	}

	/**
	 * 保存accesstoken到Preferences中
	 */
	public void save2(String access_token,Integer expires_in,String refresh_token,String openid,String scope) {
		// Works like save but never writes unionid, so any unionid stored earlier stays as it was.
		SharedPreferences preferences = context.getSharedPreferences("weixin", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("access_token", access_token);
		editor.putInt("expires_in", expires_in);
		editor.putString("refresh_token", refresh_token);
		editor.putString("openid", openid);
		editor.putString("scope", scope);
		editor.commit();
	}
	
	
	/**
	 * 读取指定的数据
	 */
	public String getStringName(String name){
		SharedPreferences preferences = context.getSharedPreferences("weixin", Context.MODE_PRIVATE);
		// Returns "" for a missing key. Asking for a key stored as an int, such as expires_in,
		// makes getString throw ClassCastException.
		String s=preferences.getString(name, "");
		return s;
	}
	/**
	 * 读取指定的数据
	 */
	public int getIntName(String name){
		SharedPreferences preferences = context.getSharedPreferences("weixin", Context.MODE_PRIVATE);
		// Returns 0 when the key is absent, so an unsaved expires_in reads as 0.
		int a =preferences.getInt(name,0);
		return a;
	}
}
