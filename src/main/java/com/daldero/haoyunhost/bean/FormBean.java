/*
 * Holds one row of measurements for a user: month, sex, height, weight and head girth, plus its
 * own id and the owning userId. Weight is a double while height and head girth are whole ints, so
 * fractional values survive only for weight.
 */
package com.daldero.haoyunhost.bean;

public class FormBean {

	private int id;
	private int month;
	private String sex;
	private int height;
	private double weight;
	private int headGirth;
	private int userId;
	public int getHeadGirth() {
		return headGirth;
	}
	public int getHeight() {
		return height;
	}
	public int getId() {
		return id;
	}
	public int getMonth() {
		return month;
	}
	/**
	 * Trims on read; sex is the only text field, and if it was never set this throws
	 * NullPointerException.
	 */
	public String getSex() {
		return sex.trim();
	}
	public int getUserId() {
		return userId;
	}
	public double getWeight() {
		return weight;
	}
	public void setHeadGirth(int headGirth) {
		this.headGirth = headGirth;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	@Override
	public String toString() {
		return "FormBean [id=" + id + ", month=" + month + ", sex=" + sex
				+ ", height=" + height + ", weight=" + weight + ", headGirth="
				+ headGirth + ", userId=" + userId + "]";
	}
	
	
}
