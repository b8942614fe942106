/*
 * Serializable English question with an id, audio markup, content text, an analysis and a counter.
 * Its sub-items are held as a list of ClassRoomEnglishQuestionExam objects. It holds values only.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassRoomEnglishQuestion implements Serializable{

	private int id;
	private String audioHtml;//音频文件
	private String content;//内容
	
	/**
	 * Null until set; the list is returned and stored by reference, not copied.
	 */
	private ArrayList<ClassRoomEnglishQuestionExam> exams;
	
	private String analysis;//解析
	/**
	 * Read and written through getBrowerNum and setBrowerNum, whose names differ from this field's
	 * name.
	 */
	private int broweNum;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getAudioHtml() {
		return audioHtml;
	}
	public void setAudioHtml(String audioHtml) {
		this.audioHtml = audioHtml;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ArrayList<ClassRoomEnglishQuestionExam> getExams() {
		return exams;
	}
	public void setExams(ArrayList<ClassRoomEnglishQuestionExam> exams) {
		this.exams = exams;
	}
	public String getAnalysis() {
		return analysis;
	}
	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}
	public int getBrowerNum() {
		return broweNum;
	}
	public void setBrowerNum(int browerNum) {
		this.broweNum = browerNum;
	}
}
