/*
 * Holds the self-update options and schedule, stored through DBUpdateSettingsDao. The schedule
 * fields are plain values: nothing here computes nextCheckTime from checkInterval or checkTime, or
 * checks serverUrl.
 */
package com.telvovia.stbemu.database;

/** When and from where the app looks for its own updates: one row, id 1. */
public class UpdateSettings extends Entity {
    /**
     * The times are longs, 0 until set or loaded from a non-NULL column.
     */
    private long lastCheckTime;
    private long lastUpdateTime;
    private boolean selfUpdateEnabled;
    private boolean autoInstall;
    private boolean betaChannel;
    /**
     * checkInterval and checkTime are text and are handed back exactly as stored.
     */
    private String checkInterval;
    private String checkTime;
    /**
     * Stored separately from lastCheckTime; setting one does not update the other.
     */
    private long nextCheckTime;
    private String serverUrl;

    public void setLastCheckTime(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setSelfUpdateEnabled(boolean selfUpdateEnabled) {
        this.selfUpdateEnabled = selfUpdateEnabled;
    }

    /**
     * False until it is set or loaded.
     */
    public boolean getSelfUpdateEnabled() {
        return selfUpdateEnabled;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setBetaChannel(boolean betaChannel) {
        this.betaChannel = betaChannel;
    }

    public void setCheckInterval(String checkInterval) {
        this.checkInterval = checkInterval;
    }

    public String getCheckInterval() {
        return checkInterval;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setNextCheckTime(long nextCheckTime) {
        this.nextCheckTime = nextCheckTime;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
