/*
 * Tests the update manager against a local HTTP update server that serves a temporary catalog
 * folder, where each update is an id.json description and 1.apk is the only payload. setUp resets
 * the singletons, clears the cached manager, writes updates 1 and 2 (dates 1000 and 3000) and
 * points the update settings' server URL at the server. The first getInstance() in a test
 * therefore builds a manager that reads this URL. The tests cover storing and ordering updates,
 * merging a second check, download and list errors, next-check scheduling, the news language and
 * the scheduler service's check action.
 */
package com.telvovia.stbemu.update;

import static com.telvovia.stbemu.core.BootstrapTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Intent;

import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.services.TaskSchedulerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private static final String PKG = "com.ksportmagsg.iptv";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File catalog;
    private UpdateServer server;
    /**
     * 300 KiB filled from Random(1) in setUp, so the downloaded file can be compared byte for
     * byte.
     */
    private final byte[] apk = new byte[300 * 1024];

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        // Drops any manager left by an earlier test, so the next getInstance() picks up the server
        // URL set below.
        newManager();
        catalog = tmp.newFolder();
        catalog("v1", 1, 1000, "en", "ru");
        catalog("v1", 2, 3000, "en");
        new Random(1).nextBytes(apk);
        Files.write(new File(catalog, "1.apk").toPath(), apk);
        // The URL below takes the port from getPort(), so it can only be built after the server
        // exists.
        server = new UpdateServer(catalog, 0);
        Bootstrap.getInstance().getUpdateSettings().setServerUrl("http://127.0.0.1:" + server.getPort() + "/");
    }

    /** The next getInstance() builds a new manager, with the update settings' server URL of then. */
    private static void newManager() throws Exception {
        // The private static field is cleared through reflection, because nothing else here resets
        // it.
        Field instance = UpdateManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Update {@code id} of this package and CPU, newer than the app, with news in each language. */
    private void catalog(String name, int id, long date, String... langs) throws Exception {
        List<String> news = new ArrayList<>();
        // Each news text is the name and the language, so catalog("v1", 1, 1000, "en", "ru") gives
        // "v1 en" and "v1 ru".
        for (String l : langs) news.add("{\"language\":\"" + l + "\",\"text\":\"" + name + " " + l + "\"}");
        // Writing the same id again overwrites id.json; versionCode is 10080900 + id, e.g.
        // 10080902 for update 2.
        Files.write(new File(catalog, id + ".json").toPath(), String.format("{\"id\":%d,\"date\":%d,\"versionCode\":%d,"
                + "\"versionName\":\"%s\",\"packageName\":\"" + PKG + "\",\"cpuArch\":\"armeabi-v7a\",\"targetApps\":[\"stb\"],"
                + "\"buildNumber\":%d,\"description\":\"update %d\",\"news\":[%s]}",
                id, date, 10080900 + id, name, id, id, String.join(",", news)).getBytes());
    }

    private static <T> rx.Observable<T> withTimeout(rx.Observable<T> observable) {
        // A stuck check or download fails the test with a TimeoutException after 10 s instead of
        // hanging it.
        return observable.timeout(10, TimeUnit.SECONDS);
    }

    private static long[] storedIds() {
        List<DBUpdate> updates = UpdateManager.getStoredUpdates();
        long[] ids = new long[updates.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = updates.get(i).getUpdateId();
        return ids;
    }

    /**
     * Only the update id is set; the download tests need nothing else.
     */
    private static DBUpdate update(long updateId) {
        DBUpdate u = new DBUpdate();
        u.setUpdateId(updateId);
        return u;
    }

    @Test
    public void checkStoresUpdatesListsThemByDateAndDownloadsTheApk() throws Exception {
        UpdateManager manager = UpdateManager.getInstance();
        // Both catalog entries come back, and they are stored newest first: 2 (date 3000) before 1
        // (date 1000).
        assertEquals(2, withTimeout(manager.checkUpdates()).toBlocking().single().updates.size());
        assertArrayEquals(new long[]{2, 1}, storedIds());

        // The apk is written under this path as the package name plus ".apk".
        manager.storage.setUpdateStoragePath(tmp.getRoot().getPath());
        // Index 1 is update 1, the only id with an apk in the catalog.
        DBUpdate first = UpdateManager.getStoredUpdates().get(1);
        // The download emits two items before it completes; toList collects them.
        assertEquals(2, withTimeout(manager.downloadUpdate(first)).toList().toBlocking().single().size());
        assertArrayEquals(apk, Files.readAllBytes(new File(tmp.getRoot(), PKG + ".apk").toPath()));
    }

    @Test
    public void secondCheckUpdatesRowsAddsNoneAndDropsUnlisted() throws Exception {
        // Joins on the internal _id and sorts by update id, then language; rows() joins columns
        // with "|" and ends each row with ";".
        String news = "SELECT u.UPDATE_ID, n.LANGUAGE, n.TEXT FROM UPDATE_NEWS n JOIN UPDATES u ON n.UPDATE_ID = u._id ORDER BY 1, 2";
        String first = "SELECT _id FROM UPDATES WHERE UPDATE_ID = 1";
        withTimeout(UpdateManager.getInstance().checkUpdates()).toBlocking().single();
        assertEquals("1|en|v1 en;1|ru|v1 ru;2|en|v1 en;", rows(news));
        // The internal row id of update 1, kept to show that the second check updates this row in
        // place.
        String id = rows(first);

        // Update 1 keeps its date but gets the name v2, and update 2 leaves the list.
        catalog("v2", 1, 1000, "en", "ru");
        Files.delete(new File(catalog, "2.json").toPath());
        withTimeout(UpdateManager.getInstance().checkUpdates()).toBlocking().single();
        // The news of update 1 is replaced rather than appended, and update 2 is gone together
        // with its news.
        assertEquals("1|en|v2 en;1|ru|v2 ru;", rows(news));
        assertEquals("1|v2|1000;", rows("SELECT UPDATE_ID, VERSION_NAME, DATE FROM UPDATES"));
        assertEquals(id, rows(first));
    }

    @Test
    public void storedUpdatesAreNewerNotIgnoredOfThisPackageNewestFirst() throws Exception {
        withTimeout(UpdateManager.getInstance().checkUpdates()).toBlocking().single();
        // Columns are id, date, versionCode, package, ignored. 5 has the latest date but
        // versionCode 10080802 and is left out, while 4 with 10080803 stays. 6 belongs to another
        // package and 7 is ignored, so the result is 2, 4, 1 by date 3000, 2000, 1000.
        Object[][] rows = {{4L, 2000L, 10080803, PKG, false}, {5L, 4000L, 10080802, PKG, false},
                {6L, 4000L, 10080900, "other.app", false}, {7L, 4000L, 10080900, PKG, true}};
        for (Object[] r : rows) {
            DBUpdate u = update((Long) r[0]);
            u.setDate((Long) r[1]);
            u.setVersionCode((Integer) r[2]);
            u.setPackageName((String) r[3]);
            u.setIgnored((Boolean) r[4]);
            u.insert();
        }
        assertArrayEquals(new long[]{2, 4, 1}, storedIds());
    }

    @Test
    public void missingListApkOrUrlEndsInError() throws Exception {
        UpdateManager manager = UpdateManager.getInstance();
        manager.storage.setUpdateStoragePath(tmp.getRoot().getPath());
        // Update 2 is listed but has no 2.apk; update 9 is not listed at all.
        for (long id : new long[]{2, 9}) {
            try {
                withTimeout(manager.downloadUpdate(update(id))).toBlocking().last();
                fail("update " + id + " downloaded");
            } catch (RuntimeException e) {
                // The blocking call may wrap the error, so the message is read from the cause when
                // there is one.
                assertEquals(id == 2 ? "Cannot download update file" : "Cannot get update URL",
                        (e.getCause() != null ? e.getCause() : e).getMessage());
            }
        }

        // A new manager is needed to pick up the changed URL, whose /none/ path holds no list.
        newManager();
        Bootstrap.getInstance().getUpdateSettings().setServerUrl("http://127.0.0.1:" + server.getPort() + "/none/");
        try {
            withTimeout(UpdateManager.getInstance().checkUpdates()).toBlocking().single();
            fail("list read");
        } catch (RuntimeException e) {
            assertEquals("Cannot get updates", (e.getCause() != null ? e.getCause() : e).getMessage());
        }
    }

    @Test
    public void nextCheckIsTheNextListedDayAtTheCheckTime() {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is about noon now: no day ends during the test, and 23:59 is still ahead.
        TimeZone.setDefault(new SimpleTimeZone((int) (TimeUnit.HOURS.toMillis(12) - System.currentTimeMillis() % TimeUnit.DAYS.toMillis(1)), "noon"));
        try {
            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 to 7 and wraps: today 7 gives tomorrow 1, today 1 gives
            // yesterday 7, today 6 gives inTwoDays 1.
            int tomorrow = today % 7 + 1, yesterday = (today + 5) % 7 + 1, inTwoDays = (today + 1) % 7 + 1;
            // Days are separated by colons; today's 00:00 has passed, so the next check is
            // tomorrow.
            assertNextCheck(1, today + ":" + tomorrow, "00:00");
            // Only today is listed and its time has passed, so the check moves a full week ahead.
            assertNextCheck(7, "" + today, "00:00");
            // Yesterday's next turn is six days away, so the closer listed day, in two days, wins.
            assertNextCheck(2, yesterday + ":" + inTwoDays, "07:30");
            // 23:59 today is still ahead, so the check stays today.
            assertNextCheck(0, "" + today, "23:59");
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void assertNextCheck(int daysAhead, String days, String time) {
        UpdateSettings settings = Bootstrap.getInstance().getUpdateSettings();
        settings.setCheckInterval(days);
        settings.setCheckTime(time);
        Calendar want = Calendar.getInstance();
        // Only the date of want is compared, so its time of day does not matter.
        want.add(Calendar.DAY_OF_YEAR, daysAhead);
        Calendar next = UpdateManager.scheduleNextCheck();
        // The check keeps the current second's milliseconds: compare to the nearest minute.
        next.add(Calendar.SECOND, 30);
        // The days string serves as the failure message.
        assertEquals(days, String.format("%tF ", want) + time, String.format("%tF %<tR", next));
    }

    @Test
    public void localizedLanguageIsRuUkOrEn() {
        AppConfig config = Bootstrap.getInstance().getSettings();
        Locale locale = Locale.getDefault();
        // Pairs of app locale setting and expected language; "default" follows the system locale,
        // set to uk below, and "de" falls back to "en".
        String[][] cases = {{"ru", "ru"}, {"de", "en"}, {"default", "uk"}};
        try {
            Locale.setDefault(new Locale("uk"));
            for (String[] c : cases) {
                config.setLocale(c[0]);
                assertEquals(c[0], c[1], UpdateManager.getLocalizedLanguage());
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theSchedulerServiceChecksWhenItsAlarmFires() throws Exception {
        // The intent carries the check-updates action, and startCommand(0, 1) passes flags 0 and
        // start id 1.
        Robolectric.buildService(TaskSchedulerService.class, new Intent("com.telvovia.stbemu.action.CHECK_UPDATES")).startCommand(0, 1);
        // The check runs in the background, so the table is polled up to 100 times at 100 ms until
        // both updates are there.
        for (int i = 0; i < 100 && !rows("SELECT COUNT(*) FROM UPDATES").equals("2;"); i++) Thread.sleep(100);
        assertEquals("1|v1;2|v1;", rows("SELECT UPDATE_ID, VERSION_NAME FROM UPDATES ORDER BY UPDATE_ID"));
    }
}
