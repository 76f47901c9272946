package com.daldero.haoyunhost.bean;

/**
 * The title of one question in the satisfaction survey.
 */
public class OptionsTitleBean {
	private String title;

	public OptionsTitleBean(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
}
