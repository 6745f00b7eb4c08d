/*
 * Keeps one process-wide set of client details for statistics: MAC address, client type, IP, app
 * version, country and city. The first getInstance call fills these from the device, the app and
 * the default locale. The ip and city fields stay empty until their setters are called.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;

import java.util.Locale;

import unnamed.AppInfo;
import unnamed.DeviceInfo;

public class StatisticsBaseInfo {
    /**
     * volatile makes the fully built object visible to other threads once the reference is
     * published, which the double-checked locking in getInstance relies on.
     */
    private static volatile StatisticsBaseInfo instance;
    private String mac;             // Mac 地址
    private String clientType;          // 客户端类型
    private String ip;              // IP 地址
    private String versionName;     // APP 版本号
    private String country;         // 国家
    private String city;            //　城市

    private StatisticsBaseInfo() {
        mac = DeviceInfo.getEthernetMac();
        ip = "";
        // One of two fixed labels is chosen from MainApp.isMobile at the moment the instance is
        // created.
        clientType = MainApp.isMobile ? "移动" : "tv端";
        versionName = AppInfo.getVersionName(MainApp.F2);
        country = Locale.getDefault().getCountry();
        city = "";
    }

    public static StatisticsBaseInfo getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (StatisticsBaseInfo.class) {
                if (instance == null) {
                    instance = new StatisticsBaseInfo();
                }
            }
        }
        return instance;
    }

    public String getCity() {
        return city;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
