package unnamed;

/** What the hotel home shows: the hotel's phones, Wi-Fi, marquee text, main image and top logo. */
public class HotelInfo {
    private String receptionPhone;
    private String roomPhone;
    private String wifiHotspot;
    private String wifiPassword;
    private String marqueeText;
    private String imageUrl;
    private String topLogo;

    public String getReceptionPhone() {
        return receptionPhone;
    }

    public String getRoomPhone() {
        return roomPhone;
    }

    public String getWifiHotspot() {
        return wifiHotspot;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getMarqueeText() {
        return marqueeText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTopLogo() {
        return topLogo;
    }
}
