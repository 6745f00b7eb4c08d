/*
 * Describes one playable address for a video: file type, sharpness, URL, mirror data and language
 * read by Gson, plus a parse result and flags that callers set later. equals treats two entries as
 * the same when their sharpness index matches, their URL and mirror fields match ignoring case,
 * and their vType matches. File type, language and app-side state are not compared.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.Strings;

public class VideoPlayUrl implements Serializable {
	
	/**
	 * Named integer codes for values of fileType.
	 */
	public static class VodPlayFileType {
		public static final int OUTSIDE_LINK = 1;
		public static final int NORMAL = 2;
		public static final int P2P = 3;
		public static final int HTTP_ENC = 4;
		public static final int LOCAL_PARSE = 5;
		public static final int TORRENT = 7;
		public static final int YOUTUBE_SDK = 8;
	}

	private static final long serialVersionUID = -3842644477264449726L;

	@SerializedName("FileType")
	public int fileType;
	
	@SerializedName("Quality")
	public SharpnessEnum sharp;
	
	@SerializedName("Url")
	public String playurl;
	
	@SerializedName("MirrorUrl")
	public String mirrorUrl;
	
	@SerializedName("MirrorTaskInfo")
	public String mirrorTaskInfo;
	
	@SerializedName("LangId")
	private int langId;
	
	@SerializedName("LangName")
	private String langName;

	private VideoLocalParseResult parseResult;
	private String localTorrentPath;
	
	public int vType;
	
	/**
	 * Starts true, while hasParsed and isTorrentDownloadedAppSide start false; only their setters
	 * change them.
	 */
	private boolean isEnabledOnAppSide = true;
	
	private boolean hasParsed = false ;
	
	private boolean isTorrentDownloadedAppSide = false;

	@Override
	public boolean equals(Object o) {
		// Also false for null, since instanceof fails on null.
		if (!(o instanceof VideoPlayUrl)) {
			return false;
		}
		// Sharpness is matched by getIndex, so two SharpnessEnum values with the same index count
		// as equal.
		VideoPlayUrl vpu = (VideoPlayUrl)o;

		// Null fields are equal only to null fields on the other object.
		return ((sharp == null ? vpu.sharp == null
					: vpu.sharp != null && sharp.getIndex() == vpu.sharp.getIndex())
				&& equalsIgnoreCaseOrNull(playurl, vpu.playurl)
				&& equalsIgnoreCaseOrNull(mirrorUrl, vpu.mirrorUrl)
				&& equalsIgnoreCaseOrNull(mirrorTaskInfo, vpu.mirrorTaskInfo)
				&& vType == vpu.vType);
	}

	private static boolean equalsIgnoreCaseOrNull(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}
	
	public int getFileType() {
		return fileType;
	}

	/**
	 * @return return the lang id
	 */
	public int getLangId() {
		return langId;
	}
	
	public String getLangName() {
		return langName;
	}

	public String getLocalTorrentPath() {
		return localTorrentPath;
	}

	public String getMirrorTaskInfo() {
		return mirrorTaskInfo;
	}
	
	public String getMirrorUrl() {
		return mirrorUrl;
	}
	public VideoLocalParseResult getParseResult() {
		return parseResult;
	}
	
	public String getPlayurl() {
		return playurl;
	}
	
	public SharpnessEnum getSharp() {
		return sharp;
	}
	
	/**
	 * vType takes part in equals, unlike fileType.
	 */
	public int getvType() {
		return vType;
	}

	public boolean isEnabledOnAppSide() {
		return isEnabledOnAppSide;
	}


	public boolean isHasParsed() {
		return hasParsed;
	}
	
	public boolean isTorrentDownloadedAppSide() {
		return isTorrentDownloadedAppSide;
	}
	


	public void setEnabledOnAppSide(boolean isEnabledOnAppSide) {
		this.isEnabledOnAppSide = isEnabledOnAppSide;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}
	
	public void setHasParsed(boolean hasParsed) {
		this.hasParsed = hasParsed;
	}
	
	/**
	 * @param langId: the lang id
	 */
	public void setLangId(int langId) {
		this.langId = langId;
	}
	
	public void setLangName(String langName) {
		this.langName = langName;
	}

	public void setLocalTorrentPath(String localTorrentPath) {
		this.localTorrentPath = localTorrentPath;
	}

	public void setMirrorTaskInfo(String mirrorTaskInfo) {
		this.mirrorTaskInfo = mirrorTaskInfo;
	}

	public void setMirrorUrl(String mirrorUrl) {
		this.mirrorUrl = mirrorUrl;
	}

	public void setParseResult(VideoLocalParseResult parseResult) {
		this.parseResult = parseResult;
	}

	public void setPlayurl(String playurl) {
		this.playurl = playurl;
	}

	public void setSharp(SharpnessEnum sharp) {
		this.sharp = sharp;
	}

	public void setTorrentDownloadedAppSide(boolean isTorrentDownloadedAppSide) {
		this.isTorrentDownloadedAppSide = isTorrentDownloadedAppSide;
	}

	public void setvType(int vType) {
		this.vType = vType;
	}

	@Override
	public String toString() {
		// Builds "VideoPlayUrl [sharp=..., playurl=..., mirrorUrl=..., mirrorTaskInfo=..., vType:"
		// and hands it to Strings.finishWithInt together with vType and the closing bracket.
		StringBuilder sb = Strings.newBuilder("VideoPlayUrl [sharp=");
		return Strings.finishWithInt(sb.append(sharp)
				.append(", playurl=").append(playurl)
				.append(", mirrorUrl=").append(mirrorUrl)
				.append(", mirrorTaskInfo=").append(mirrorTaskInfo)
				.append(", vType:"), vType, "]");
	}

}
