/*
 * One row of a league standings table: team identity and links, plus season totals split into
 * overall, home and away. Every value is stored as given, and no field is computed from another.
 * The isHeader flag lets the same type stand in as a header row in a list.
 */
package android.media.ViviTV.model;

import java.util.List;

public class LeagueTableItem {
    private String cleanName;
    /**
     * Kept apart from points; this class never applies it to the points total.
     */
    private int corrections;
    private String country;
    private long id;
    /**
     * Not derived from wins, draws and losses. Example: wins 3, draws 1, losses 2 does not set 6
     * here unless a caller does so.
     */
    private int matchesPlayed;
    private String name;
    /**
     * Stored as received, not computed from the win and draw counts.
     */
    private int points;
    /**
     * Taken from the data and not from the row's index in its list, so a sorted list can differ
     * from these values.
     */
    private int position;
    private int seasonConceded;
    private int seasonConcededAway;
    private int seasonConcededHome;
    private int seasonDrawsAway;
    private int seasonDrawsHome;
    private int seasonDrawsOverall;
    /**
     * Not kept in step with seasonGoals and seasonConceded. Example: setting goals 30 and conceded
     * 20 leaves this at whatever was last set, not 10.
     */
    private int seasonGoalDifference;
    private int seasonGoals;
    private int seasonGoalsAway;
    private int seasonGoalsHome;
    private int seasonLossesAway;
    private int seasonLossesHome;
    private int seasonLossesOverall;
    private String seasonURLAway;
    private String seasonURLHome;
    private String seasonURLOverall;
    private int seasonWinsAway;
    private int seasonWinsHome;
    private int seasonWinsOverall;
    private String shortHand;
    private String url;
    /**
     * A single string, separate from the win, draw and loss counts; nothing here parses it or
     * checks it against them.
     */
    private String wdlRecord;
    /**
     * The element type is Object, so callers must check each element's runtime type before casting
     * it.
     */
    private List<Object> zone;
    /**
     * False for rows built from data; only setHeader turns it on.
     */
    private boolean isHeader = false;
    public LeagueTableItem() {
    }

    public String getCleanName() {
        return cleanName;
    }

    public int getCorrections() {
        return corrections;
    }

    public String getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public int getPosition() {
        return position;
    }

    public int getSeasonConceded() {
        return seasonConceded;
    }

    public int getSeasonConcededAway() {
        return seasonConcededAway;
    }

    public int getSeasonConcededHome() {
        return seasonConcededHome;
    }

    public int getSeasonDrawsAway() {
        return seasonDrawsAway;
    }

    public int getSeasonDrawsHome() {
        return seasonDrawsHome;
    }

    public int getSeasonDrawsOverall() {
        return seasonDrawsOverall;
    }

    public int getSeasonGoalDifference() {
        return seasonGoalDifference;
    }

    public int getSeasonGoals() {
        return seasonGoals;
    }

    public int getSeasonGoalsAway() {
        return seasonGoalsAway;
    }

    public int getSeasonGoalsHome() {
        return seasonGoalsHome;
    }

    public int getSeasonLossesAway() {
        return seasonLossesAway;
    }

    public int getSeasonLossesHome() {
        return seasonLossesHome;
    }

    public int getSeasonLossesOverall() {
        return seasonLossesOverall;
    }

    public String getSeasonURLAway() {
        return seasonURLAway;
    }

    public String getSeasonURLHome() {
        return seasonURLHome;
    }

    public String getSeasonURLOverall() {
        return seasonURLOverall;
    }

    public int getSeasonWinsAway() {
        return seasonWinsAway;
    }

    public int getSeasonWinsHome() {
        return seasonWinsHome;
    }

    public int getSeasonWinsOverall() {
        return seasonWinsOverall;
    }

    public String getShortHand() {
        return shortHand;
    }

    public String getUrl() {
        return url;
    }

    public String getWdlRecord() {
        return wdlRecord;
    }

    public List<Object> getZone() {
        return zone;
    }

    /**
     * With the getter named isHeader and the setter setHeader, bean-style mapping sees a property
     * called header, not isHeader.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setCleanName(String cleanName) {
        this.cleanName = cleanName;
    }

    public void setCorrections(int corrections) {
        this.corrections = corrections;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMatchesPlayed(int matchesPlayed) {
        this.matchesPlayed = matchesPlayed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSeasonConceded(int seasonConceded) {
        this.seasonConceded = seasonConceded;
    }

    public void setSeasonConcededAway(int seasonConcededAway) {
        this.seasonConcededAway = seasonConcededAway;
    }

    public void setSeasonConcededHome(int seasonConcededHome) {
        this.seasonConcededHome = seasonConcededHome;
    }

    public void setSeasonDrawsAway(int seasonDrawsAway) {
        this.seasonDrawsAway = seasonDrawsAway;
    }

    public void setSeasonDrawsHome(int seasonDrawsHome) {
        this.seasonDrawsHome = seasonDrawsHome;
    }

    public void setSeasonDrawsOverall(int seasonDrawsOverall) {
        this.seasonDrawsOverall = seasonDrawsOverall;
    }

    public void setSeasonGoalDifference(int seasonGoalDifference) {
        this.seasonGoalDifference = seasonGoalDifference;
    }

    public void setSeasonGoals(int seasonGoals) {
        this.seasonGoals = seasonGoals;
    }

    public void setSeasonGoalsAway(int seasonGoalsAway) {
        this.seasonGoalsAway = seasonGoalsAway;
    }

    public void setSeasonGoalsHome(int seasonGoalsHome) {
        this.seasonGoalsHome = seasonGoalsHome;
    }

    public void setSeasonLossesAway(int seasonLossesAway) {
        this.seasonLossesAway = seasonLossesAway;
    }

    public void setSeasonLossesHome(int seasonLossesHome) {
        this.seasonLossesHome = seasonLossesHome;
    }

    public void setSeasonLossesOverall(int seasonLossesOverall) {
        this.seasonLossesOverall = seasonLossesOverall;
    }

    public void setSeasonURLAway(String seasonURLAway) {
        this.seasonURLAway = seasonURLAway;
    }

    public void setSeasonURLHome(String seasonURLHome) {
        this.seasonURLHome = seasonURLHome;
    }

    public void setSeasonURLOverall(String seasonURLOverall) {
        this.seasonURLOverall = seasonURLOverall;
    }

    public void setSeasonWinsAway(int seasonWinsAway) {
        this.seasonWinsAway = seasonWinsAway;
    }

    public void setSeasonWinsHome(int seasonWinsHome) {
        this.seasonWinsHome = seasonWinsHome;
    }

    public void setSeasonWinsOverall(int seasonWinsOverall) {
        this.seasonWinsOverall = seasonWinsOverall;
    }

    public void setShortHand(String shortHand) {
        this.shortHand = shortHand;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWdlRecord(String wdlRecord) {
        this.wdlRecord = wdlRecord;
    }

    public void setZone(List<Object> zone) {
        this.zone = zone;
    }
}
