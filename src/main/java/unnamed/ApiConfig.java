/*
 * Every URL getter goes through getBaseUrl, so one setServerAddress call changes all URLs at once.
 * The address comes from memory or, on first use, from MainApp.preferences. With no address set,
 * each getter returns only its path; for example, getHomeUrl gives "home".
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;

/**
 * Builds every server URL from the server address setting ("ServerAddress", saved by the server
 * address page). No address is written in the code: until one is set the URLs have no host.
 */
public final class ApiConfig {
    /**
     * Cached after the first read, so a later change to the preference is seen only through
     * setServerAddress.
     */
    private static String serverAddress;

    private ApiConfig() {
    }

    public static void setServerAddress(String address) {
        serverAddress = address;
    }

    public static String getServerAddress() {
        // The preference is read only while nothing is cached and the preferences exist. An empty
        // saved value is cached too, so the preference is not read again.
        if (serverAddress == null && MainApp.preferences != null) {
            serverAddress = MainApp.preferences.getString("ServerAddress", "");
        }
        return serverAddress == null ? "" : serverAddress;
    }

    /** The server address with one trailing slash; every path below is relative to it. */
    public static String getBaseUrl() {
        // The address is trimmed and given exactly one trailing slash: x becomes x/, and an
        // address already ending in "/" is kept as is.
        String address = getServerAddress().trim();
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        return address.endsWith("/") ? address : address + "/";
    }

    public static String getUserBaseUrl() {
        // User paths sit one folder below the base, so getUploadHeadUrl gives the base followed by
        // "user/upload_head".
        return getBaseUrl() + "user/";
    }

    public static String getHomeUrl() {
        return getBaseUrl() + "home";
    }

    public static String getLoginHomeUrl() {
        return getBaseUrl() + "home?login=1";
    }

    public static String getPlayerUrl() {
        return getBaseUrl() + "player_config";
    }

    public static String getCategoryVideoListUrl() {
        return getBaseUrl() + "category_videos";
    }

    public static String getTopicVideoListUrl() {
        return getBaseUrl() + "topic_videos";
    }

    public static String getLabelAlbumListUrl() {
        return getBaseUrl() + "label_albums";
    }

    public static String getUploadHeadUrl() {
        return getUserBaseUrl() + "upload_head";
    }

    public static String getPlayCheckUrl() {
        return getBaseUrl() + "play_check";
    }

    public static String getReportLogUrl() {
        return getBaseUrl() + "report_log";
    }

    public static String getLiveChannelsUrl() {
        return getBaseUrl() + "live_channels";
    }

    public static String getLiveEpgUrl() {
        return getBaseUrl() + "live_epg";
    }

    public static String getCategoryFilterUrl() {
        return getBaseUrl() + "category_filters";
    }

    public static String getVideoDetailUrl() {
        return getBaseUrl() + "video_detail";
    }

    public static String getSearchUrl() {
        return getBaseUrl() + "search";
    }

    public static String getSubtitleListUrl() {
        return getBaseUrl() + "subtitles";
    }

    public static String getLabelListUrl() {
        return getBaseUrl() + "label_list";
    }
}
