/*
 * Holds one file of a video as Gson maps it: ids, names, price, VIP type, a positive-play flag and
 * a show value. It also holds the VideoPlayUrl entries used to play it and a bePlaying flag. Each
 * field has a matching getter and setter, and toString shows only the id, name and play URLs.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.Strings;

public class VideoSet implements Serializable {

	private static final long serialVersionUID = -2138928193462662024L;

	@SerializedName("FileSortId")
	private int fileSortId;

	@SerializedName("FileName")
	public String fileName;

	@SerializedName("Name")
	public String setName;

	@SerializedName("Money")
	private float money;

	@SerializedName("VipTypeName")
	private String vipTypeName;

	@SerializedName("VipType")
	public int vipType;

	@SerializedName("IsPositivePlay")
	private boolean positivePlay;

	public ArrayList<VideoPlayUrl> playUrls;

	/**
	 * Starts false and changes only through setBePlaying.
	 */
	private boolean bePlaying = false;

	/**
	 * Kept as the raw int from "IsShow", not converted to a boolean.
	 */
	@SerializedName("IsShow")
	private int isShow;

	@SerializedName("FileId")
	public String fileID;

	public String getFileID() {
		return fileID;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileSortId() {
		return fileSortId;
	}

	public int getIsShow() {
		return isShow;
	}
	
	public float getMoney() {
		return money;
	}
	
	public ArrayList<VideoPlayUrl> getPlayUrls() {
		return playUrls;
	}
	
	public String getSetName() {
		return setName;
	}
	
	public int getVipType() {
		return vipType;
	}
	
	public String getVipTypeName() {
		return vipTypeName;
	}
	
	public boolean isBePlaying() {
		return bePlaying;
	}
	
	public boolean isPositivePlay() {
		return positivePlay;
	}

	public void setBePlaying(boolean bePlaying) {
		this.bePlaying = bePlaying;
	}
	
	public void setFileID(String fileID) {
		this.fileID = fileID;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setFileSortId(int fileSortId) {
		this.fileSortId = fileSortId;
	}
	
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
	
	public void setMoney(float money) {
		this.money = money;
	}
	
	public void setPlayUrls(ArrayList<VideoPlayUrl> playUrls) {
		this.playUrls = playUrls;
	}
	
	public void setPositivePlay(boolean positivePlay) {
		this.positivePlay = positivePlay;
	}
	
	public void setSetName(String setName) {
		this.setName = setName;
	}
	
	public void setVipType(int vipType) {
		this.vipType = vipType;
	}
	
	public void setVipTypeName(String vipTypeName) {
		this.vipTypeName = vipTypeName;
	}

	@Override
	public String toString() {
		// Output looks like "VideoSet [fileID=7,setName=..., playUrls=[...]]", with the list
		// printed through each VideoPlayUrl.toString.
		StringBuilder sb = Strings.newBuilder("VideoSet [fileID=").append(fileID);
		return sb.append(",setName=").append(setName).append(", playUrls=")
				.append(playUrls).append("]").toString();
	}

}
