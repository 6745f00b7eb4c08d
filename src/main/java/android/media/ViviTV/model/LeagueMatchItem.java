/*
 * Holds one match between two teams as a plain bean: each side's id, name, logo link and goal
 * count, a kickoff time and a status string. Nothing is checked when values are set, and
 * isComplete is the only value derived from the stored fields.
 */
package android.media.ViviTV.model;

public class LeagueMatchItem {
    /**
     * Defaults to 0 until set, so an unplayed match and a goalless one read the same here; only
     * isComplete tells them apart.
     */
    private int awayGoalCount;    // 客队球队得分
    private long awayId;          // 客队球队ID
    private String awayLogoUrl;   // 客队球队logo图片链接
    private String awayName;      // 客队球队名称
    private int homeGoalCount;    // 主队球队得分
    private long homeId;          // 主队球队ID
    private String homeLogoUrl;   // 主队球队logo图片链接
    private String homeName;      // 主队球队名称
    private long id;              // 比赛ID
    private long kickOffTimeSecs; // 开球时间（单位是秒）
    /**
     * Free text; isComplete is true only for the exact lowercase value complete.
     */
    private String status;

    public int getAwayGoalCount() {
        return awayGoalCount;
    }

    public long getAwayId() {
        return awayId;
    }

    public String getAwayLogoUrl() {
        return awayLogoUrl;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHomeGoalCount() {
        return homeGoalCount;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getHomeLogoUrl() {
        return homeLogoUrl;
    }

    public String getHomeName() {
        return homeName;
    }

    public long getId() {
        return id;
    }

    public long getKickOffTimeSecs() {
        return kickOffTimeSecs;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The literal is on the left, so a null status gives false instead of throwing. The comparison
     * is case-sensitive, so "Complete" also gives false.
     */
    public boolean isComplete() {
        return "complete".equals(status);
    }

    public void setAwayGoalCount(int awayGoalCount) {
        this.awayGoalCount = awayGoalCount;
    }

    public void setAwayId(long awayId) {
        this.awayId = awayId;
    }

    public void setAwayLogoUrl(String awayLogoUrl) {
        this.awayLogoUrl = awayLogoUrl;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public void setHomeGoalCount(int homeGoalCount) {
        this.homeGoalCount = homeGoalCount;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setHomeLogoUrl(String homeLogoUrl) {
        this.homeLogoUrl = homeLogoUrl;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKickOffTimeSecs(long kickOffTimeSecs) {
        this.kickOffTimeSecs = kickOffTimeSecs;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
