/*
 * Holds one queue entry as eight text fields: patient id and name, triage serial number,
 * department, doctor, attendance status, clinic date and appointment time. Every getter trims, so
 * any field left null throws NullPointerException when it is read.
 */
package com.daldero.haoyunhost.bean;

public class LineUpBean {
	private String PatientsIDs;
	private String PatientsName;
	private String TriageSerialNumber;
	private String IdentifiesDepartment;
	private String NameDoctor;
	private String AttendanceStatus;
	private String ClinicDate;
	private String AppointmentTime;
	/**
	 * Trimming again here changes nothing, since the setter has already trimmed the stored value.
	 */
	public String getPatientsIDs() {
		return PatientsIDs.trim();
	}
	/**
	 * The only setter that also trims on write, so passing null fails here at once, while the
	 * other setters accept null and fail later in their getter.
	 */
	public void setPatientsIDs(String patientsIDs) {
		PatientsIDs = patientsIDs.trim();
	}
	public String getPatientsName() {
		return PatientsName.trim();
	}
	public void setPatientsName(String patientsName) {
		PatientsName = patientsName;
	}
	public String getTriageSerialNumber() {
		return TriageSerialNumber.trim();
	}
	public void setTriageSerialNumber(String triageSerialNumber) {
		TriageSerialNumber = triageSerialNumber;
	}
	public String getIdentifiesDepartment() {
		return IdentifiesDepartment.trim();
	}
	public void setIdentifiesDepartment(String identifiesDepartment) {
		IdentifiesDepartment = identifiesDepartment;
	}
	public String getNameDoctor() {
		return NameDoctor.trim();
	}
	public void setNameDoctor(String nameDoctor) {
		NameDoctor = nameDoctor;
	}
	public String getAttendanceStatus() {
		return AttendanceStatus.trim();
	}
	public void setAttendanceStatus(String attendanceStatus) {
		AttendanceStatus = attendanceStatus;
	}
	public String getClinicDate() {
		return ClinicDate.trim();
	}
	public void setClinicDate(String clinicDate) {
		ClinicDate = clinicDate;
	}
	public String getAppointmentTime() {
		return AppointmentTime.trim();
	}
	public void setAppointmentTime(String appointmentTime) {
		AppointmentTime = appointmentTime;
	}
	@Override
	public String toString() {
		// Shows the fields as stored; only PatientsIDs is certain to be trimmed, the rest may
		// carry surrounding whitespace.
		return "LineUpBean [PatientsIDs=" + PatientsIDs + ", PatientsName="
				+ PatientsName + ", TriageSerialNumber=" + TriageSerialNumber
				+ ", IdentifiesDepartment=" + IdentifiesDepartment
				+ ", NameDoctor=" + NameDoctor + ", AttendanceStatus="
				+ AttendanceStatus + ", ClinicDate=" + ClinicDate
				+ ", AppointmentTime=" + AppointmentTime + "]";
	}
}
