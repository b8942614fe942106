/*
 * Carries the data of one book as a plain mutable bean: every field is private and reached only
 * through a getter and setter pair that passes the value in or out unchanged. Nothing is validated
 * or computed, so a field that is never set stays 0 for the ints and null for the strings, and
 * callers see those defaults as they are.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.bean;

public class Books {
    private int id;
    private String bookTitle;
    /**
     * An int separate from id; the two are set independently and nothing here keeps them in step.
     */
    private int book;
    /**
     * Type, grade, version, term, status, model and list are all bare ints with no range check, so
     * any value the caller passes, including a negative one, is stored as given.
     */
    private int bookType;
    private int bookGrade;
    private int bookVersion;
    private int bookTerm;
    private int bookStatus;
    private int bookModel;
    private int bookList;
    /**
     * bookPreview, bookMemo and bookQr are free Strings stored as given, with no trimming or
     * format check.
     */
    private String bookPreview;
    private String bookMemo;
    private int bookOrg;
    private String bookQr;
    private int bookAdduser;
    /**
     * bookHtmlUrl, htmlId and url at the end are three independent fields; setting one does not
     * update the others.
     */
    private String bookHtmlUrl;
    private int htmlId;

    private String publishName;
    /**
     * Held as a String with no ISBN format or check-digit validation.
     */
    private String courseISBN;
    /**
     * BookIndexLists and ExamsUnder each have an int field with this same name; each class stores
     * its own value separately.
     */
    private int browerNum;
    /**
     * Kept as a String, so no date parsing or time zone handling happens in this class.
     */
    private String publishTime;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getBookGrade() {
        return bookGrade;
    }

    public void setBookGrade(int bookGrade) {
        this.bookGrade = bookGrade;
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

    public String getBookHtmlUrl() {
        return bookHtmlUrl;
    }

    public void setBookHtmlUrl(String bookHtmlUrl) {
        this.bookHtmlUrl = bookHtmlUrl;
    }

    public int getHtmlId() {
        return htmlId;
    }

    public void setHtmlId(int htmlId) {
        this.htmlId = htmlId;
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
}
