/*
 * Holds one settings row as plain fields with setters and a few getters. Setters store what they
 * are given with no checks, and unset fields keep Java defaults: false, 0 or null, except
 * remoteControlKey. The 51 fields, from activeProfileId to updateStoragePath, line up in order
 * with DBSettingsDao's ordinals 1 to 51, and their names match its property name strings, so a new
 * field needs an entry there with ordinal 52.
 */
package com.telvovia.stbemu.database;

/** The app's settings: one row, read by Bootstrap at start. */
public class AppConfig extends Entity {
    /**
     * 0 until set. RecommendationUpdater looks up a profile by a value read through a getter of
     * this name, and it copes when no profile matches.
     */
    private long activeProfileId;
    private boolean experimentalMode;
    private boolean remoteControlEnabled;
    private boolean screensaverEnabled;
    private boolean debugOverlay;
    /**
     * previousVersion and currentVersion are two independent ints; nothing here orders them or
     * copies one into the other.
     */
    private int previousVersion;
    private int currentVersion;
    /**
     * null until set, like every String field here except remoteControlKey.
     */
    private String buildMod;
    private String locale;
    private boolean setupCompleted;
    private String parentalPin;
    private int infoPanelTimeout;
    private boolean kioskMode;
    private boolean showNotifications;
    private String deviceName;
    private String deviceAlias;
    private int logLevel;
    private boolean keepScreenOn;
    private boolean hideStatusBar;
    private String screenOrientation;
    private boolean startOnBoot;
    private int videoRenderMode;
    private boolean useSoftwareRenderer;
    private int cacheSize;
    private boolean cacheEnabled;
    private int decoderMode;
    private int deinterlaceMode;
    private String theme;
    private String audioLanguages;
    private String subtitleLanguage;
    private boolean subtitlesEnabled;
    private int audioStream;
    private boolean volumeControlEnabled;
    private boolean passthroughEnabled;
    private boolean showClock;
    private boolean showChannelNumber;
    private String proxyHost;
    /**
     * Any int is accepted here, including 0, which is also the default.
     */
    private int proxyPort;
    private int maxBitrate;
    private int networkBufferSize;
    private int readChunkSize;
    private String playerOptions;
    private String mediaPlayer;
    private boolean useExternalPlayer;
    private int videoScaling;
    private boolean autoReconnect;
    private boolean showKeyboard;
    private boolean crashReportsEnabled;
    /**
     * Starts as an empty string rather than null, so reading it before any set gives a non-null
     * value.
     */
    private String remoteControlKey = "";
    private boolean hardwareDecodeEnabled;
    private String updateStoragePath;

    /**
     * Accepts any long, including ids that match no stored profile.
     */
    public void setActiveProfileId(long activeProfileId) {
        this.activeProfileId = activeProfileId;
    }

    public long getActiveProfileId() {
        return activeProfileId;
    }

    public void setExperimentalMode(boolean experimentalMode) {
        this.experimentalMode = experimentalMode;
    }

    public void setRemoteControlEnabled(boolean remoteControlEnabled) {
        this.remoteControlEnabled = remoteControlEnabled;
    }

    /**
     * A getter of this name is read only once, in MainActivity.onCreate, to decide whether to
     * start the remote control service.
     */
    public boolean getRemoteControlEnabled() {
        return remoteControlEnabled;
    }

    public void setScreensaverEnabled(boolean screensaverEnabled) {
        this.screensaverEnabled = screensaverEnabled;
    }

    public void setDebugOverlay(boolean debugOverlay) {
        this.debugOverlay = debugOverlay;
    }

    public void setPreviousVersion(int previousVersion) {
        this.previousVersion = previousVersion;
    }

    /**
     * 0 until set, since no initial value is given.
     */
    public int getPreviousVersion() {
        return previousVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setBuildMod(String buildMod) {
        this.buildMod = buildMod;
    }

    /**
     * Returns null until setBuildMod is called.
     */
    public String getBuildMod() {
        return buildMod;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Returns null until setLocale is called.
     */
    public String getLocale() {
        return locale;
    }

    public void setSetupCompleted(boolean setupCompleted) {
        this.setupCompleted = setupCompleted;
    }

    public void setParentalPin(String parentalPin) {
        this.parentalPin = parentalPin;
    }

    public void setInfoPanelTimeout(int infoPanelTimeout) {
        this.infoPanelTimeout = infoPanelTimeout;
    }

    public void setKioskMode(boolean kioskMode) {
        this.kioskMode = kioskMode;
    }

    public void setShowNotifications(boolean showNotifications) {
        this.showNotifications = showNotifications;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns null until setDeviceName is called.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setStartOnBoot(boolean startOnBoot) {
        this.startOnBoot = startOnBoot;
    }

    /**
     * false unless set, the default for a boolean field.
     */
    public boolean getStartOnBoot() {
        return startOnBoot;
    }

    public void setVideoRenderMode(int videoRenderMode) {
        this.videoRenderMode = videoRenderMode;
    }

    public void setUseSoftwareRenderer(boolean useSoftwareRenderer) {
        this.useSoftwareRenderer = useSoftwareRenderer;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setDecoderMode(int decoderMode) {
        this.decoderMode = decoderMode;
    }

    public void setDeinterlaceMode(int deinterlaceMode) {
        this.deinterlaceMode = deinterlaceMode;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setAudioLanguages(String audioLanguages) {
        this.audioLanguages = audioLanguages;
    }

    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public void setSubtitlesEnabled(boolean subtitlesEnabled) {
        this.subtitlesEnabled = subtitlesEnabled;
    }

    public void setAudioStream(int audioStream) {
        this.audioStream = audioStream;
    }

    public void setVolumeControlEnabled(boolean volumeControlEnabled) {
        this.volumeControlEnabled = volumeControlEnabled;
    }

    public void setPassthroughEnabled(boolean passthroughEnabled) {
        this.passthroughEnabled = passthroughEnabled;
    }

    public void setShowClock(boolean showClock) {
        this.showClock = showClock;
    }

    public void setShowChannelNumber(boolean showChannelNumber) {
        this.showChannelNumber = showChannelNumber;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public void setProxyPort(int proxyPort) {
        this.proxyPort = proxyPort;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setNetworkBufferSize(int networkBufferSize) {
        this.networkBufferSize = networkBufferSize;
    }

    public void setReadChunkSize(int readChunkSize) {
        this.readChunkSize = readChunkSize;
    }

    public void setPlayerOptions(String playerOptions) {
        this.playerOptions = playerOptions;
    }

    public void setMediaPlayer(String mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setUseExternalPlayer(boolean useExternalPlayer) {
        this.useExternalPlayer = useExternalPlayer;
    }

    public void setVideoScaling(int videoScaling) {
        this.videoScaling = videoScaling;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }

    public void setCrashReportsEnabled(boolean crashReportsEnabled) {
        this.crashReportsEnabled = crashReportsEnabled;
    }

    /**
     * Gives the empty string until a set. After setRemoteControlKey(null) it returns null, since
     * the setter does not guard against null.
     */
    public String getRemoteControlKey() {
        return remoteControlKey;
    }

    public void setRemoteControlKey(String remoteControlKey) {
        this.remoteControlKey = remoteControlKey;
    }

    /**
     * The only is-style getter here; it returns false unless the field is changed.
     */
    public boolean isHardwareDecodeEnabled() {
        return hardwareDecodeEnabled;
    }

    public void setUpdateStoragePath(String updateStoragePath) {
        this.updateStoragePath = updateStoragePath;
    }

    /**
     * Returns null until setUpdateStoragePath is called.
     */
    public String getUpdateStoragePath() {
        return updateStoragePath;
    }
}
