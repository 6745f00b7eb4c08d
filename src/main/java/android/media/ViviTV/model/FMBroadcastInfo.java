/*
 * Holds one FM radio station entry: id, name, image, stream URL, type and charge flag, plus two
 * booleans for whether it is playing and collected.
 */
package android.media.ViviTV.model;

public class FMBroadcastInfo {
	/**
	 * "id": 2,
	 * "hasCharge": "N",
	 * "fmName": "T37 8.7 BBS",
	 * "fmType": "1"
	 */
	private String id;
	/**
	 * hasCharge is text such as "N" in the sample above, not a boolean, so callers compare the
	 * string.
	 */
	private String hasCharge;
	private String frequencyURL;
	private String fmName;
	private String fmImage;
	
	private String fmType;
	/**
	 * playing and hasCollection start false until their setters change them.
	 */
	private boolean playing;
	
	private  boolean hasCollection;
	
	public String getFmImage() {
		return fmImage;
	}
	public String getFmName() {
		return fmName;
	}
	public String getFmType() {
		return fmType;
	}
	public String getFrequencyURL() {
		return frequencyURL;
	}
	public String getHasCharge() {
		return hasCharge;
	}
	public String getId() {
		return id;
	}
	public boolean isHasCollection() {
		return hasCollection;
	}
	public boolean isPlaying() {
		return playing;
	}
	public void setFmImage(String fmImage) {
		this.fmImage = fmImage;
	}
	public void setFmName(String fmName) {
		this.fmName = fmName;
	}
	public void setFmType(String fmType) {
		this.fmType = fmType;
	}
	public void setFrequencyURL(String frequencyURL) {
		this.frequencyURL = frequencyURL;
	}
	public void setHasCharge(String hasCharge) {
		this.hasCharge = hasCharge;
	}
	public void setHasCollection(boolean hasCollection) {
		this.hasCollection = hasCollection;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPlaying(boolean playing) {
		this.playing = playing;
	}
	
}
