/*
 * Holds ten int settings that Gson reads from capitalized JSON keys such as AspectRatio and
 * VodQuality. Every field is a public int that starts at NOT_SET, and the getters and setters read
 * and write those same fields without checks.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

public class AppSetting {

    /**
     * Integer.MIN_VALUE marks an absent value. Gson runs the field initializers through the
     * implicit no-arg constructor, so a key missing from the JSON leaves NOT_SET while a sent 0
     * stays 0, and callers can tell the two apart.
     */
    public static final int NOT_SET = Integer.MIN_VALUE;

    /**
     * The fields are public as well as exposed by getters, so writes can bypass the setters;
     * either path stores the value unchecked.
     */
    @SerializedName("AspectRatio")
    public int aspectRatio = NOT_SET;
    @SerializedName("AutoBoot")
    public int autoBoot = NOT_SET;
    @SerializedName("AutoLive")
    public int autoLive = NOT_SET;
    @SerializedName("AutoSrtEnabled")
    public int autoSrtEnabled = NOT_SET;
    @SerializedName("DecodeType")
    public int decodeType = NOT_SET;
    @SerializedName("Language")
    public int language = NOT_SET;
    @SerializedName("LiveLeftRightFunc")
    public int liveLeftRightFunc = NOT_SET;
    @SerializedName("LiveUpDownFunc")
    public int liveUpDownFunc = NOT_SET;
    /**
     * OperationSoundEnabled and AutoSrtEnabled are ints, not booleans, so each has a third state,
     * NOT_SET, beside whatever values the JSON sends.
     */
    @SerializedName("OperationSoundEnabled")
    public int operationSoundEnabled = NOT_SET;
    @SerializedName("VodQuality")
    public int vodQuality = NOT_SET;

    public int getAspectRatio() {
        return aspectRatio;
    }

    public int getAutoBoot() {
        return autoBoot;
    }

    public int getAutoLive() {
        return autoLive;
    }

    public int getAutoSrtEnabled() {
        return autoSrtEnabled;
    }

    public int getDecodeType() {
        return decodeType;
    }

    public int getLanguage() {
        return language;
    }

    public int getLiveLeftRightFunc() {
        return liveLeftRightFunc;
    }

    public int getLiveUpDownFunc() {
        return liveUpDownFunc;
    }

    public int getOperationSoundEnabled() {
        return operationSoundEnabled;
    }

    public int getVodQuality() {
        return vodQuality;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setAutoBoot(int autoBoot) {
        this.autoBoot = autoBoot;
    }

    public void setAutoLive(int autoLive) {
        this.autoLive = autoLive;
    }

    public void setAutoSrtEnabled(int autoSrtEnabled) {
        this.autoSrtEnabled = autoSrtEnabled;
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLiveLeftRightFunc(int liveLeftRightFunc) {
        this.liveLeftRightFunc = liveLeftRightFunc;
    }

    public void setLiveUpDownFunc(int liveUpDownFunc) {
        this.liveUpDownFunc = liveUpDownFunc;
    }

    public void setOperationSoundEnabled(int operationSoundEnabled) {
        this.operationSoundEnabled = operationSoundEnabled;
    }

    public void setVodQuality(int vodQuality) {
        this.vodQuality = vodQuality;
    }
}
