/*
 * Pairs one book record with its list of index entries. It holds no logic and is not Serializable.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.util.ArrayList;

public class ClassRoomEnglishDetail {
	private ClassRoomWork book;
	/**
	 * Null until set; the list is returned by reference.
	 */
	private ArrayList<BookIndex> bookIndexList;
	public ClassRoomWork getBook() {
		return book;
	}
	public void setBook(ClassRoomWork book) {
		this.book = book;
	}
	public ArrayList<BookIndex> getBookIndexList() {
		return bookIndexList;
	}
	public void setBookIndexList(ArrayList<BookIndex> bookIndexList) {
		this.bookIndexList = bookIndexList;
	}
	
	
}
