/*
 * Holds the detail record of one video as Gson fills it from JSON, plus helpers that read the
 * nested playlist. The playlist is a list of VideoSource, each holding VideoSet entries, each
 * holding VideoPlayUrl entries. Most helpers look only at the first source and treat a null or
 * empty level as having no sets. constructFromSingleUrl builds the same three-level tree by hand
 * for a lone URL, so the playlist helpers read it like a parsed record. getActor builds the actor
 * string from starList once and caches it in actorsName.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoDetailInfo implements Serializable {
    /**
     * Fixed serial version: serialized instances keep loading while this value stays the same, and
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 6340622314169844477L;

    /**
     * Field defaults such as 0L here, 1 for videoType and "" for type last after a Gson parse only
     * when the key is absent, because Gson creates the object through the no-arg constructor
     * before filling fields.
     */
    @SerializedName("MainMenuTypeIdHasPwd")
    private long mainMenuTypeIdHasPwd = 0L;

    @SerializedName("SubMenuTypeIdHasPwd")
    private long subMenuTypeIdHasPwd = 0L;

    @SerializedName("Id")
    public int id;
    @SerializedName("Title")
    public String title;
    @SerializedName("ImageUrl")
    public String img;
    public String type = "";
    @SerializedName("Year")
    public String year;
    @SerializedName("Area")
    public String area;
    @SerializedName("Dur")
    public String dur;
    @SerializedName("Language")
    public String language;
    @SerializedName("Director")
    public String director;
    @SerializedName("Actor")
    private String actorsName;
    @SerializedName("Info")
    public String info;
    @SerializedName("Doubanid")
    public int doubanid;
    @SerializedName("Mark")
    public String mark;
    /**
     * Separate from actorsName, which comes from the key "Actor"; setActor writes this field while
     * getActor reads and fills actorsName.
     */
    public String actor;
    public String banben;
    @SerializedName("PlayCount")
    public int playCount;
    @SerializedName("VipType")
    private int videoType = 1;
    @SerializedName("Update")
    public String update;
    @SerializedName("UpdateEpisodeCount")
    public int updateEpisodeCount;
    @SerializedName("VideoSource")
    public ArrayList<VideoSource> playlist;
    @SerializedName("NewTop")
    public ArrayList<VideoInfo> recommends;
    @SerializedName("Nexturl")
    public String nexturl;
    @SerializedName("AlbumList")
    public List<VideoTagInfo> tagInfoList;
    @SerializedName("Cate")
    public String cate;
    @SerializedName("GoldNum")
    public float goldNum;
    @SerializedName("IsPositivePlay")
    public boolean hasPositivePlay;

    @SerializedName("MainMenuTypeName")
    private String mainMenuType;

    @SerializedName("SubMenuTypeName")
    private String subMenuType;

    @SerializedName("Sr")
    private String source;

    @SerializedName("wideimg")
    private String widePosterUrl;

    @SerializedName("Stars")
    private List<StarInfo> starList;

    @SerializedName("UpdateInfo")
    private String updateInfo;

    @SerializedName("DisplayMode")
    private int displayMode;
    @SerializedName("SetsSort")
    private int sort;

    /**
     * Maps null to "" so callers can compare or concatenate without a null check; getImg does the
     * same for img.
     */
    public String getBanben() {
        return banben == null ? "" : banben;
    }

    @SerializedName("Password")
    private String password;

    /**
     * Only the setter, the JSON key and toString touch this field; getEpisodeCount ignores it and
     * counts the first source's sets instead.
     */
    @SerializedName("EpisodeCount")
    private int episodeCount;

    @SerializedName("FilePathLangList")
    private List<LanguageInfo> filePathLangList;

    @SerializedName("SubscribeImgUrl")
    private String subscribeImgUrl;

    @SerializedName("Duration")
    private int videoTotalDuration;

    @SerializedName("SeasonList")
    private List<SeasonListInfo> seasonList;

    public VideoDetailInfo() {
    }

    /**
     * Copies only the summary fields of a list item; the rest stay null or at their defaults. A
     * null argument leaves the object as the no-arg constructor built it, with id 0 and videoType
     * 1.
     */
    public VideoDetailInfo(VideoInfo videoInfo) {
        if (videoInfo == null) return;
        id = videoInfo.getId();
        mark = videoInfo.getMark();
        title = videoInfo.getTitle();
        img = videoInfo.getImg();
        banben = videoInfo.getBanben();
        videoType = videoInfo.getVideoType();
        source = videoInfo.getSource();
    }

    /**
     * Builds one source named "DirectPlay" holding one set with one play URL; the same url fills
     * the play URL, the mirror URL and the mirror task info. url must not be null, because
     * url.hashCode() throws NullPointerException. The id is the URL's hash, so the same URL always
     * gets the same id, which may be negative, and two different URLs can share one.
     */
    @NonNull
    public static VideoDetailInfo constructFromSingleUrl(String url, String setName, String title) {
        VideoDetailInfo detailInfo = new VideoDetailInfo();

        VideoSource videoSource = new VideoSource();
        ArrayList<VideoSet> sets = new ArrayList<>();
        VideoSet videoSet = new VideoSet();
        ArrayList<VideoSource> videoSources = new ArrayList<>();
        ArrayList<VideoPlayUrl> playUrls = new ArrayList<>();
        VideoPlayUrl videoPlayUrl = new VideoPlayUrl();
        videoPlayUrl.setvType(0);
        videoPlayUrl.setFileType(2);
        videoPlayUrl.setPlayurl(url);
        videoPlayUrl.setMirrorUrl(url);
        videoPlayUrl.setMirrorTaskInfo(url);
        videoPlayUrl.setSharp(SharpnessEnum.SD);
        playUrls.add(videoPlayUrl);
        videoSet.setName = setName;
        videoSet.playUrls = playUrls;
        videoSet.setVipType(1);
        sets.add(videoSet);
        // The set is already in the list, but the list holds the same object, so this flag still
        // takes effect.
        videoSet.setPositivePlay(true);

        videoSource.sourceName = "DirectPlay";
        videoSource.sets = sets;
        videoSources.add(videoSource);

        detailInfo.setId(url.hashCode());
        detailInfo.setTitle(title);

        // Marks the detail as positive-play to match the flag set on its only set.
        detailInfo.setHasPositivePlay(true);

        detailInfo.setPlaylist(videoSources);
        return detailInfo;
    }

    /**
     * Returns actorsName if it is already set. Otherwise it joins the non-empty star names with
     * "、" and caches the result, even "", so later calls skip the loop. A null starList throws
     * inside the try; the catch prints the trace and returns "" without caching, so the next call
     * tries again.
     */
    private String getActor() {
        if (actorsName != null) {
            return actorsName;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < starList.size(); i++) {
                StarInfo starInfo = starList.get(i);
                String starName = starInfo.getName();
                if (!TextUtils.isEmpty(starName)) {
                    sb.append(starName);
                    // The separator follows a name only when that name is not at the last index.
                    // For example, names A, "" and B give "A、" at i=0, nothing at i=1 and "B" at
                    // i=2, so the result is "A、B".
                    if (i != starList.size() - 1)
                        sb.append("、");
                }
            }
            actorsName = sb.toString();
            return actorsName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes the actor field, which Gson maps from "actor", not the cached actorsName.
     */
    private void setActor(String actor) {
        this.actor = actor;
    }

    /**
     * Returns the raw field without building it from starList. It stays null until the "Actor"
     * key, setActorsName or a getActor call fills it.
     */
    public String getActorsName() {
        return actorsName;
    }

    public String getArea() {
        return area;
    }

    public String getCate() {
        return cate;
    }

    public String getDirector() {
        return director;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getDoubanid() {
        return doubanid;
    }

    public String getDur() {
        return dur;
    }

    /**
     * Counts only the sets of the first source and returns 0 when the playlist or that source's
     * sets are null or empty. For example, a first source with 12 sets gives 12 whatever the other
     * sources hold.
     */
    public int getEpisodeCount() {
        if (playlist == null || playlist.size() == 0
                || playlist.get(0).sets == null
                || playlist.get(0).sets.size() == 0) {
            return 0;
        }
        return playlist.get(0).sets.size();
    }

    public List<LanguageInfo> getFilePathLangList() {
        return filePathLangList;
    }

    /**
     * Returns a new empty list when there are no sets, so callers can iterate without a null
     * check. Otherwise it returns the play URLs of the first set of the first source.
     */
    public ArrayList<VideoPlayUrl> getFirstPlayUrls() {
        if (!hasVideoSets())
            return new ArrayList<VideoPlayUrl>();
        return playlist.get(0).sets.get(0).getPlayUrls();
    }

    public float getGoldNum() {
        return goldNum;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getInfo() {
        return info;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainMenuType() {
        return mainMenuType;
    }

    public long getMainMenuTypeIdHasPwd() {
        return mainMenuTypeIdHasPwd;
    }

    public String getMark() {
        return mark;
    }

    public String getNexturl() {
        return nexturl;
    }

    public String getPassword() {
        return password;
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Checks idx against the first source's set count and returns it unchanged when it is in
     * range, else -1. With 3 sets, idx 2 returns 2, while 3 or -1 return -1; it also returns -1
     * when there are no sets.
     */
    public final int getPlayableSetIndex(int idx) {
        if (!hasVideoSets())
            return -1;
        if (idx < playlist.get(0).sets.size() && idx >= 0)
            return idx;
        return -1;
    }

    public ArrayList<VideoSource> getPlaylist() {
        return playlist;
    }

    public ArrayList<VideoInfo> getRecommends() {
        return recommends;
    }

    public List<SeasonListInfo> getSeasonList() {
        return seasonList;
    }

    public int getSort() {
        return sort;
    }

    public String getSource() {
        return source;
    }

    public List<StarInfo> getStarList() {
        return starList;
    }

    public String getSubMenuType() {
        return subMenuType;
    }

    public long getSubMenuTypeIdHasPwd() {
        return subMenuTypeIdHasPwd;
    }

    public String getSubscribeImgUrl() {
        return subscribeImgUrl;
    }

    public List<VideoTagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdate() {
        return update;
    }

    public int getUpdateEpisodeCount() {
        return updateEpisodeCount;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Returns null unless the first source has sets, even when another source is asked for. A
     * playSource outside the playlist also returns null. Range handling of idx is left to
     * VideoSource.getVideoSetAt.
     */
    public VideoSet getVideoSetBy(int playSource, int idx) {
        if (!hasVideoSets())
            return null;
        if (playSource < 0 || playSource >= getPlaylist().size())
            return null;
        VideoSource videoSource = getPlaylist().get(playSource);
        return videoSource.getVideoSetAt(idx);
    }

    public int getVideoTotalDuration() {
        return videoTotalDuration;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getWidePosterUrl() {
        return widePosterUrl;
    }

    public String getYear() {
        return year;
    }

    /**
     * Checks only the outer list; hasVideoSets also requires sets in the first source.
     */
    public boolean hasPlayList() {
        return playlist != null && playlist.size() > 0;
    }

    public boolean hasRecommends() {
        return getRecommends() != null && getRecommends().size() > 0;
    }

    /**
     * Reads the season list of the first VideoSource, not this object's own seasonList field.
     */
    public boolean hasSeason(){
        if(!hasPlayList())
            return false;
        List<SeasonListInfo> list = playlist.get(0).getSeasonList();
        return (list != null && list.size() > 0);
    }

    public boolean hasStarList() {
        return getStarList() != null && getStarList().size() > 0;
    }

    /**
     * The && checks short-circuit in this order, so each get(0) runs only after the check before
     * it has passed. getFirstPlayUrls, getPlayableSetIndex and getVideoSetBy call this first, so
     * their own get(0) calls cannot fail on a null or empty playlist.
     */
    public final boolean hasVideoSets() {
        return playlist != null
                && playlist.size() != 0
                && playlist.get(0).sets != null
                && playlist.get(0).sets.size() != 0;
    }

    public boolean isHasPositivePlay() {
        return hasPositivePlay;
    }

    public void setActorsName(String actorsName) {
        this.actorsName = actorsName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setDoubanid(int doubanid) {
        this.doubanid = doubanid;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void setFilePathLangList(List<LanguageInfo> filePathLangList) {
        this.filePathLangList = filePathLangList;
    }

    public void setGoldNum(float goldNum) {
        this.goldNum = goldNum;
    }

    public void setHasPositivePlay(boolean hasPositivePlay) {
        this.hasPositivePlay = hasPositivePlay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMainMenuType(String mainMenuType) {
        this.mainMenuType = mainMenuType;
    }

    public void setMainMenuTypeIdHasPwd(long mainMenuTypeIdHasPwd) {
        this.mainMenuTypeIdHasPwd = mainMenuTypeIdHasPwd;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNexturl(String nexturl) {
        this.nexturl = nexturl;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPlaylist(ArrayList<VideoSource> playlist) {
        this.playlist = playlist;
    }

    public void setRecommends(ArrayList<VideoInfo> recommends) {
        this.recommends = recommends;
    }

    public void setSeasonList(List<SeasonListInfo> seasonList) {
        this.seasonList = seasonList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStarList(List<StarInfo> starList) {
        this.starList = starList;
    }

    public void setSubMenuType(String subMenuType) {
        this.subMenuType = subMenuType;
    }

    public void setSubMenuTypeIdHasPwd(long subMenuTypeIdHasPwd) {
        this.subMenuTypeIdHasPwd = subMenuTypeIdHasPwd;
    }

    public void setSubscribeImgUrl(String subscribeImgUrl) {
        this.subscribeImgUrl = subscribeImgUrl;
    }

    public void setTagInfoList(List<VideoTagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setUpdateEpisodeCount(int updateEpisodeCount) {
        this.updateEpisodeCount = updateEpisodeCount;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setVideoTotalDuration(int videoTotalDuration) {
        this.videoTotalDuration = videoTotalDuration;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setWidePosterUrl(String widePosterUrl) {
        this.widePosterUrl = widePosterUrl;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Leaves out password, both HasPwd ids, sort, filePathLangList, subscribeImgUrl and
     * seasonList. Nested lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "VideoDetailInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", type='" + type + '\'' +
                ", year='" + year + '\'' +
                ", area='" + area + '\'' +
                ", dur='" + dur + '\'' +
                ", language='" + language + '\'' +
                ", director='" + director + '\'' +
                ", actor='" + actor + '\'' +
                ", info='" + info + '\'' +
                ", doubanid=" + doubanid +
                ", mark='" + mark + '\'' +
                ", banben='" + banben + '\'' +
                ", playcount=" + playCount +
                ", update='" + update + '\'' +
                ", updateEpisodeCount=" + updateEpisodeCount +
                ", playlist=" + playlist +
                ", recommends=" + recommends +
                ", nexturl='" + nexturl + '\'' +
                ", tagInfoList=" + tagInfoList +
                ", videoType=" + videoType +
                ", cate='" + cate + '\'' +
                ", goldNum=" + goldNum +
                ", hasPositivePlay=" + hasPositivePlay +
                ", mainMenuType='" + mainMenuType + '\'' +
                ", subMenuType='" + subMenuType + '\'' +
                ", source='" + source + '\'' +
                ", widePosterUrl='" + widePosterUrl + '\'' +
                ", starList=" + starList +
                ", updateInfo='" + updateInfo + '\'' +
                ", displayMode=" + displayMode +
                ", actorsName='" + actorsName + '\'' +
                ", videoTotalDuration=" + videoTotalDuration +
                ", episodeCount=" + episodeCount +
                '}';
    }

    /**
     * One album entry from the "AlbumList" key. Java serialization of the outer object writes
     * tagInfoList, which needs its elements to be Serializable too.
     */
    public static class VideoTagInfo implements Serializable {
        @SerializedName("AlbumID")
        private int tagId;
        @SerializedName("AlbumName")
        private String tagName;
        @SerializedName("AlbumImgUrl")
        private String poster;//专题的封面

        public VideoTagInfo() {
        }

        /**
         * For building an entry in code; poster stays null.
         */
        public VideoTagInfo(int id, String name) {
            this.tagId = id;
            this.tagName = name;
        }

        public String getPoster() {
            return poster;
        }

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

    }
}
