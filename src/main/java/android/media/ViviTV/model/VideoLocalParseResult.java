/*
 * Carries a Gson-mapped parse response: error text, error code and the quality variants under
 * "files". Callers should call sort before getPrimaryItem, which reads the list's last entry.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VideoLocalParseResult {
	@SerializedName("error")
	private String error;
	@SerializedName("errorCode")
	private int errorCode;
	@SerializedName("files")
	private List<VideoLocalParseResultItem> videoList;

	/**
	 * Never cleared, so a list given later to setVideoList is not re-sorted by sort.
	 */
	private boolean hasSorted = false;

	public String getError() {
		return error;
	}

	public int getErrorCode() {
		return errorCode;
	}
	
	/**
	 * Null for a null or empty list; after sort, the last entry is the one the comparator ranks
	 * highest.
	 */
	public VideoLocalParseResultItem getPrimaryItem() {
		if (null == getVideoList() || getVideoList().size() == 0) {
			return null;
		}
		
		return getVideoList().get(getVideoList().size() - 1);
	}
	
	public List<VideoLocalParseResultItem> getVideoList() {
		return videoList;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setVideoList(List<VideoLocalParseResultItem> videoList) {
		this.videoList = videoList;
	}
	
	public void sort() {
		if (hasSorted
				|| null == videoList
				|| videoList.size() == 0) {
			return ;
		}
		
		Collections.sort(videoList, new VideoLocalParseResultItem.VLPRIComparator());
		hasSorted = true;
	}
	
}
