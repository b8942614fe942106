/*
 * Serializable summary of one user's result on a question. It holds a name, a unit and a date, the
 * user's correct rate and the overall correct rate (both as text), the full question, and a list
 * of per-item answer results. It performs no calculation of its own.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassRoomEnglishQuestionMine implements Serializable{
	private String name;
	private String bigExamUnit;
	private String date;
	/**
	 * Text, not a number, so comparing it with totalRightRate needs parsing.
	 */
	private String myRightRate;
	private String totalRightRate;
	/**
	 * The full question this summary refers to, including its sub-items and options.
	 */
	private ClassRoomEnglishQuestion examDetail;
	/**
	 * One entry per answered item, each holding an index and a right flag. Null until set.
	 */
	private ArrayList<ClassRoomEnglishQuestionMineAnswer> questionAnswerInfo;
	public ClassRoomEnglishQuestion getExamDetail() {
		return examDetail;
	}
	public void setExamDetail(ClassRoomEnglishQuestion examDetail) {
		this.examDetail = examDetail;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getBigExamUnit() {
		return bigExamUnit;
	}
	public void setBigExamUnit(String bigExamUnit) {
		this.bigExamUnit = bigExamUnit;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getMyRightRate() {
		return myRightRate;
	}
	public void setMyRightRate(String myRightRate) {
		this.myRightRate = myRightRate;
	}
	public String getTotalRightRate() {
		return totalRightRate;
	}
	public void setTotalRightRate(String totalRightRate) {
		this.totalRightRate = totalRightRate;
	}
	public ArrayList<ClassRoomEnglishQuestionMineAnswer> getQuestionAnswerInfo() {
		return questionAnswerInfo;
	}
	public void setQuestionAnswerInfo(
			ArrayList<ClassRoomEnglishQuestionMineAnswer> questionAnswerInfo) {
		this.questionAnswerInfo = questionAnswerInfo;
	}
	
	
}
