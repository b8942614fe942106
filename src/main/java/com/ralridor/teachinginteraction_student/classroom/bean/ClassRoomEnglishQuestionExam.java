/*
 * Serializable sub-item of a question. It holds content text, a list of options, the correct
 * option, and the option the user chose. There is no logic to compare the chosen option with the
 * correct one.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassRoomEnglishQuestionExam implements Serializable{

	private int id;//题目id
	private String content;//内容
	
	/**
	 * Null until set; returned by reference.
	 */
	private ArrayList<ClassRoomEnglishQuestionExamOption> options;
	
	/**
	 * Same type as the entries in options. Nothing here requires it to be one of those instances.
	 */
	private ClassRoomEnglishQuestionExamOption rightOption;
	/**
	 * Null when no answer has been stored; it can be compared with rightOption by the caller.
	 */
	private ClassRoomEnglishQuestionExamOption myOption;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ArrayList<ClassRoomEnglishQuestionExamOption> getOptions() {
		return options;
	}
	public void setOptions(ArrayList<ClassRoomEnglishQuestionExamOption> options) {
		this.options = options;
	}
	
	public ClassRoomEnglishQuestionExamOption getRightOption() {
		return rightOption;
	}
	public void setRightOption(ClassRoomEnglishQuestionExamOption rightOption) {
		this.rightOption = rightOption;
	}
	public ClassRoomEnglishQuestionExamOption getMyOption() {
		return myOption;
	}
	public void setMyOption(ClassRoomEnglishQuestionExamOption myOption) {
		this.myOption = myOption;
	}
	
	
}
