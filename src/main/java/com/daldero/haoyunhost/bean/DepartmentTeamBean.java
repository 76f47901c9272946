/*
 * Carries one team member record: an int head value, name, department, position and specialty
 * text, and an int visit time. It implements Serializable, so a whole record can pass through Java
 * serialization. Text is stored as given and trimmed only when read, so a text field left null
 * makes its getter throw NullPointerException.
 */
package com.daldero.haoyunhost.bean;

import java.io.Serializable;

public class DepartmentTeamBean implements Serializable{
	private int ExpertsHead;
	private String ExpertsName;
	private String ExpertsDepartment;
	private String ExpertsPosition;
	private String ExpertsSpecialty;
	private int Visit_time;
	
	
	public DepartmentTeamBean() {
		super();
	}
	/**
	 * Fills all six fields in one call; the no-argument constructor leaves the text fields null
	 * and both ints at 0.
	 */
	public DepartmentTeamBean(int expertsHead, String expertsName,
			String expertsDepartment, String expertsPosition,
			String expertsSpecialty, int visit_time) {
		super();
		ExpertsHead = expertsHead;
		ExpertsName = expertsName;
		ExpertsDepartment = expertsDepartment;
		ExpertsPosition = expertsPosition;
		ExpertsSpecialty = expertsSpecialty;
		Visit_time = visit_time;
	}
	
	
	public String getExpertsDepartment() {
		return ExpertsDepartment.trim();
	}
	public int getExpertsHead() {
		return ExpertsHead;
	}
	public String getExpertsName() {
		return ExpertsName.trim();
	}
	public String getExpertsPosition() {
		return ExpertsPosition.trim();
	}
	public String getExpertsSpecialty() {
		return ExpertsSpecialty.trim();
	}
	public int getVisit_time() {
		return Visit_time;
	}
	public void setExpertsDepartment(String expertsDepartment) {
		ExpertsDepartment = expertsDepartment;
	}
	public void setExpertsHead(int expertsHead) {
		ExpertsHead = expertsHead;
	}
	public void setExpertsName(String expertsName) {
		ExpertsName = expertsName;
	}
	public void setExpertsPosition(String expertsPosition) {
		ExpertsPosition = expertsPosition;
	}
	public void setExpertsSpecialty(String expertsSpecialty) {
		ExpertsSpecialty = expertsSpecialty;
	}
	public void setVisit_time(int visit_time) {
		Visit_time = visit_time;
	}
	@Override
	public String toString() {
		// Prints the raw, untrimmed fields, so its text can differ from what the getters return.
		return "DepartmentTeamBean [ExpertsHead=" + ExpertsHead
				+ ", ExpertsName=" + ExpertsName + ", ExpertsDepartment="
				+ ExpertsDepartment + ", ExpertsPosition=" + ExpertsPosition
				+ ", ExpertsSpecialty=" + ExpertsSpecialty + ", Visit_time="
				+ Visit_time + "]";
	}
	
	
}
