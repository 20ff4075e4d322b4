/*
 * Maps AppConfig to the SETTINGS table through EntityDao. Properties lists 52 columns: Id at
 * ordinal 0, then AppConfig's 51 fields in their order of declaration at ordinals 1 to 51, each
 * built by p against AppConfig.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBSettingsDao extends EntityDao<AppConfig> {
    /**
     * The table name used for the settings row.
     */
    public static final String TABLENAME = "SETTINGS";

    public static class Properties {
        /**
         * AppConfig declares no id field of its own, unlike the other 51 entries here, which each
         * match a field there.
         */
        public static final Property Id = p(0, "id");
        /**
         * Ordinal 1, matching activeProfileId, the first field declared in AppConfig.
         */
        public static final Property ActiveProfileId = p(1, "activeProfileId");
        public static final Property ExperimentalMode = p(2, "experimentalMode");
        /**
         * Ordinal 3, matching the field whose getter MainActivity reads at start.
         */
        public static final Property RemoteControlEnabled = p(3, "remoteControlEnabled");
        public static final Property ScreensaverEnabled = p(4, "screensaverEnabled");
        public static final Property DebugOverlay = p(5, "debugOverlay");
        /**
         * Ordinals 6 and 7 keep the two version fields in the same order as AppConfig declares
         * them.
         */
        public static final Property PreviousVersion = p(6, "previousVersion");
        public static final Property CurrentVersion = p(7, "currentVersion");
        public static final Property BuildMod = p(8, "buildMod");
        public static final Property Locale = p(9, "locale");
        public static final Property SetupCompleted = p(10, "setupCompleted");
        public static final Property ParentalPin = p(11, "parentalPin");
        public static final Property InfoPanelTimeout = p(12, "infoPanelTimeout");
        public static final Property KioskMode = p(13, "kioskMode");
        public static final Property ShowNotifications = p(14, "showNotifications");
        public static final Property DeviceName = p(15, "deviceName");
        public static final Property DeviceAlias = p(16, "deviceAlias");
        public static final Property LogLevel = p(17, "logLevel");
        public static final Property KeepScreenOn = p(18, "keepScreenOn");
        public static final Property HideStatusBar = p(19, "hideStatusBar");
        public static final Property ScreenOrientation = p(20, "screenOrientation");
        public static final Property StartOnBoot = p(21, "startOnBoot");
        public static final Property VideoRenderMode = p(22, "videoRenderMode");
        public static final Property UseSoftwareRenderer = p(23, "useSoftwareRenderer");
        public static final Property CacheSize = p(24, "cacheSize");
        public static final Property CacheEnabled = p(25, "cacheEnabled");
        public static final Property DecoderMode = p(26, "decoderMode");
        public static final Property DeinterlaceMode = p(27, "deinterlaceMode");
        public static final Property Theme = p(28, "theme");
        public static final Property AudioLanguages = p(29, "audioLanguages");
        public static final Property SubtitleLanguage = p(30, "subtitleLanguage");
        public static final Property SubtitlesEnabled = p(31, "subtitlesEnabled");
        public static final Property AudioStream = p(32, "audioStream");
        public static final Property VolumeControlEnabled = p(33, "volumeControlEnabled");
        public static final Property PassthroughEnabled = p(34, "passthroughEnabled");
        public static final Property ShowClock = p(35, "showClock");
        public static final Property ShowChannelNumber = p(36, "showChannelNumber");
        public static final Property ProxyHost = p(37, "proxyHost");
        public static final Property ProxyPort = p(38, "proxyPort");
        public static final Property MaxBitrate = p(39, "maxBitrate");
        public static final Property NetworkBufferSize = p(40, "networkBufferSize");
        public static final Property ReadChunkSize = p(41, "readChunkSize");
        public static final Property PlayerOptions = p(42, "playerOptions");
        public static final Property MediaPlayer = p(43, "mediaPlayer");
        public static final Property UseExternalPlayer = p(44, "useExternalPlayer");
        public static final Property VideoScaling = p(45, "videoScaling");
        public static final Property AutoReconnect = p(46, "autoReconnect");
        public static final Property ShowKeyboard = p(47, "showKeyboard");
        public static final Property CrashReportsEnabled = p(48, "crashReportsEnabled");
        /**
         * Ordinal 49 matches remoteControlKey, the one field with a non-null starting value.
         */
        public static final Property RemoteControlKey = p(49, "remoteControlKey");
        public static final Property HardwareDecodeEnabled = p(50, "hardwareDecodeEnabled");
        /**
         * The last ordinal, 51, matching AppConfig's final field; a new field takes 52 here.
         */
        public static final Property UpdateStoragePath = p(51, "updateStoragePath");

        /**
         * Ties each entry to AppConfig, so only the ordinal and name change from line to line.
         */
        private static Property p(int ordinal, String name) {
            return property(AppConfig.class, ordinal, name);
        }
    }

    /**
     * Passes AppConfig to the base DAO, the same class p uses for the properties.
     */
    public DBSettingsDao(DaoConfig config, DaoSession session) {
        super(config, session, AppConfig.class);
    }
}
