/*
 * Carries a hotel's configuration as mapped by fastjson, with the JSON key named on each field.
 * The appConfig string is itself JSON: setAppConfig parses it with Gson into AppGlobalConfig and
 * copies shutdown time, shutdown type and reservation duration into fields that have no JSON name.
 * Some getters substitute defaults: getShutdownTime turns 0 into -1, and getWelcomeWords turns
 * null into an empty string.
 */
package android.media.ViviTV.model;

import com.google.gson.Gson;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class HotelConfigInfo
{
    @JSONField(name = "HotelPosterImg")
    private String hotelPosterImg;
    @JSONField(name = "HotelLogo")
    private String hotelLogo;
    @JSONField(name = "HomeBackgroundUrl")
    private String homeBackgroundUrl;
    @JSONField(name = "AppConfig")
    private String appConfig;
    @JSONField(name = "SummaryPics")
    private List<String> summaryPics;
    @JSONField(name = "PreLaunchUrl")
    private String preLaunchUrl;
    @JSONField(name = "RoomInfo")
    private String roomInfo;
    @JSONField(name = "WelcomeWords")
    private String welcomeWords;
    @JSONField(name = "HotelConfigPwd")
    private String HotelConfigPwd;
    /**
     * Keeps its default of 30 unless the JSON supplies a value or the setter runs.
     */
    @JSONField(name = "PlayTime ")
    private int welcomeWordPlayDuration = 30;
    @JSONField(name = "WelcomeWordList")
    private List<WelcomeWordItem> welcomeWordList;

    // Parsed from appConfig.
    private boolean shutdownType = false;
    /**
     * 0 means none set, which getShutdownTime reports as -1.
     */
    private int shutdownTime = 0;
    /**
     * Filled from AppGlobalConfig.getLiuweiTime in setAppConfig; 0 until then.
     */
    private int reservationDuration = 0;

    public HotelConfigInfo()
    {

    }

    public String getAppConfig()
    {
        return appConfig;
    }

    public String getHomeBackgroundUrl()
    {
        return homeBackgroundUrl;
    }

    public String getHotelConfigPwd()
    {
        return HotelConfigPwd;
    }

    public String getHotelLogo()
    {
        return hotelLogo;
    }

    public String getHotelPosterImg()
    {
        return hotelPosterImg;
    }

    public String getPreLaunchUrl()
    {
        return preLaunchUrl;
    }

    public int getReservationDuration()
    {
        return reservationDuration;
    }

    public String getRoomInfo()
    {
        return roomInfo;
    }

    public int getShutdownTime()
    {
        // A stored 0 gives -1 and 45 gives 45. Negative values pass through unchanged, so -1 can
        // come from a stored 0 or a stored -1.
        return 0 == shutdownTime ? -1 : shutdownTime;
    }

    public List<String> getSummaryPics()
    {
        return summaryPics;
    }

    public List<WelcomeWordItem> getWelcomeWordList()
    {
        return welcomeWordList;
    }

    public int getWelcomeWordPlayDuration()
    {
        return welcomeWordPlayDuration;
    }

    public String getWelcomeWords()
    {
        return null == welcomeWords ? "" : welcomeWords;
    }

    public boolean hasWelcomeWordList()
    {
        // False for both a null and an empty list, so callers can test this before
        // getWelcomeWordList.
        return null != welcomeWordList && welcomeWordList.size() > 0;
    }

    public boolean isShutdownType()
    {
        return shutdownType;
    }

    public void setAppConfig(String appConfig)
    {
        // The raw string is stored before parsing, so getAppConfig returns it even when parsing
        // fails.
        this.appConfig = appConfig;
        try
        {
            // Gson returns null for null or empty input, so a getter call below then throws. Any
            // exception here is printed and swallowed: derived fields already set keep their new
            // values, and the rest keep their old ones.
            AppGlobalConfig config = new Gson().fromJson(this.appConfig,
                AppGlobalConfig.class);
            setShutdownTime(config.getShutdownTime());
            // Only exactly 1 gives true; 0, 2 or any other value gives false.
            setShutdownType(config.getShutdownType() == 1);
            setReservationDuration(config.getLiuweiTime());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setHomeBackgroundUrl(String homeBackgroundUrl)
    {
        this.homeBackgroundUrl = homeBackgroundUrl;
    }

    public void setHotelConfigPwd(String hotelConfigPwd)
    {
        HotelConfigPwd = hotelConfigPwd;
    }

    public void setHotelLogo(String hotelLogo)
    {
        this.hotelLogo = hotelLogo;
    }

    public void setHotelPosterImg(String hotelPosterImg)
    {
        this.hotelPosterImg = hotelPosterImg;
    }

    public void setPreLaunchUrl(String preLaunchUrl)
    {
        this.preLaunchUrl = preLaunchUrl;
    }

    public void setReservationDuration(int reservationDuration)
    {
        this.reservationDuration = reservationDuration;
    }

    public void setRoomInfo(String roomInfo)
    {
        this.roomInfo = roomInfo;
    }

    public void setShutdownTime(int shutdownTime)
    {
        this.shutdownTime = shutdownTime;
    }

    public void setShutdownType(boolean shutdownType)
    {
        this.shutdownType = shutdownType;
    }

    public void setSummaryPics(List<String> summaryPics)
    {
        this.summaryPics = summaryPics;
    }

    public void setWelcomeWordList(List<WelcomeWordItem> welcomeWordList)
    {
        this.welcomeWordList = welcomeWordList;
    }

    public void setWelcomeWordPlayDuration(int welcomeWordPlayDuration)
    {
        this.welcomeWordPlayDuration = welcomeWordPlayDuration;
    }

    public void setWelcomeWords(String welcomeWords)
    {
        this.welcomeWords = welcomeWords;
    }
}
