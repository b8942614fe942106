/*
 * Describes one stored file by original name, key, size and thumbnail. Being Serializable lets it
 * travel in an Intent or a Bundle.
 */
package com.ralridor.teachinginteraction_student.infos;

import java.io.Serializable;

public class ResItemInfo implements Serializable {

    private String originalName;
    /**
     * GrideAdapter treats an empty key as a free slot and otherwise loads key plus
     * CommonData.THUMBNAIL_SIZE as an image.
     */
    private String key;
    private long size;
    private String thumbnail;

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
