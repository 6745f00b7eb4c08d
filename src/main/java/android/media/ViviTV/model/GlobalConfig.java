/*
 * fastjson-mapped global settings: the JSONField names tie each field to a server key, and
 * errorCode is excluded from both reading and writing. Setters store raw values, while the getters
 * for launch wait time, report interval and switch-device time replace non-positive settings with
 * fallbacks.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 全局配置的类
 */
public class GlobalConfig {
    /**
     * 代理商补充广告
     */
    @JSONField(name = "AgentAdv")
    private String agentAdvUrl;

    /**
     * 代理商联系方式
     */
    @JSONField(name = "AgentContactWay")
    private String agentContactWay;

    /**
     * 启动等待时间
     */
    @JSONField(name = "NoNetWorkWaitTime")
    private int launchWaitTime;

    /**
     * 在线时长上报的时间频率
     */
    @JSONField(name = "ReportOnlineTime")
    private int reportOnlineInterval;

    /**
     * 关机时间
     */
    @JSONField(name = "ShutdownTime")
    private int shutdownTime;

    /**
     * 切换终端频率，默认：15
     */
    @JSONField(name = "SwitchDeviceTime")
    private int switchDeviceTime;

    /**
     * 错误码
     */
    @JSONField(deserialize = false, serialize = false)
    private int errorCode = 0;

    /**
     * 激活时长是否可见
     */
    @JSONField(name = "SwitchActiveTime")
    private boolean activeTimeVisible = false;

    /**
     * 到期时间是否可见
     */
    @JSONField(name = "SwitchExpireTime")
    private boolean expireTimeVisible = false;

    /**
     * 预加载的图片地址
     */
    @JSONField(name = "PreLoadImg")
    private String preloadUrl = "";


    public String getAgentAdvUrl() {
        return agentAdvUrl;
    }

    public String getAgentContactWay() {
        return agentContactWay;
    }

    public int getErrorCode() {
        // Stays 0 unless setErrorCode is called, since fastjson neither reads nor writes it.
        return errorCode;
    }

    /**
     * 启动等待时间；切换终端频率未配置时使用 MainApp 中的缺省值
     */
    public int getLaunchWaitTime() {
        // The fallback is keyed on switchDeviceTime, not launchWaitTime: with switchDeviceTime 0
        // and launchWaitTime 5 this returns MainApp.w0, and with switchDeviceTime 20 it returns 5.
        if (switchDeviceTime <= 0) {
            return MainApp.w0;
        }
        return launchWaitTime;
    }

    public String getPreloadUrl() {
        return preloadUrl;
    }

    /**
     * 在线时长上报的时间频率
     */
    public int getReportOnlineInterval() {
        // Example: a missing or non-positive ReportOnlineTime such as 0 or -1 yields 10, while 30
        // is returned as is.
        if (reportOnlineInterval <= 0){
            // 缺省值10
            return 10;
        }else {
            return reportOnlineInterval;
        }
    }

    /**
     * 关机时间
     */
    public int getShutdownTime() {
        return shutdownTime;
    }

    /**
     * 切换终端的频率；未配置或不大于0时返回缺省值
     */
    public int getSwitchDeviceTime() {
        // Example: 0 yields 15 and 20 yields 20; getLaunchWaitTime still tests the raw field, not
        // this result.
        if (switchDeviceTime <= 0){
            // 缺省值:15
            return 15;
        }else {
            return switchDeviceTime;
        }
    }

    public boolean isActiveTimeVisible() {
        return activeTimeVisible;
    }

    public boolean isExpireTimeVisible() {
        return expireTimeVisible;
    }

    public void setActiveTimeVisible(boolean _displayActiveTime) {
        this.activeTimeVisible = _displayActiveTime;
    }

    public void setAgentAdvUrl(String agentAdvUrl) {
        this.agentAdvUrl = agentAdvUrl;
    }

    public void setAgentContactWay(String agentContactWay) {
        this.agentContactWay = agentContactWay;
    }

    public void setErrorCode(int _errorCode) {
        this.errorCode = _errorCode;
    }

    public void setExpireTimeVisible(boolean _displayExpiredDate) {
        this.expireTimeVisible = _displayExpiredDate;
    }

    public void setLaunchWaitTime(int launchWaitTime) {
        // Stored raw; getLaunchWaitTime returns it only while switchDeviceTime is positive.
        this.launchWaitTime = launchWaitTime;
    }

    public void setPreloadUrl(String preloadUrl) {
        this.preloadUrl = preloadUrl;
    }

    public void setReportOnlineInterval(int reportOnlineInterval) {
        // Storing 0 or a negative value makes getReportOnlineInterval fall back to 10.
        this.reportOnlineInterval = reportOnlineInterval;
    }

    public void setShutdownTime(int shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public void setSwitchDeviceTime(int switchDeviceTime) {
        // Besides getSwitchDeviceTime, this value decides whether getLaunchWaitTime returns
        // launchWaitTime or MainApp.w0.
        this.switchDeviceTime = switchDeviceTime;
    }
}
