/*
 * Exercises the AppSettings preference screens under Robolectric, with Bootstrap and the active
 * profile loaded before each test. open starts AppSettings with an intent whose page extra picks
 * the screen, then reads the fragment placed in android.R.id.content. change calls a preference's
 * change listener directly, as a user edit would, and requires the listener to accept the value.
 * Stored results are read back from the database with BootstrapTest.rows.
 */
package com.telvovia.stbemu.prefs;

import static com.telvovia.stbemu.core.BootstrapTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.view.menu.MenuBuilder;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.playback.IjkPlayer;
import com.telvovia.stbemu.receiver.BootReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
	/**
	 * Set by open; tests that check started activities or finishing read it afterwards.
	 */
	private AppSettings settings;

	@Before
	public void setUp() throws Exception {
		Singletons.reset();
		Bootstrap.getInstance().loadActiveProfile();
	}

	private PreferenceFragment open(Intent intent) {
		settings = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
		return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
	}

	private static void change(PreferenceFragment page, String key, Object value) {
		Preference preference = page.findPreference(key);
		// A listener that returned false would reject the value, so the assertion fails here
		// rather than letting the test check unchanged rows.
		assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
	}

	private PreferenceFragment openProfile() {
		// Profile id 1 is the first brand profile written on first start.
		return open(new Intent().putExtra("page", "profile").putExtra("profile_id", 1L));
	}

	@Test
	public void profilePageShowsAndStoresItsFields() throws Exception {
		PreferenceFragment page = openProfile();
		EditTextPreference url = (EditTextPreference) page.findPreference("portal_url");
		assertEquals("http://portal-one.example:1557/c/", url.getText());
		ListPreference player = (ListPreference) page.findPreference("media_player");
		// The list shows the player's display name, while the database stores "ijk".
		assertEquals(IjkPlayer.getPlayerName(), player.getEntry());
		change(page, "portal_url", "http://my.example/c/");
		change(page, "media_player", "internal");
		change(page, "screen_resolution", "1920x1080");
		assertEquals("http://my.example/c/|internal|1920x1080;", rows("SELECT PORTAL_URL, MEDIA_PLAYER, SCREEN_RESOLUTION FROM PROFILES WHERE _id = 1"));
		// The entry value is taken at the same index as IjkPlayer's display name in the entries,
		// so the value stored is the key, "ijk".
		change(page, "media_player", player.getEntryValues()[Arrays.asList(player.getEntries()).indexOf(IjkPlayer.getPlayerName())]);
		assertEquals("ijk;", rows("SELECT MEDIA_PLAYER FROM PROFILES WHERE _id = 1"));
	}

	@Test
	public void listsEveryProfileAndOpensEach() {
		PreferenceFragment list = open(new Intent().putExtra("page", "profiles"));
		// There is one preference per profile, here the two brand profiles.
		assertEquals(2, list.getPreferenceScreen().getPreferenceCount());
		Preference second = list.getPreferenceScreen().getPreference(1);
		assertEquals("PortalOne 2", second.getTitle());
		second.getOnPreferenceClickListener().onPreferenceClick(second);
		// The click starts the profile page for that profile's row id, 2.
		Intent page = shadowOf(settings).getNextStartedActivity();
		assertEquals("profile", page.getStringExtra("page"));
		assertEquals(2L, page.getLongExtra("profile_id", 0));
	}

	@Test
	public void deleteAsksAndOnlyYesDeletes() throws Exception {
		PreferenceFragment page = openProfile();
		Preference delete = page.findPreference("delete_profile");
		// The click only shows a confirmation dialog; the negative button leaves both profiles in
		// place.
		assertTrue(delete.getOnPreferenceClickListener().onPreferenceClick(delete));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Running the main looper lets the button's click handling finish before the count is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2;", rows("SELECT COUNT(*) FROM PROFILES"));
		delete.getOnPreferenceClickListener().onPreferenceClick(delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only id 2 is left, so profile 1 was deleted, and the page closes itself.
		assertEquals("2;", rows("SELECT _id FROM PROFILES"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void appSettingsAreStoredAndRead() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MenuBuilder menu = new MenuBuilder(main);
		main.onCreateOptionsMenu(menu);
		// The settings page is reached through the main menu item, and the intent it starts is
		// reused to open the page.
		menu.performItemAction(menu.findItem(com.vasilchmax.R.id.menu_settings), 0);
		PreferenceFragment page = open(shadowOf(main).getNextStartedActivity());
		change(page, "locale", "ru");
		change(page, "remote_control", true);
		change(page, "remote_control_key", "secret");
		change(page, "start_on_boot", false);
		assertEquals("ru|1|secret|0;", rows("SELECT LOCALE, REMOTE_CONTROL_ENABLED, REMOTE_CONTROL_KEY, START_ON_BOOT FROM SETTINGS"));
		// With start_on_boot now 0, a boot broadcast starts no activity.
		new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Preference profiles = page.findPreference("profiles");
		// The profiles entry starts the profile list page.
		profiles.getOnPreferenceClickListener().onPreferenceClick(profiles);
		assertEquals("profiles", shadowOf(settings).getNextStartedActivity().getStringExtra("page"));
	}
}
