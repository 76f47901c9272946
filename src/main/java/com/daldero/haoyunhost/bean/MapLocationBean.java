package com.daldero.haoyunhost.bean;

/**
 * A department of the hospital with its project and area, as listed for the map.
 */
public class MapLocationBean {
	private String Project;
	private String Area;
	private String DepartmentName;

	public void setProject(String project) {
		Project = project;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getDepartmentName() {
		return DepartmentName;
	}
	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}
}
