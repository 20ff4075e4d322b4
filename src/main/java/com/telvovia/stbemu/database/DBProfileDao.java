/*
 * Maps DatabaseRecord, the profile entity, to the PROFILES table through EntityDao. Properties
 * lists 71 columns with ordinals 0 to 70 in an unbroken run, and each column is built by p, which
 * binds it to DatabaseRecord. The constructor passes the same class to the base DAO, so the
 * properties and the DAO describe one entity.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBProfileDao extends EntityDao<DatabaseRecord> {
    /**
     * The table name used for profile rows.
     */
    public static final String TABLENAME = "PROFILES";

    public static class Properties {
        /**
         * Ordinal 0, the row key; the ordinals after it count up by one with no gaps.
         */
        public static final Property Id = p(0, "id");
        public static final Property Guid = p(1, "guid");
        /**
         * Read through getName by RecommendationUpdater as the notification title.
         */
        public static final Property Name = p(2, "name");
        /**
         * DeviceUtils.initProfile sets this from the sort position it is given for a new profile.
         */
        public static final Property SortOrder = p(3, "sortOrder");
        /**
         * DeviceUtils.initProfile fills this with generateSerialNumber: 13 upper-case hex digits
         * made from a random long shifted right by 12 bits.
         */
        public static final Property RegistrationId = p(4, "registrationId");
        public static final Property ReadOnly = p(5, "readOnly");
        public static final Property HardwareModel = p(6, "hardwareModel");
        public static final Property FirmwareCode = p(7, "firmwareCode");
        public static final Property ImageVersion = p(8, "imageVersion");
        public static final Property ImageDate = p(9, "imageDate");
        public static final Property ImageDescription = p(10, "imageDescription");
        public static final Property StbApiVersion = p(11, "stbApiVersion");
        public static final Property PlayerApiVersion = p(12, "playerApiVersion");
        public static final Property ChipId = p(13, "chipId");
        public static final Property ScreenResolution = p(14, "screenResolution");
        public static final Property VideoMode = p(15, "videoMode");
        /**
         * Read through getPortalUrl, by runPendingTask as the page to load and by
         * RecommendationUpdater as the notification text.
         */
        public static final Property PortalUrl = p(16, "portalUrl");
        public static final Property MacAddress = p(17, "macAddress");
        /**
         * Declared next to MacAddress; each is its own column, whatever initProfile writes into
         * RegistrationId.
         */
        public static final Property SerialNumber = p(18, "serialNumber");
        public static final Property IpAddress = p(19, "ipAddress");
        public static final Property StbModel = p(20, "stbModel");
        public static final Property UseCustomUserAgent = p(21, "useCustomUserAgent");
        public static final Property UserAgent = p(22, "userAgent");
        public static final Property PortalSettings = p(23, "portalSettings");
        public static final Property UseProxy = p(24, "useProxy");
        public static final Property ProxyHost = p(25, "proxyHost");
        public static final Property ProxyPort = p(26, "proxyPort");
        public static final Property SendDeviceId = p(27, "sendDeviceId");
        public static final Property SendSignature = p(28, "sendSignature");
        public static final Property Signature = p(29, "signature");
        public static final Property ServerPort = p(30, "serverPort");
        public static final Property UseSecondPortal = p(31, "useSecondPortal");
        public static final Property SecondPortalUrl = p(32, "secondPortalUrl");
        public static final Property PortalLocked = p(33, "portalLocked");
        public static final Property DebugEnabled = p(34, "debugEnabled");
        public static final Property Language = p(35, "language");
        public static final Property Timezone = p(36, "timezone");
        public static final Property NtpServer = p(37, "ntpServer");
        public static final Property AspectMode = p(38, "aspectMode");
        public static final Property ZoomMode = p(39, "zoomMode");
        public static final Property Encoding = p(40, "encoding");
        public static final Property UseExternalPlayer = p(41, "useExternalPlayer");
        public static final Property UseHardwareDecoder = p(42, "useHardwareDecoder");
        public static final Property IgnorePortalErrors = p(43, "ignorePortalErrors");
        public static final Property ExtraHeaders = p(44, "extraHeaders");
        public static final Property UseHttps = p(45, "useHttps");
        public static final Property KeepAlive = p(46, "keepAlive");
        public static final Property ConnectTimeout = p(47, "connectTimeout");
        public static final Property ReadTimeout = p(48, "readTimeout");
        public static final Property SkipPortalCheck = p(49, "skipPortalCheck");
        public static final Property FixAjaxRequests = p(50, "fixAjaxRequests");
        public static final Property AllowRedirects = p(51, "allowRedirects");
        public static final Property UseHls = p(52, "useHls");
        public static final Property ForceTs = p(53, "forceTs");
        public static final Property UseMulticastProxy = p(54, "useMulticastProxy");
        public static final Property ShowSubtitles = p(55, "showSubtitles");
        public static final Property MuteAudio = p(56, "muteAudio");
        /**
         * The name is used as it stands; it is a separate column from any other id here.
         */
        public static final Property DeviceId2 = p(57, "deviceId2");
        public static final Property HardwareVendor = p(58, "hardwareVendor");
        public static final Property HardwareVersion = p(59, "hardwareVersion");
        public static final Property TimeshiftEnabled = p(60, "timeshiftEnabled");
        public static final Property TimeshiftPath = p(61, "timeshiftPath");
        public static final Property LastChannel = p(62, "lastChannel");
        public static final Property LastChannelId = p(63, "lastChannelId");
        public static final Property Favorites = p(64, "favorites");
        public static final Property MediaPlayer = p(65, "mediaPlayer");
        public static final Property UseCssPatch = p(66, "useCssPatch");
        public static final Property CssPatchFile = p(67, "cssPatchFile");
        public static final Property Autoplay = p(68, "autoplay");
        public static final Property RememberPosition = p(69, "rememberPosition");
        /**
         * The last ordinal, 70, so a new column takes 71 and goes after this line.
         */
        public static final Property UseAltKeymap = p(70, "useAltKeymap");

        /**
         * Binds every entry to DatabaseRecord; reusing it for another entity would tie these
         * columns to the wrong class.
         */
        private static Property p(int ordinal, String name) {
            return property(DatabaseRecord.class, ordinal, name);
        }
    }

    /**
     * The entity class passed here must be the same one p uses.
     */
    public DBProfileDao(DaoConfig config, DaoSession session) {
        super(config, session, DatabaseRecord.class);
    }
}
