/*
 * Serializable table-of-contents entry for a book. It carries an id, a name, a parent id, the
 * owning book's id, media links and a counter, with children kept as a single String. It is the
 * element type of ClassRoomEnglishDetail's index list, and it holds values only, with no checks.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

import java.io.Serializable;

public class BookIndex implements Serializable{
	private int id;
	private String listName;
	/**
	 * Parent entry's id as an int, while the book id beside it is a long.
	 */
	private int listParentid;
	private long listBookid;
	/**
	 * Children kept as raw text rather than objects; this class does not parse it.
	 */
	private String sonIndexs;
	private boolean lastLevel;
	private String url;
	private boolean shengCiFlag;
	/**
	 * Plain counter with no bounds; it defaults to 0.
	 */
	private int browerNum;
	private String videoUrl;
	private String hearingContent;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getListName() {
		return listName;
	}
	public void setListName(String listName) {
		this.listName = listName;
	}
	public int getListParentid() {
		return listParentid;
	}
	public void setListParentid(int listParentid) {
		this.listParentid = listParentid;
	}
	public long getListBookid() {
		return listBookid;
	}
	public void setListBookid(long listBookid) {
		this.listBookid = listBookid;
	}
	/**
	 * Returns the unparsed children text exactly as set, or null.
	 */
	public String getSonIndexs() {
		return sonIndexs;
	}
	public void setSonIndexs(String sonIndexs) {
		this.sonIndexs = sonIndexs;
	}
	public boolean isLastLevel() {
		return lastLevel;
	}
	public void setLastLevel(boolean lastLevel) {
		this.lastLevel = lastLevel;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public boolean isShengCiFlag() {
		return shengCiFlag;
	}
	public void setShengCiFlag(boolean shengCiFlag) {
		this.shengCiFlag = shengCiFlag;
	}
	public int getBrowerNum() {
		return browerNum;
	}
	public void setBrowerNum(int browerNum) {
		this.browerNum = browerNum;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public String getHearingContent() {
		return hearingContent;
	}
	public void setHearingContent(String hearingContent) {
		this.hearingContent = hearingContent;
	}
	
	
	
}
