/*
 * Describes a downloadable file by id, title and download URL, with a loading flag that starts
 * false.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

import unnamed.Md5Utils;

public class BaseFileInfo implements Serializable{
	private String fileId;
	private String title;
	private String downloadUrl;
	private String md5Tag;
	private boolean isLoading = false;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getFileId() {
		return fileId;
	}

	/**
	 * Computes the tag from downloadUrl with Md5Utils.md5 on every call instead of returning the
	 * md5Tag field, so changing the URL changes the tag.
	 */
	public String getMd5Tag() {
		return Md5Utils.md5(downloadUrl);
	}

	public String getTitle() {
		return title;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
