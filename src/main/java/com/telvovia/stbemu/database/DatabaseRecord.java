/*
 * Carries every setting of one portal profile: its identity and place in the list, the device
 * identity shown to the portal, the connection to the portal, and playback and display options.
 * DaoSession registers it with DBProfileDao, and Entity gives it the row id plus save() and
 * insert() through DbManager. Setters store values as given, with no checks and no effect on other
 * fields, so changes stay in memory until one of those calls. Getters exist only for guid, name,
 * registrationId, screenResolution, portalUrl and mediaPlayer.
 */
package com.telvovia.stbemu.database;

/** A portal profile: the set-top box that the app emulates for one portal. */
public class DatabaseRecord extends Entity {
    /**
     * Null until setGuid is called; nothing in this class generates or checks it.
     */
    private String guid;
    private String name;
    /**
     * A primitive int, so it is 0 for a profile whose order was never set.
     */
    private int sortOrder;
    private String registrationId;
    /**
     * Only a stored flag: no setter here reads it, so a read-only record still accepts every
     * change.
     */
    private boolean readOnly;
    private String hardwareModel;
    private String firmwareCode;
    private String imageVersion;
    private String imageDate;
    private String imageDescription;
    private String stbApiVersion;
    private String playerApiVersion;
    private String chipId;
    private String screenResolution;
    private String videoMode;
    /**
     * The primary portal address is read back through getPortalUrl, unlike secondPortalUrl, which
     * has no getter.
     */
    private String portalUrl;
    /**
     * Kept as the exact text given; no format or case is enforced here.
     */
    private String macAddress;
    private String serialNumber;
    private String ipAddress;
    private String stbModel;
    /**
     * The flag and userAgent are set independently, so storing a userAgent does not turn the flag
     * on.
     */
    private boolean useCustomUserAgent;
    private String userAgent;
    private String portalSettings;
    private boolean useProxy;
    private String proxyHost;
    /**
     * Held as text while serverPort is an int, so a port set here is never parsed or
     * range-checked.
     */
    private String proxyPort;
    private boolean sendDeviceId;
    /**
     * sendSignature and signature are stored independently, like the other pairs of flag and
     * value.
     */
    private boolean sendSignature;
    private String signature;
    private int serverPort;
    /**
     * As with the user agent pair, enabling the second portal and storing its URL are separate
     * calls.
     */
    private boolean useSecondPortal;
    private String secondPortalUrl;
    private boolean portalLocked;
    private boolean debugEnabled;
    /**
     * Language and timezone are free text; no locale or zone id is validated.
     */
    private String language;
    private String timezone;
    private String ntpServer;
    /**
     * aspectMode and zoomMode are plain ints with no range check, and are 0 when never set.
     */
    private int aspectMode;
    private int zoomMode;
    private String encoding;
    /**
     * useExternalPlayer and useHardwareDecoder are independent booleans, false when never set.
     */
    private boolean useExternalPlayer;
    private boolean useHardwareDecoder;
    private boolean ignorePortalErrors;
    /**
     * All extra headers share this one String; its inner format is whatever the caller stores.
     */
    private String extraHeaders;
    private boolean useHttps;
    private boolean keepAlive;
    /**
     * Both timeouts are ints stored as given, including zero or negative values.
     */
    private int connectTimeout;
    private int readTimeout;
    private boolean skipPortalCheck;
    private boolean fixAjaxRequests;
    private boolean allowRedirects;
    /**
     * useHls and forceTs can both be true; this class does not choose between them.
     */
    private boolean useHls;
    private boolean forceTs;
    private boolean useMulticastProxy;
    private boolean showSubtitles;
    private boolean muteAudio;
    /**
     * Kept as given; nothing here ties it to macAddress or serialNumber.
     */
    private String deviceId2;
    private String hardwareVendor;
    private String hardwareVersion;
    private boolean timeshiftEnabled;
    /**
     * timeshiftPath is kept whether or not timeshift is enabled.
     */
    private String timeshiftPath;
    /**
     * lastChannel and lastChannelId are set by separate calls and are not kept in step with each
     * other.
     */
    private String lastChannel;
    private long lastChannelId;
    /**
     * All favorites share this single String.
     */
    private String favorites;
    private String mediaPlayer;
    /**
     * useCssPatch and cssPatchFile are independent, so a file name can be stored while the patch
     * is off.
     */
    private boolean useCssPatch;
    private String cssPatchFile;
    private boolean autoplay;
    private boolean rememberPosition;
    private boolean useAltKeymap;

    /**
     * The String setters accept null and replace the old value outright.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setHardwareModel(String hardwareModel) {
        this.hardwareModel = hardwareModel;
    }

    public void setFirmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    public void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public void setImageDate(String imageDate) {
        this.imageDate = imageDate;
    }

    public void setImageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    public void setStbApiVersion(String stbApiVersion) {
        this.stbApiVersion = stbApiVersion;
    }

    public void setPlayerApiVersion(String playerApiVersion) {
        this.playerApiVersion = playerApiVersion;
    }

    public void setChipId(String chipId) {
        this.chipId = chipId;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getScreenResolution() {
        return screenResolution;
    }

    public void setVideoMode(String videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Overwrites only the primary URL; secondPortalUrl is untouched.
     */
    public void setPortalUrl(String portalUrl) {
        this.portalUrl = portalUrl;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setStbModel(String stbModel) {
        this.stbModel = stbModel;
    }

    public void setUseCustomUserAgent(boolean useCustomUserAgent) {
        this.useCustomUserAgent = useCustomUserAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setPortalSettings(String portalSettings) {
        this.portalSettings = portalSettings;
    }

    public void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public void setSendDeviceId(boolean sendDeviceId) {
        this.sendDeviceId = sendDeviceId;
    }

    public void setSendSignature(boolean sendSignature) {
        this.sendSignature = sendSignature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setUseSecondPortal(boolean useSecondPortal) {
        this.useSecondPortal = useSecondPortal;
    }

    public void setSecondPortalUrl(String secondPortalUrl) {
        this.secondPortalUrl = secondPortalUrl;
    }

    public void setPortalLocked(boolean portalLocked) {
        this.portalLocked = portalLocked;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer;
    }

    public void setAspectMode(int aspectMode) {
        this.aspectMode = aspectMode;
    }

    public void setZoomMode(int zoomMode) {
        this.zoomMode = zoomMode;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setUseExternalPlayer(boolean useExternalPlayer) {
        this.useExternalPlayer = useExternalPlayer;
    }

    public void setUseHardwareDecoder(boolean useHardwareDecoder) {
        this.useHardwareDecoder = useHardwareDecoder;
    }

    public void setIgnorePortalErrors(boolean ignorePortalErrors) {
        this.ignorePortalErrors = ignorePortalErrors;
    }

    public void setExtraHeaders(String extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setSkipPortalCheck(boolean skipPortalCheck) {
        this.skipPortalCheck = skipPortalCheck;
    }

    public void setFixAjaxRequests(boolean fixAjaxRequests) {
        this.fixAjaxRequests = fixAjaxRequests;
    }

    public void setAllowRedirects(boolean allowRedirects) {
        this.allowRedirects = allowRedirects;
    }

    public void setUseHls(boolean useHls) {
        this.useHls = useHls;
    }

    public void setForceTs(boolean forceTs) {
        this.forceTs = forceTs;
    }

    public void setUseMulticastProxy(boolean useMulticastProxy) {
        this.useMulticastProxy = useMulticastProxy;
    }

    public void setShowSubtitles(boolean showSubtitles) {
        this.showSubtitles = showSubtitles;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public void setDeviceId2(String deviceId2) {
        this.deviceId2 = deviceId2;
    }

    public void setHardwareVendor(String hardwareVendor) {
        this.hardwareVendor = hardwareVendor;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setTimeshiftEnabled(boolean timeshiftEnabled) {
        this.timeshiftEnabled = timeshiftEnabled;
    }

    public void setTimeshiftPath(String timeshiftPath) {
        this.timeshiftPath = timeshiftPath;
    }

    public void setLastChannel(String lastChannel) {
        this.lastChannel = lastChannel;
    }

    public void setLastChannelId(long lastChannelId) {
        this.lastChannelId = lastChannelId;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public void setMediaPlayer(String mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Returns whatever was last stored, or null if nothing was.
     */
    public String getMediaPlayer() {
        return mediaPlayer;
    }

    public void setUseCssPatch(boolean useCssPatch) {
        this.useCssPatch = useCssPatch;
    }

    public void setCssPatchFile(String cssPatchFile) {
        this.cssPatchFile = cssPatchFile;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setRememberPosition(boolean rememberPosition) {
        this.rememberPosition = rememberPosition;
    }

    public void setUseAltKeymap(boolean useAltKeymap) {
        this.useAltKeymap = useAltKeymap;
    }
}
