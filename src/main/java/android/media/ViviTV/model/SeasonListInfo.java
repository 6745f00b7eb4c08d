/*
 * Holds one season as mapped from JSON: its name, a sort id and the entries under the key List,
 * each entry a ListBean carrying file, pricing, VIP and display fields. All members are plain
 * accessors with no checks between them.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested ListBean is too, so a season can be passed whole together with its
 * entries where Java serialization is used.
 */
public class SeasonListInfo implements Serializable{
    /**
     * Stays null when the JSON lacks the List key, so getList can return null.
     */
    @SerializedName("List")
    private List<ListBean> list;
    @SerializedName("SeasonName")
    private String seasonName;
    /**
     * Read as an int; a missing key leaves it 0.
     */
    @SerializedName("SeasonSortId")
    private int seasonSortId;

    public List<ListBean> getList() {
        return list;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeasonSortId() {
        return seasonSortId;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonSortId(int seasonSortId) {
        this.seasonSortId = seasonSortId;
    }


    /**
     * Static nested, so it can be created by reflection without an enclosing SeasonListInfo
     * instance.
     */
    public static class ListBean implements Serializable{
        @SerializedName("FileId")
        private int fileId;
        @SerializedName("FileName")
        private String fileName;
        @SerializedName("GoldNum")
        private int goldNum;
        /**
         * Filled from the key IsPositivePlay; its getter is isIsPositivePlay, paired with
         * setIsPositivePlay.
         */
        @SerializedName("IsPositivePlay")
        private boolean isPositivePlay;
        @SerializedName("IsShow")
        private int isShow;
        /**
         * The Name key is read as an int, not as text; a missing key gives 0.
         */
        @SerializedName("Name")
        private int name;
        @SerializedName("VipType")
        private int vipType;
        @SerializedName("VipTypeName")
        private String vipTypeName;

        public int getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getName() {
            return name;
        }



        public int getVipType() {
            return vipType;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public boolean isIsPositivePlay() {
            return isPositivePlay;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public void setIsPositivePlay(boolean isPositivePlay) {
            this.isPositivePlay = isPositivePlay;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public void setName(int name) {
            this.name = name;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }
    }
}
