/*
 * Serializable per-item answer result holding an index and an int flag for correctness.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;

public class ClassRoomEnglishQuestionMineAnswer implements Serializable{

	private int index;
	/**
	 * Stored as an int rather than a boolean; no allowed values are enforced.
	 */
	private int rightFlag;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getRightFlag() {
		return rightFlag;
	}
	public void setRightFlag(int rightFlag) {
		this.rightFlag = rightFlag;
	}
	
	
	
}
