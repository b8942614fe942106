/*
 * Parameter record with an id, a name, class strings, a value, a memo and a status code. The
 * two-argument constructor fills only the id and the name through their setters. Every other field
 * stays null or 0 until set.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class GradeUnderPeriod {

	/**
	 * No-argument form that leaves every field at its default.
	 */
	public GradeUnderPeriod(){}
	/**
	 * For example, new GradeUnderPeriod(3, "X") gives id 3 and name "X", while parameterValue
	 * stays null and parameterStatus stays 0.
	 */
	public GradeUnderPeriod(int id,String parameterName){
		this.setId(id);
		this.setParameterName(parameterName);
	}
	private int id;
	private String parameterBigclass;
	private String parameterSmallclass;
	private String parameterValue;
	private String parameterMemo;
	private String parameterName;
	/**
	 * Int code with no defined values or checks; it defaults to 0.
	 */
	private int parameterStatus;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getParameterBigclass() {
		return parameterBigclass;
	}
	public void setParameterBigclass(String parameterBigclass) {
		this.parameterBigclass = parameterBigclass;
	}
	public String getParameterSmallclass() {
		return parameterSmallclass;
	}
	public void setParameterSmallclass(String parameterSmallclass) {
		this.parameterSmallclass = parameterSmallclass;
	}
	public String getParameterValue() {
		return parameterValue;
	}
	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}
	public String getParameterMemo() {
		return parameterMemo;
	}
	public void setParameterMemo(String parameterMemo) {
		this.parameterMemo = parameterMemo;
	}
	public String getParameterName() {
		return parameterName;
	}
	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}
	public int getParameterStatus() {
		return parameterStatus;
	}
	public void setParameterStatus(int parameterStatus) {
		this.parameterStatus = parameterStatus;
	}
	
	
	
}
