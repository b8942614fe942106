/*
 * Record of one past English exercise, with numeric ids, a name, a unit and a counter. The
 * creation date and correct rate are stored as Strings. It is not Serializable and does no
 * validation or formatting.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class ClassRoomEnglishHistory {
	private int batchId;
	private int bigExamId;
	private String name;
	private String bigExamUnit;
	private int broweNum;
	/**
	 * Kept as text, not parsed into a date type.
	 */
	private String createDate;
	/**
	 * A String rather than a number, so any arithmetic needs parsing by the caller.
	 */
	private String rightRate;
	/**
	 * Long, the same width as the book ids in the index beans.
	 */
	private long bookId;
	
	public long getBookId() {
		return bookId;
	}
	public void setBookId(long bookId) {
		this.bookId = bookId;
	}
	public int getBatchId() {
		return batchId;
	}
	public void setBatchId(int batchId) {
		this.batchId = batchId;
	}
	public int getBigExamId() {
		return bigExamId;
	}
	public void setBigExamId(int bigExamId) {
		this.bigExamId = bigExamId;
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
	public int getBroweNum() {
		return broweNum;
	}
	public void setBroweNum(int broweNum) {
		this.broweNum = broweNum;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getRightRate() {
		return rightRate;
	}
	public void setRightRate(String rightRate) {
		this.rightRate = rightRate;
	}
	
}
