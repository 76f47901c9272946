/*
 * Holds one record of an int id with a time text and a content text; both text getters trim, so
 * reading one that was never set throws NullPointerException.
 */
package com.daldero.haoyunhost.bean;

public class LnoculationRecordsdate {
private int id;
private String textTime;
private String textContent;
public int getId() {
	return id;
}
public String getTextContent() {
	return textContent.trim();
}
public String getTextTime() {
	return textTime.trim();
}
public void setId(int id) {
	this.id = id;
}
public void setTextContent(String textContent) {
	this.textContent = textContent;
}
public void setTextTime(String textTime) {
	this.textTime = textTime;
}
@Override
public String toString() {
	return "LnoculationRecordsdate [id=" + id + ", textTime=" + textTime
			+ ", textContent=" + textContent + "]";
}

}
