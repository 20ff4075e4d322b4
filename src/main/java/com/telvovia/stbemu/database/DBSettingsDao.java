package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBSettingsDao extends EntityDao<AppConfig> {
    public static final String TABLENAME = "SETTINGS";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g ActiveProfileId = p(1, "activeProfileId");
        public static final g ExperimentalMode = p(2, "experimentalMode");
        public static final g RemoteControlEnabled = p(3, "remoteControlEnabled");
        public static final g ScreensaverEnabled = p(4, "screensaverEnabled");
        public static final g DebugOverlay = p(5, "debugOverlay");
        public static final g PreviousVersion = p(6, "previousVersion");
        public static final g CurrentVersion = p(7, "currentVersion");
        public static final g BuildMod = p(8, "buildMod");
        public static final g Locale = p(9, "locale");
        public static final g SetupCompleted = p(10, "setupCompleted");
        public static final g ParentalPin = p(11, "parentalPin");
        public static final g InfoPanelTimeout = p(12, "infoPanelTimeout");
        public static final g KioskMode = p(13, "kioskMode");
        public static final g ShowNotifications = p(14, "showNotifications");
        public static final g DeviceName = p(15, "deviceName");
        public static final g DeviceAlias = p(16, "deviceAlias");
        public static final g LogLevel = p(17, "logLevel");
        public static final g KeepScreenOn = p(18, "keepScreenOn");
        public static final g HideStatusBar = p(19, "hideStatusBar");
        public static final g ScreenOrientation = p(20, "screenOrientation");
        public static final g StartOnBoot = p(21, "startOnBoot");
        public static final g VideoRenderMode = p(22, "videoRenderMode");
        public static final g UseSoftwareRenderer = p(23, "useSoftwareRenderer");
        public static final g CacheSize = p(24, "cacheSize");
        public static final g CacheEnabled = p(25, "cacheEnabled");
        public static final g DecoderMode = p(26, "decoderMode");
        public static final g DeinterlaceMode = p(27, "deinterlaceMode");
        public static final g Theme = p(28, "theme");
        public static final g AudioLanguages = p(29, "audioLanguages");
        public static final g SubtitleLanguage = p(30, "subtitleLanguage");
        public static final g SubtitlesEnabled = p(31, "subtitlesEnabled");
        public static final g AudioStream = p(32, "audioStream");
        public static final g VolumeControlEnabled = p(33, "volumeControlEnabled");
        public static final g PassthroughEnabled = p(34, "passthroughEnabled");
        public static final g ShowClock = p(35, "showClock");
        public static final g ShowChannelNumber = p(36, "showChannelNumber");
        public static final g ProxyHost = p(37, "proxyHost");
        public static final g ProxyPort = p(38, "proxyPort");
        public static final g MaxBitrate = p(39, "maxBitrate");
        public static final g NetworkBufferSize = p(40, "networkBufferSize");
        public static final g ReadChunkSize = p(41, "readChunkSize");
        public static final g PlayerOptions = p(42, "playerOptions");
        public static final g MediaPlayer = p(43, "mediaPlayer");
        public static final g UseExternalPlayer = p(44, "useExternalPlayer");
        public static final g VideoScaling = p(45, "videoScaling");
        public static final g AutoReconnect = p(46, "autoReconnect");
        public static final g ShowKeyboard = p(47, "showKeyboard");
        public static final g CrashReportsEnabled = p(48, "crashReportsEnabled");
        public static final g RemoteControlKey = p(49, "remoteControlKey");
        public static final g HardwareDecodeEnabled = p(50, "hardwareDecodeEnabled");
        public static final g UpdateStoragePath = p(51, "updateStoragePath");

        private static g p(int ordinal, String name) {
            return property(AppConfig.class, ordinal, name);
        }
    }

    public DBSettingsDao(DaoConfig config, DaoSession session) {
        super(config, session, AppConfig.class);
    }
}
