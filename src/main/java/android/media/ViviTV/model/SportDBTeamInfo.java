/*
 * Holds one team's details as plain mutable String fields, and serves as the type an event record
 * uses for its home and away sides. Each field starts null. Each setter stores its argument as
 * given, with no parsing, trimming or validation, so numeric values such as the founding year,
 * stadium capacity and like count stay text. Accessor pairs touch only their own field and can be
 * called in any order. Repeated data is spread over fixed numbered fields instead of collections:
 * extra leagues, per-language descriptions, fan art images and kit colours.
 */
package android.media.ViviTV.model;

/**
 * No constructor is declared, so every field starts null. There is no equals, hashCode or toString
 * override, so two instances describing the same team are distinct under equals.
 */
public class SportDBTeamInfo {
    /**
     * Nothing in this class ties this value to an event's home or away team id. Any match between
     * them is left to the caller that attaches the object.
     */
    private String idTeam;
    private String strTeam;
    private String strAlternate;
    /**
     * Text rather than a number. Integer.parseInt on null or non-digit text throws
     * NumberFormatException, so year arithmetic needs a guard.
     */
    private String intFormedYear;
    private String strSport;
    private String strLeague;
    /**
     * The primary league pair. Further league memberships sit in the numbered pairs
     * idLeague2/strLeague2 through idLeague7/strLeague7, which gives up to seven leagues in all.
     */
    private String idLeague;
    private String strDivision;
    private String strStadium;
    private String strKeywords;
    private String strRSS;
    /**
     * Kept as text alongside idSoccerXML. Both are independent of the same-named fields on an
     * event record, and nothing copies between them.
     */
    private String idAPIfootball;
    /**
     * A capacity such as "40000" is stored exactly as given. A thousands separator in the text
     * would make a plain parseInt fail.
     */
    private String intStadiumCapacity;
    private String strWebsite;
    private String strFacebook;
    private String strTwitter;
    private String strInstagram;
    /**
     * One field per language suffix, from EN through PL, with no lookup by language code and no
     * fallback. A caller wanting a given language calls that getter and must handle null when it
     * is unset.
     */
    private String strDescriptionEN;
    private String strDescriptionDE;
    private String strDescriptionFR;
    private String strDescriptionCN;
    private String strDescriptionIT;
    private String strDescriptionJP;
    private String strDescriptionRU;
    private String strDescriptionES;
    private String strDescriptionPT;
    private String strDescriptionSE;
    private String strDescriptionNL;
    private String strDescriptionHU;
    private String strDescriptionNO;
    private String strDescriptionIL;
    private String strDescriptionPL;
    private String idSoccerXML;
    /**
     * Each numbered id and name pair is linked only by its shared digit. Either half can be null
     * or set without the other, and nothing keeps them consistent.
     */
    private String idLeague2;
    private String strLeague2;
    private String idLeague3;
    private String strLeague3;
    private String idLeague4;
    private String strLeague4;
    private String idLeague5;
    private String strLeague5;
    private String idLeague6;
    private String strLeague6;
    private String idLeague7;
    private String strLeague7;
    private String strTeamShort;
    /**
     * Stored as text like the other int-prefixed fields. An unset value reads back as null, not as
     * "0".
     */
    private String intLoved;
    private String strStadiumLocation;
    private String strStadiumDescription;
    /**
     * Badge, logo, banner, jersey and stadium thumb are separate fields with no fallback between
     * them. A display that prefers the badge must check each one for null itself.
     */
    private String strTeamBadge;
    private String strTeamLogo;
    /**
     * Four fixed image slots rather than a list. Any slot may be null while later ones are set, so
     * a gallery should check each slot and skip empties, not stop at the first null.
     */
    private String strTeamFanart1;
    private String strTeamFanart2;
    private String strTeamFanart3;
    private String strTeamFanart4;
    private String strTeamJersey;
    private String strYoutube;
    private String strCountry;
    private String strStadiumThumb;
    private String strGender;
    private String strTeamBanner;
    /**
     * Separate from the field of the same name on an event record. Setting one never changes the
     * other.
     */
    private String strLocked;
    /**
     * Three numbered colour slots stored as given. No format is checked, so a caller turning them
     * into display colours must handle null or unexpected text.
     */
    private String strKitColour1;
    private String strKitColour2;
    private String strKitColour3;

    /**
     * Returns null until setIdTeam runs. Callers matching teams by id must handle that case before
     * comparing.
     */
    public String getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(String idTeam) {
        this.idTeam = idTeam;
    }

    public String getStrTeam() {
        return strTeam;
    }

    public void setStrTeam(String strTeam) {
        this.strTeam = strTeam;
    }

    public String getStrAlternate() {
        return strAlternate;
    }

    public void setStrAlternate(String strAlternate) {
        this.strAlternate = strAlternate;
    }

    public String getIntFormedYear() {
        return intFormedYear;
    }

    public void setIntFormedYear(String intFormedYear) {
        this.intFormedYear = intFormedYear;
    }

    public String getStrSport() {
        return strSport;
    }

    public void setStrSport(String strSport) {
        this.strSport = strSport;
    }

    public String getStrLeague() {
        return strLeague;
    }

    public void setStrLeague(String strLeague) {
        this.strLeague = strLeague;
    }

    public String getIdLeague() {
        return idLeague;
    }

    public void setIdLeague(String idLeague) {
        this.idLeague = idLeague;
    }

    public String getStrDivision() {
        return strDivision;
    }

    public void setStrDivision(String strDivision) {
        this.strDivision = strDivision;
    }

    public String getStrStadium() {
        return strStadium;
    }

    public void setStrStadium(String strStadium) {
        this.strStadium = strStadium;
    }

    public String getStrKeywords() {
        return strKeywords;
    }

    public void setStrKeywords(String strKeywords) {
        this.strKeywords = strKeywords;
    }

    public String getStrRSS() {
        return strRSS;
    }

    public void setStrRSS(String strRSS) {
        this.strRSS = strRSS;
    }

    public String getIdAPIfootball() {
        return idAPIfootball;
    }

    public void setIdAPIfootball(String idAPIfootball) {
        this.idAPIfootball = idAPIfootball;
    }

    public String getIntStadiumCapacity() {
        return intStadiumCapacity;
    }

    public void setIntStadiumCapacity(String intStadiumCapacity) {
        this.intStadiumCapacity = intStadiumCapacity;
    }

    public String getStrWebsite() {
        return strWebsite;
    }

    public void setStrWebsite(String strWebsite) {
        this.strWebsite = strWebsite;
    }

    public String getStrFacebook() {
        return strFacebook;
    }

    public void setStrFacebook(String strFacebook) {
        this.strFacebook = strFacebook;
    }

    public String getStrTwitter() {
        return strTwitter;
    }

    public void setStrTwitter(String strTwitter) {
        this.strTwitter = strTwitter;
    }

    public String getStrInstagram() {
        return strInstagram;
    }

    public void setStrInstagram(String strInstagram) {
        this.strInstagram = strInstagram;
    }

    /**
     * Returns only the English text, or null if it was never set. The other language getters are
     * not consulted.
     */
    public String getStrDescriptionEN() {
        return strDescriptionEN;
    }

    public void setStrDescriptionEN(String strDescriptionEN) {
        this.strDescriptionEN = strDescriptionEN;
    }

    public String getStrDescriptionDE() {
        return strDescriptionDE;
    }

    public void setStrDescriptionDE(String strDescriptionDE) {
        this.strDescriptionDE = strDescriptionDE;
    }

    public String getStrDescriptionFR() {
        return strDescriptionFR;
    }

    public void setStrDescriptionFR(String strDescriptionFR) {
        this.strDescriptionFR = strDescriptionFR;
    }

    public String getStrDescriptionCN() {
        return strDescriptionCN;
    }

    public void setStrDescriptionCN(String strDescriptionCN) {
        this.strDescriptionCN = strDescriptionCN;
    }

    public String getStrDescriptionIT() {
        return strDescriptionIT;
    }

    public void setStrDescriptionIT(String strDescriptionIT) {
        this.strDescriptionIT = strDescriptionIT;
    }

    public String getStrDescriptionJP() {
        return strDescriptionJP;
    }

    public void setStrDescriptionJP(String strDescriptionJP) {
        this.strDescriptionJP = strDescriptionJP;
    }

    public String getStrDescriptionRU() {
        return strDescriptionRU;
    }

    public void setStrDescriptionRU(String strDescriptionRU) {
        this.strDescriptionRU = strDescriptionRU;
    }

    public String getStrDescriptionES() {
        return strDescriptionES;
    }

    public void setStrDescriptionES(String strDescriptionES) {
        this.strDescriptionES = strDescriptionES;
    }

    public String getStrDescriptionPT() {
        return strDescriptionPT;
    }

    public void setStrDescriptionPT(String strDescriptionPT) {
        this.strDescriptionPT = strDescriptionPT;
    }

    public String getStrDescriptionSE() {
        return strDescriptionSE;
    }

    public void setStrDescriptionSE(String strDescriptionSE) {
        this.strDescriptionSE = strDescriptionSE;
    }

    public String getStrDescriptionNL() {
        return strDescriptionNL;
    }

    public void setStrDescriptionNL(String strDescriptionNL) {
        this.strDescriptionNL = strDescriptionNL;
    }

    public String getStrDescriptionHU() {
        return strDescriptionHU;
    }

    public void setStrDescriptionHU(String strDescriptionHU) {
        this.strDescriptionHU = strDescriptionHU;
    }

    public String getStrDescriptionNO() {
        return strDescriptionNO;
    }

    public void setStrDescriptionNO(String strDescriptionNO) {
        this.strDescriptionNO = strDescriptionNO;
    }

    public String getStrDescriptionIL() {
        return strDescriptionIL;
    }

    public void setStrDescriptionIL(String strDescriptionIL) {
        this.strDescriptionIL = strDescriptionIL;
    }

    public String getStrDescriptionPL() {
        return strDescriptionPL;
    }

    public void setStrDescriptionPL(String strDescriptionPL) {
        this.strDescriptionPL = strDescriptionPL;
    }

    public String getIdSoccerXML() {
        return idSoccerXML;
    }

    public void setIdSoccerXML(String idSoccerXML) {
        this.idSoccerXML = idSoccerXML;
    }

    /**
     * Returns the second league id independently of getStrLeague2, so code listing extra leagues
     * should read both getters for each number and skip pairs where either is null.
     */
    public String getIdLeague2() {
        return idLeague2;
    }

    public void setIdLeague2(String idLeague2) {
        this.idLeague2 = idLeague2;
    }

    public String getStrLeague2() {
        return strLeague2;
    }

    public void setStrLeague2(String strLeague2) {
        this.strLeague2 = strLeague2;
    }

    public String getIdLeague3() {
        return idLeague3;
    }

    public void setIdLeague3(String idLeague3) {
        this.idLeague3 = idLeague3;
    }

    public String getStrLeague3() {
        return strLeague3;
    }

    public void setStrLeague3(String strLeague3) {
        this.strLeague3 = strLeague3;
    }

    public String getIdLeague4() {
        return idLeague4;
    }

    public void setIdLeague4(String idLeague4) {
        this.idLeague4 = idLeague4;
    }

    public String getStrLeague4() {
        return strLeague4;
    }

    public void setStrLeague4(String strLeague4) {
        this.strLeague4 = strLeague4;
    }

    public String getIdLeague5() {
        return idLeague5;
    }

    public void setIdLeague5(String idLeague5) {
        this.idLeague5 = idLeague5;
    }

    public String getStrLeague5() {
        return strLeague5;
    }

    public void setStrLeague5(String strLeague5) {
        this.strLeague5 = strLeague5;
    }

    public String getIdLeague6() {
        return idLeague6;
    }

    public void setIdLeague6(String idLeague6) {
        this.idLeague6 = idLeague6;
    }

    public String getStrLeague6() {
        return strLeague6;
    }

    public void setStrLeague6(String strLeague6) {
        this.strLeague6 = strLeague6;
    }

    public String getIdLeague7() {
        return idLeague7;
    }

    public void setIdLeague7(String idLeague7) {
        this.idLeague7 = idLeague7;
    }

    public String getStrLeague7() {
        return strLeague7;
    }

    public void setStrLeague7(String strLeague7) {
        this.strLeague7 = strLeague7;
    }

    public String getStrTeamShort() {
        return strTeamShort;
    }

    public void setStrTeamShort(String strTeamShort) {
        this.strTeamShort = strTeamShort;
    }

    public String getIntLoved() {
        return intLoved;
    }

    public void setIntLoved(String intLoved) {
        this.intLoved = intLoved;
    }

    public String getStrStadiumLocation() {
        return strStadiumLocation;
    }

    public void setStrStadiumLocation(String strStadiumLocation) {
        this.strStadiumLocation = strStadiumLocation;
    }

    public String getStrStadiumDescription() {
        return strStadiumDescription;
    }

    public void setStrStadiumDescription(String strStadiumDescription) {
        this.strStadiumDescription = strStadiumDescription;
    }

    public String getStrTeamBadge() {
        return strTeamBadge;
    }

    public void setStrTeamBadge(String strTeamBadge) {
        this.strTeamBadge = strTeamBadge;
    }

    public String getStrTeamLogo() {
        return strTeamLogo;
    }

    public void setStrTeamLogo(String strTeamLogo) {
        this.strTeamLogo = strTeamLogo;
    }

    /**
     * Returns the first fan art slot only. The other three slots need their own getters, and any
     * of the four can be null on its own.
     */
    public String getStrTeamFanart1() {
        return strTeamFanart1;
    }

    public void setStrTeamFanart1(String strTeamFanart1) {
        this.strTeamFanart1 = strTeamFanart1;
    }

    public String getStrTeamFanart2() {
        return strTeamFanart2;
    }

    public void setStrTeamFanart2(String strTeamFanart2) {
        this.strTeamFanart2 = strTeamFanart2;
    }

    public String getStrTeamFanart3() {
        return strTeamFanart3;
    }

    public void setStrTeamFanart3(String strTeamFanart3) {
        this.strTeamFanart3 = strTeamFanart3;
    }

    public String getStrTeamFanart4() {
        return strTeamFanart4;
    }

    public void setStrTeamFanart4(String strTeamFanart4) {
        this.strTeamFanart4 = strTeamFanart4;
    }

    public String getStrTeamJersey() {
        return strTeamJersey;
    }

    public void setStrTeamJersey(String strTeamJersey) {
        this.strTeamJersey = strTeamJersey;
    }

    public String getStrYoutube() {
        return strYoutube;
    }

    public void setStrYoutube(String strYoutube) {
        this.strYoutube = strYoutube;
    }

    public String getStrCountry() {
        return strCountry;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public String getStrStadiumThumb() {
        return strStadiumThumb;
    }

    public void setStrStadiumThumb(String strStadiumThumb) {
        this.strStadiumThumb = strStadiumThumb;
    }

    public String getStrGender() {
        return strGender;
    }

    public void setStrGender(String strGender) {
        this.strGender = strGender;
    }

    public String getStrTeamBanner() {
        return strTeamBanner;
    }

    public void setStrTeamBanner(String strTeamBanner) {
        this.strTeamBanner = strTeamBanner;
    }

    public String getStrLocked() {
        return strLocked;
    }

    public void setStrLocked(String strLocked) {
        this.strLocked = strLocked;
    }

    /**
     * Returns the first kit colour exactly as stored. Colours two and three come only from their
     * own getters, with no defaulting between slots.
     */
    public String getStrKitColour1() {
        return strKitColour1;
    }

    public void setStrKitColour1(String strKitColour1) {
        this.strKitColour1 = strKitColour1;
    }

    public String getStrKitColour2() {
        return strKitColour2;
    }

    public void setStrKitColour2(String strKitColour2) {
        this.strKitColour2 = strKitColour2;
    }

    public String getStrKitColour3() {
        return strKitColour3;
    }

    public void setStrKitColour3(String strKitColour3) {
        this.strKitColour3 = strKitColour3;
    }
}
