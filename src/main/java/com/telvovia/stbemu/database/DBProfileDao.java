package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBProfileDao extends EntityDao<DatabaseRecord> {
    public static final String TABLENAME = "PROFILES";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g Guid = p(1, "guid");
        public static final g Name = p(2, "name");
        public static final g SortOrder = p(3, "sortOrder");
        public static final g RegistrationId = p(4, "registrationId");
        public static final g ReadOnly = p(5, "readOnly");
        public static final g HardwareModel = p(6, "hardwareModel");
        public static final g FirmwareCode = p(7, "firmwareCode");
        public static final g ImageVersion = p(8, "imageVersion");
        public static final g ImageDate = p(9, "imageDate");
        public static final g ImageDescription = p(10, "imageDescription");
        public static final g StbApiVersion = p(11, "stbApiVersion");
        public static final g PlayerApiVersion = p(12, "playerApiVersion");
        public static final g ChipId = p(13, "chipId");
        public static final g ScreenResolution = p(14, "screenResolution");
        public static final g VideoMode = p(15, "videoMode");
        public static final g PortalUrl = p(16, "portalUrl");
        public static final g MacAddress = p(17, "macAddress");
        public static final g SerialNumber = p(18, "serialNumber");
        public static final g IpAddress = p(19, "ipAddress");
        public static final g StbModel = p(20, "stbModel");
        public static final g UseCustomUserAgent = p(21, "useCustomUserAgent");
        public static final g UserAgent = p(22, "userAgent");
        public static final g PortalSettings = p(23, "portalSettings");
        public static final g UseProxy = p(24, "useProxy");
        public static final g ProxyHost = p(25, "proxyHost");
        public static final g ProxyPort = p(26, "proxyPort");
        public static final g SendDeviceId = p(27, "sendDeviceId");
        public static final g SendSignature = p(28, "sendSignature");
        public static final g Signature = p(29, "signature");
        public static final g ServerPort = p(30, "serverPort");
        public static final g UseSecondPortal = p(31, "useSecondPortal");
        public static final g SecondPortalUrl = p(32, "secondPortalUrl");
        public static final g PortalLocked = p(33, "portalLocked");
        public static final g DebugEnabled = p(34, "debugEnabled");
        public static final g Language = p(35, "language");
        public static final g Timezone = p(36, "timezone");
        public static final g NtpServer = p(37, "ntpServer");
        public static final g AspectMode = p(38, "aspectMode");
        public static final g ZoomMode = p(39, "zoomMode");
        public static final g Encoding = p(40, "encoding");
        public static final g UseExternalPlayer = p(41, "useExternalPlayer");
        public static final g UseHardwareDecoder = p(42, "useHardwareDecoder");
        public static final g IgnorePortalErrors = p(43, "ignorePortalErrors");
        public static final g ExtraHeaders = p(44, "extraHeaders");
        public static final g UseHttps = p(45, "useHttps");
        public static final g KeepAlive = p(46, "keepAlive");
        public static final g ConnectTimeout = p(47, "connectTimeout");
        public static final g ReadTimeout = p(48, "readTimeout");
        public static final g SkipPortalCheck = p(49, "skipPortalCheck");
        public static final g FixAjaxRequests = p(50, "fixAjaxRequests");
        public static final g AllowRedirects = p(51, "allowRedirects");
        public static final g UseHls = p(52, "useHls");
        public static final g ForceTs = p(53, "forceTs");
        public static final g UseMulticastProxy = p(54, "useMulticastProxy");
        public static final g ShowSubtitles = p(55, "showSubtitles");
        public static final g MuteAudio = p(56, "muteAudio");
        public static final g DeviceId2 = p(57, "deviceId2");
        public static final g HardwareVendor = p(58, "hardwareVendor");
        public static final g HardwareVersion = p(59, "hardwareVersion");
        public static final g TimeshiftEnabled = p(60, "timeshiftEnabled");
        public static final g TimeshiftPath = p(61, "timeshiftPath");
        public static final g LastChannel = p(62, "lastChannel");
        public static final g LastChannelId = p(63, "lastChannelId");
        public static final g Favorites = p(64, "favorites");
        public static final g MediaPlayer = p(65, "mediaPlayer");
        public static final g UseCssPatch = p(66, "useCssPatch");
        public static final g CssPatchFile = p(67, "cssPatchFile");
        public static final g Autoplay = p(68, "autoplay");
        public static final g RememberPosition = p(69, "rememberPosition");
        public static final g UseAltKeymap = p(70, "useAltKeymap");

        private static g p(int ordinal, String name) {
            return property(DatabaseRecord.class, ordinal, name);
        }
    }

    public DBProfileDao(DaoConfig config, DaoSession session) {
        super(config, session, DatabaseRecord.class);
    }
}
