/*
 * Plain serializable bean naming a video type by id, name and logo, with sub-type and theme-type
 * ids alongside. It carries no Gson annotations, and toString shows the id, name and logo but
 * leaves out subTid and themeTypeId.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

import unnamed.Strings;

public class VideoTypeInfo implements Serializable {
	private static final long serialVersionUID = -7043500525639160582L;

	private String subTid;

	private String themeTypeId;

	public String tid;

	public String name;

	public String logo;

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getSubTid() {
		return subTid;
	}

	public String getThemeTypeId() {
		return themeTypeId;
	}

	public String getTid() {
		return tid;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubTid(String subTid) {
		this.subTid = subTid;
	}

	public void setThemeTypeId(String themeTypeId) {
		this.themeTypeId = themeTypeId;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	@Override
	public String toString() {
		// The logo and the closing bracket are handed to Strings.finishWithString to complete the
		// text.
		StringBuilder sb = Strings.newBuilder("VideoTypeInfo [tid=").append(tid);
		sb.append(", name=").append(name).append(", logo=");
		return Strings.finishWithString(sb, logo, "]");
	}

}
