/*
 * Brings the stored app state up to date on first use, then holds it for the rest of the process.
 * The singleton's constructor reads the stored config. If none exists, it migrates the old config
 * files, the XML profiles and the legacy database. It then runs the schema and per-version upgrade
 * steps, records the new version, and makes sure an update-settings row with id 1 exists. Callers
 * then use loadActiveProfile or switchProfile, which set the static current profile and persist
 * its id as the active one; when no profile exists, a provider-specific set of default profiles is
 * created, with MAC strings built by buildMacAddress.
 */
package com.telvovia.stbemu.core;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.interfaces.DataStore;
import com.telvovia.stbemu.migration.ConfigMigrator;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.stb.hardware.models.aurahd.AuraHdProfile;
import com.telvovia.stbemu.stb.hardware.models.mag250.HardwareProfile;
import com.telvovia.stbemu.stb.hardware.models.mag254.Mag254Profile;
import com.telvovia.stbemu.storage.DatabaseOpenHelper;
import com.telvovia.stbemu.database.DBProfileDao;
import com.vasilchmax.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/** Performs app upgrades and loads settings */

public class Bootstrap {
    public final static Logger log = Logger.getLogger(Bootstrap.class);

    /**
     * Set by the injection call in the constructor; it is read immediately afterwards, so that
     * call must stay first.
     */
    protected DataStore store;
    protected Application app;

    private AppConfig settings = null;
    /**
     * Static, so it is shared by every caller of getProfile. It stays null until
     * loadActiveProfile, switchProfile or a profile-creating path assigns it.
     */
    private static DatabaseRecord currentProfile = null;

    /**
     * Filled in by the constructor, either from the stored row with id 1 or from a newly inserted
     * one, so it is non-null once getInstance has returned.
     */
    private static UpdateSettings updateSettings = null;
    private static final List<String> boardList = new ArrayList<String>();
    private static final List<String> modelList = new ArrayList<String>();

    static {
        boardList.add("A20_wing");

        modelList.add("KI PLUS");
    }

    /**
     * Static initializers run in text order, so the block above fills both lists before this is
     * evaluated. Moving the block below this line would leave the lists empty and make this always
     * false. The value is computed once per process from the board and model strings of the build.
     */
    private static final boolean isSpecialHardware = (boardList.contains(Build.BOARD) || modelList.contains(Build.MODEL));

    private static volatile Bootstrap instance;

    /**
     * Double-checked locking. The volatile field makes a fully constructed instance visible to
     * other threads. The local copy means that on the common path the volatile field is read once
     * instead of twice.
     */
    public static Bootstrap getInstance() {
        Bootstrap localInstance = instance;
        if (localInstance == null) {
            synchronized (Bootstrap.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new Bootstrap();
                }
            }
        }
        return localInstance;
    }

    /**
     * Heavy work: it may migrate files, upgrade the schema, and write the config and
     * update-settings rows. It therefore runs on whichever thread first calls getInstance or
     * getDefaultSettingsInstance.
     */
    private Bootstrap() {


        App.getAppComponent().inject(this);

        settings = store.getSettings();

        // A null config means the store has no config row yet. The migrated config returned here
        // replaces it for every later step, so the version fields below come from the migrated
        // data.
        if (settings == null) {
            log.debug("Found a version with old configuration files. Trying to migrate...");
            settings = migrateConfigFiles();
            migrateXmlProfiles();
            DatabaseOpenHelper.migrateLegacy();
        }

        // The schema upgrade uses the same current-version/10 source and runs before the upgrade steps
        // write to settings and profiles.
        DatabaseOpenHelper.upgrade(settings.getCurrentVersion() / 10, 1008080);

        // Runs before the previous-version field is overwritten below, so it logs the value saved
        // by the last run.
        logVersionInfo();
        // Upgrades are keyed by the stored version of the last run divided by 10, which drops the
        // last digit. For example, 10080802 / 10 = 1008080, the target passed here.
        upgrade(settings.getCurrentVersion() / 10, 1008080);

        // update version info
        settings.setPreviousVersion(settings.getCurrentVersion());
        // The previous version must be copied first. Reversing these two lines would store the new
        // version as both previous and current.
        settings.setCurrentVersion(10080802);
        settings.save();

        // Id 1 matches the id that createUpdateSettings assigns, so the row is created only on the
        // first run and read back on later runs.
        updateSettings = store.getRecord(UpdateSettings.class, 1L);
        if (updateSettings == null) {
            updateSettings = createUpdateSettings();
            updateSettings.insert();
        }
    }

    /**
     * A no-op when the stored version is equal to or newer than the target, for example after a
     * downgrade. Each step is meant to run once, because the constructor then stores a version
     * that reaches the target.
     */
    private void upgrade(int from_version, int to_version) {
        log.debug("upgrade(" + from_version + " -> " + to_version + ")");

        if (from_version < to_version) {
            // The range starts after the start value, which the last run already reached, and
            // includes the end; every integer in it is visited. From 1007000 to 1008080 that is
            // 1080 passes, and cases outside the range are skipped. A config last run by version
            // 10070000 starts after 1007000 and so passes 1007140, 1007141 and 1008052.
            for (int ver = from_version + 1; ver <= to_version; ++ver) {
                switch (ver) {
                    case 1007140:
                        // Uses the same hardware test as getDefaultSettings, so upgraded configs
                        // end up with the render mode that fresh defaults get: 2 on matched boards
                        // or models, 1 otherwise.
                        settings.setVideoRenderMode(isSpecialHardware ? 2 : 1);
                        break;

                    case 1007141:
                        if ("brand01".equals("brand01")) {
                            settings.setKioskMode(Boolean.TRUE);
                            // Saved immediately, unlike the render mode above, which is persisted
                            // later by the constructor's own save call.
                            settings.save();
                        }
                        break;

                    case 1008052:
                        if ("brand01".equals("brand02")) {
                            // The forEach runs inside the try block, so an exception on one record
                            // ends the pass over the remaining records, and it is only printed.
                            try {
                                // reset the media player of every profile to "auto"
                                com.annimon.stream.Stream.of(store.getAllRecords(DatabaseRecord.class)).forEach(Bootstrap::setAutoMode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Writes the change to each record at once. The settings object is not involved.
     */
    static void setAutoMode(DatabaseRecord rec) {
        rec.setMediaPlayer("auto");
        rec.save();
    }

    private void logVersionInfo() {
        int old_ver = settings.getPreviousVersion();
        String old_mod = settings.getBuildMod();

        // Splits the packed version into decimal fields. For example, 10070000 gives major
        // 10070000/1000000 = 10, minor 70000/10000 = 7, release 0/1000 = 0 and beta 0.
        int old_major = old_ver / 1000000;
        int old_minor = (old_ver % 1000000) / 10000;
        int old_release = (old_ver % 10000) / 1000;
        int old_beta = old_ver % 1000;
        log.debug("Previous app version ( major: " + old_major + ", minor: " + old_minor + ", release: " + old_release + ", beta: " + old_beta + ", mod: " + old_mod + ")");
        log.debug("Current app version ( major: " + 10 + ", minor: " + 8 + ", release: " + 0 + ", beta: " + 802 + ", mod: " + "brand01" + ")");
    }

    /**
     * Falls back in order: the stored active id, then the first stored record, then newly created
     * defaults. loadProfile dereferences its argument, so the fallback must leave currentProfile
     * non-null.
     */
    public void loadActiveProfile() {
        DatabaseRecord p = App.getDbManager().getProfile(settings.getActiveProfileId());
        if (p == null) {
            List<DatabaseRecord> profiles = store.getAllRecords(DatabaseRecord.class);
            if (profiles.size() == 0) {
                // Default profile
                createProfileForProvider();
            } else {
                // Takes whatever record the store returns first. The choice rests only on the
                // store's ordering.
                currentProfile = profiles.get(0);
            }
            // Also persists the fallback's id as the active profile, so the next start finds it on
            // the first lookup.
            loadProfile(currentProfile);
        } else {
            loadProfile(p);
        }
    }

    /**
     * Runs only when no config row exists. Nothing here prevents running it again in another
     * situation.
     */
    private void migrateXmlProfiles() {
        log.debug("Upgrading profiles from the old XML format...");

        String appDir = DeviceUtils.getAppDirectory();

        try {

            // File.listFiles returns null when the path is missing or is not a directory. The loop
            // then throws, and the outer catch only prints the trace, so no profiles are migrated.
            final File[] files = new File(appDir).listFiles();
            for (File file : files) {
                // The per-file catch lets one unreadable profile file fail without stopping the
                // migration of the others.
                try {
                    String filename = file.getName();

                    if (filename.startsWith("profile_") && filename.endsWith(".xml")) {
                        log.debug("Found profile file " + filename);

                        ConfigMigrator cm = new ConfigMigrator(this);
                        // Removes every ".xml" occurrence in the name. For example,
                        // "profile_abc.xml" gives the id "profile_abc".
                        String uid = filename.replace(".xml", "");
                        DatabaseRecord pl = cm.migrateProfile(uid);

                        // A record whose GUID is already stored is logged and skipped, so
                        // duplicate GUIDs are never inserted by this loop.
                        if (store.getRecordWhere(DatabaseRecord.class, DBProfileDao.Properties.Guid.eq(pl.getGuid())) != null) {
                            log.error("Profile with the same GUID exists. Bug?");
                        } else {
                            store.insertRecord(pl);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().core.logException(e);
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts the migrated config into the store and returns it. The constructor then uses it in
     * place of the missing stored row.
     */
    private AppConfig migrateConfigFiles() {
        log.debug("Upgrading configuration files to the new format...");

        ConfigMigrator cm = new ConfigMigrator(this);

        AppConfig settings = cm.migrateConfig();

        store.insertRecord(settings);

        return settings;
    }

    /**
     * Turns off the experimental, remote-control, screensaver and debug-overlay flags on the
     * config passed in. getDefaultSettings calls it with false.
     */
    private static void clearFeatureFlags(AppConfig s, boolean disableForcedFeatures) {
        if (true || disableForcedFeatures) {
            s.setExperimentalMode(false);
        }

        s.setRemoteControlEnabled(false);
        s.setScreensaverEnabled(false);
        s.setDebugOverlay(false);
    }

    /**
     * Builds the update-settings row but does not save it; the constructor inserts it. Its id of 1
     * must match the constructor's lookup key.
     */
    private UpdateSettings createUpdateSettings() {
        PackageManager pm = app.getPackageManager();
        String installer = pm.getInstallerPackageName(app.getPackageName());

        log.debug("Init update settings...");
        log.debug("Installer package: " + installer);

        UpdateSettings settings = new UpdateSettings();
        settings.setId(1L);
        settings.setLastCheckTime(0L);
        settings.setLastUpdateTime(0L);
        // getInstallerPackageName can return null for a sideloaded install. A null never equals
        // the literal, so self-update is then enabled.
        settings.setSelfUpdateEnabled(!"com.android.vending".equals(installer));
        settings.setAutoInstall(false);
        settings.setBetaChannel(false);
        settings.setCheckInterval("1");
        settings.setCheckTime("04:00");

        return settings;
    }

    /**
     * Static, and it only builds an unsaved config; nothing here reads or writes the stored one.
     * The previous version is fixed at 10070000, while the current version comes from the running
     * app.
     */
    public static AppConfig getDefaultSettings() {
        log.debug("Initializing default settings...");

        AppConfig s = new AppConfig();
        s.setActiveProfileId(0L);
        clearFeatureFlags(s, false);

        s.setPreviousVersion(10070000);
        s.setCurrentVersion(App.getApp().getVersionCode());
        s.setBuildMod("brand01");
        s.setLocale("default");

        s.setSetupCompleted(false);

        s.setParentalPin("0000");
        s.setInfoPanelTimeout(5000);

        s.setKioskMode(false);
        s.setShowNotifications(true);

        s.setDeviceName(Build.MODEL);

        s.setDeviceAlias("");

        s.setLogLevel(4);
        s.setKeepScreenOn(true);
        s.setHideStatusBar(true);
        s.setScreenOrientation("sensor");

        s.setStartOnBoot(true);

        s.setVideoRenderMode(isSpecialHardware ? 2 : 1);
        s.setUseSoftwareRenderer(false);

        // Set as 20 * 1024 = 20480. The unit is whatever the config's consumers apply.
        s.setCacheSize(20 * 1024);
        s.setCacheEnabled(true);

        s.setDecoderMode(0);
        s.setDeinterlaceMode(0);


        s.setTheme("default");
        s.setAudioLanguages("eng:rus:ukr");
        s.setSubtitleLanguage("eng");

        s.setSubtitlesEnabled(true);

        s.setAudioStream(0);

        s.setVolumeControlEnabled(true);
        s.setPassthroughEnabled(false);
        s.setShowClock(true);

        s.setShowChannelNumber(true);
        s.setProxyHost("");
        s.setProxyPort(0);
        s.setMaxBitrate(-1);
        // 2 * 1000 * 1000 = 2,000,000. The read chunk below is 1024 * 4 = 4096.
        s.setNetworkBufferSize(2 * 1000 * 1000);
        s.setReadChunkSize(1024 * 4);
        s.setPlayerOptions("");
        s.setMediaPlayer("ijkplayer");
        s.setUseExternalPlayer(false);
        s.setVideoScaling(0);
        s.setAutoReconnect(true);
        s.setShowKeyboard(false);
        s.setCrashReportsEnabled(true);

        if ("brand01Armv7".startsWith("brand02")) {
            s.setLogLevel(4);
        }
        if ("brand01".equals("brand03")) {
            s.setStartOnBoot(true);
            s.setInfoPanelTimeout(1000000);
        }
        // The literal comparison holds, so the locale ends as "en" and kiosk mode as true,
        // replacing the "default" and false values set earlier.
        if ("brand01".equals("brand01")) {
            s.setLocale("en");
            s.setKioskMode(true);
        }

        return s;
    }

    public AppConfig getSettings() {
        return settings;
    }

    /**
     * Returns the shared static profile, which is null before any load, switch or default creation
     * has run.
     */
    public DatabaseRecord getProfile() {
        return currentProfile;
    }

    public UpdateSettings getUpdateSettings() {
        return updateSettings;
    }

    /**
     * Needs a non-null profile, because the name is read first. Persisting the active id here lets
     * loadActiveProfile find the same profile on the next start.
     */
    private void loadProfile(DatabaseRecord profile) {
        log.debug("Loading profile " + profile.getName());
        currentProfile = profile;
        settings.setActiveProfileId(currentProfile.getId());
        settings.save();
    }


    /**
     * The id must be one the database manager resolves to a record, because loadProfile
     * dereferences the result.
     */
    public void switchProfile(Long profileId) {
        currentProfile = App.getDbManager().getProfile(profileId);
        loadProfile(currentProfile);
    }

    /**
     * Builds a fully populated record but does not save it, so callers decide whether to save or
     * insert. A null GUID gets a random UUID.
     */
    private DatabaseRecord createProfileWithGuid(String profileName, UUID guid) {
        log.debug("creating a new profile '" + profileName + "' with guid " + guid);
        if (guid == null) {
            guid = UUID.randomUUID();
        }
        String guidString = guid.toString();

        DatabaseRecord rec = new DatabaseRecord();
        rec.setGuid(guidString);

        if (profileName == null) {
            // The template is filled with the first six GUID characters. For example,
            // "1b4e28ba-2fa1-..." gives "1b4e28".
            rec.setName(String.format(DeviceUtils.getString(R.string.new_profile_name_template), guidString.substring(0, 6)));
        } else {
            rec.setName(profileName);
        }

        rec.setReadOnly(false);
        rec.setHardwareModel(HardwareProfile.getModelId());
        rec.setFirmwareCode("generic");
        rec.setImageVersion(DeviceUtils.getString(R.string.mag_profile_default_image_version));
        rec.setImageDate(DeviceUtils.getString(R.string.mag_profile_default_image_date));
        rec.setImageDescription(DeviceUtils.getString(R.string.mag_profile_default_image_description));
        rec.setStbApiVersion("328");
        rec.setPlayerApiVersion("134");
        rec.setChipId("0x566");
        rec.setScreenResolution("1280x720");
        rec.setVideoMode("1080p60");
        rec.setPortalUrl(DeviceUtils.getString(R.string.default_portal_url));

        // Mode 0 takes the default device MAC, keeps its last three octets and puts the fixed
        // three-octet prefix in front.
        final String defaultMacAddress = buildMacAddress("00:1A:79", 3, 0);

        rec.setMacAddress(defaultMacAddress);
        rec.setSerialNumber(DeviceUtils.getDeviceId());
        rec.setIpAddress("192.168.0.10");
        rec.setStbModel("MAG 250");
        rec.setUseCustomUserAgent(false);
        rec.setUserAgent("");
        rec.setPortalSettings("{}");
        rec.setUseProxy(false);
        rec.setProxyHost("");
        rec.setProxyPort("0");

        rec.setSendDeviceId(false);
        rec.setSendSignature(false);
        rec.setSignature("");
        rec.setServerPort(8088);
        rec.setUseSecondPortal(false);
        rec.setSecondPortalUrl("");
        rec.setPortalLocked(false);
        rec.setDebugEnabled(false);
        DeviceUtils.initProfile(rec, 1);
        rec.setLanguage("en");

        // The test on the empty literal holds, so the timezone is the device's current default
        // zone id.
        if ("".isEmpty()) {
            rec.setTimezone(TimeZone.getDefault().getID());
        } else {
            rec.setTimezone("");
        }

        rec.setNtpServer("pool.ntp.org");
        rec.setAspectMode(1);
        rec.setZoomMode(1);
        rec.setEncoding("utf-8");
        rec.setUseExternalPlayer(false);
        rec.setUseHardwareDecoder(false);
        rec.setIgnorePortalErrors(false);
        rec.setExtraHeaders("");
        rec.setIpAddress("192.168.0.10");
        rec.setScreenResolution("1280x720");
        rec.setUseHttps(false);
        rec.setKeepAlive(false);
        rec.setConnectTimeout(5);
        rec.setReadTimeout(5);

        rec.setSkipPortalCheck(false);
        rec.setFixAjaxRequests(false);
        rec.setAllowRedirects(true);
        rec.setUseHls(false);
        rec.setForceTs(false);
        rec.setUseMulticastProxy(false);
        rec.setShowSubtitles(false);
        rec.setMuteAudio(false);
        rec.setDeviceId2("");

        rec.setHardwareVendor(DeviceUtils.getString(R.string.mag_profile_default_hardware_vendor));
        rec.setHardwareVersion(DeviceUtils.getString(R.string.mag_profile_default_hardware_version));
        rec.setTimeshiftEnabled(false);

        // The timeshift path is made under the app cache directory with a trailing slash, so file
        // names can be appended directly.
        rec.setTimeshiftPath(App.cacheDir + "/ts/");
        rec.setLastChannel("");
        rec.setLastChannelId(0L);
        rec.setFavorites("");

        rec.setMediaPlayer("auto");
        rec.setUseCssPatch(false);
        String ah_path = "stalker_input_patch.css";
        rec.setCssPatchFile(ah_path);
        rec.setAutoplay(false);
        rec.setRememberPosition(false);
        rec.setUseAltKeymap(Boolean.FALSE);

        log.debug("Creating profile " + guidString);

        return rec;
    }

    /**
     * Public entry point for a new unsaved profile with a random GUID and a generated name when
     * profileName is null.
     */
    public DatabaseRecord createProfile(String profileName) {
        return createProfileWithGuid(profileName, null);
    }

    /**
     * Overrides the generic record with fixed values. The MAC here is the full address from the
     * scheduler, not a prefixed one. The record is saved right away and left as the current
     * profile.
     */
    private void createDefaultProfile() {

        currentProfile = createProfile(null);
        currentProfile.setName(DeviceUtils.getString(R.string.app_name));
        currentProfile.setHardwareModel(HardwareProfile.getModelId());
        currentProfile.setFirmwareCode("mag-250-0.2.18-r14-pub-250");
        currentProfile.setScreenResolution("1280x720");
        currentProfile.setVideoMode("1280x720");
        currentProfile.setPortalUrl(DeviceUtils.getString(R.string.default_portal_url));
        currentProfile.setMacAddress(AppScheduler.getMacAddress());
        currentProfile.setIpAddress("192.168.0.10");
        currentProfile.setStbModel("MAG 250");
        currentProfile.setPortalLocked(true);
        currentProfile.save();
    }

    /**
     * Creates one locked profile per preset portal, all inside a single transaction. The first
     * profile becomes the current one.
     */
    private void createBrandPortalProfiles() {
        String[] preset_portals = {
                "http://portal-one.example:1557/c/",
                "http://portal-two.example:1558/c/",
        };

        SQLiteDatabase db = App.getDbManager().getWritableDb();

        // If any save throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // every profile written in the loop and the exception is only printed.
        try {
            db.beginTransaction();

            for (int i = 0; i < preset_portals.length; ++i) {
                DatabaseRecord profile = createProfile("PortalOne " + (i + 1));
                profile.setPortalUrl(preset_portals[i]);
                profile.setLanguage("tr");
                profile.setPortalLocked(true);
                profile.setMediaPlayer("ijk");
                profile.save();

                if (i == 0) {
                    currentProfile = profile;
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            // Runs on both paths, so the transaction is always closed; it is committed only when
            // the success flag was set.
            db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as createBrandPortalProfiles, but with three unlocked profiles
     * named "Portal #1" to "Portal #3".
     */
    private void createPortalProfiles() {
        String[] portals = {
                "http://portal-one.example:1557/c/",
                "http://portal-two.example:1558/c/",
                "http://portal-two.example:1558/c/"};

        SQLiteDatabase db = App.getDbManager().getWritableDb();

        try {
            db.beginTransaction();

            for (int i = 0; i < portals.length; ++i) {
                DatabaseRecord profile = createProfile("Portal #" + (i + 1));
                profile.setPortalUrl(portals[i]);
                profile.save();

                if (i == 0) {
                    currentProfile = profile;
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Creates two unlocked placeholder profiles in one transaction, resets the locale and saves
     * the config. It then opens the settings screen on the profile page so a portal can be
     * entered.
     */
    private void setupPortalsAndOpenSettings() {
        SQLiteDatabase db = App.getDbManager().getWritableDb();

        try {
            db.beginTransaction();

            final int count = 2;

            for (int i = 1; i <= count; ++i) {
                DatabaseRecord profile = createProfile("Portal #" + i);
                final String mac = defaultMacAddress();
                profile.setHardwareModel(HardwareProfile.getModelId());
                profile.setFirmwareCode("mag-250-0.2.18-r14-pub-250");
                profile.setScreenResolution("1280x720");
                profile.setVideoMode("1280x720");
                profile.setPortalUrl("http://");
                profile.setMacAddress(mac);
                // The serial is built from the MAC with its colons removed. For example,
                // "00:1A:79:DD:EE:FF" gives "042015N001A79DDEEFF".
                profile.setSerialNumber("042015N" + (mac != null ? mac.replace(":", "") : "000000"));
                profile.setIpAddress("192.168.0.10");
                profile.setStbModel("MAG 250");
                profile.setPortalLocked(false);
                profile.setMediaPlayer("auto");
                profile.insert();

                if (i == 1) {
                    currentProfile = profile;
                }
            }

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        settings.setLocale("default");
        settings.save();

        Bundle bundle = new Bundle();
        bundle.putString("page", "profile");

        // Uses the id of the first record from getAllProfiles, which depends on that method's
        // ordering rather than on the loop above.
        bundle.putLong("profile_id", App.getDbManager().getAllProfiles().get(0).getId());

        // Runs after the transaction has ended and the config has been saved, so the settings
        // screen sees the committed state.
        Intent settingsIntent = new Intent(DeviceUtils.getContext(), AppSettings.class);
        settingsIntent.putExtras(bundle);
        DeviceUtils.getContext().startActivity(settingsIntent);
    }

    /**
     * The same prefix and octet count as in createProfileWithGuid, so both paths derive the MAC
     * the same way.
     */
    private static String defaultMacAddress() {
        return buildMacAddress("00:1A:79", 3, 0);
    }

    /**
     * Returns a MAC string made of the prefix followed by source_octets octets. Mode 1 uses the
     * device MAC, mode 2 the Ethernet MAC, mode 3 the device ID, and any other value the
     * scheduler's default MAC.
     */
    public static String buildMacAddress(String addressPrefix, int source_octets, int mode) {

        String devMacAddress = null;

        switch (mode) {
            case 1: {
                // use device MAC address
                devMacAddress = AppScheduler.getDeviceMacAddress();
                break;
            }

            case 2: {
                devMacAddress = AppScheduler.getEthernetMacAddress();
                break;
            }

            // Returns early, so the upper-casing and the six-segment check below do not apply. The
            // device ID must have at least 2 * source_octets characters, or substring throws.
            case 3: {
                // Build the address from the device ID
                String deviceId = DeviceUtils.getDeviceId();
                log.debug("Device ID: " + deviceId);

                StringBuilder macAddress = new StringBuilder();

                macAddress.append(addressPrefix);

                // Takes each octet as two consecutive characters. With prefix "00:1A:79", 3 octets
                // and an id starting "abcdef", the result is "00:1A:79:ab:cd:ef".
                for (int i = 0; i < source_octets; i++) {
                    macAddress.append(":");
                    macAddress.append(deviceId.substring(i * 2, i * 2 + 2));
                }

                return macAddress.toString();
            }

            default: {
                devMacAddress = AppScheduler.getMacAddress();
                break;


            }
        }

        // The prefix carries no trailing colon, so a colon is added before every kept octet except
        // when the first kept octet is at index 0.
        StringBuilder searilizedMac = new StringBuilder(addressPrefix);

        if (devMacAddress != null) {
            String[] macSegments = devMacAddress.toUpperCase().split(":");
            if (macSegments.length == 6) {
                // Keeps the last source_octets segments. For example, with "aa:bb:cc:dd:ee:ff":
                // prefix "00:1A:78" and 3 octets give "00:1A:78:DD:EE:FF", and an empty prefix
                // with 6 octets gives "AA:BB:CC:DD:EE:FF".
                for (int i = 6 - source_octets; i < 6; i++) {
                    if (i > 0) {
                        searilizedMac.append(":");
                    }
                    searilizedMac.append(macSegments[i]);
                }
            } else {
                // Whatever source_octets is, a MAC without six segments yields the prefix plus
                // exactly three zero octets.
                searilizedMac.append(":00:00:00");
            }

            devMacAddress = searilizedMac.toString();
        } else {
            // When no device MAC is found, the prefix is dropped and an all-zero address is
            // returned.
            devMacAddress = "00:00:00:00:00:00";
        }

        return devMacAddress;
    }

    /**
     * The switch key is the build's literal brand, so each build runs exactly one branch. Every
     * branch leaves currentProfile set unless an exception is thrown before the assignment.
     */
    private void createProfileForProvider() {
        // Create default portal profile depending on provider
        switch ("brand01") {
            // Opens the settings screen as a side effect, besides creating profiles.
            case "brand02": {
                setupPortalsAndOpenSettings();
                break;
            }

            case "brand01": {
                createBrandPortalProfiles();
                break;
            }

            case "brand16":
            case "brand17":
            case "brand26":
            case "brand15":
            case "brand07":
            case "brand08":
            case "brand09":
            case "brand28":
            case "brand20":
            case "brand23":
            case "brand18":
            case "brand10":
            case "brand27":
            case "brand21":
            case "brand06":
            case "brand11":
            case "brand05":
            case "brand12":
            case "brand29":
            case "brand04":
            case "brand32":
            case "brand25":
            case "brand19":
            case "brand30":
            case "brand33":
            case "brand31":
            case "brand13":
            case "brand24":
            case "brand14": {
                createDefaultProfile();
                break;
            }

            case "brand22": {
                createPortalProfiles();
                break;
            }

            // For a key not listed above, one generic profile is created, adjusted by the inner
            // switch on the same key, and inserted. If the inner switch matches no case, the
            // generic profile is inserted unchanged.
            default: {
                currentProfile = createProfile(null);

                try {
                    switch ("brand01") {
                        case "brand39":
                        case "brand36":
                        case "brand35": {
                            currentProfile.setName(DeviceUtils.getString(R.string.app_name));
                            currentProfile.setHardwareModel(HardwareProfile.getModelId());
                            currentProfile.setFirmwareCode("mag-250-0.2.18-r14-pub-250");
                            currentProfile.setScreenResolution("1280x720");
                            currentProfile.setVideoMode("1280x720");

                            currentProfile.setPortalUrl(DeviceUtils.getString(R.string.default_portal_url));
                            currentProfile.setMacAddress(buildMacAddress("00:1A:78", 3, 0));
                            currentProfile.setIpAddress("192.168.0.10");
                            currentProfile.setStbModel("MAG 250");

                            currentProfile.setPortalLocked(true);
                            break;
                        }

                        case "brand34": {
                            // Device MAC mode with four kept octets. For example,
                            // "aa:bb:cc:dd:ee:ff" gives "01:77:CC:DD:EE:FF".
                            currentProfile.setMacAddress(buildMacAddress("01:77", 4, 1));
                            currentProfile.setTimezone("Europe/Madrid");
                            currentProfile.setHardwareModel(Mag254Profile.getModelId());
                            currentProfile.setFirmwareCode("generic");
                            currentProfile.setStbModel("MAG 254");
                            currentProfile.setLanguage("en");
                            break;
                        }

                        case "brand40": {
                            currentProfile.setPortalUrl("");
                            final String macAddress = buildMacAddress("", 6, 0);
                            currentProfile.setMacAddress(macAddress);
                            break;
                        }

                        case "brand03": {
                            currentProfile.setHardwareModel(Mag254Profile.getModelId());
                            currentProfile.setMacAddress(buildMacAddress("", 6, 0));
                            break;
                        }

                        case "brand38": {
                            currentProfile.setMacAddress("00:1A:79:" + DeviceUtils.generateMacOctets(3));
                            currentProfile.setSerialNumber(DeviceUtils.generateSerialNumber());
                            break;
                        }

                        case "brand37": {
                            currentProfile.setMacAddress("00:1A:79:" + DeviceUtils.generateMacOctets(3));
                            break;
                        }

                        case "brand41": {
                            currentProfile.setMacAddress(buildMacAddress("", 6, 1));
                            currentProfile.setTimezone("Europe/London");
                            currentProfile.setHardwareModel(AuraHdProfile.getModelId());
                            currentProfile.setFirmwareCode("generic");
                            currentProfile.setStbModel("AuraHD");
                            currentProfile.setLanguage("ru");
                            break;
                        }
                    }

                    // A failure here is only logged, and currentProfile still refers to the
                    // unsaved record, so loadProfile will record its id.
                    store.insertRecord(currentProfile);

                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.getInstance().core.logException(e);
                }
                break;
            }
        }
    }

    /**
     * Despite its name, this returns the stored config of the singleton, not getDefaultSettings.
     * The first call also triggers the constructor's migrations and upgrades.
     */
    public static AppConfig getDefaultSettingsInstance() {
        return getInstance().getSettings();
    }
}
