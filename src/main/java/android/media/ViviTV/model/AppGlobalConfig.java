/*
 * Holds app-wide settings as plain properties: branding and style strings, server and stream
 * addresses, feature switches, timing numbers, and two nested objects, appSettings of type
 * AppSetting and playConfig of type AppPlayConfig. No field carries a serialization annotation.
 * Getters and setters pass values through unchecked, except getExpirePromptDaysBefore, which
 * rewrites a zero or negative value. Two switches start with explicit defaults, and every other
 * field starts at the Java default of null, false or 0 until its setter runs.
 */
package android.media.ViviTV.model;

public class AppGlobalConfig {

    /**
     * Starts true, so isLaunchCountDownEnabled returns true unless
     * setLaunchCountDownEnabled(false) is called.
     */
    private boolean launchCountDownEnabled = true;
    /**
     * Starts false, so isLaunch3RdAppEnabled returns false until set.
     */
    private boolean launch3RdAppEnabled = false;
    /**
     * Null until setAppSettings runs; inside an AppSetting every value starts at
     * AppSetting.NOT_SET, so reading one needs a null check here and a NOT_SET check there.
     */
    private AppSetting appSettings;
    private String accountMechanism;
    private String adFlag;
    private String albumStyle;
    private String appIcon;
    private String appIconAndroidTV;
    private String appName;
    /**
     * appStoreEnabled, duplicateLoginCheck and the other boolean switches without an initializer
     * default to false, so a config whose setters were never called reports each of them as false.
     */
    private boolean appStoreEnabled;
    private boolean duplicateLoginCheck;
    /**
     * Read through getExpirePromptDaysBefore, which may overwrite this field, so its stored value
     * can change on a plain read.
     */
    private int expirePromptDaysBefore;
    private boolean expirePromptEnabled;
    private String homePageStyle;
    /**
     * Its getter is isIsPureLive and its setter setIsPureLive, with the is prefix doubled in the
     * getter, so callers must use those exact method names.
     */
    private boolean isPureLive;
    private int LiuweiTime;
    private int launchMinDuration;
    private String launchUrl;
    private boolean livePlaybackEnabled;
    private boolean liveProgrammeEnabled;
    private boolean liveShiftingEnabled;
    private boolean localParseEnabled;
    private String packName;
    /**
     * Null until setPlayConfig runs; its two timeouts are 0 until set, so a 0 read through
     * getPlayConfig can mean unset.
     */
    private AppPlayConfig playConfig;
    private String platform;
    private String searchKeyboardStyle;
    /**
     * serverAddr and streamServer are separate strings; nothing here relates them or checks their
     * format, and both are null until set.
     */
    private String serverAddr;
    private int ShutdownTime;
    private int ShutdownType;
    private String streamServer;
    private boolean supportSingleVideoPurchase;
    private boolean typeDetailsShowFav;
    private boolean typeDetailsShowResCount;
    private boolean typeDetailsShowSearch;
    private String videoDetailStyle;

    public String getAccountMechanism() {
        return accountMechanism;
    }

    public String getAdFlag() {
        return adFlag;
    }

    public String getAlbumStyle() {
        return albumStyle;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppIconAndroidTV() {
        return appIconAndroidTV;
    }

    public String getAppName() {
        return appName;
    }

    public AppSetting getAppSettings() {
        return appSettings;
    }

    /**
     * Turns any value of 0 or below into Integer.MAX_VALUE and stores it. A stored 3 returns 3,
     * while 0 or -5 returns 2147483647, on this call and every later one, until
     * setExpirePromptDaysBefore stores a new value.
     */
    public int getExpirePromptDaysBefore() {
        if(expirePromptDaysBefore <= 0){
            expirePromptDaysBefore = Integer.MAX_VALUE;
        }
        return expirePromptDaysBefore;
    }

    public String getHomePageStyle() {
        return homePageStyle;
    }

    /**
     * Returned as stored, 0 unless set; no unit or minimum is applied here.
     */
    public int getLaunchMinDuration() {
        return launchMinDuration;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }
    public int getLiuweiTime() {
        return LiuweiTime;
    }

    public String getPackName()
    {
        return packName;
    }

    public String getPlatform() {
        return platform;
    }

    public AppPlayConfig getPlayConfig() {
        return playConfig;
    }

    public String getSearchKeyboardStyle() {
        return searchKeyboardStyle;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public int getShutdownTime() {
        return ShutdownTime;
    }

    public int getShutdownType() {
        return ShutdownType;
    }

    public String getStreamServer() {
        return streamServer;
    }

    public String getVideoDetailStyle() {
        return videoDetailStyle;
    }

    public boolean isAppStoreEnabled() {
        return appStoreEnabled;
    }

    public boolean isDuplicateLoginCheck() {
        return duplicateLoginCheck;
    }

    public boolean isExpirePromptEnabled() {
        return expirePromptEnabled;
    }

    public boolean isIsPureLive() {
        return isPureLive;
    }

    public boolean isLaunch3RdAppEnabled() {
        return launch3RdAppEnabled;
    }

    public boolean isLaunchCountDownEnabled() {
        return launchCountDownEnabled;
    }

    public boolean isLivePlaybackEnabled() {
        return livePlaybackEnabled;
    }

    public boolean isLiveProgrammeEnabled() {
        return liveProgrammeEnabled;
    }

    public boolean isLiveShiftingEnabled() {
        return liveShiftingEnabled;
    }

    public boolean isLocalParseEnabled() {
        return localParseEnabled;
    }

    public boolean isSupportSingleVideoPurchase() {
        return supportSingleVideoPurchase;
    }

    public boolean isTypeDetailsShowFav() {
        return typeDetailsShowFav;
    }

    public boolean isTypeDetailsShowResCount() {
        return typeDetailsShowResCount;
    }

    public boolean isTypeDetailsShowSearch() {
        return typeDetailsShowSearch;
    }

    public void setAccountMechanism(String accountMechanism) {
        this.accountMechanism = accountMechanism;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public void setAlbumStyle(String albumStyle) {
        this.albumStyle = albumStyle;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppIconAndroidTV(String appIconAndroidTV) {
        this.appIconAndroidTV = appIconAndroidTV;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSettings(AppSetting appSettings) {
        this.appSettings = appSettings;
    }

    public void setAppStoreEnabled(boolean appStoreEnabled) {
        this.appStoreEnabled = appStoreEnabled;
    }

    public void setDuplicateLoginCheck(boolean duplicateLoginCheck) {
        this.duplicateLoginCheck = duplicateLoginCheck;
    }

    /**
     * Stores the value as given; a 0 or negative value becomes Integer.MAX_VALUE only on the next
     * getExpirePromptDaysBefore call.
     */
    public void setExpirePromptDaysBefore(int expirePromptDaysBefore) {
        this.expirePromptDaysBefore = expirePromptDaysBefore;
    }

    public void setExpirePromptEnabled(boolean expirePromptEnabled) {
        this.expirePromptEnabled = expirePromptEnabled;
    }

    public void setHomePageStyle(String homePageStyle) {
        this.homePageStyle = homePageStyle;
    }

    public void setIsPureLive(boolean isPureLive) {
        this.isPureLive = isPureLive;
    }

    public void setLaunch3RdAppEnabled(boolean launch3RdAppEnabled) {
        this.launch3RdAppEnabled = launch3RdAppEnabled;
    }

    public void setLaunchCountDownEnabled(boolean launchCountDownEnabled) {
        this.launchCountDownEnabled = launchCountDownEnabled;
    }

    public void setLaunchMinDuration(int launchMinDuration) {
        this.launchMinDuration = launchMinDuration;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public void setLiuweiTime(int LiuweiTime) {
        this.LiuweiTime = LiuweiTime;
    }

    public void setLivePlaybackEnabled(boolean livePlaybackEnabled) {
        this.livePlaybackEnabled = livePlaybackEnabled;
    }

    public void setLiveProgrammeEnabled(boolean liveProgrammeEnabled) {
        this.liveProgrammeEnabled = liveProgrammeEnabled;
    }

    public void setLiveShiftingEnabled(boolean liveShiftingEnabled) {
        this.liveShiftingEnabled = liveShiftingEnabled;
    }

    public void setLocalParseEnabled(boolean localParseEnabled) {
        this.localParseEnabled = localParseEnabled;
    }

    public void setPackName(String packName)
    {
        this.packName = packName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayConfig(AppPlayConfig playConfig) {
        this.playConfig = playConfig;
    }

    public void setSearchKeyboardStyle(String searchKeyboardStyle) {
        this.searchKeyboardStyle = searchKeyboardStyle;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public void setShutdownTime(int ShutdownTime) {
        this.ShutdownTime = ShutdownTime;
    }

    /**
     * ShutdownType is a bare int with no constants defined here, so any value is stored as is.
     */
    public void setShutdownType(int ShutdownType) {
        this.ShutdownType = ShutdownType;
    }

    public void setStreamServer(String streamServer) {
        this.streamServer = streamServer;
    }

    public void setSupportSingleVideoPurchase(
            boolean supportSingleVideoPurchase) {
        this.supportSingleVideoPurchase = supportSingleVideoPurchase;
    }

    public void setTypeDetailsShowFav(boolean typeDetailsShowFav) {
        this.typeDetailsShowFav = typeDetailsShowFav;
    }

    public void setTypeDetailsShowResCount(boolean typeDetailsShowResCount) {
        this.typeDetailsShowResCount = typeDetailsShowResCount;
    }

    public void setTypeDetailsShowSearch(boolean typeDetailsShowSearch) {
        this.typeDetailsShowSearch = typeDetailsShowSearch;
    }

    public void setVideoDetailStyle(String videoDetailStyle) {
        this.videoDetailStyle = videoDetailStyle;
    }

}
