/*
 * Holds a list of material items. Each has an id, names, two int values, a long time and a ResInfo
 * for its content, all read-only.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class InformationDetail {

    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int materialId;
        private String materialName;
        private String typeName;
        private int heat;
        /**
         * An int flag; its values are not interpreted in this class.
         */
        private int freeFlag;
        private long indate;
        /**
         * Shares the ResInfo type used by the homework question beans.
         */
        private ResInfo materialInfo;

        public int getMaterialId() {
            return materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getHeat() {
            return heat;
        }

        public int getFreeFlag() {
            return freeFlag;
        }

        public long getIndate() {
            return indate;
        }

        public ResInfo getMaterialInfo() {
            return materialInfo;
        }
    }
}
