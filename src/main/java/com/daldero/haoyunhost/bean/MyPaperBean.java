/*
 * Holds one inspection-sheet record as strings. Setters clean up the input and getters clean up
 * the output. Every setter except setResultState replaces the literal text "null" with the
 * placeholder "无结果", so a value that arrived as the word null reads as no result. setResultState
 * ignores that text instead. Getters return the stored value trimmed of surrounding whitespace, so
 * each field's setter must run before its getter.
 */
package com.daldero.haoyunhost.bean;

/**
 * 检验单信息的实体类，字符串 "null" 会被替换为 "无结果"
 */
public class MyPaperBean {
	private String InspectionShee;// 检验单编号
	private String TestingPurpose;// 检验目的
	private String TheSpecimen;// 标本
	private String InspectionResults;// 检验结果
	private String InspectionResultsFor;// 结果提示
	private String InspectionResultUnit;// 检验单位
	private String SamplesReceivedTime;// 接收标本时间
	private String Name;// 姓名
	private String InspectionTime;// 检验时间
	private String PatientsWith;// 患者资料
	private String ProjectName;
	private String ProjectNumber;
	private String InspectionSheet;
	/**
	 * Unlike the other fields, this one never receives the placeholder. It stays null until a
	 * value other than the text "null" is set.
	 */
	private String resultState;

	/**
	 * Trimming happens on each read, not when the value is set, so the stored value keeps any
	 * padding. For example, after setting " 12.5 " this getter returns "12.5". If the field was
	 * never set, trim() throws NullPointerException.
	 */
	public String getInspectionResults() {
		return InspectionResults.trim();
	}

	public String getInspectionResultsFor() {
		return InspectionResultsFor.trim();
	}

	public String getInspectionResultUnit() {
		return InspectionResultUnit.trim();
	}

	public String getInspectionShee() {
		return InspectionShee.trim();
	}

	public String getInspectionSheet() {
		return InspectionSheet.trim();
	}

	public String getInspectionTime() {
		return InspectionTime.trim();
	}

	public String getName() {
		return Name.trim();
	}

	public String getPatientsWith() {
		return PatientsWith.trim();
	}

	public String getProjectName() {
		return ProjectName.trim();
	}

	public String getProjectNumber() {
		return ProjectNumber.trim();
	}

	public String getResultState() {
		return resultState.trim();
	}

	public String getSamplesReceivedTime() {
		return SamplesReceivedTime.trim();
	}

	public String getTestingPurpose() {
		return TestingPurpose.trim();
	}

	public String getTheSpecimen() {
		return TheSpecimen.trim();
	}

	public void setInspectionResults(String inspectionResults) {
		// Only the exact lowercase text "null" is matched. "NULL" or " null " is stored as given.
		// A Java null argument throws NullPointerException here because equals is called on it.
		if (inspectionResults.equals("null")) {
			InspectionResults = "无结果";
		} else {
			InspectionResults = inspectionResults;
		}

	}

	public void setInspectionResultsFor(String inspectionResultsFor) {
		if (inspectionResultsFor.equals("null")) {
			InspectionResultsFor = "无结果";
		} else {
			InspectionResultsFor = inspectionResultsFor;
		}
	}

	public void setInspectionResultUnit(String inspectionResultUnit) {
		if (inspectionResultUnit.equals("null")) {
			InspectionResultUnit = "无结果";
		} else {
			InspectionResultUnit = inspectionResultUnit;
		}
	}

	public void setInspectionShee(String inspectionShee) {
		if (inspectionShee.equals("null")) {
			InspectionShee = "无结果";
		} else {
			InspectionShee = inspectionShee;
		}
	}

	public void setInspectionSheet(String inspectionSheet) {
		if (inspectionSheet.equals("null")) {
			InspectionSheet = "无结果";
		} else {
			InspectionSheet = inspectionSheet;
		}
	}

	public void setInspectionTime(String inspectionTime) {
		if (inspectionTime.equals("null")) {
			InspectionTime = "无结果";
		} else {
			InspectionTime = inspectionTime;
		}
	}

	public void setName(String name) {
		if (name.equals("null")) {
			Name = "无结果";
		} else {
			Name = name;
		}
	}

	public void setPatientsWith(String patientsWith) {
		if (patientsWith.equals("null")) {
			PatientsWith = "无结果";
		} else {
			PatientsWith = patientsWith;
		}
	}

	public void setProjectName(String projectName) {
		if (projectName.equals("null")) {
			ProjectName = "无结果";
		} else {
			ProjectName = projectName;
		}
	}

	public void setProjectNumber(String projectNumber) {
		if (projectNumber.equals("null")) {
			ProjectNumber = "无结果";
		} else {
			ProjectNumber = projectNumber;
		}
	}

	public void setResultState(String resultState) {
		// Only a value other than the text "null" is stored. Passing "null" keeps the previous
		// value, or null if none was set, so getResultState can then throw NullPointerException.
		if (!resultState.equals("null")) {
			this.resultState = resultState;
		} 
	}

	public void setSamplesReceivedTime(String samplesReceivedTime) {
		if (samplesReceivedTime.equals("null")) {
			SamplesReceivedTime = "无结果";
		} else {
			SamplesReceivedTime = samplesReceivedTime;
		}
	}

	public void setTestingPurpose(String testingPurpose) {
		if (testingPurpose.equals("null")) {
			TestingPurpose = "无结果";
		} else {
			TestingPurpose = testingPurpose;
		}
	}

	public void setTheSpecimen(String theSpecimen) {
		// The same replacement rule applies as in the other setters. For example, "null" becomes
		// "无结果", while "血清" is kept unchanged.
		if (theSpecimen.equals("null")) {
			TheSpecimen = "无结果";
		} else {
			TheSpecimen = theSpecimen;
		}
	}

}
