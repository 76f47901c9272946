package com.daldero.haoyunhost.bean;

/**
 * One laboratory test result: item name, result, unit and high/low mark.
 */
public class LaboratoryBean {
	private String Id;// 检验单号
	private String Name;// 项目名称
	private String Result;// 结果
	private String Unit;// 单位
	private String Mark;// 标志（高/低）
	private String Date;// 日期

	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String getMark() {
		return Mark;
	}
	public void setMark(String mark) {
		Mark = mark;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
}
