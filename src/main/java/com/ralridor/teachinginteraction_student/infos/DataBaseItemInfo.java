/*
 * Holds one material record. It carries ids and names for the material and its type, audit, enable
 * and admin fields, counts such as heat, a free flag, and five lists of ResItemInfo for images,
 * audio, video, documents and outside items. Only typeName, materialName, indate, heat, freeFlag
 * and the lists have getters; the other twelve fields have setters only.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.util.ArrayList;

public class DataBaseItemInfo {

    /**
     * materialId is an int, while materialNum below is a String; the two are separate fields.
     */
    private int materialId;
    private int typeId;
    private String typeName;
    private String materialName;
    private String fileName;
    /**
     * auditState and isenable are ints, written through setters only.
     */
    private int auditState;
    private int adminId;
    private String adminName;
    /**
     * indate is a long, unlike the String inDate fields of DataBasePointItemInfo and
     * DataBaseTypeItemInfo.
     */
    private long indate;
    private int isenable;
    private String remarks;
    /**
     * showType is a String, not an int like typeId.
     */
    private String showType;
    private String materialNum;
    private int heat;
    private String parentAll;
    private int permission;
    /**
     * freeFlag and permission are plain ints with no named values in this class.
     */
    private int freeFlag;
    /**
     * Each list is null until its setter runs, so getResAudioList on a fresh instance returns
     * null, not an empty list.
     */
    private ArrayList<ResItemInfo> resImgList;
    private ArrayList<ResItemInfo> resAudioList;
    private ArrayList<ResItemInfo> resVideoList;
    private ArrayList<ResItemInfo> resDocList;
    /**
     * outsideList holds the same ResItemInfo type as the four media lists.
     */
    private ArrayList<ResItemInfo> outsideList;

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public long getIndate() {
        return indate;
    }

    public void setIndate(long indate) {
        this.indate = indate;
    }

    public void setIsenable(int isenable) {
        this.isenable = isenable;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setMaterialNum(String materialNum) {
        this.materialNum = materialNum;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setParentAll(String parentAll) {
        this.parentAll = parentAll;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public ArrayList<ResItemInfo> getResImgList() {
        return resImgList;
    }

    public void setResImgList(ArrayList<ResItemInfo> resImgList) {
        this.resImgList = resImgList;
    }

    public ArrayList<ResItemInfo> getResAudioList() {
        return resAudioList;
    }

    public void setResAudioList(ArrayList<ResItemInfo> resAudioList) {
        this.resAudioList = resAudioList;
    }

    public ArrayList<ResItemInfo> getResVideoList() {
        return resVideoList;
    }

    public void setResVideoList(ArrayList<ResItemInfo> resVideoList) {
        this.resVideoList = resVideoList;
    }

    public ArrayList<ResItemInfo> getResDocList() {
        return resDocList;
    }

    public void setResDocList(ArrayList<ResItemInfo> resDocList) {
        this.resDocList = resDocList;
    }

    public ArrayList<ResItemInfo> getOutsideList() {
        return outsideList;
    }

    public void setOutsideList(ArrayList<ResItemInfo> outsideList) {
        this.outsideList = outsideList;
    }
}
