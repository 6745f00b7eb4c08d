/*
 * Collects the ad settings for a video from an org.json object. These are the content and pause-ad
 * switches, a pause-ad URL, lists of pause, left, subtitle and front ads, grouped middle ads and
 * one floating logo ad. assignFormJSON reads each key in a fixed order and stores results through
 * the setters. The has* methods then tell callers which kinds are present by checking for
 * non-null, non-empty data. Keys absent from the JSON leave their fields untouched, so the
 * defaults stay: content enabled, pause ad off, empty pause URL and null lists.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Utils;

/**
 * 
 * 视频相关信息
 */
public class VodAdInfo {
	/**
	 * 前置广告key
	 */
	public static final String FRONTAD = "frontad";

	/**
	 * 暂停广告key
	 */
	public static final String STOP_PIC = "pauseAd";

	/**
	 * 滚动条插入广告key
	 */
	public static final String INSERTAD = "insertad";

	/**
	 * 暂停广告是否启用key
	 */
	public static final String PAUSE_AD = "PauseProbability";

	/**
	 * 影片其余部分是否禁用
	 */
	public static final String IS_CONTENT_ENABLED = "isContentEnabled";

	/**
	 * 字符串
	 */
	public static final String SUBTITLE = "subtitle";

	/**
	 * 左侧广告
	 */
	public static final String LEFTAD = "leftad";

	/**
	 * 底部浮动图标
	 */
	public static final String LOGO_AD = "logoAd";

	public static final String MIDDLE_AD_UPTHRUST = "middleAdUpthrust";

	/**
	 * 左侧广告
	 */
	private List<MultimediaAdInfo> leftAdList;

	/**
	 * 字符串广告
	 */
	private List<SubtitleAdInfo> subtitleAdList;

	/**
	 * 底部浮动图标
	 */
	private FloatingAdInfo floatingAdInfo;

	/**
	 * 视频前缀广告
	 */
	private List<MultimediaAdInfo> frontAdList;

	/**
	 * 视频中间广告
	 */
	private List<MultimediaAdInfo[]> middleAdList;

	/**
	 * 视频暂停广告
	 */
	private List<MultimediaAdInfo> stopList;

	/**
	 * 是否启用暂停广告
	 */
	private boolean isStopProbability = false;

	/**
	 * 影片其余部分是否启用
	 */
	private boolean isContentEnabled = true;

	/**
	 * Starts as an empty string; assignFormJSON replaces it with whatever Utils.getStringValue
	 * returns for "stoppic".
	 */
	private String pauseAdUrl = "";

	/**
	 * 从JSON串中获取视频相关信息
	 * 
	 * @param json
	 */
	public void assignFormJSON(JSONObject json) {
		// A null object leaves every field at its current value.
		if (null == json) {
			return;
		}

		// Any exception aborts the rest of the parse and is only printed, so fields and lists
		// filled before the failing key keep their new values.
		try {
			if (json.has(IS_CONTENT_ENABLED)) {
				this.setContentEnabled(json.getBoolean(IS_CONTENT_ENABLED));
			}

			if (json.has(PAUSE_AD)) {
				this.setStopProbability(json.getBoolean(PAUSE_AD));
			}

			// Read without a has check, leaving an absent "stoppic" for Utils.getStringValue to
			// handle.
			setPauseAdUrl(Utils.getStringValue(json, "stoppic"));

			// 暂停广告

			if ((json.has(STOP_PIC) && !json.getString(STOP_PIC).isEmpty())
					&& (!json.isNull(STOP_PIC))) {
				// Reached only when the key exists, json.getString of it is not empty and it is
				// not JSON null; the same three-part guard precedes every ad key below.
				JSONArray adListJson = json.getJSONArray(STOP_PIC);
				List<MultimediaAdInfo> adList = new ArrayList<MultimediaAdInfo>();
				// The list is attached before it is filled, so if an entry throws, the ads parsed
				// so far stay in stopList.
				setStopList(adList);
				for (int i = 0; i < adListJson.length(); i++) {
					JSONObject adJson = adListJson.getJSONObject(i);
					MultimediaAdInfo ai = new MultimediaAdInfo();
					ai.assignFromJson(adJson);
					adList.add(ai);
				}
			}

			// 左侧广告
			if ((json.has(LEFTAD) && !json.getString(LEFTAD).isEmpty())
					&& (!json.isNull(LEFTAD))) {
				JSONArray adListJson = json.getJSONArray(LEFTAD);
				List<MultimediaAdInfo> adList = new ArrayList<MultimediaAdInfo>();

				setLeftAdList(adList);
				for (int i = 0; i < adListJson.length(); i++) {
					JSONObject adJson = adListJson.getJSONObject(i);
					// Entries that come back null are skipped only in this list; the other ad
					// lists add every entry.
					if (adJson != null) {
						MultimediaAdInfo ai = new MultimediaAdInfo();
						ai.assignFromJson(adJson);
						adList.add(ai);
					}
				}
			}

			// Subtitle entries become SubtitleAdInfo objects rather than MultimediaAdInfo.
			if ((json.has(SUBTITLE) && !json.getString(SUBTITLE).isEmpty())
					&& (!json.isNull(SUBTITLE))) {
				JSONArray adListJson = json.getJSONArray(SUBTITLE);
				List<SubtitleAdInfo> adList = new ArrayList<SubtitleAdInfo>();
				setSubtitleAdList(adList);
				for (int i = 0; i < adListJson.length(); i++) {
					JSONObject adJson = adListJson.getJSONObject(i);
					SubtitleAdInfo ai = new SubtitleAdInfo();
					ai.assignFromJson(adJson);
					adList.add(ai);
				}
			}
			if ((json.has(FRONTAD) && !json.getString(FRONTAD).isEmpty())
					&& (!json.isNull(FRONTAD))) {
				JSONArray adListJson = json.getJSONArray(FRONTAD);
				List<MultimediaAdInfo> adList = new ArrayList<MultimediaAdInfo>();
				setFrontAdList(adList);
				for (int i = 0; i < adListJson.length(); i++) {
					JSONObject adJson = adListJson.getJSONObject(i);
					MultimediaAdInfo ai = new MultimediaAdInfo();
					ai.assignFromJson(adJson);
					adList.add(ai);
				}
			}
			if ((json.has(INSERTAD) && !json.getString(INSERTAD).isEmpty())
					&& (!json.isNull(INSERTAD))) {
				// Here the value is an array of arrays. Each inner array becomes one
				// MultimediaAdInfo[] of the same length, so [[a, b], [c]] gives two groups, of two
				// ads and one ad.
				JSONArray adListJson = json.getJSONArray(INSERTAD);
				List<MultimediaAdInfo[]> adList = new ArrayList<MultimediaAdInfo[]>();
				setMiddleAdList(adList);
				JSONArray tempJson;
				for (int i = 0; i < adListJson.length(); i++) {
					tempJson = adListJson.getJSONArray(i);
					MultimediaAdInfo[] array = new MultimediaAdInfo[tempJson
							.length()];
					for (int j = 0; j < tempJson.length(); j++) {
						JSONObject adJson = tempJson.getJSONObject(j);
						MultimediaAdInfo ai = new MultimediaAdInfo();
						ai.assignFromJson(adJson);
						array[j] = ai;
					}
					adList.add(array);
				}
			}
			// 底部悬浮图标
			if ((json.has(LOGO_AD) && !json.getString(LOGO_AD).isEmpty())
					&& (!json.isNull(LOGO_AD))) {
				// The logo ad is a single object, not an array, and replaces any earlier
				// floatingAdInfo.
				JSONObject logoJSON = json.getJSONObject(LOGO_AD);
				FloatingAdInfo logo = new FloatingAdInfo();
				logo.assignFromJson(logoJSON);
				setFloatingAdInfo(logo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 底部悬浮图标
	 * 
	 */
	public FloatingAdInfo getFloatingAdInfo() {
		return floatingAdInfo;
	}

	/**
	 * 获取视频前缀广告
	 * 
	 * @return
	 */
	public List<MultimediaAdInfo> getFrontAdList() {
		return frontAdList;
	}

	/**
	 * 获取左侧广告数据
	 * 
	 * @return
	 */
	public List<MultimediaAdInfo> getLeftAdList() {
		return leftAdList;
	}

	/**
	 * 获取视频中间广告
	 * 
	 * @return
	 */
	public List<MultimediaAdInfo[]> getMiddleAdList() {
		return middleAdList;
	}

	/**
	 * 获取暂停广告
	 * 
	 * @return
	 */
	public String getPauseAdUrl() {
		// Returns the "stoppic" value, not the pauseAd list, which getStopList gives.
		return pauseAdUrl;
	}

	public List<MultimediaAdInfo> getStopList() {
		return stopList;
	}

	public List<SubtitleAdInfo> getSubtitleAdList() {
		return subtitleAdList;
	}

	/**
	 * Needs both an object and non-empty content text; a FloatingAdInfo with empty content counts
	 * as absent.
	 */
	public final boolean hasFloatingAd() {
		return null != floatingAdInfo
				&& !TextUtils.isEmpty(floatingAdInfo.getContent());
	}

	/**
	 * These list checks treat null and empty alike, so a key that held an empty array still
	 * reports no ads.
	 */
	public final boolean hasFrontAd() {
		return null != frontAdList && frontAdList.size() > 0;
	}

	public final boolean hasLeftAd() {
		return null != leftAdList && leftAdList.size() > 0;
	}

	/**
	 * Counts groups, not ads: a list holding one empty group still returns true.
	 */
	public final boolean hasMiddleAd() {
		return null != middleAdList && middleAdList.size() > 0;
	}

	public final boolean hasStopList() {
		return null != stopList && stopList.size() > 0;
	}

	public final boolean hasSubtitleAd() {
		return null != subtitleAdList && subtitleAdList.size() > 0;
	}

	/**
	 * 影片其余部分是否禁用.true : 启用; false : 禁用
	 * 
	 * @return
	 */
	public boolean isContentEnabled() {
		// Defaults to true, so JSON without isContentEnabled leaves content enabled.
		return isContentEnabled;
	}

	/**
	 * 是否启用暂停广告
	 * 
	 * @return
	 */
	public boolean isStopProbability() {
		// Defaults to false until the PauseProbability key supplies a boolean.
		return isStopProbability;
	}

	/**
	 * 影片其余部分是否禁用.true : 启用; false : 禁用
	 * 
	 * @param isContentEnabled
	 */
	public void setContentEnabled(boolean isContentEnabled) {
		this.isContentEnabled = isContentEnabled;
	}

	public void setFloatingAdInfo(FloatingAdInfo floatingAdInfo) {
		this.floatingAdInfo = floatingAdInfo;
	}

	/**
	 * 设置视频前缀广告数据
	 * 
	 * @param frontAdList
	 */
	public void setFrontAdList(List<MultimediaAdInfo> frontAdList) {
		this.frontAdList = frontAdList;
	}

	/**
	 * 设置左侧广告数据
	 * 
	 * @param leftAdList
	 */
	public void setLeftAdList(List<MultimediaAdInfo> leftAdList) {
		this.leftAdList = leftAdList;
	}

	/**
	 * 设置视频中间广告
	 * 
	 * @param middleAdList
	 */
	public void setMiddleAdList(List<MultimediaAdInfo[]> middleAdList) {
		this.middleAdList = middleAdList;
	}

	public void setPauseAdUrl(String pauseAdUrl) {
		this.pauseAdUrl = pauseAdUrl;
	}

	public void setStopList(List<MultimediaAdInfo> stopList) {
		this.stopList = stopList;
	}

	/**
	 * 是否启用暂停广告
	 * 
	 * @param isStopProbability
	 */
	public void setStopProbability(boolean isStopProbability) {
		this.isStopProbability = isStopProbability;
	}

	public void setSubtitleAdList(List<SubtitleAdInfo> subtitleAdList) {
		this.subtitleAdList = subtitleAdList;
	}

}
