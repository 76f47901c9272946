/*
 * Combines the app's Application subclass with a user profile holder and a settings store. Profile
 * values sit in plain string fields filled by setters and read back trimmed, while login and
 * reminder settings go through SharedPreferences files ("user", "isdog", "isprompt", "ispromptss")
 * that outlive the process. Each save and read pair must use the same file and key, so a value
 * written by saveUser is read back by getnumberphone and getpassword. The preference methods
 * depend on this object having a base context, as the instance the system creates does; one built
 * with new has none and fails on the first preference call.
 */
package com.daldero.haoyunhost.bean;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class LoginBean extends Application {

	/**
	 * Profile fields live only in memory: they vanish with this object and none of the save
	 * methods writes them. Their getters trim, so reading one that was never set throws
	 * NullPointerException.
	 */
	private String age;
	private String name;
	private String nickName;
	private String email;
	private String id;
	private String height;
	private String headPath;
	private String password;
	private String status;
	private String logoid;
	private String weight;
	private String zmname;
	/**
	 * Three dates (yuchanqi, birthday, createDate) are each kept as ten separate string parts with
	 * matching suffixes; this class never combines or checks them, so callers must set every part
	 * they later read.
	 */
	private String yuchanqi_nanos;
	private String yuchanqi_time;
	private String yuchanqi_minutes;
	private String yuchanqi_seconds;
	private String yuchanqi_hours;
	private String yuchanqi_month;
	private String yuchanqi_timezoneOffset;
	private String yuchanqi_year;
	private String yuchanqi_day;
	private String yuchanqi_date;
	private String birthday_nanos;
	private String birthday_time;
	private String birthday_minutes;
	private String birthday_seconds;
	private String birthday_hours;
	private String birthday_month;
	private String birthday_timezoneOffset;
	private String birthday_year;
	private String birthday_day;
	private String birthday_date;
	private String createDate_nanos;
	private String createDate_time;
	private String createDate_minutes;
	private String createDate_seconds;
	private String createDate_hours;
	private String createDate_month;
	private String createDate_timezoneOffset;
	private String createDate_year;
	private String createDate_day;
	private String createDate_date;
	private String telephone;
	/**
	 * DueDate is separate from the yuchanqi parts; its getter returns it untrimmed and may return
	 * null.
	 */
	private String DueDate;
	/**
	 * Writes an empty string instead of removing the key, so getnumberphone afterwards returns ""
	 * rather than its null default, letting callers tell a cleared number from one never saved.
	 */
	public void emptyNumberphone() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		// commit() finishes the write before returning, so a read straight after sees the new
		// value; its boolean result is ignored.
		share.edit().putString("numberphone", "").commit();
	}
	/**
	 * Same approach as emptyNumberphone for the "password" key, so getpassword then returns ""
	 * rather than null.
	 */
	public void emptyPassword() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putString("password", "").commit();
	}
	public String getAge() {
		return age.trim();
	}
	/**
	 * Reads the "isauto" flag written by saveAutoCheck; false until it is first saved.
	 */
	public boolean getAutoCheck() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		boolean AutoCheck = share.getBoolean("isauto", false);
		return AutoCheck;
	}
	public String getBirthday_date() {
		return birthday_date.trim();
	}
	public String getBirthday_day() {
		return birthday_day.trim();
	}
	public String getBirthday_hours() {
		return birthday_hours.trim();
	}
	public String getBirthday_minutes() {
		return birthday_minutes.trim();
	}
	public String getBirthday_month() {
		return birthday_month.trim();
	}
	public String getBirthday_nanos() {
		return birthday_nanos.trim();
	}
	public String getBirthday_seconds() {
		return birthday_seconds.trim();
	}
	public String getBirthday_time() {
		return birthday_time.trim();
	}
	public String getBirthday_timezoneOffset() {
		return birthday_timezoneOffset.trim();
	}
	public String getBirthday_year() {
		return birthday_year.trim();
	}
	public String getCreateDate_date() {
		return createDate_date.trim();
	}
	public String getCreateDate_day() {
		return createDate_day.trim();
	}
	public String getCreateDate_hours() {
		return createDate_hours.trim();
	}
	public String getCreateDate_minutes() {
		return createDate_minutes.trim();
	}
	public String getCreateDate_month() {
		return createDate_month.trim();
	}
	public String getCreateDate_nanos() {
		return createDate_nanos.trim();
	}
	public String getCreateDate_seconds() {
		return createDate_seconds.trim();
	}
	public String getCreateDate_time() {
		return createDate_time.trim();
	}
	/**
	 * Unlike the other createDate getters this one skips trim, so it returns null instead of
	 * throwing when unset and keeps any surrounding whitespace.
	 */
	public String getCreateDate_timezoneOffset() {
		return createDate_timezoneOffset;
	}
	public String getCreateDate_year() {
		return createDate_year.trim();
	}
	public String getDueDate() {
		return DueDate;
	}
	public String getEmail() {
		return email.trim();
	}
	public String getHeadPath() {
		return headPath.trim();
	}
	public String getHeight() {
		return height.trim();
	}
	public String getId() {
		return id.trim();
	}
	public String getLogoid() {
		return logoid.trim();
	}
	public String getName() {
		return name.trim();
	}
	public String getNickName() {
		return nickName.trim();
	}
	/**
	 * Reads the number stored by saveUser in the "user" file; null if saveUser was never called,
	 * "" after emptyNumberphone. This value is separate from the telephone field behind
	 * getTelephone.
	 */
	public String getnumberphone() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		String numberphone = share.getString("numberphone", null);
		return numberphone;
	}
	/**
	 * Lower-case getpassword reads the persisted value from preferences, whereas getPassword below
	 * returns the in-memory field; this class never copies one into the other.
	 */
	public String getpassword() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		String password = share.getString("password", null);
		return password;
	}
	public String getPassword() {
		return password.trim();
	}
	/**
	 * Reads "ispassword" as written by savePasswordCheck; false by default.
	 */
	public boolean getPasswordCheck() {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		boolean PasswordCheck = share.getBoolean("ispassword", false);
		return PasswordCheck;
	}
	public String getStatus() {
		return status.trim();
	}
	public String getTelephone() {
		return telephone.trim();
	}
	public String getWeight() {
		return weight.trim();
	}
	public String getYuchanqi_date() {
		return yuchanqi_date.trim();
	}
	public String getYuchanqi_day() {
		return yuchanqi_day.trim();
	}
	public String getYuchanqi_hours() {
		return yuchanqi_hours.trim();
	}
	public String getYuchanqi_minutes() {
		return yuchanqi_minutes.trim();
	}
	public String getYuchanqi_month() {
		return yuchanqi_month.trim();
	}
	public String getYuchanqi_nanos() {
		return yuchanqi_nanos.trim();
	}
	public String getYuchanqi_seconds() {
		return yuchanqi_seconds.trim();
	}
	public String getYuchanqi_time() {
		return yuchanqi_time.trim();
	}
	public String getYuchanqi_timezoneOffset() {
		return yuchanqi_timezoneOffset.trim();
	}
	public String getYuchanqi_year() {
		return yuchanqi_year.trim();
	}
	public String getZmname() {
		return zmname.trim();
	}
	/**
	 * Stores the "isauto" flag that getAutoCheck reads back.
	 */
	public void saveAutoCheck(boolean is) {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putBoolean("isauto", is).commit();
	}
	

	public void savePasswordCheck(boolean is) {
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putBoolean("ispassword", is).commit();
	}

	/**
	 * 保存用户的账户密码
	 * @param numberphone 账户
	 * @param password 密码
	 */
	public void saveUser(String numberphone,String password){
		// Both keys go through one editor and one commit, so they are written together rather than
		// one at a time.
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putString("numberphone", numberphone).putString("password", password).commit();
	}
	/**
	 * Kept in its own "isdog" file under key "isdogs"; getisdog reads it and yields false until
	 * something is saved.
	 */
	public void saveisdog(boolean isprompt) {
		SharedPreferences share = getSharedPreferences("isdog",Context.MODE_PRIVATE );
		share.edit().putBoolean("isdogs", isprompt).commit();
	}
	
	public boolean getisdog() {
		SharedPreferences share = getSharedPreferences("isdog",Context.MODE_PRIVATE );
		boolean isdog = share.getBoolean("isdogs", false);
		return isdog;
	}
	
	/**
	 * The "isprompt" file holds both this flag (key "isprompts") and the text saved by
	 * saveprompttime (key "isprompttime").
	 */
	public void saveprompt(boolean isprompt) {
		SharedPreferences share = getSharedPreferences("isprompt",Context.MODE_PRIVATE );
		share.edit().putBoolean("isprompts", isprompt).commit();
	}
	
	public boolean getprompt() {
		SharedPreferences share = getSharedPreferences("isprompt",Context.MODE_PRIVATE );
		boolean isprompt = share.getBoolean("isprompts", false);
		return isprompt;
	}
	
	public void saveprompttime(String prompttext ) {
		SharedPreferences share = getSharedPreferences("isprompt",Context.MODE_PRIVATE );
		share.edit().putString("isprompttime", prompttext).commit();
	}
	
	/**
	 * Returns null when saveprompttime has never been called.
	 */
	public String getprompttime() {
		SharedPreferences share = getSharedPreferences("isprompt",Context.MODE_PRIVATE );
		String prompttime = share.getString("isprompttime", null);
		return prompttime;
	}
	/**
	 * Uses a third file, "ispromptss", distinct from the "isprompt" file above despite the similar
	 * name.
	 */
	public void saveprompttimes(String prompttext ) {
		SharedPreferences share = getSharedPreferences("ispromptss",Context.MODE_PRIVATE );
		share.edit().putString("isprompttimes", prompttext).commit();
	}
	public String getprompttimes() {
		SharedPreferences share = getSharedPreferences("ispromptss",Context.MODE_PRIVATE );
		// Falls back to a fixed string rather than null, so callers get that string until
		// something has been saved.
		String prompttimes = share.getString("isprompttimes", "2800年8月8日");
		return prompttimes;
	}

	/**
	 * Head image paths for two separate entries, keys "headmama" and "headbaobao", live in the
	 * "user" file next to the login data; each getter returns null until its setter has run.
	 */
	public String getImagepathMM(){
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		String ImagepathMM = share.getString("headmama", null);
		return ImagepathMM;
	}
	public String getImagepathBB(){
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		String ImagepathBB = share.getString("headbaobao", null);
		return ImagepathBB;
	}
	/**
	 * These two setters persist immediately, unlike the field setters below which only change
	 * memory.
	 */
	public void setImagepathMM(String head){
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putString("headmama", head).commit();
	}
	public void setImagepathBB(String head){
		SharedPreferences share = getSharedPreferences("user",Context.MODE_PRIVATE );
		share.edit().putString("headbaobao", head).commit();
	}
	/**
	 * Field setters store the value exactly as given, with no trimming or null check; trimming
	 * happens only on read.
	 */
	public void setAge(String age) {
		this.age = age;
	}


	public void setBirthday_date(String birthday_date) {
		this.birthday_date = birthday_date;
	}


	public void setBirthday_day(String birthday_day) {
		this.birthday_day = birthday_day;
	}


	public void setBirthday_hours(String birthday_hours) {
		this.birthday_hours = birthday_hours;
	}


	public void setBirthday_minutes(String birthday_minutes) {
		this.birthday_minutes = birthday_minutes;
	}


	public void setBirthday_month(String birthday_month) {
		this.birthday_month = birthday_month;
	}


	public void setBirthday_nanos(String birthday_nanos) {
		this.birthday_nanos = birthday_nanos;
	}


	public void setBirthday_seconds(String birthday_seconds) {
		this.birthday_seconds = birthday_seconds;
	}


	public void setBirthday_time(String birthday_time) {
		this.birthday_time = birthday_time;
	}


	public void setBirthday_timezoneOffset(String birthday_timezoneOffset) {
		this.birthday_timezoneOffset = birthday_timezoneOffset;
	}


	public void setBirthday_year(String birthday_year) {
		this.birthday_year = birthday_year;
	}


	public void setCreateDate_date(String createDate_date) {
		this.createDate_date = createDate_date;
	}


	public void setCreateDate_day(String createDate_day) {
		this.createDate_day = createDate_day;
	}


	public void setCreateDate_hours(String createDate_hours) {
		this.createDate_hours = createDate_hours;
	}


	public void setCreateDate_minutes(String createDate_minutes) {
		this.createDate_minutes = createDate_minutes;
	}


	public void setCreateDate_month(String createDate_month) {
		this.createDate_month = createDate_month;
	}


	public void setCreateDate_nanos(String createDate_nanos) {
		this.createDate_nanos = createDate_nanos;
	}


	public void setCreateDate_seconds(String createDate_seconds) {
		this.createDate_seconds = createDate_seconds;
	}


	public void setCreateDate_time(String createDate_time) {
		this.createDate_time = createDate_time;
	}


	public void setCreateDate_timezoneOffset(String createDate_timezoneOffset) {
		this.createDate_timezoneOffset = createDate_timezoneOffset;
	}


	public void setCreateDate_year(String createDate_year) {
		this.createDate_year = createDate_year;
	}


	public void setDueDate(String dueDate) {
		DueDate = dueDate;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public void setHeadPath(String headPath) {
		this.headPath = headPath;
	}


	public void setHeight(String height) {
		this.height = height;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setLogoid(String logoid) {
		this.logoid = logoid;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	/**
	 * Sets only the in-memory password; the value returned by getpassword changes only through
	 * saveUser or emptyPassword.
	 */
	public void setPassword(String password) {
		this.password = password;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}


	public void setWeight(String weight) {
		this.weight = weight;
	}


	public void setYuchanqi_date(String yuchanqi_date) {
		this.yuchanqi_date = yuchanqi_date;
	}


	public void setYuchanqi_day(String yuchanqi_day) {
		this.yuchanqi_day = yuchanqi_day;
	}


	public void setYuchanqi_hours(String yuchanqi_hours) {
		this.yuchanqi_hours = yuchanqi_hours;
	}


	public void setYuchanqi_minutes(String yuchanqi_minutes) {
		this.yuchanqi_minutes = yuchanqi_minutes;
	}


	public void setYuchanqi_month(String yuchanqi_month) {
		this.yuchanqi_month = yuchanqi_month;
	}


	public void setYuchanqi_nanos(String yuchanqi_nanos) {
		this.yuchanqi_nanos = yuchanqi_nanos;
	}


	public void setYuchanqi_seconds(String yuchanqi_seconds) {
		this.yuchanqi_seconds = yuchanqi_seconds;
	}


	public void setYuchanqi_time(String yuchanqi_time) {
		this.yuchanqi_time = yuchanqi_time;
	}


	public void setYuchanqi_timezoneOffset(String yuchanqi_timezoneOffset) {
		this.yuchanqi_timezoneOffset = yuchanqi_timezoneOffset;
	}


	public void setYuchanqi_year(String yuchanqi_year) {
		this.yuchanqi_year = yuchanqi_year;
	}


	public void setZmname(String zmname) {
		this.zmname = zmname;
	}


	@Override
	public String toString() {
		// Lists the raw fields without trimming and leaves out DueDate and zmname.
		return "LoginBean [yuchanqi_nanos=" + yuchanqi_nanos
				+ ", yuchanqi_time=" + yuchanqi_time + ", yuchanqi_minutes="
				+ yuchanqi_minutes + ", yuchanqi_seconds=" + yuchanqi_seconds
				+ ", yuchanqi_hours=" + yuchanqi_hours + ", yuchanqi_month="
				+ yuchanqi_month + ", yuchanqi_timezoneOffset="
				+ yuchanqi_timezoneOffset + ", yuchanqi_year=" + yuchanqi_year
				+ ", yuchanqi_day=" + yuchanqi_day + ", yuchanqi_date="
				+ yuchanqi_date + ", birthday_nanos=" + birthday_nanos
				+ ", birthday_time=" + birthday_time + ", birthday_minutes="
				+ birthday_minutes + ", birthday_seconds=" + birthday_seconds
				+ ", birthday_hours=" + birthday_hours + ", birthday_month="
				+ birthday_month + ", birthday_timezoneOffset="
				+ birthday_timezoneOffset + ", birthday_year=" + birthday_year
				+ ", birthday_day=" + birthday_day + ", birthday_date="
				+ birthday_date + ", createDate_nanos=" + createDate_nanos
				+ ", createDate_time=" + createDate_time
				+ ", createDate_minutes=" + createDate_minutes
				+ ", createDate_seconds=" + createDate_seconds
				+ ", createDate_hours=" + createDate_hours
				+ ", createDate_month=" + createDate_month
				+ ", createDate_timezoneOffset=" + createDate_timezoneOffset
				+ ", createDate_year=" + createDate_year + ", createDate_day="
				+ createDate_day + ", createDate_date=" + createDate_date
				+ ", weight=" + weight + ", logoid=" + logoid + ", status="
				+ status + ", password=" + password + ", headPath=" + headPath
				+ ", id=" + id + ", height=" + height + ", email=" + email
				+ ", nickName=" + nickName + ", name=" + name + ", age=" + age
				+ ", telephone=" + telephone + "]";
	}
	
	/**
	 * Static, so one value is shared by all code in the process; nothing in this class assigns it,
	 * so it holds whatever other code last stored there, or null.
	 */
	public static BaseResp resp;
	@Override
    public void onCreate() {
        // Only the superclass setup runs; no preference reads or push setup happen at startup
        // here.
        super.onCreate();
    }
	
	/**
	 * Static and given the context explicitly, so it can be called without an instance of this
	 * class; the alias is handed to JPush with the tags argument set to null.
	 */
	public static void setAliasAndTags(Context context, String Aliase) {
		// 调用JPush API设置Alias
		JPushInterface.setAliasAndTags(context, Aliase, null);
	}

}
