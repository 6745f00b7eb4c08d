/*
 * Holds one league record with identifiers, names, descriptions, images, social links and a
 * following flag. Unlike the other models here it carries no @SerializedName annotations, so a
 * reflective JSON mapper matches keys to the field names exactly, and renaming a field changes the
 * key it reads. Apart from isFollowing, every field is a String, including those prefixed int,
 * date and id, so callers parse numbers and dates themselves.
 */
package android.media.ViviTV.model;

import java.io.Serializable;

public class SportDBLeagueDetail implements Serializable{
    /**
     * Kept as the raw string received; no date parsing happens in this class.
     */
    private String dateFirstEvent;
    /**
     * Identifier fields such as this one stay strings, so "4328" and "04328" are different values
     * to equals even though they read as the same number.
     */
    private String idAPIfootball;
    private String idCup;
    private String idLeague;
    private String idSeason;
    private String idSoccerXML;
    /**
     * Despite the int prefix, held as text; arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on a null or non-numeric value.
     */
    private String intDivision;
    private String intFormedYear;
    /**
     * The only primitive field: a missing key leaves 0 rather than null, so 0 cannot be told apart
     * from an absent value.
     */
    private int isFollowing;
    /**
     * Image fields hold whatever string arrives; nothing here checks their format or that they are
     * non-empty.
     */
    private String strBadge;
    private String strBanner;
    private String strComplete;
    private String strCountry;
    private String strCurrentSeason;
    /**
     * One description field per suffix, CN through SE, fifteen in all; nothing here falls back
     * from one to another, so a suffix with no text returns null.
     */
    private String strDescriptionCN;
    private String strDescriptionDE;
    private String strDescriptionEN;
    private String strDescriptionES;
    private String strDescriptionFR;
    private String strDescriptionHU;
    private String strDescriptionIL;
    private String strDescriptionIT;
    private String strDescriptionJP;
    private String strDescriptionNL;
    private String strDescriptionNO;
    private String strDescriptionPL;
    private String strDescriptionPT;
    private String strDescriptionRU;
    private String strDescriptionSE;
    /**
     * Link fields are plain strings with no validation.
     */
    private String strFacebook;
    /**
     * Four numbered image fields rather than a list; supporting a fifth means a new field, getter
     * and setter.
     */
    private String strFanart1;
    private String strFanart2;
    private String strFanart3;
    private String strFanart4;
    private String strGender;
    private String strInstagram;
    private String strLeague;
    private String strLeagueAlternate;
    /**
     * Held as text, not a boolean, so any test must compare against the exact string value.
     */
    private String strLocked;
    private String strLogo;
    private String strNaming;
    private String strPoster;
    private String strRSS;
    private String strSport;
    private String strTrophy;
    private String strTvRights;
    private String strTwitter;
    private String strWebsite;
    private String strYoutube;

    /**
     * Getters return the stored value directly, which is null for any string key absent from the
     * input.
     */
    public String getDateFirstEvent() {
        return dateFirstEvent;
    }

    public String getIdAPIfootball() {
        return idAPIfootball;
    }

    public String getIdCup() {
        return idCup;
    }

    public String getIdLeague() {
        return idLeague;
    }

    public String getIdSeason() {
        return idSeason;
    }

    public String getIdSoccerXML() {
        return idSoccerXML;
    }

    public String getIntDivision() {
        return intDivision;
    }

    public String getIntFormedYear() {
        return intFormedYear;
    }

    /**
     * Returns 0 both for a record whose key was 0 and for one where the key was absent.
     */
    public int getIsFollowing() {
        return isFollowing;
    }

    public String getStrBadge() {
        return strBadge;
    }

    public String getStrBanner() {
        return strBanner;
    }

    public String getStrComplete() {
        return strComplete;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public String getStrCurrentSeason() {
        return strCurrentSeason;
    }

    /**
     * Returns only the CN text; no method here chooses among the suffixes by parameter.
     */
    public String getStrDescriptionCN() {
        return strDescriptionCN;
    }

    public String getStrDescriptionDE() {
        return strDescriptionDE;
    }

    public String getStrDescriptionEN() {
        return strDescriptionEN;
    }

    public String getStrDescriptionES() {
        return strDescriptionES;
    }

    public String getStrDescriptionFR() {
        return strDescriptionFR;
    }

    public String getStrDescriptionHU() {
        return strDescriptionHU;
    }

    public String getStrDescriptionIL() {
        return strDescriptionIL;
    }

    public String getStrDescriptionIT() {
        return strDescriptionIT;
    }

    public String getStrDescriptionJP() {
        return strDescriptionJP;
    }

    public String getStrDescriptionNL() {
        return strDescriptionNL;
    }

    public String getStrDescriptionNO() {
        return strDescriptionNO;
    }

    public String getStrDescriptionPL() {
        return strDescriptionPL;
    }

    public String getStrDescriptionPT() {
        return strDescriptionPT;
    }

    public String getStrDescriptionRU() {
        return strDescriptionRU;
    }

    public String getStrDescriptionSE() {
        return strDescriptionSE;
    }

    public String getStrFacebook() {
        return strFacebook;
    }

    public String getStrFanart1() {
        return strFanart1;
    }

    public String getStrFanart2() {
        return strFanart2;
    }

    public String getStrFanart3() {
        return strFanart3;
    }

    public String getStrFanart4() {
        return strFanart4;
    }

    public String getStrGender() {
        return strGender;
    }

    public String getStrInstagram() {
        return strInstagram;
    }

    public String getStrLeague() {
        return strLeague;
    }

    public String getStrLeagueAlternate() {
        return strLeagueAlternate;
    }

    public String getStrLocked() {
        return strLocked;
    }

    public String getStrLogo() {
        return strLogo;
    }

    public String getStrNaming() {
        return strNaming;
    }

    public String getStrPoster() {
        return strPoster;
    }

    public String getStrRSS() {
        return strRSS;
    }

    public String getStrSport() {
        return strSport;
    }

    public String getStrTrophy() {
        return strTrophy;
    }

    public String getStrTvRights() {
        return strTvRights;
    }

    public String getStrTwitter() {
        return strTwitter;
    }

    public String getStrWebsite() {
        return strWebsite;
    }

    public String getStrYoutube() {
        return strYoutube;
    }

    /**
     * Setters store the reference unchanged; passing null clears the value, and no setter here
     * touches another field.
     */
    public void setDateFirstEvent(String dateFirstEvent) {
        this.dateFirstEvent = dateFirstEvent;
    }

    public void setIdAPIfootball(String idAPIfootball) {
        this.idAPIfootball = idAPIfootball;
    }

    public void setIdCup(String idCup) {
        this.idCup = idCup;
    }

    public void setIdLeague(String idLeague) {
        this.idLeague = idLeague;
    }

    public void setIdSeason(String idSeason) {
        this.idSeason = idSeason;
    }

    public void setIdSoccerXML(String idSoccerXML) {
        this.idSoccerXML = idSoccerXML;
    }

    public void setIntDivision(String intDivision) {
        this.intDivision = intDivision;
    }

    public void setIntFormedYear(String intFormedYear) {
        this.intFormedYear = intFormedYear;
    }

    /**
     * Any int is accepted; no range is enforced.
     */
    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setStrBadge(String strBadge) {
        this.strBadge = strBadge;
    }

    public void setStrBanner(String strBanner) {
        this.strBanner = strBanner;
    }

    public void setStrComplete(String strComplete) {
        this.strComplete = strComplete;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public void setStrCurrentSeason(String strCurrentSeason) {
        this.strCurrentSeason = strCurrentSeason;
    }

    public void setStrDescriptionCN(String strDescriptionCN) {
        this.strDescriptionCN = strDescriptionCN;
    }

    public void setStrDescriptionDE(String strDescriptionDE) {
        this.strDescriptionDE = strDescriptionDE;
    }

    public void setStrDescriptionEN(String strDescriptionEN) {
        this.strDescriptionEN = strDescriptionEN;
    }

    public void setStrDescriptionES(String strDescriptionES) {
        this.strDescriptionES = strDescriptionES;
    }

    public void setStrDescriptionFR(String strDescriptionFR) {
        this.strDescriptionFR = strDescriptionFR;
    }

    public void setStrDescriptionHU(String strDescriptionHU) {
        this.strDescriptionHU = strDescriptionHU;
    }

    public void setStrDescriptionIL(String strDescriptionIL) {
        this.strDescriptionIL = strDescriptionIL;
    }

    public void setStrDescriptionIT(String strDescriptionIT) {
        this.strDescriptionIT = strDescriptionIT;
    }

    public void setStrDescriptionJP(String strDescriptionJP) {
        this.strDescriptionJP = strDescriptionJP;
    }

    public void setStrDescriptionNL(String strDescriptionNL) {
        this.strDescriptionNL = strDescriptionNL;
    }

    public void setStrDescriptionNO(String strDescriptionNO) {
        this.strDescriptionNO = strDescriptionNO;
    }

    public void setStrDescriptionPL(String strDescriptionPL) {
        this.strDescriptionPL = strDescriptionPL;
    }

    public void setStrDescriptionPT(String strDescriptionPT) {
        this.strDescriptionPT = strDescriptionPT;
    }

    public void setStrDescriptionRU(String strDescriptionRU) {
        this.strDescriptionRU = strDescriptionRU;
    }

    public void setStrDescriptionSE(String strDescriptionSE) {
        this.strDescriptionSE = strDescriptionSE;
    }

    public void setStrFacebook(String strFacebook) {
        this.strFacebook = strFacebook;
    }

    public void setStrFanart1(String strFanart1) {
        this.strFanart1 = strFanart1;
    }

    public void setStrFanart2(String strFanart2) {
        this.strFanart2 = strFanart2;
    }

    public void setStrFanart3(String strFanart3) {
        this.strFanart3 = strFanart3;
    }

    public void setStrFanart4(String strFanart4) {
        this.strFanart4 = strFanart4;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public void setStrInstagram(String strInstagram) {
        this.strInstagram = strInstagram;
    }

    public void setStrLeague(String strLeague) {
        this.strLeague = strLeague;
    }

    public void setStrLeagueAlternate(String strLeagueAlternate) {
        this.strLeagueAlternate = strLeagueAlternate;
    }

    public void setStrLocked(String strLocked) {
        this.strLocked = strLocked;
    }

    public void setStrLogo(String strLogo) {
        this.strLogo = strLogo;
    }

    public void setStrNaming(String strNaming) {
        this.strNaming = strNaming;
    }

    public void setStrPoster(String strPoster) {
        this.strPoster = strPoster;
    }

    public void setStrRSS(String strRSS) {
        this.strRSS = strRSS;
    }

    public void setStrSport(String strSport) {
        this.strSport = strSport;
    }

    public void setStrTrophy(String strTrophy) {
        this.strTrophy = strTrophy;
    }

    public void setStrTvRights(String strTvRights) {
        this.strTvRights = strTvRights;
    }

    public void setStrTwitter(String strTwitter) {
        this.strTwitter = strTwitter;
    }

    public void setStrWebsite(String strWebsite) {
        this.strWebsite = strWebsite;
    }

    public void setStrYoutube(String strYoutube) {
        this.strYoutube = strYoutube;
    }
}
