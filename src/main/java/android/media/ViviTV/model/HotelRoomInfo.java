/*
 * Plain holder for a room's display data: two background URLs, Wi-Fi hotspot name and password,
 * room and reception phone numbers, and a notice. It has no serialization annotations or logic,
 * and every field is a string that defaults to null.
 */
package android.media.ViviTV.model;

public class HotelRoomInfo
{
    /**
     * Kept separate from roomBackgroundUrl; this class never falls back from one to the other.
     */
    private String backgroundUrl;
    private String wifiHotspot;
    private String wifiPwd;
    private String roomPhone;
    private String receptionPhone;
    private String notice;
    private String roomBackgroundUrl;

    public HotelRoomInfo()
    {
        // nothing.
    }

    public String getBackgroundUrl()
    {
        return backgroundUrl;
    }

    public String getNotice()
    {
        return notice;
    }

    public String getReceptionPhone()
    {
        return receptionPhone;
    }

    public String getRoomBackgroundUrl()
    {
        return roomBackgroundUrl;
    }

    public String getRoomPhone()
    {
        return roomPhone;
    }

    public String getWifiHotspot()
    {
        return wifiHotspot;
    }

    public String getWifiPwd()
    {
        return wifiPwd;
    }

    public void setBackgroundUrl(String backgroundUrl)
    {
        this.backgroundUrl = backgroundUrl;
    }

    public void setNotice(String notice)
    {
        this.notice = notice;
    }

    public void setReceptionPhone(String receptionPhone)
    {
        this.receptionPhone = receptionPhone;
    }

    public void setRoomBackgroundUrl(String roomBackgroundUrl)
    {
        this.roomBackgroundUrl = roomBackgroundUrl;
    }

    public void setRoomPhone(String roomPhone)
    {
        this.roomPhone = roomPhone;
    }

    public void setWifiHotspot(String wifiHotspot)
    {
        this.wifiHotspot = wifiHotspot;
    }

    public void setWifiPwd(String wifiPwd)
    {
        this.wifiPwd = wifiPwd;
    }
}
