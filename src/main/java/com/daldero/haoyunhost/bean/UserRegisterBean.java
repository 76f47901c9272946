/*
 * Carries one user's registration details as plain strings. They are filled either all at once by
 * the nine-argument constructor, or one by one through setters after the no-argument constructor.
 * Setters store values unchanged. Most getters trim on read, so a field must be set before its
 * getter is called.
 */
package com.daldero.haoyunhost.bean;

/**
 * 用户注册信息返回实体类
 */
public class UserRegisterBean {
	private String number; // 手机号码
	private String name; // 用户的姓名
	private String sex; // 用户的性别
	private String MBirthday; // 宝宝的母亲出生年月
	private String insure; // 宝宝的父母出生年月
	private String BBirthday;// 宝宝的预计生日
	private String BWeight; // 宝宝的预计体重
	private String Bnumber; // 预计生产
	private String photo; // 头像

	/**
	 * Neither constructor sets this field, and toString leaves it out. Only setSssss fills it.
	 */
	private String Sssss; // 返回信息

	public UserRegisterBean(String number, String name, String sex, String mBirthday, String insure, String bBirthday,
			String bWeight, String bnumber, String photo) {
		// Fills every field except Sssss, storing each argument exactly as passed.
		super();
		this.number = number;
		this.name = name;
		this.sex = sex;
		this.MBirthday = mBirthday;
		this.insure = insure;
		this.BBirthday = bBirthday;
		this.BWeight = bWeight;
		this.Bnumber = bnumber;
		this.photo = photo;
	}

	public UserRegisterBean() {
	}

	public String getBBirthday() {
		return BBirthday.trim();
	}

	/**
	 * Returns the value untrimmed, unlike most getters. It therefore also returns null without
	 * throwing, as getSssss does.
	 */
	public String getBnumber() {
		return Bnumber;
	}

	public String getBWeight() {
		return BWeight.trim();
	}

	public String getInsure() {
		return insure.trim();
	}

	public String getMBirthday() {
		return MBirthday.trim();
	}

	public String getName() {
		return name.trim();
	}

	public String getNumber() {
		return number.trim();
	}

	public String getPhoto() {
		return photo.trim();
	}

	public String getSex() {
		return sex.trim();
	}

	public String getSssss() {
		return Sssss;
	}

	public void setSssss(String sssss) {
		Sssss = sssss;
	}

	public void setBBirthday(String bbirthday) {
		this.BBirthday = bbirthday;
	}

	public void setBnumber(String bnumber) {
		this.Bnumber = bnumber;
	}

	public void setBWeight(String bWeight) {
		this.BWeight = bWeight;
	}

	public void setInsure(String insure) {
		this.insure = insure;
	}

	public void setMBirthday(String mBirthday) {
		this.MBirthday = mBirthday;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	@Override
	public String toString() {
		// Reads the raw fields, so it shows untrimmed values and prints null for unset fields
		// instead of throwing as the trimming getters do.
		return "UserRegisterOneBean [number=" + number + ", name=" + name + ", sex=" + sex + ", MBirthday="
				+ MBirthday + ", insure=" + insure + ", BBirthday=" + BBirthday + ", BWeight=" + BWeight + ", Bnumber="
				+ Bnumber + ", photo=" + photo + "]";
	}

}
