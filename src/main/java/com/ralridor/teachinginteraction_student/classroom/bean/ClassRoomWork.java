/*
 * Plain record describing one book, with a long id, a title, many int codes, descriptive text,
 * links, cover images and flags. It is the book part of ClassRoomEnglishDetail. It is not
 * Serializable and has no logic; every field is filled only through setters and starts at its Java
 * default.
 */
package com.ralridor.teachinginteraction_student.classroom.bean;

public class ClassRoomWork {
	
	/**
	 * Long id, the same width as listBookid in the index beans and bookId in
	 * ClassRoomEnglishHistory.
	 */
	private long id;
	private String bookTitle;
	/**
	 * Int value kept separately from the id; nothing here links the two.
	 */
	private int book;
	/**
	 * Int codes with no constants or range checks, so any int is accepted and unset ones read as
	 * 0.
	 */
	private int bookType;
	private int studyPhase;
	private int bookGrade;
	/**
	 * Text form stored alongside the int bookGrade; the two are not kept in sync here.
	 */
	private String gradeName;
	private int bookVersion;
	private int bookTerm;
	private int bookStatus;
	private int bookModel;
	/**
	 * An int, unlike the list fields in the index beans.
	 */
	private int bookList;
	private String bookPreview;
	private String bookMemo;
	private int bookOrg;
	/**
	 * Kept as plain text; nothing here checks or converts it.
	 */
	private String bookQr;
	private int bookAdduser;
	private String publishName;
	/**
	 * Stored as text, so leading zeros and any separators are kept as given.
	 */
	private String courseISBN;
	/**
	 * Plain counter with the same name as the counters in the index beans; defaults to 0.
	 */
	private int browerNum;
	/**
	 * Kept as a String, not parsed into a date.
	 */
	private String publishTime;
	private String url;
	private String specialBookType;
	/**
	 * Free text with no allowed values defined here.
	 */
	private String bookFrom; 
	/**
	 * Flags are held as Strings rather than booleans, so callers must compare text and handle null
	 * when unset.
	 */
	private String activeFlag;
	private String shelvesFlag;
	/**
	 * Two separate cover strings, one per flag state; nothing here chooses between them.
	 */
	private String activeCover;
	private String inactiveCover;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getBookTitle() {
		return bookTitle;
	}
	public void setBookTitle(String bookTitle) {
		this.bookTitle = bookTitle;
	}
	public int getBook() {
		return book;
	}
	public void setBook(int book) {
		this.book = book;
	}
	public int getBookType() {
		return bookType;
	}
	public void setBookType(int bookType) {
		this.bookType = bookType;
	}
	public int getStudyPhase() {
		return studyPhase;
	}
	public void setStudyPhase(int studyPhase) {
		this.studyPhase = studyPhase;
	}
	public int getBookGrade() {
		return bookGrade;
	}
	public void setBookGrade(int bookGrade) {
		this.bookGrade = bookGrade;
	}
	public String getGradeName() {
		return gradeName;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	public int getBookVersion() {
		return bookVersion;
	}
	public void setBookVersion(int bookVersion) {
		this.bookVersion = bookVersion;
	}
	public int getBookTerm() {
		return bookTerm;
	}
	public void setBookTerm(int bookTerm) {
		this.bookTerm = bookTerm;
	}
	public int getBookStatus() {
		return bookStatus;
	}
	public void setBookStatus(int bookStatus) {
		this.bookStatus = bookStatus;
	}
	public int getBookModel() {
		return bookModel;
	}
	public void setBookModel(int bookModel) {
		this.bookModel = bookModel;
	}
	public int getBookList() {
		return bookList;
	}
	public void setBookList(int bookList) {
		this.bookList = bookList;
	}
	public String getBookPreview() {
		return bookPreview;
	}
	public void setBookPreview(String bookPreview) {
		this.bookPreview = bookPreview;
	}
	public String getBookMemo() {
		return bookMemo;
	}
	public void setBookMemo(String bookMemo) {
		this.bookMemo = bookMemo;
	}
	public int getBookOrg() {
		return bookOrg;
	}
	public void setBookOrg(int bookOrg) {
		this.bookOrg = bookOrg;
	}
	public String getBookQr() {
		return bookQr;
	}
	public void setBookQr(String bookQr) {
		this.bookQr = bookQr;
	}
	public int getBookAdduser() {
		return bookAdduser;
	}
	public void setBookAdduser(int bookAdduser) {
		this.bookAdduser = bookAdduser;
	}
	public String getPublishName() {
		return publishName;
	}
	public void setPublishName(String publishName) {
		this.publishName = publishName;
	}
	public String getCourseISBN() {
		return courseISBN;
	}
	public void setCourseISBN(String courseISBN) {
		this.courseISBN = courseISBN;
	}
	
	/**
	 * Returns the counter as an int; 0 when never set.
	 */
	public int getBrowerNum() {
		return browerNum;
	}
	public void setBrowerNum(int browerNum) {
		this.browerNum = browerNum;
	}
	public String getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getSpecialBookType() {
		return specialBookType;
	}
	public void setSpecialBookType(String specialBookType) {
		this.specialBookType = specialBookType;
	}
	public String getBookFrom() {
		return bookFrom;
	}
	public void setBookFrom(String bookFrom) {
		this.bookFrom = bookFrom;
	}
	public String getActiveFlag() {
		return activeFlag;
	}
	public void setActiveFlag(String activeFlag) {
		this.activeFlag = activeFlag;
	}
	public String getShelvesFlag() {
		return shelvesFlag;
	}
	public void setShelvesFlag(String shelvesFlag) {
		this.shelvesFlag = shelvesFlag;
	}
	public String getActiveCover() {
		return activeCover;
	}
	public void setActiveCover(String activeCover) {
		this.activeCover = activeCover;
	}
	public String getInactiveCover() {
		return inactiveCover;
	}
	public void setInactiveCover(String inactiveCover) {
		this.inactiveCover = inactiveCover;
	}
	
	
	
}
