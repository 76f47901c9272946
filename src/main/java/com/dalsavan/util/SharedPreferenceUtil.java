/*
 * Static getters and setters that keep user, baby, mother and login values in four private
 * preference files: "data", "bbMESSAGE", "message" and "login". Each call reopens its file.
 * Setters write with commit(), which saves synchronously and whose success flag is ignored. Some
 * keys are written by more than one setter, so the last writer wins. Most string getters return ""
 * when nothing is stored.
 */
package com.dalsavan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 保存SharedPreferences的工具类
 * 
 *
 */
public class SharedPreferenceUtil {
	
	/**
	 * Mode 0 is MODE_PRIVATE. The "data" file is also written by setMamaBirthday, setYuchanqi,
	 * setArea and setUserCentre.
	 */
	public static void setMamaStar(Context context,String star) {
		SharedPreferences spf = context.getSharedPreferences("data", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("star",star);
		edt.commit();
	}
	public static String getMamaStar(Context context) {
		SharedPreferences spf = context.getSharedPreferences("data",0);
		String star=spf.getString("star", "");
		return star;
	}
	/**
	 * The parameter named star holds the birthday. It goes under "birthday" in "data", which is a
	 * different entry from "birthday" in "bbMESSAGE".
	 */
	public static void setMamaBirthday(Context context,String star) {
		SharedPreferences spf = context.getSharedPreferences("data", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("birthday",star);
		edt.commit();
	}
	public static String getMamaBirthday(Context context) {
		SharedPreferences spf = context.getSharedPreferences("data",0);
		String birthday=spf.getString("birthday", "");
		return birthday;
	}
	
	/**
	 * setUserCentre writes this same key, so whichever of the two runs last decides what
	 * getYuchanqi returns.
	 */
	public static void setYuchanqi(Context context,String data) {
		SharedPreferences spf = context.getSharedPreferences("data", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("yuchanqi",data);
		edt.commit();
	}
	public static String getYuchanqi(Context context) {
		SharedPreferences spf = context.getSharedPreferences("data",0);
		String yuchanqi=spf.getString("yuchanqi", "");
		return yuchanqi;
	}

	
	
	public static void setArea(Context context,String area) {
		SharedPreferences spf = context.getSharedPreferences("data", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("area", area);
		edt.commit();
	}
	public static String getArea(Context context) {
		SharedPreferences spf = context.getSharedPreferences("data",0);
		String area=spf.getString("area", "");
		return area;
	}

	/**
	 * Replaces all seven baby fields in one commit. Passing null for a field removes that key,
	 * after which its getter returns "".
	 */
	public static void setBaobaoMessage(Context context,String name,String brithday,String yueling,
			String weight,String height,String star,String nickName) {
			SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
			SharedPreferences.Editor edt = spf.edit();
			edt.putString("name", name);
			edt.putString("birthday", brithday);
			edt.putString("yueling", yueling);
			edt.putString("weight",weight);
			edt.putString("height", height);
			edt.putString("star", star);
			edt.putString("nickName", nickName);
			edt.commit();
	}
	/**
	 * These getters read the keys written by setBaobaoMessage. name and nickName can also be
	 * overwritten by setUserCentre.
	 */
	public static String getBaobaoName(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String name=spf.getString("name","");
		return name;
	}
	public static String getBaobaoBrithday(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String birthday=spf.getString("birthday","");
		return birthday;
	}
	public static String getBaobaoYueling(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String yueling=spf.getString("yueling","");
		return yueling;
	}
	public static String getBaobaoWeight(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String weight=spf.getString("weight","");
		return weight;
	}
	public static String getBaobaoHeight(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String height=spf.getString("height","");
		return height;
	}
	public static String getBaobaoStar(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String star=spf.getString("star","");
		return star;
	}
	public static String getBaobaoNickName(Context context) {
		SharedPreferences spf = context.getSharedPreferences("bbMESSAGE",0);
		String nickName=spf.getString("nickName","");
		return nickName;
	}
	
	/**
	 * Spreads one profile form over three files in three separate commits. The mother's fields go
	 * to "message", the due date to "data", and the baby's name and nickname to "bbMESSAGE". Each
	 * commit stands alone, so an earlier one stays saved even if a later one fails.
	 */
	public static void setUserCentre(Context context,String mamaNickName,String yuchanqi,String height,String weight,
			String baobaoNickName,String baobaoName,String userAdds,String phoneNumber) {
		SharedPreferences spf1 = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor edt1 = spf1.edit();
		edt1.putString("nickName", mamaNickName);
		edt1.putString("weight", weight);
		edt1.putString("height", height);
		edt1.putString("add", userAdds);
		edt1.putString("phoneNumber", phoneNumber);
		edt1.commit();
		
		SharedPreferences spf2 = context.getSharedPreferences("data", 0);
		SharedPreferences.Editor edt2 = spf2.edit();
		edt2.putString("yuchanqi", yuchanqi);
		edt2.commit();
		
		SharedPreferences spf3 = context.getSharedPreferences("bbMESSAGE",	0);
		SharedPreferences.Editor edt3 = spf3.edit();
		edt3.putString("name", baobaoName);
		edt3.putString("nickName", baobaoNickName);
		edt3.commit();
		
	}
	
	/**
	 * Shares height, weight and nickName in "message" with setUserCentre. age is the only int
	 * stored in this file besides weekDay.
	 */
	public static void setUserMessage(Context context,String height,String weight,
			String email,String nickName,int age,String name) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("height", height);
		edt.putString("weight", weight);
		edt.putString("email", email);
		edt.putString("nickName", nickName);
		edt.putInt("age", age);
		edt.putString("name", name);
		edt.commit();
	}
	/**
	 * Reads the "message" fields into its own parameter copies and writes them to the debug log.
	 * Nothing is returned to the caller. Height and weight default to "0", the rest to "" or 0.
	 */
	public static void getUserMessage(Context context,String height,String weight,
			String email,String nickName,int age,String name) {
		SharedPreferences spf = context.getSharedPreferences("message",0);
		height=spf.getString("height", "0");
		weight=spf.getString("weight", "0");
		email=spf.getString("email", "");
		nickName=spf.getString("nickName", "");
		age=spf.getInt("age", 0);
		name=spf.getString("name", "");
		Log.d("Message=========", name+"---"+age+"---"+nickName+"---"+email+"---"+weight+"---"+height);
	}
	/**
	 * Reads "name" from "message". getName reads a separate "name" entry in "login".
	 */
	public static String getRealName(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String realName=spf.getString("name", "");
		return realName;
	}
	public static int getAge(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		int age=spf.getInt("age", 0);
		return age;
	}
	public static String getNickName(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String nickName=spf.getString("nickName", "");
		return nickName;
	}
	public static String getEmail(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String email=spf.getString("email", "");
		return email;
	}
	/**
	 * Weight and height default to "0" rather than "", matching getUserMessage.
	 */
	public static String getWeight(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String weight=spf.getString("weight", "0");
		return weight;
	}
	public static String getHeight(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message",0);
		String height=spf.getString("height", "0");
		return height;
	}
	public static void setUserAdd(Context context,String add) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("add", add);
		edt.commit();
	}
	public static String getUserAdd(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String add=spf.getString("add", "");
		return add;
	}
	/**
	 * Stored as an int in "message". getWeekDay returns 0 when it was never set.
	 */
	public static void setWeekDay(Context context,int day) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putInt("weekDay", day);
		edt.commit();
	}
	public static int getWeekDay(Context context) {
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		int weekDay=spf.getInt("weekDay", 0);
		return weekDay;
	}
	public static void setUserPhoneNumber(Context context,String phoneNumber){
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putString("phoneNumber", phoneNumber);
		edt.commit();
	}
	public static String getUserPhoneNumber(Context context){
		SharedPreferences spf = context.getSharedPreferences("message", 0);
		String phoneNumber=spf.getString("phoneNumber", "");
		return phoneNumber;
	}

	
	/**
	 * The login flag is stored under "rememberPassWord" and read back by getRememberPassWord.
	 * autoLogin can later be changed on its own through setAutoLogin.
	 */
	public static void setPassWord(Context context,String name,String passWord,
			boolean login,boolean autoLogin) {
			SharedPreferences spf = context.getSharedPreferences("login", 0);
			SharedPreferences.Editor edt = spf.edit();
			edt.putString("name", name);
			edt.putString("passWord", passWord);
			edt.putBoolean("rememberPassWord", login);
			edt.putBoolean("autoLogin", autoLogin);
			edt.commit();
	}
	public static String getName(Context context) {
		SharedPreferences spf = context.getSharedPreferences("login", 0);
		String name=spf.getString("name", "");
		return name;
	}
	public static String getPassWord(Context context) {
		SharedPreferences spf = context.getSharedPreferences("login", 0);
		String passWord=spf.getString("passWord", "");
		return passWord;
	}
	/**
	 * Both login flags default to false when never saved.
	 */
	public static boolean getRememberPassWord(Context context) {
		SharedPreferences sp=context.getSharedPreferences("login",0);
		boolean isLogin=sp.getBoolean("rememberPassWord", false);
		return isLogin;
	}
	public static void setAutoLogin(Context context,boolean autologin) {
		SharedPreferences spf = context.getSharedPreferences("login", 0);
		SharedPreferences.Editor edt = spf.edit();
		edt.putBoolean("autoLogin", autologin);
		edt.commit();
	}
	public static boolean getAutoLogin(Context context) {
		SharedPreferences sp=context.getSharedPreferences("login",0);
		boolean isLogin=sp.getBoolean("autoLogin", false);
		return isLogin;
	}

	
	
	
	
}
