/*
 * Groups the video sets offered by one source site together with its optional season list, both
 * read by Gson. getVideoSetAt gives bounds-checked access to the sets.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.Strings;

public class VideoSource implements Serializable {
	private static final long serialVersionUID = 4134329126322121094L;
	
	public static final String SOURCE_YOUTUBE = "y";
	
	@SerializedName("Site")
	public String sourceName;

	@SerializedName("List")
	public ArrayList<VideoSet> sets;

	@SerializedName("SeasonList")
	private List<SeasonListInfo> seasonList;
	
	private boolean hasVideoSetList() {		
		return getSets() != null && !getSets().isEmpty();
	}
	
	/**
	 * @return the seasonList
	 */
	public List<SeasonListInfo> getSeasonList() {
		return seasonList;
	}
	
	public ArrayList<VideoSet> getSets() {
		return sets;
	}
	
	public String getSourceName() {
		return sourceName;
	}
	
	/**
	 * Returns null rather than throwing when the list is null or empty or the index is out of
	 * range: with three sets, index 3 or -1 gives null.
	 */
	public VideoSet getVideoSetAt(int index) {
		if (hasVideoSetList()) {
			if (index >= 0 && index < getSets().size()) {
				return getSets().get(index);
			}
		}
		
		return null;
	}

	/**
	 * Same null-or-empty test as hasVideoSetList, applied to seasons.
	 */
	public boolean hasSeasonList() {
		return null != seasonList && seasonList.size() > 0;
	}
	
	/**
	 * @param seasonList the seasonList to set
	 */
	public void setSeasonList(List<SeasonListInfo> seasonList) {
		this.seasonList = seasonList;
	}

	public void setSets(ArrayList<VideoSet> sets) {
		this.sets = sets;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	@Override
	public String toString() {
		StringBuilder sb = Strings.newBuilder("VideoSource [sourceName=").append(sourceName);
		// Prints each VideoSet through its own toString.
		return sb.append(", sets=").append(sets).append("]").toString();
	}

}
