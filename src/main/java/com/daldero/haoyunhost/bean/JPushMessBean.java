package com.daldero.haoyunhost.bean;

/**
 * A pushed message: its content, the sending doctor and the date.
 */
public class JPushMessBean {
	private String Content;
	private String Doctorname;
	private String Date;

	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getDoctorname() {
		return Doctorname;
	}
	public void setDoctorname(String doctorname) {
		Doctorname = doctorname;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
}
