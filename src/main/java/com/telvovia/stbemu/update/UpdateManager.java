/*
 * Checks a remote update service for new builds and caches the offered updates and their
 * per-language news in the local database. It also works out when the next periodic check should
 * run and downloads a chosen update into a temporary APK file. A lazily created singleton holds
 * the injected service, data store and config. Its constructor picks a writable storage directory
 * if none is saved and deletes any leftover APK. Network work is wrapped in Rx Observables through
 * small OnSubscribe and function classes that call back into package-private methods here, so
 * nothing runs until subscription.
 */
package com.telvovia.stbemu.update;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.exceptions.UpdateException;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.httpapi.update.UpdateInfo;
import com.telvovia.stbemu.httpapi.update.UpdateNews;
import com.telvovia.stbemu.httpapi.update.UpdateUrlResponse;
import com.telvovia.stbemu.httpapi.update.UpdatesResponse;
import com.telvovia.stbemu.interfaces.DataStore;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import retrofit2.Call;

@SuppressWarnings("WeakerAccess")
public class UpdateManager {
    public static final Logger log = Logger.getLogger(UpdateManager.class);
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile UpdateManager instance;

    protected AppUpdateService updateService;
    protected DataStore settings;
    protected AppConfig storage;

    /**
     * The unsynchronized read skips the lock once the instance exists; the second read inside the
     * lock stops two threads from both constructing one.
     */
    public static UpdateManager getInstance() {
        UpdateManager cUpdateManager = instance;
        if (cUpdateManager == null) {
            synchronized (UpdateManager.class) {
                cUpdateManager = instance;
                if (cUpdateManager == null) {
                    instance = cUpdateManager = new UpdateManager();
                }
            }
        }

        return cUpdateManager;
    }

    private UpdateManager() {
        // Injection must come first, because getStoragePath reads the storage field.
        App.getAppComponent().inject(this);

        String storagePath = getStoragePath();
        if (storagePath == null || storagePath.isEmpty()) {
            // A search runs only when no path is saved, so a saved path is kept as it is.
            findStoragePath();
        }

        // This runs after the path is settled, so the leftover APK is looked for in the current
        // storage directory.
        cleanTemporaryData();
    }

    /**
     * The public Downloads directory is tried before the external storage root. If neither passes
     * the filter, an empty path is saved, and the next construction searches again.
     */
    private void findStoragePath() {
        final File pathToDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile();
        final File pathToRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();

        com.annimon.stream.Optional<File> downloadDir = com.annimon.stream.Stream.of(
                pathToDownloads,
                pathToRoot
        ).filter(DirectoryWritableFilter.getInstance()).findFirst();

        if (downloadDir.isPresent()) {
            storage.setUpdateStoragePath(downloadDir.get().getAbsolutePath());
        } else {
            storage.setUpdateStoragePath("");
        }
    }

    static boolean isWritableDirectory(File path) {
        return path.exists() && path.isDirectory() && path.canWrite();
    }

    public String getStoragePath() {
        return storage.getUpdateStoragePath();
    }

    /**
     * The file name is fixed inside the storage directory, and both the constructor's cleanup and
     * downloadApk use this same path.
     */
    private String getTempApkPath() {
        return new File(getStoragePath(), "com.ksportmagsg.iptv.apk").getPath();
    }

    private void cleanTemporaryData() {
        log.debug("cleanTemporaryData()");
        // A failed delete is only logged; downloadApk checks the file again before writing.
        File file = new File(getTempApkPath());

        if (file.exists()) {
            if (file.delete()) {
                //noinspection HardCodedStringLiteral
                log.debug("Old update file deleted");
            } else {
                //noinspection HardCodedStringLiteral
                log.error("Cannot remote temporary apk file!");
            }
        }
    }

    /**
     * A settings locale of "default" means the device language is used. Any language other than
     * en, ru or uk falls back to en: system language de gives en, while uk stays uk.
     */
    public static String getLocalizedLanguage() {
        String lang = Bootstrap.getInstance().getSettings().getLocale();

        //noinspection HardCodedStringLiteral
        if (lang.equals("default")) {
            lang = Locale.getDefault().getLanguage();
        }

        return (String) com.annimon.stream.Stream.of("en", "ru", "uk")
                .filter(FileNameMatchFilter.create(lang))
                .findFirst()
                .orElse("en");
    }

    /**
     * equals is called on other, so other must be non-null; in FileNameMatchFilter it is the
     * stream element.
     */
    static boolean isSameString(String string, String other) {
        return other.equals(string);
    }

    /**
     * Returns a cold Observable: the request runs once per subscription, on whichever scheduler
     * the caller subscribes on.
     */
    public rx.Observable<UpdatesResponse> checkUpdates() {
        String cpuArch;

        // Map the build's ABI to the name the update server expects
        switch ("armv7") {
            case "armv7":
                //noinspection SpellCheckingInspection
                cpuArch = "armeabi-v7a";
                break;
            case "x86":
                //noinspection SpellCheckingInspection
                cpuArch = "x86";
                break;
            default:
                cpuArch = "any";
                break;
        }

        return rx.Observable.create(DownloadApkAction.create(this, cpuArch));
    }

    void fetchUpdateList(String cpuArch, Subscriber<? super UpdatesResponse> subscriber) {
        // The last-check time is stamped before the request, so a failed check still counts as a
        // check.
        Bootstrap.getInstance().getUpdateSettings().setLastCheckTime(System.currentTimeMillis());

        // The literal 10080802 passed here is the same value getStoredUpdates uses as its
        // VersionCode lower bound.
        Call<UpdatesResponse> call = updateService.checkUpdates(10080802, "com.ksportmagsg.iptv", cpuArch, "");

        try {
            retrofit2.Response<UpdatesResponse> response = call.execute();
            UpdatesResponse data = response.body();
            // A missing body, as Retrofit gives for a non-2xx reply, becomes an UpdateException;
            // an IOException from execute is passed through as it is.
            if (data == null) {
                subscriber.onError(new UpdateException("Cannot get updates"));
                return;
            }
            log.debug("Got response: " + data + " -> " + data.updates.size());
            // Rows are written before onNext, so subscribers that read getStoredUpdates already
            // see the new data.
            saveUpdates(response.body());
            subscriber.onNext(data);
            subscriber.onCompleted();
        } catch (IOException e) {
            subscriber.onError(e);
        }
    }

    private void saveUpdates(UpdatesResponse data) {
        if (data == null) {
            //noinspection HardCodedStringLiteral
            log.error("Update data is NULL");
            return;
        }
        // Without a writable database the response is not cached, and the caller is not told.
        SQLiteDatabase db = App.getDbManager().getWritableDb();

        if (db != null) {
            try {
                // All deletes and upserts share one transaction. An exception anywhere skips
                // setTransactionSuccessful, so endTransaction rolls the transaction back.
                db.beginTransaction();

                List<String> channelNumbers;
                try {
                    // If building the description list throws NullPointerException, an empty list
                    // is used instead.
                    channelNumbers = (List<String>) com.annimon.stream.Stream.of(data.updates)
                            .map(UpdateDescriptionMapper.getInstance())
                            .collect(com.annimon.stream.Collectors.toList());
                } catch (NullPointerException e) {
                    channelNumbers = new ArrayList<>();
                }

                // Remove old items
                settings.deleteRecords(settings.getRecordsWhere(DBUpdate.class, DBUpdateDao.Properties.Description.notIn(channelNumbers)));

                for (UpdateInfo update : data.updates) {
                    // Target apps are joined with commas, so [a, b] becomes "a,b". That string,
                    // together with version code and package name, is the lookup key for an
                    // existing row.
                    String targetApps = TextUtils.join(",", update.targetApps);
                    DBUpdate storedUpdate = settings.getRecordWhere(
                            DBUpdate.class,
                            DBUpdateDao.Properties.VersionCode.eq(update.versionCode),
                            DBUpdateDao.Properties.PackageName.eq(update.packageName),
                            DBUpdateDao.Properties.TargetApps.eq(targetApps)
                    );

                    if (storedUpdate == null) {
                        storedUpdate = new DBUpdate();
                        storedUpdate.setVersionCode(update.versionCode);
                        storedUpdate.setVersionName(update.versionName);
                        storedUpdate.setPackageName(update.packageName);
                        storedUpdate.setTargetApps(targetApps);
                        storedUpdate.setBuildNumber(update.buildNumber);
                        storedUpdate.setDescription(update.description);
                        // New rows start as not ignored; the update branch below never touches the
                        // flag, so an existing ignored setting survives a refresh.
                        storedUpdate.setIgnored(false);
                        storedUpdate.setUpdateId(update.id);
                        storedUpdate.setDate(update.date);
                        settings.insertRecord(storedUpdate);
                    } else {
                        storedUpdate.setVersionCode(update.versionCode);
                        storedUpdate.setVersionName(update.versionName);
                        storedUpdate.setPackageName(update.packageName);
                        storedUpdate.setTargetApps(targetApps);
                        storedUpdate.setBuildNumber(update.buildNumber);
                        storedUpdate.setDescription(update.description);
                        storedUpdate.setUpdateId(update.id);
                        storedUpdate.setDate(update.date);
                        settings.updateRecord(storedUpdate);
                    }

                    // News rows are keyed by the stored update's id and language, so one text per
                    // language is kept and overwritten on each refresh.
                    for (UpdateNews updateNews : update.news) {
                        DBUpdateNews channelNews = App.getDbManager().getRecordWhere(DBUpdateNews.class,
                                DBUpdateNewsDao.Properties.UpdateId.eq(storedUpdate.getId()),
                                DBUpdateNewsDao.Properties.Language.eq(updateNews.language));

                        if (channelNews == null) {
                            channelNews = new DBUpdateNews();
                            channelNews.setUpdate(storedUpdate);
                            channelNews.setLanguage(updateNews.language);
                            channelNews.setText(updateNews.text);
                            settings.insertRecord(channelNews);
                        } else {
                            channelNews.setText(updateNews.text);
                            settings.updateRecord(channelNews);
                        }
                    }
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            } finally {
                db.endTransaction();
            }
        }
    }

    static String getUpdateDescription(UpdateInfo update) {
        return update.description;
    }

    /**
     * Lists cached, non-ignored updates for this package whose version code is above the built-in
     * value, latest date first.
     */
    public static List<DBUpdate> getStoredUpdates() {
        List<DBUpdate> updates = App.getDbManager().getRecordsWhere(
                DBUpdate.class,
                DBUpdateDao.Properties.VersionCode.gt(10080802),
                DBUpdateDao.Properties.PackageName.eq("com.ksportmagsg.iptv"),
                DBUpdateDao.Properties.Ignored.eq(false)
        );

        Collections.sort(updates, UpdateDateComparator.getInstance());

        return updates;
    }

    /**
     * The arguments are swapped relative to natural order, so later dates sort first.
     */
    static int compareByDate(DBUpdate lhs, DBUpdate rhs) {
        return rhs.getDate().compareTo(lhs.getDate());
    }

    /**
     * Progress value emitted by downloadFile; toString renders both byte counts through
     * DeviceUtils.formatSize.
     */
    private class DownloadProgress {
        long bytesDownloaded = 0;
        long totalBytes = 0;

        DownloadProgress(long downloaded, long total) {
            bytesDownloaded = downloaded;
            totalBytes = total;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toString() {
            //noinspection HardCodedStringLiteral
            return String.format("Downloaded %1$s of %2$s", DeviceUtils.formatSize(bytesDownloaded, true), DeviceUtils.formatSize(totalBytes, true));
        }
    }

    /**
     * Computes the next check moment from the saved weekday list and HH:mm time, stores it in the
     * update settings and returns it.
     */
    @SuppressLint("SimpleDateFormat")
    public static Calendar scheduleNextCheck() {
        UpdateSettings schedulerSettings = Bootstrap.getInstance().getUpdateSettings();
        Locale myLocale = App.getAppResources().getConfiguration().locale;
        // The interval is a colon-separated list of day numbers compared with
        // Calendar.DAY_OF_WEEK. An empty string yields one empty element, and parseInt then throws
        // NumberFormatException.
        String[] runDays = schedulerSettings.getCheckInterval().split(":");

        // Parsing HH:mm with a fixed zone yields a time of day in milliseconds counted from the
        // epoch day, not a calendar date.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        //noinspection HardCodedStringLiteral
        df.setTimeZone(new SimpleTimeZone(2, "UTC"));

        // Parse date
        Date parsed;
        try {
            parsed = df.parse(schedulerSettings.getCheckTime());
        } catch (ParseException ex) {
            ex.printStackTrace();
            // An unparsable time falls back to new Date(), which is the current instant rather
            // than a time of day.
            parsed = new Date();
        }

        //noinspection HardCodedStringLiteral
        log.debug("Parsed time " + parsed + ", ms " + parsed.getTime() + ", required " + schedulerSettings.getCheckTime());

        Calendar now = Calendar.getInstance(myLocale);
        int nowDay = now.get(Calendar.DAY_OF_WEEK);
        // Starts at 7 so that, if no closer day is found, the check lands one week ahead.
        int diff = 7;

        //noinspection HardCodedStringLiteral
        for (String day : runDays) {
            log.debug("Check day " + day);
            // This counts the days until that weekday, wrapped into 0..6 for day numbers 1..7. For
            // example, on a Wednesday (4), day 2 gives (2-4+7)%7 = 5 and day 5 gives 1, so diff
            // ends at 1.
            int thisDiff = (Integer.parseInt(day) - nowDay + 7) % 7;
            // Today counts only if the check time is still ahead; once the current minute of day
            // reaches it, today is treated as seven days away.
            if (thisDiff == 0 && now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) >= parsed.getTime() / 60000) {
                thisDiff = 7;
            }
            if (diff > thisDiff) {
                log.debug("next diff " + thisDiff);
                diff = thisDiff;
            }
        }
        if (diff < 0) {
            diff = 7 + diff;
        }

        log.debug("Diff: " + diff);


        // The clone keeps the current date and time. Hour, minute and second are then cleared and
        // the parsed milliseconds added, so a 03:30 setting lands at about 03:30 on the chosen
        // day.
        Calendar scheduled = (Calendar) now.clone();
        scheduled.add(Calendar.DAY_OF_WEEK, diff);
        scheduled.set(Calendar.HOUR_OF_DAY, 0);
        scheduled.set(Calendar.MINUTE, 0);
        scheduled.set(Calendar.SECOND, 0);
        scheduled.add(Calendar.MILLISECOND, (int) parsed.getTime());

        // If the result is still in the past, it is pushed one week later.
        if (scheduled.getTimeInMillis() < System.currentTimeMillis()) {
            scheduled.add(Calendar.DAY_OF_WEEK, 7);
        }

        //noinspection HardCodedStringLiteral
        log.debug("Scheduling at " + new SimpleDateFormat("dd/MM/yyyy HH:mm:ss z").format(scheduled.getTime()));
        log.debug("Time " + (int) parsed.getTime());

        // The value is saved before returning, so the stored next-check time matches the returned
        // Calendar.
        schedulerSettings.setNextCheckTime(scheduled.getTimeInMillis());
        schedulerSettings.save();

        return scheduled;
    }

    /**
     * Resolves the URL and streams the download on the io scheduler. flatMap hands each emitted
     * URL to downloadApk, which clears the temp file before the download Observable is built.
     */
    public rx.Observable<DownloadProgress> downloadUpdate(DBUpdate update) {
        return resolveUpdateUrl(update)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(UpdateCheckMapper.create(this));
    }

    private rx.Observable<String> resolveUpdateUrl(DBUpdate update) {
        return rx.Observable.create(UpdateLinkAction.create(this, update));
    }

    void requestUpdateLink(DBUpdate update, Subscriber<? super String> subscriber) {
        // If the subscriber has already left, the network call is skipped entirely.
        if (!subscriber.isUnsubscribed()) {
            log.debug("updateUpdateLink: " + update);

            // The last-check time is stamped here too, so asking for a download link also resets
            // it.
            Bootstrap.getInstance().getUpdateSettings().setLastCheckTime(System.currentTimeMillis());

            Call<UpdateUrlResponse> call = updateService.getUpdateUrl(update.getUpdateId());

            try {
                UpdateUrlResponse urlResponse = call.execute().body();

                // Each step of the response chain is null-checked, and any gap is reported as an
                // UpdateException instead of emitting null.
                if ((urlResponse != null) && (urlResponse.result != null) && (urlResponse.result.url != null)) {
                    subscriber.onNext(urlResponse.result.url);
                    subscriber.onCompleted();
                } else {
                    //noinspection HardCodedStringLiteral
                    log.error("Cannot get update URL!");
                    subscriber.onError(new UpdateException("Cannot get update URL"));
                }
            } catch (IOException e) {
                log.debug("checkUpdates::onFailure: " + e);
                subscriber.onError(e);
            }
        }
    }

    /**
     * Called once per resolved URL. It deletes any earlier download first, so the new file is
     * written from scratch.
     */
    public rx.Observable<DownloadProgress> downloadApk(String url) {
        String apkPath = getTempApkPath();
        // Rewrite existing file
        File tmpFile = new File(apkPath);

        if (tmpFile.exists()) {
            if (tmpFile.delete()) {
                //noinspection HardCodedStringLiteral
                log.debug("Previous update deleted");
            } else {
                // If the old file cannot be removed, no download is attempted and an
                // UpdateException with an empty message is emitted.
                return rx.Observable.error(
                        new UpdateException("")
                );
            }
        }

        //noinspection HardCodedStringLiteral
        log.debug("Temporary file " + apkPath);

        // Deletion has already happened, but the transfer starts only when the returned Observable
        // is subscribed.
        return rx.Observable.create(DownloadFileAction.create(this, url, apkPath));
    }

    void downloadFile(String url, String path, Subscriber<? super DownloadProgress> subscriber) {
        okio.BufferedSource source = null;
        okio.BufferedSink sink = null;

        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            OkHttpClient client = new OkHttpClient();
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                source = response.body().source();
                // contentLength is -1 when the server sends no length, and that value is passed on
                // in each progress item.
                long totalLength = response.body().contentLength();
                //noinspection HardCodedStringLiteral
                log.debug("Update file length " + totalLength);

                sink = okio.Okio.buffer(okio.Okio.sink(new File(path)));
                long totalDownloaded = 0;
                long downloadedSinceReport = 0;
                // Progress is reported after more than 100 KiB since the last report. With full
                // 4096-byte reads, the first item comes after 26 reads, at 106496 bytes. Bytes
                // after the last report produce no further progress item.
                long reportThreshold = 100 * 1024;

                // Unsubscribing ends the loop early; the partial file is still flushed and closed,
                // and onCompleted is still called.
                while (!subscriber.isUnsubscribed()) {
                    // Reads straight into the sink's buffer; flushing after the loop writes what
                    // remains to the file.
                    long bytesRead = source.read(sink.buffer(), 4096);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalDownloaded += bytesRead;
                    downloadedSinceReport += bytesRead;
                    if (downloadedSinceReport > reportThreshold) {
                        subscriber.onNext(new DownloadProgress(totalDownloaded, totalLength));
                        downloadedSinceReport = 0;
                    }
                }
                //noinspection HardCodedStringLiteral
                log.debug("Closing input and output. Downloaded " + totalDownloaded + " of " + totalLength);
                // Both are closed here on success. The finally block closes them again and ignores
                // any IOException from that second close.
                source.close();
                sink.flush();
                sink.close();
                subscriber.onCompleted();
                return;
            } else {
                //noinspection HardCodedStringLiteral
                log.error("Cannot get response from server");
                // A non-success response closes its body and falls through to the generic
                // RuntimeException after the finally block.
                response.body().close();
            }
        } catch (IOException e) {
            // IOExceptions from the request, a read or opening the file are passed on unchanged,
            // and the finally block still closes whatever was opened.
            subscriber.onError(e);
            return;
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only when the server response was not successful.
        subscriber.onError(new RuntimeException("Cannot download update file"));
    }
}
