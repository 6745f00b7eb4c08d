/*
 * Holds one soccer event record as plain mutable text fields, plus the team detail objects for its
 * home and away sides. Every value is stored as a String exactly as it was set, with no parsing,
 * trimming or validation. That includes scores, counts, round numbers, dates and times. Each field
 * starts as null until its setter runs. Each getter and setter touches only its own field, so they
 * can be called in any order. The two team detail objects are set separately and are never filled
 * from, or checked against, the team id or name fields.
 */
package android.media.ViviTV.model;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. There is no
 * equals, hashCode or toString override, so two events with identical field values are still
 * different objects under equals and in hash-based collections.
 */
public class SportDBSoccerEvent {
    private String dateEvent;
    private String idLeague;
    private String strLocked;
    private String strEvent;
    private String strSport;
    private String idSoccerXML;
    private String strTVStation;
    /**
     * Kept as plain text with no check that it is a well-formed address, so a player given this
     * value must handle null, empty or malformed input itself.
     */
    private String strPlayUrl;
    private String strBanner;
    /**
     * Numeric in meaning but stored as text. A caller converting it with Integer.parseInt gets a
     * NumberFormatException for null or non-digit text, so the conversion needs a guard.
     */
    private String intScoreVotes;
    private String strMap;
    private String strCountry;
    private String idHomeTeam;
    /**
     * Stored independently of intHomeScore, intAwayScore and strResult, and nothing keeps these
     * four consistent. Setting the home score to "2" leaves this value and the result text exactly
     * as they were.
     */
    private String intScore;
    private String strAwayTeam;
    private String strResult;
    private String strVideo;
    /**
     * Text, not a number. Comparing "10" and "9" as strings puts "10" first, so a scoreboard that
     * orders or compares scores must parse both sides before comparing.
     */
    private String intHomeScore;
    private String strDescriptionEN;
    /**
     * Nothing in this class converts between dateEvent and this local date, so the two can
     * disagree. A caller showing local time must pick which one it reads.
     */
    private String dateEventLocal;
    /**
     * Not derived from dateEvent or strTime. Updating those leaves this value unchanged.
     */
    private String strTimestamp;
    private String intAwayScore;
    private String strFilename;
    private String strHomeTeam;
    private String idEvent;
    /**
     * Paired with strTimeLocal below only by naming. Each is set and read on its own, with no time
     * zone conversion here.
     */
    private String strTime;
    private String strSquare;
    private String strTimeLocal;
    private String strThumb;
    private String idAPIfootball;
    private String strVenue;
    private String strEventAlternate;
    private String strOfficial;
    private String strSeason;
    private String strPostponed;
    private String strLeague;
    private String strStatus;
    private String strPoster;
    /**
     * Stored as text like the other int-prefixed fields. An unset value reads back as null, not as
     * "0".
     */
    private String intSpectators;
    private String strCity;
    private String idAwayTeam;
    /**
     * A round of "3" stays the string "3", so sorting events by round as text would place "10"
     * before "3".
     */
    private String intRound;
    private String strFanart;
    /**
     * Three fixed slots rather than a list. An absent slot stays null, so code that walks them
     * must call each getter and skip nulls.
     */
    private String strTweet1;
    private String strTweet2;
    private String strTweet3;

    /**
     * Holds whatever reference the setter received, not a copy. Later changes made through the
     * caller's reference are visible here, and a shared team object is seen by every event holding
     * it.
     */
    private SportDBTeamInfo homeTeamInfo;
    /**
     * Set independently of homeTeamInfo. An event can have one side's details and not the other's.
     */
    private SportDBTeamInfo awayTeamInfo;

    public String getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(String dateEvent) {
        this.dateEvent = dateEvent;
    }

    public String getIdLeague() {
        return idLeague;
    }

    public void setIdLeague(String idLeague) {
        this.idLeague = idLeague;
    }

    public String getStrLocked() {
        return strLocked;
    }

    public void setStrLocked(String strLocked) {
        this.strLocked = strLocked;
    }

    public String getStrEvent() {
        return strEvent;
    }

    public void setStrEvent(String strEvent) {
        this.strEvent = strEvent;
    }

    public String getStrSport() {
        return strSport;
    }

    public void setStrSport(String strSport) {
        this.strSport = strSport;
    }

    public String getIdSoccerXML() {
        return idSoccerXML;
    }

    public void setIdSoccerXML(String idSoccerXML) {
        this.idSoccerXML = idSoccerXML;
    }

    public String getStrTVStation() {
        return strTVStation;
    }

    public void setStrTVStation(String strTVStation) {
        this.strTVStation = strTVStation;
    }

    public String getStrPlayUrl() {
        return strPlayUrl;
    }

    public void setStrPlayUrl(String strPlayUrl) {
        this.strPlayUrl = strPlayUrl;
    }

    public String getStrBanner() {
        return strBanner;
    }

    public void setStrBanner(String strBanner) {
        this.strBanner = strBanner;
    }

    public String getIntScoreVotes() {
        return intScoreVotes;
    }

    public void setIntScoreVotes(String intScoreVotes) {
        this.intScoreVotes = intScoreVotes;
    }

    public String getStrMap() {
        return strMap;
    }

    public void setStrMap(String strMap) {
        this.strMap = strMap;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public String getIdHomeTeam() {
        return idHomeTeam;
    }

    public void setIdHomeTeam(String idHomeTeam) {
        this.idHomeTeam = idHomeTeam;
    }

    public String getIntScore() {
        return intScore;
    }

    public void setIntScore(String intScore) {
        this.intScore = intScore;
    }

    public String getStrAwayTeam() {
        return strAwayTeam;
    }

    public void setStrAwayTeam(String strAwayTeam) {
        this.strAwayTeam = strAwayTeam;
    }

    public String getStrResult() {
        return strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public String getStrVideo() {
        return strVideo;
    }

    public void setStrVideo(String strVideo) {
        this.strVideo = strVideo;
    }

    /**
     * Returns null until setIntHomeScore runs, so a score display must handle the unset case
     * before parsing or showing it.
     */
    public String getIntHomeScore() {
        return intHomeScore;
    }

    public void setIntHomeScore(String intHomeScore) {
        this.intHomeScore = intHomeScore;
    }

    public String getStrDescriptionEN() {
        return strDescriptionEN;
    }

    public void setStrDescriptionEN(String strDescriptionEN) {
        this.strDescriptionEN = strDescriptionEN;
    }

    public String getDateEventLocal() {
        return dateEventLocal;
    }

    public void setDateEventLocal(String dateEventLocal) {
        this.dateEventLocal = dateEventLocal;
    }

    public String getStrTimestamp() {
        return strTimestamp;
    }

    public void setStrTimestamp(String strTimestamp) {
        this.strTimestamp = strTimestamp;
    }

    public String getIntAwayScore() {
        return intAwayScore;
    }

    public void setIntAwayScore(String intAwayScore) {
        this.intAwayScore = intAwayScore;
    }

    public String getStrFilename() {
        return strFilename;
    }

    public void setStrFilename(String strFilename) {
        this.strFilename = strFilename;
    }

    public String getStrHomeTeam() {
        return strHomeTeam;
    }

    public void setStrHomeTeam(String strHomeTeam) {
        this.strHomeTeam = strHomeTeam;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrSquare() {
        return strSquare;
    }

    public void setStrSquare(String strSquare) {
        this.strSquare = strSquare;
    }

    public String getStrTimeLocal() {
        return strTimeLocal;
    }

    public void setStrTimeLocal(String strTimeLocal) {
        this.strTimeLocal = strTimeLocal;
    }

    public String getStrThumb() {
        return strThumb;
    }

    public void setStrThumb(String strThumb) {
        this.strThumb = strThumb;
    }

    public String getIdAPIfootball() {
        return idAPIfootball;
    }

    public void setIdAPIfootball(String idAPIfootball) {
        this.idAPIfootball = idAPIfootball;
    }

    public String getStrVenue() {
        return strVenue;
    }

    public void setStrVenue(String strVenue) {
        this.strVenue = strVenue;
    }

    public String getStrEventAlternate() {
        return strEventAlternate;
    }

    public void setStrEventAlternate(String strEventAlternate) {
        this.strEventAlternate = strEventAlternate;
    }

    public String getStrOfficial() {
        return strOfficial;
    }

    public void setStrOfficial(String strOfficial) {
        this.strOfficial = strOfficial;
    }

    public String getStrSeason() {
        return strSeason;
    }

    public void setStrSeason(String strSeason) {
        this.strSeason = strSeason;
    }

    public String getStrPostponed() {
        return strPostponed;
    }

    public void setStrPostponed(String strPostponed) {
        this.strPostponed = strPostponed;
    }

    public String getStrLeague() {
        return strLeague;
    }

    public void setStrLeague(String strLeague) {
        this.strLeague = strLeague;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getStrPoster() {
        return strPoster;
    }

    public void setStrPoster(String strPoster) {
        this.strPoster = strPoster;
    }

    public String getIntSpectators() {
        return intSpectators;
    }

    public void setIntSpectators(String intSpectators) {
        this.intSpectators = intSpectators;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getIdAwayTeam() {
        return idAwayTeam;
    }

    public void setIdAwayTeam(String idAwayTeam) {
        this.idAwayTeam = idAwayTeam;
    }

    public String getIntRound() {
        return intRound;
    }

    public void setIntRound(String intRound) {
        this.intRound = intRound;
    }

    public String getStrFanart() {
        return strFanart;
    }

    public void setStrFanart(String strFanart) {
        this.strFanart = strFanart;
    }

    public String getStrTweet1() {
        return strTweet1;
    }

    public void setStrTweet1(String strTweet1) {
        this.strTweet1 = strTweet1;
    }

    public String getStrTweet2() {
        return strTweet2;
    }

    public void setStrTweet2(String strTweet2) {
        this.strTweet2 = strTweet2;
    }

    public String getStrTweet3() {
        return strTweet3;
    }

    public void setStrTweet3(String strTweet3) {
        this.strTweet3 = strTweet3;
    }

    /**
     * Returns null unless setHomeTeamInfo was called. Reading a badge or name through the result
     * without a null check throws a NullPointerException for events whose team details were never
     * attached.
     */
    public SportDBTeamInfo getHomeTeamInfo() {
        return homeTeamInfo;
    }

    /**
     * Does not compare the given object's team id with idHomeTeam, so a mismatched team can be
     * attached without any error.
     */
    public void setHomeTeamInfo(SportDBTeamInfo homeTeamInfo) {
        this.homeTeamInfo = homeTeamInfo;
    }

    public SportDBTeamInfo getAwayTeamInfo() {
        return awayTeamInfo;
    }

    /**
     * Like setHomeTeamInfo, this accepts any object, including null, and stores the reference
     * without copying or checking it against idAwayTeam.
     */
    public void setAwayTeamInfo(SportDBTeamInfo awayTeamInfo) {
        this.awayTeamInfo = awayTeamInfo;
    }

}
