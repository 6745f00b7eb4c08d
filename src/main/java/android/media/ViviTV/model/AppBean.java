/*
 * Describes a third-party app. Gson fills the id, name, package name and icon URL from JSON, while
 * the drawable icon, data directory, page and position, the loading, installed and update flags
 * and the launch intent are set at runtime through setters. No field is derived from another; each
 * getter returns what its setter stored.
 */
package android.media.ViviTV.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 第三方APP实体
 */
public class AppBean implements Serializable {

	@SerializedName("AppID")
	private String id;
	@SerializedName("AppName")
	private String name;
	@SerializedName("PackName")
	private String packageName;
	@SerializedName("AppLogo")
	private String iconUrl;

	/**
	 * These fields have no SerializedName, so Gson would match them by field name; icon,
	 * pageIndex, position and launcherIntent stay null or 0 until set.
	 */
	private Drawable icon;
	private String dataDir;
	private int pageIndex;
	private int position;
	/**
	 * Starts false, so a new or parsed bean reports not loading until setLoading(true).
	 */
	private boolean isLoading = false;

	private boolean mInstalled;// 是否安装
	private boolean mHaveNewVersion;// 是否有更新
	private Intent launcherIntent;

	public String getDataDir() {
		return dataDir;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getId() {
		return id;
	}

	public Intent getLauncherIntent() {
		return launcherIntent;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPosition() {
		return position;
	}

	public boolean isHaveNewVersion() {
		return mHaveNewVersion;
	}

	public boolean isInstalled() {
		return mInstalled;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setDataDir(String dataDir) {
		this.dataDir = dataDir;
	}

	public void setHaveNewVersion(boolean mHaveNewVersion) {
		this.mHaveNewVersion = mHaveNewVersion;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstalled(boolean mInstalled) {
		this.mInstalled = mInstalled;
	}

	public void setLauncherIntent(Intent launcherIntent) {
		this.launcherIntent = launcherIntent;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Prints only packageName, name and dataDir, e.g. "AppBean [packageName=p, name=n,
	 * dataDir=null]"; the other fields never appear.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		return sb.append("AppBean [packageName=").append(packageName)
				.append(", name=").append(name).append(", dataDir=")
				.append(dataDir).append("]").toString();
	}

}
