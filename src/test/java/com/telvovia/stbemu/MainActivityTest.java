/*
 * Robolectric tests that drive MainActivity through its real lifecycle: the portal URL and locale
 * it loads for the active profile, the rate and register menu items, the close prompt after back
 * and after a database error, and media mount events forwarded to the page as JavaScript. The
 * helpers start the activity, press dialog buttons and pick menu items, and each idles the main
 * looper before the test reads state. Singletons are cleared before each test and the default
 * locale is restored after it, since tests change both.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.upnp.UpnpBridge;
import com.vasilchmax.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The JVM default locale, captured when the test instance is made and restored after each
	 * test.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void setUp() throws Exception {
		// Unlike freshInstall, this keeps the database file.
		Singletons.reset();
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	/**
	 * Builds and sets up a new MainActivity, then idles the main looper so work posted during
	 * setup has run.
	 */
	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * Clicks a dialog button and runs what the click posted to the main thread; returns the same
	 * dialog so the caller can check whether it closed.
	 */
	private static AlertDialog click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * Fills a fresh menu, fires the item with the given id and returns the newest dialog; if the
	 * item opens none, this is whichever dialog was shown last, or null.
	 */
	private static AlertDialog menuItem(MainActivity activity, int id) {
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		menu.performItemAction(menu.findItem(id), 0);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void showsTheActiveProfilesPortalInItsLocale() throws Exception {
		MainActivity activity = start();
		assertSame(activity, App.getApp().getCurrentActivity());
		assertTrue(shadowOf(activity.webView).getJavascriptInterface("stbUPnP") instanceof UpnpBridge);
		assertEquals("http://portal-one.example:1557/c/", shadowOf(activity.webView).getLastLoadedUrl());
		// After the locale is set to pt-BR and the profile is switched, a new activity started on
		// cleared singletons must load the second portal and set the JVM default locale to match.
		Bootstrap.getInstance().getSettings().setLocale("pt-BR");
		Bootstrap.getInstance().switchProfile(App.getDbManager().getProfileByName("PortalOne 2").getId());
		Singletons.reset();
		assertEquals("http://portal-two.example:1558/c/", shadowOf(start().webView).getLastLoadedUrl());
		assertEquals(new Locale("pt", "BR"), Locale.getDefault());
	}

	@Test
	public void rateAsksThenOpensTheRatePageOrItsWebAddress() {
		MainActivity activity = start();
		// Declining the rate prompt starts nothing.
		click(menuItem(activity, R.id.menu_rate), DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());
		AlertDialog dialog = menuItem(activity, R.id.menu_rate);
		assertEquals("Rate", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertFalse(click(dialog, DialogInterface.BUTTON_POSITIVE).isShowing());
		// Accepting it starts an intent whose data is the rate address exactly as stored.
		assertEquals("e.etv.al:85com.vasilchmax", shadowOf(activity).getNextStartedActivity().getDataString());
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://e.etv.al:85com.vasilchmax"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// With activity checks on, an intent that nothing resolves cannot start; the browser
		// registered for the http form lets the last click end with that web intent started.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		click(menuItem(activity, R.id.menu_rate), DialogInterface.BUTTON_POSITIVE);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void registerOpensTheProfilesRegistrationPage() {
		MainActivity activity = start();
		menuItem(activity, R.id.menu_register);
		DatabaseRecord profile = Bootstrap.getInstance().getProfile();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The expected URL is the register format string filled with the profile's registration id
		// and the literal "android-emu".
		assertEquals(String.format(activity.getString(R.string.menu_item_register_url), profile.getRegistrationId(), "android-emu"), intent.getDataString());
		assertFalse(profile.getRegistrationId().isEmpty());
	}

	@Test
	public void backAndDatabaseErrorPromptsCloseOnlyOnYes() {
		MainActivity activity = start();
		// The first back press shows a close prompt; answering No leaves the activity running.
		activity.onBackPressed();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// Dropping the profiles table makes the next load fail; idling the looper lets the
		// activity show its prompt for that error.
		App.getDbManager().getWritableDb().execSQL("DROP TABLE " + App.getDbManager().getDaoSession().getProfileDao().getTablename());
		App.getDbManager().loadAllRecords(DatabaseRecord.class);
		shadowOf(Looper.getMainLooper()).idle();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		// Only a Yes answer finishes the activity.
		activity.onBackPressed();
		click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void mediaMountsReachThePage() {
		MainActivity activity = start();
		// A mount broadcast for a file URI reaches the page as a call to stbEvent.onMediaMounted
		// with the path quoted and each slash written as \/.
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb0")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("stbEvent.onMediaMounted(\"\\/storage\\/usb0\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
		// Unmounting follows the same route through onMediaUnmounted.
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///storage/usb0")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("stbEvent.onMediaUnmounted(\"\\/storage\\/usb0\")", shadowOf(activity.webView).getLastEvaluatedJavascript());
	}
}
