/*
 * Sets up process-wide state for the Android application. attachBaseContext installs MultiDex,
 * records the static instance, reads the package version and builds the two dependency-injection
 * components from shared context, preferences and shared modules. onCreate then starts Crashlytics
 * and the analytics tracker, runs two one-shot Rx streams on the computation scheduler (a start-up
 * analytics value and a Play Services check), resolves a cache directory and logs device details.
 * Static getters hand the instance, components and config module to the rest of the app.
 * applyLocale maps the stored locale setting onto the JVM default and the app resources.
 */
package com.telvovia.stbemu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.telvovia.stbemu.analytics.AnalyticsInitializer;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.di.AppModule;
import com.telvovia.stbemu.di.ComponentBuilder;
import com.telvovia.stbemu.di.ConfigModule;
import com.telvovia.stbemu.di.ContextModule;
import com.telvovia.stbemu.di.PreferencesModule;
import com.telvovia.stbemu.di.ServiceComponent;
import com.telvovia.stbemu.di.ServiceComponentBuilder;
import com.telvovia.stbemu.di.ServiceModule;
import com.telvovia.stbemu.di.SharedModule;
import com.telvovia.stbemu.interfaces.DataStore;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.util.logging.Logger;
import com.vasilchmax.R;

import java.util.HashMap;
import java.util.Locale;

import io.fabric.sdk.android.Fabric;

public class App extends Application {
	/**
	 * Keys for the tracker cache; only APP_TRACKER can map to a non-null Tracker (see getTracker).
	 */
	private enum TrackerType { APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER }
	/**
	 * Assigned only in attachBaseContext, which runs before onCreate.
	 */
	private static App instance;
	private AppCompatActivity currentActivity;
	private static final Logger LOG = Logger.getLogger(App.class);
	private static AppComponent appComponent;
	private static ServiceComponent dataComponent;
	private static ConfigModule configModule;
	/**
	 * These defaults stay when the package lookup in attachBaseContext fails.
	 */
	private String versionName = "0.0";
	private int versionCode = 0;
	public Tracker appTracker;
	private HashMap<TrackerType, Tracker> trackers = new HashMap<>();
	/**
	 * Resolved by initCacheDir during onCreate; it is null until then, and stays null when every
	 * fallback fails.
	 */
	public static String cacheDir = null;

	/**
	 * The first call creates the DbManager singleton, which injects through appComponent, so this
	 * only works once attachBaseContext has run.
	 */
	public static DataStore getDbManager() { return DbManager.getInstance(); }

	@Override
	public void onCreate() {
		// These steps run before super.onCreate. initTracker can already read the version name
		// because attachBaseContext filled it in.
		initDebugTools();
		initCrashlytics();
		initObservers();
		initTracker();
		super.onCreate();
		// One-shot start-up stream on the computation scheduler: bindAnalyticsEvents emits one
		// value, and AnalyticsCallback forwards it to onEventReceived.
		rx.Observable.create(AppStartCallback.create(this)).subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.schedulers.Schedulers.computation()).subscribe(AnalyticsCallback.getInstance());
		initCacheDir();
		// Same pattern for the Play Services check; its Boolean result is only logged.
		playServicesObservable().subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.schedulers.Schedulers.computation()).subscribe(PlayServicesResultCallback.getInstance());
		LOG.info(
			String.format("Device info:%nModel name: \"%1$s\"%nBoard: \"%2$s\"%n" +
						"Brand: \"%3$s\"%nDevice: \"%4$s\"%nHardware: \"%5$s\"%nManufacturer: \"%6$s\"%nProduct: \"%7$s\"",
						Build.MODEL, Build.BOARD, Build.BRAND, Build.DEVICE, Build.HARDWARE, Build.MANUFACTURER, Build.PRODUCT));
	}

	void bindAnalyticsEvents(rx.Subscriber subscriber) {
		subscriber.onNext(com.b.a.a_2.a(this));
		subscriber.onCompleted();
	}

	static void onEventReceived(com.b.a.b_2 event) {

	}

	private void initDebugTools() {
	}

	private void initCrashlytics() {
        // Crashlytics is registered before the user id is set, so the catch below can report
        // through the Crashlytics instance.
        Fabric.with(this, new Crashlytics.Builder()
								.core(new CrashlyticsCore.Builder().disabled(false).build())
								.build());
		try {
			// The device's ANDROID_ID becomes the crash-report user id. Any failure is printed and
			// reported instead of aborting start-up.
			Crashlytics.setUserIdentifier(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		}catch(Exception e) {
			e.printStackTrace();
			Crashlytics.getInstance().core.logException(e);
		}
	}

	private void initTracker() {
		appTracker = getTracker(TrackerType.APP_TRACKER);
		// Tracker configuration is skipped when no tracker is available, but
		// AnalyticsInitializer.init still runs.
		if(appTracker != null) {
			appTracker.a(getString(R.string.app_name));
			appTracker.b(App.getApp().getVersionName());
			appTracker.b(true);
			appTracker.a(true);
			appTracker.c(true);
		}
		AnalyticsInitializer.init(this);
	}

	private synchronized Tracker getTracker(TrackerType type) {
		// A value is cached per type, null included. For example, getTracker(GLOBAL_TRACKER)
		// stores null on the first call; later calls find the key and return null without touching
		// GoogleAnalytics.
		if(!trackers.containsKey(type)) {
			GoogleAnalytics analytics = GoogleAnalytics.a((Context) this);
			// Only the app tracker has a configuration
			Tracker t = type == TrackerType.APP_TRACKER ? analytics.a(R.xml.global_tracker) : null;
			trackers.put(type, t);
		}
		return trackers.get(type);
	}

	public static App getApp() {
		return instance;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LOG.critical("System is running low on memory");
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public AppCompatActivity getCurrentActivity() {
		return currentActivity;
	}

	void setCurrentActivity(AppCompatActivity activity) {
		this.currentActivity = activity;
	}

	private rx.Observable playServicesObservable() {
		return rx.Observable.create(PlayServicesCheckCallback.create(this));
	}

	void emitPlayServicesStatus(rx.Subscriber subscriber) {
		// Emits true only when the chained GoogleApiAvailability call returns 0, then completes,
		// so each subscriber gets exactly one value.
		subscriber.onNext(Boolean.valueOf(GoogleApiAvailability.a().a(this) == 0));
		subscriber.onCompleted();
	}

	static void logPlayServicesResult(Boolean actuallyHas) {
		LOG.info("Google Play Services result: " + actuallyHas);
	}

	public static Resources getAppResources() {
		return instance.getResources();
	}

	public void applyLocale() {
		String properLocale = null;
		String language = Bootstrap.getInstance().getSettings().getLocale();
		LOG.info("[LOCALE]: Requested locale: " + language);
		// A null or empty setting leaves the current locale and resources untouched.
		if(language == null || language.equals("")) return;
		Locale locale;
		// Mapping examples: "zh-TW" gives traditional Chinese, "zh-HK" or "zh" gives Locale.CHINA,
		// "pt-BR" gives pt_BR, any value starting with "bn" gives bn_IN, and "en-US" falls through
		// to plain "en".
		if(language.equals("zh-TW")) {
			locale = Locale.TRADITIONAL_CHINESE;
		}else if(language.startsWith("zh")) {
			locale = Locale.CHINA;
        }else if(language.equals("pt-BR")) {
        	locale = new Locale("pt", "BR");
        }
		else if (language.equals("bn-IN") || language.startsWith("bn")) {
			locale = new Locale("bn", "IN");
		}
        else {
            // Only the text before the first '-' is kept, so the region is dropped: "de-AT"
            // becomes "de".
            if (language.contains("-")){
                properLocale = language.substring(0, language.indexOf('-'));
            }
            else {
                properLocale = language;
            }
            locale = new Locale(properLocale);
        }
		// A setting of "default" or "default-XX" yields a Locale whose language is "default", and
		// that Locale is swapped for the current system default.
		if(locale.getLanguage().equals("default")) {
			locale = Locale.getDefault();
		}
		LOG.info("[LOCALE]: Changed locale -> " + locale + " " + locale.getLanguage());
		// Both the JVM default and the resources' configuration are set, so later string lookups
		// and locale-aware formatting use the new locale.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	private void initObservers() {
	}

	public static final class CompatFlags {
		public static final boolean hasJellyBean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
		public static int counter = 0;
	}

	private void initCacheDir() {
		try {
			// The external cache path is tried first. A null directory leaves cacheDir null
			// through the Optional, and any exception also sets it to null.
			cacheDir = (String) com.annimon.stream.Optional.ofNullable(getApp().getExternalCacheDir()).map(AbsolutePathFunction.getInstance()).orElse(null);
		}catch(Exception e) { cacheDir = null; }
		if(cacheDir == null){
			LOG.warn("Cannot get external cache directory. Trying to get internal one.");
			// The fallback order is the internal cache, then the download cache. A null internal
			// directory throws on getAbsolutePath, which moves on to the next step.
			try {
				cacheDir = getApp().getCacheDir().getAbsolutePath();
			}catch(Exception e1) {
				try {
					cacheDir = Environment.getDownloadCacheDirectory().getAbsolutePath();
				}catch(Exception e2) {
					cacheDir = null;
				}
			}
		}
		LOG.info("App cache directory: " + cacheDir);
	}

    public static AppComponent getAppComponent() {
        return appComponent;
    }

	public static ServiceComponent getDataComponent() {
		return dataComponent;
	}

    public static ConfigModule getConfigModule() {
		return configModule;
	}

	/**
	 * Returns the stored module so callers can use it inline.
	 */
	static ConfigModule setConfigModule(ConfigModule configModule) {
		App.configModule = configModule;
		return App.configModule;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed before any class from a secondary dex file is loaded, hence
		// right after the base context is attached.
		MultiDex.install(this);
		// Set first so that getApp() works from here on: initTracker and initCacheDir call it, and
		// so does Bootstrap, which the manifest's receivers reach before onCreate.
		instance = this;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) { }
		// Must run before any DbManager access, because DbManager's constructor injects through
		// getAppComponent(), and before the manifest's receivers are made: they inject too.
		initComponents();
	}

	private void initComponents() {
		// The same context, preferences and shared module instances go to both components, while
		// each component gets its own AppModule or ServiceModule.
		ContextModule module1 = new ContextModule(this);
		PreferencesModule module2 = new PreferencesModule();
		SharedModule module3 = new SharedModule();
		appComponent = ComponentBuilder.builder().contextModule(module1).appModule(new AppModule()).preferencesModule(module2).sharedModule(module3).build();
		dataComponent = ServiceComponentBuilder.builder().contextModule(module1).serviceModule(new ServiceModule()).sharedModule(module3).preferencesModule(module2).build();
	}
}
