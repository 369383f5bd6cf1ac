/*
 * Holds the app settings passed to SeegSdk.initSdk: app id, app name, channel and logger level.
 * The id, name and channel are set through setters, while the logger level is set only through the
 * Builder, which fills a single instance in place.
 */
package com.lorlatix.sdk;

public class SeegConfig {

    public String appId;
    public String appName;
    public String channel;
    public int loggerLevel;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public int getLoggerLevel() {
        return loggerLevel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public static class Builder {

        public final SeegConfig config;

        public Builder() {
            config = new SeegConfig();
        }

        public Builder loggerLevel(int level) {
            config.loggerLevel = level;
            return this;
        }

        /**
         * build hands back the same object the Builder has been filling, so any builder call made
         * after build still changes that config.
         */
        public SeegConfig build() {
            return config;
        }
    }
}
