/*
 * Checks the startup sequence that Bootstrap runs against a real app database under Robolectric:
 * first-start defaults and brand profiles, version upgrade steps, import of older XML preference
 * files, profile creation and fallback, MAC address modes and locale selection. setUp calls
 * Singletons.freshInstall before every test. The start helper simulates an app restart with
 * Singletons.reset, so rows written by one start are still there for the next start within the
 * same test. The rows helper turns query results into one compact string, so a whole table can be
 * compared in a single assertion.
 */
package com.telvovia.stbemu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DatabaseRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {
    @Before
    public void setUp() throws Exception {
        Singletons.freshInstall();
    }

    /** The rows of a query, each row's columns joined by '|', rows by ';'. */
    public static String rows(String sql) {
        // Example: two rows of two columns, (a, b) and (c, d), give "a|b;c|d;", and an empty
        // result gives "".
        StringBuilder out = new StringBuilder();
        // The cursor is closed by try-with-resources once all rows are read or a read throws.
        try (Cursor c = App.getDbManager().getWritableDb().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                for (int i = 0; i < c.getColumnCount(); i++) out.append(i > 0 ? "|" : "").append(c.getString(i));
                out.append(';');
            }
        }
        return out.toString();
    }

    private static Bootstrap start() throws Exception {
        // Dropping the singletons first makes getInstance build a new Bootstrap that reads the
        // database again, as a restart would. loadActiveProfile follows because the tests read
        // getProfile afterwards.
        Singletons.reset();
        Bootstrap bootstrap = Bootstrap.getInstance();
        bootstrap.loadActiveProfile();
        return bootstrap;
    }

    @Test
    public void firstStartWritesDefaultsAndBrandProfilesSecondStartNothing() throws Exception {
        Bootstrap bootstrap = start();
        // A fresh database gets exactly one SETTINGS row, and on a first start both version
        // columns hold the same value.
        assertEquals("en|1|1|1|10080802|10080802;", rows("SELECT LOCALE, KIOSK_MODE, VIDEO_RENDER_MODE, START_ON_BOOT, PREVIOUS_VERSION, CURRENT_VERSION FROM SETTINGS"));
        assertEquals("1|1|04:00;", rows("SELECT _id, SELF_UPDATE_ENABLED, CHECK_TIME FROM UPDATE_SETTINGS"));
        assertEquals("1|PortalOne 1|http://portal-one.example:1557/c/|tr|ijk|1;2|PortalOne 2|http://portal-two.example:1558/c/|tr|ijk|1;",
                rows("SELECT _id, NAME, PORTAL_URL, LANGUAGE, MEDIA_PLAYER, PORTAL_LOCKED FROM PROFILES"));
        // With no active profile stored yet, the first brand profile, id 1, becomes active and its
        // id is written back to SETTINGS.
        assertEquals(1L, (long) bootstrap.getProfile().getId());
        assertEquals("1;", rows("SELECT ACTIVE_PROFILE_ID FROM SETTINGS"));

        // Snapshot of all three tables: a second start must leave every column unchanged, so
        // defaults and brand profiles are written only once.
        String before = rows("SELECT * FROM SETTINGS") + rows("SELECT * FROM UPDATE_SETTINGS") + rows("SELECT * FROM PROFILES");
        bootstrap = start();
        assertEquals(before, rows("SELECT * FROM SETTINGS") + rows("SELECT * FROM UPDATE_SETTINGS") + rows("SELECT * FROM PROFILES"));
        assertEquals("PortalOne 1", bootstrap.getProfile().getName());
        assertEquals("", bootstrap.getSettings().getRemoteControlKey());
    }

    @Test
    public void upgradeStepsRunOnceAfterAnUpdate() throws Exception {
        start();
        // Makes the stored previous version older than the current one and clears kiosk mode, so
        // the next start sees an update.
        App.getDbManager().getWritableDb().execSQL("UPDATE SETTINGS SET PREVIOUS_VERSION = 10060000, CURRENT_VERSION = 10071000, KIOSK_MODE = 0");
        start();
        // The upgrade step turned kiosk mode back on, and PREVIOUS_VERSION was moved up to the
        // stored current version, 10071000.
        assertEquals("1|10071000;", rows("SELECT KIOSK_MODE, PREVIOUS_VERSION FROM SETTINGS"));
        App.getDbManager().getWritableDb().execSQL("UPDATE SETTINGS SET KIOSK_MODE = 0");
        // Kiosk mode is cleared again; with both versions now equal, the step does not run a
        // second time.
        start();
        assertEquals("0;", rows("SELECT KIOSK_MODE FROM SETTINGS"));
        // The last run, 1007141x, took step 1007141 already.
        App.getDbManager().getWritableDb().execSQL("UPDATE SETTINGS SET CURRENT_VERSION = 10071410");
        start();
        assertEquals("0;", rows("SELECT KIOSK_MODE FROM SETTINGS"));
    }

    @Test
    public void installFromPlayStoreTurnsSelfUpdateOff() {
        // Robolectric's package manager now reports the Play Store as installer. Calling
        // getInstance alone is enough for the update settings row to be written with self-update
        // off.
        App.getApp().getPackageManager().setInstallerPackageName(App.getApp().getPackageName(), "com.android.vending");
        Bootstrap.getInstance();
        assertEquals("0;", rows("SELECT SELF_UPDATE_ENABLED FROM UPDATE_SETTINGS WHERE _id = 1"));
    }

    @Test
    public void createSwitchAndFallBackToFirstProfile() throws Exception {
        Bootstrap bootstrap = start();
        // createProfile(null) returns an unsaved record whose name is "Profile " plus the first
        // six characters of its GUID, with a registration id already filled in.
        DatabaseRecord profile = bootstrap.createProfile(null);
        assertEquals("Profile " + profile.getGuid().substring(0, 6), profile.getName());
        assertFalse(profile.getRegistrationId().isEmpty());
        // The profile is inserted before switchProfile, which takes the row id assigned on insert.
        profile.insert();
        bootstrap.switchProfile(profile.getId());
        assertEquals(profile.getGuid(), start().getProfile().getGuid());

        // Once the active profile's row is deleted, the next start falls back to the first brand
        // profile.
        App.getDbManager().deleteRecord(profile);
        assertEquals("PortalOne 1", start().getProfile().getName());
    }

    private static void write(File dir, String name, String text) throws Exception {
        try (FileWriter w = new FileWriter(new File(dir, name))) {
            w.write(text);
        }
    }

    @Test
    public void firstStartImportsOldProfilesOnceAndOldSettings() throws Exception {
        // Old profile and preference files are placed in the app directory before the first start,
        // so the import finds them.
        File dir = new File(DeviceUtils.getAppDirectory());
        dir.mkdirs();
        String profile = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "<string name=\"guid\">0123abcd-0000-0000-0000-000000000000</string>\n<string name=\"name\">Old</string>\n"
                + "<boolean name=\"portalLocked\" value=\"true\" />\n<int name=\"serverPort\" value=\"9000\" />\n</map>\n";
        // Two files carry the same GUID and a third is cut off mid-element. The import yields a
        // single row, so the duplicate is dropped and the broken file is skipped without failing
        // the start.
        write(dir, "profile_a.xml", profile);
        write(dir, "profile_b.xml", profile);
        write(dir, "profile_c.xml", "<map><string name=\"name\">Broken");
        // The package's default preferences file supplies the device name; the locale keeps its
        // default, "en".
        write(dir, App.getApp().getPackageName() + "_preferences.xml", "<map><string name=\"deviceName\">Box</string></map>");

        Bootstrap bootstrap = start();
        // portalLocked true is stored as 1 and the int port as 9000. The one imported row gets
        // SORT_ORDER 1, and no brand profiles are written beside it.
        assertEquals("Old|1|9000|1;", rows("SELECT NAME, PORTAL_LOCKED, SERVER_PORT, SORT_ORDER FROM PROFILES"));
        assertEquals("0123abcd-0000-0000-0000-000000000000", bootstrap.getProfile().getGuid());
        assertEquals("Box|en;", rows("SELECT DEVICE_NAME, LOCALE FROM SETTINGS"));
    }

    @Test
    public void buildMacAddressForEachMode() {
        WifiManager wifi = App.getApp().getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:ff");
        // Mode 1 takes the Wi-Fi MAC. The prefix "00:1A:79" covers three octets, so the last
        // three, DD:EE:FF, are appended in upper case.
        assertEquals("00:1A:79:DD:EE:FF", Bootstrap.buildMacAddress("00:1A:79", 3, 1));
        // With an empty prefix and six octets, the whole Wi-Fi address is used, upper-cased.
        assertEquals("AA:BB:CC:DD:EE:FF", Bootstrap.buildMacAddress("", 6, 1));
        shadowOf(info).setMacAddress("aa:bb");
        // A two-octet Wi-Fi address with a two-octet prefix gives the prefix followed by three 00
        // octets, five octets in all.
        assertEquals("01:77:00:00:00", Bootstrap.buildMacAddress("01:77", 4, 1));
        // A null Wi-Fi address gives six zero octets, and the prefix is dropped as well.
        shadowOf(info).setMacAddress(null);
        assertEquals("00:00:00:00:00:00", Bootstrap.buildMacAddress("00:1A:79", 3, 1));

        // Modes 0 and 2 give no fixed value; the result is either the prefix plus three upper-case
        // hex octets, or all zeros.
        for (int mode : new int[]{0, 2}) {
            assertTrue(Bootstrap.buildMacAddress("00:1A:79", 3, mode).matches("00:1A:79(:[0-9A-F]{2}){3}|(00:){5}00"));
        }

        // Mode 3 uses ANDROID_ID: its first six characters, split into pairs, follow the prefix
        // with their case unchanged, so a1b2c3 becomes a1:b2:c3.
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("00:1A:79:a1:b2:c3", Bootstrap.buildMacAddress("00:1A:79", 3, 3));
        // An ANDROID_ID shorter than six characters makes the call throw
        // StringIndexOutOfBoundsException.
        Settings.Secure.putString(App.getApp().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        try {
            Bootstrap.buildMacAddress("00:1A:79", 3, 3);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void applyLocaleFromSettings() {
        AppConfig settings = Bootstrap.getInstance().getSettings();
        // Each pair is a stored locale setting and the expected Locale.toString; zh-HK maps to
        // zh_CN, bn to bn_IN, and en-US to plain en.
        String[][] cases = {{"zh-TW", "zh_TW"}, {"zh-HK", "zh_CN"}, {"pt-BR", "pt_BR"}, {"bn", "bn_IN"}, {"en-US", "en"}};
        for (String[] c : cases) {
            settings.setLocale(c[0]);
            App.getApp().applyLocale();
            assertEquals(c[1], Locale.getDefault().toString());
            assertEquals(c[1], App.getAppResources().getConfiguration().locale.toString());
        }
        // Both "default" and an empty setting leave the JVM default locale as it was, here FRANCE.
        Locale.setDefault(Locale.FRANCE);
        settings.setLocale("default");
        App.getApp().applyLocale();
        assertEquals(Locale.FRANCE, Locale.getDefault());
        settings.setLocale("");
        App.getApp().applyLocale();
        assertEquals(Locale.FRANCE, Locale.getDefault());
    }
}
