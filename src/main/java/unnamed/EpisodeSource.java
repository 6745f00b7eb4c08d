/*
 * Serializable video detail holding the server's texts and play sources. It uses two kinds of
 * episode: the nested EpisodeSource.Episode for related albums, and unnamed.Episode for the
 * playable items inside each PlaySource. Several accessors return the same field: id through
 * getId, getVodId, getMediaId, getVideoId and getStringId, and sortOrder through getSortOrder and
 * getOrder. The episode helpers look only at the first play source, except getEpisodeItem, which
 * takes a source index.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One video's details as the server sends them: texts, play sources with episodes, related albums, recommendations. */
public class EpisodeSource implements Serializable {
    public String id;
    public String name;
    public String typeId;
    public String posterUrl;
    public String bannerUrl;
    public String releaseDate;
    public String year;
    public String area;
    public String director;
    public String actors;
    public String introduction;
    public String info;
    public String playInfo;
    public int playCount;
    public String grade;
    public String score;
    public String scoreText;
    /** 2 = VVIP, 3 = VIP, anything else = free. */
    public int vipLevel;
    /** "y" when the video comes from a marked source. */
    public String vipFlag;
    /** What the detail page shows when the video has no related albums. */
    public String notice;
    /** Related albums (other seasons, parts), shown as tag buttons. */
    public ArrayList<Episode> episodes;
    public ArrayList<PlaySource> sources;
    public ArrayList<VodItem> recommends;

    /** A related album: its id and the name on its button. */
    public static class Episode implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public String getId() {
        return id;
    }

    public String getVodId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getPicUrl() {
        return posterUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getYear() {
        return year;
    }

    public String getDirector() {
        return director;
    }

    public String getActors() {
        return actors;
    }

    public String getPlayInfo() {
        return playInfo;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getGrade() {
        return grade;
    }

    public String getScore() {
        return score;
    }

    public String getScoreText() {
        return scoreText;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public String getNotice() {
        return notice;
    }

    // ---- What the player (VodPlayFragment, VideoPlayActivity, VideoAlbumActivityBase) reads ----

    /** The video type's name ("Movies", "Series", ...). */
    public String typeName = "";
    /** The password a user must enter before playing; empty for none. */
    public String password;
    /** 3 = paid with a trial period (the trial expiry reminder applies). */
    public int payType;
    /** 1 = trial playback: the end of an episode offers the purchase instead of the next one. */
    public int playMode;
    /** 0 = episodes in order, 1 = newest first. */
    public int sortOrder;
    /** The line shown under the title in the control bar. */
    public String subtitle;
    /** "y" selects the control bar's alternate layout. */
    public String subtitleFlag;
    /** 2 = a series with seasons, 3 = a single video; with the season and episode the list opens at. */
    public int sourceType;
    public int quarterly;
    public int episodeIndex;
    public boolean busy;

    public int getType() {
        try {
            // A null or non-numeric typeId gives 0 rather than throwing.
            return Integer.parseInt(typeId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getSubtype() {
        // Returns the type's name, while getCategory and getMediaType return the raw typeId.
        return typeName;
    }

    public String getCategory() {
        return typeId;
    }

    public String getPoster() {
        return posterUrl;
    }

    public String getPassword() {
        return password;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getOrder() {
        return sortOrder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleFlag() {
        return subtitleFlag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getQuarterly() {
        return quarterly;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public boolean isBusy() {
        return busy;
    }

    /** Details are loaded once the play sources are there. */
    public boolean isLoaded() {
        // An empty source list still counts as loaded; only null means the details are missing.
        return sources != null;
    }

    public boolean isVip() {
        // Any non-zero level counts, not just the 2 and 3 the field lists.
        return vipLevel != 0;
    }

    /** The id as a number; 0 when it is not one. */
    public long getNumericId() {
        try {
            // Long.parseLong also throws NumberFormatException on null, so a missing id gives 0
            // too.
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getStringId() {
        return id;
    }

    /** The name of the first play source, "" without one. */
    public String getSourceName() {
        // A missing source list, an empty one, or an unnamed first source all give "".
        return sources == null || sources.isEmpty() || sources.get(0).name == null ? "" : sources.get(0).name;
    }

    public String getSource() {
        return getSourceName();
    }

    /** The number of episodes of the first play source. */
    public int getEpisodeCount() {
        // Other play sources are ignored; a first source with no episodes gives 0 even when a
        // later one has some.
        return hasEpisodes() ? sources.get(0).episodes.size() : 0;
    }

    public boolean hasEpisodes() {
        return sources != null && !sources.isEmpty() && sources.get(0).episodes != null
                && !sources.get(0).episodes.isEmpty();
    }

    public boolean hasSeries() {
        // True from two episodes up; a single episode counts as a single video.
        return getEpisodeCount() > 1;
    }

    /** The position of episode index in the first source's list, -1 when it has no such episode. */
    public int indexOfEpisode(int index) {
        // In range, the index comes back unchanged: with 10 episodes, 3 gives 3 and 10 gives -1.
        return index >= 0 && index < getEpisodeCount() ? index : -1;
    }

    /** Episode index of play source source, null when either is out of range. */
    public unnamed.Episode getEpisodeItem(int source, int index) {
        // Every bound and list is checked before indexing, so an out-of-range source or episode,
        // or a missing list, gives null instead of an exception.
        if (sources == null || source < 0 || source >= sources.size() || sources.get(source).episodes == null
                || index < 0 || index >= sources.get(source).episodes.size()) {
            return null;
        }
        return sources.get(source).episodes.get(index);
    }

    /** The seasons of an album (the first play source's groups). */
    public java.util.List<EpisodeGroup> getEpisodeGroups() {
        // null when there are no play sources; otherwise whatever the first source's getGroups
        // returns.
        return sources == null || sources.isEmpty() ? null : sources.get(0).getGroups();
    }

    public String getMediaId() {
        return id;
    }

    public String getMediaName() {
        return name;
    }

    public String getImageUrl() {
        return posterUrl;
    }

    public String getMediaType() {
        return typeId;
    }

    public String getVideoId() {
        return id;
    }

    /** The URL of the first episode, "" without one. */
    public String getPlayUrl() {
        // The first episode's url may itself be null; only a missing episode gives "".
        return hasEpisodes() ? sources.get(0).episodes.get(0).url : "";
    }
}
