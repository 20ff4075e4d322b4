/*
 * Robolectric test that starts the app as a launcher would: it looks up the package's launch
 * intent, builds that activity through its full setup, runs queued main-thread work, then fills
 * the options menu and prints the title, the web view's last loaded URL and each menu title.
 * Nothing is asserted; it fails only if a step throws.
 */
package com.telvovia.stbemu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the manifest's launcher activity in Robolectric, the app's host,
 * and prints what the main screen holds. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launcher class is not an Activity; the cast on the next line
		// likewise requires a MainActivity.
		Class<? extends Activity> cls = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity activity = (MainActivity) Robolectric.buildActivity(cls, launcher).setup().get();
		// Runs tasks posted to the main looper during setup, so their effects are in place before
		// state is read.
		shadowOf(Looper.getMainLooper()).idle();
		MenuBuilder menu = new MenuBuilder(activity);
		// The menu is never shown; it is filled directly so its items can be listed.
		activity.onCreateOptionsMenu(menu);
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Page URL: " + shadowOf(activity.webView).getLastLoadedUrl());
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
		}
	}
}
