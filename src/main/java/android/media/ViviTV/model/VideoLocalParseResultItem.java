/*
 * One quality variant of a parse result: a quality string and its segment list, plus an integer
 * quality cached from the string. VLPRIComparator orders variants so the preferred one lands last.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

import unnamed.Utils;

public class VideoLocalParseResultItem {
	@SerializedName("quality")
	private String qualityStrValue;
	@SerializedName("seg")
	private List<VideoSegment> segments;
	
	/**
	 * -1 means not yet computed; if parseQuality itself yields -1, the value is parsed again on
	 * every call.
	 */
	private int qualityIntValue = -1;
	
	public int getQualityIntValue() {
		// Gson fills only the string field, so the integer is derived here on first use.
		if (-1 == qualityIntValue) {
			qualityIntValue = Utils.parseQuality(qualityStrValue);
		}
		return qualityIntValue;
	}

	public String getQualityStrValue() {
		return qualityStrValue;
	}

	public List<VideoSegment> getSegments() {
		return segments;
	}
	
	public final boolean hasSegments() {
		return null != getSegments()
				&& getSegments().size() > 0;
	}
	
	public void setQualityIntValue(int qualityIntValue) {
		this.qualityIntValue = qualityIntValue;
	}

	public void setQualityStrValue(String qualityStrValue) {
		this.qualityStrValue = qualityStrValue;
		
		this.qualityIntValue = Utils.parseQuality(qualityStrValue);
	}

	public void setSegments(List<VideoSegment> segments) {
		this.segments = segments;
	}
	
	/**
	 * Sorted ascending, the order is: no segments, then several segments, then one segment, each
	 * group by rising quality; qualities 2 and 5 give -3, so the 2 comes first.
	 */
	public static class VLPRIComparator implements Comparator<VideoLocalParseResultItem> {

		@Override
		public int compare(VideoLocalParseResultItem lhs,
				VideoLocalParseResultItem rhs) {
			if (lhs.hasSegments() && !rhs.hasSegments()) {
				//Move item which does not has segments to the first item of the list.
				return 1;
			}
			
			if (!lhs.hasSegments() && rhs.hasSegments()) {
				return -1;
			}
			
			//Neither has segments: compare by quality only.
			if (!lhs.hasSegments() && !rhs.hasSegments()) {
				return lhs.getQualityIntValue() - rhs.getQualityIntValue();
			}
			
			//Sort by segments count
			if (lhs.getSegments().size() == 1 && rhs.getSegments().size() > 1) {
				return 1;
			}
			
			if (lhs.getSegments().size() > 1 && rhs.getSegments().size() == 1) {
				return -1;
			}
			

			return lhs.getQualityIntValue() - rhs.getQualityIntValue();
		}
		
	}

}
