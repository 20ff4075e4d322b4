/*
 * Builds one preference screen from the arguments passed in by AppSettings and keeps that page's
 * data in fields of the fragment. The app page fills locale, boot and remote-control fields from
 * the Bootstrap settings; the profile list adds one entry per stored DatabaseRecord; the profile
 * page edits a single record. The static handlers below take the fragment as first argument and
 * write each change straight into the settings or the profile, saving it at once. Navigation
 * starts AppSettings again with a page name and, for a profile, its id, so each page runs as its
 * own activity. onCreate must run first, since it injects the dependencies and loads the page the
 * handlers read.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.playback.PlayerFactory;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.web.api.types.ResultCallback;
import com.vasilchmax.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one settings page: the app settings (no "page" argument), the profile list ("profiles")
 * or one profile ("profile" with "profile_id"). Values are read from and saved to the database.
 */
public class PrefsFragment extends PreferenceFragment {
    /**
     * Prefix of every profile entry key; the rest of the key is the profile id, which
     * onPreferenceClick parses back with Long.valueOf.
     */
    private static final String PROFILE_KEY = "profile_";
    /**
     * Filled by the inject call in onCreate; read by showSettings and the app-settings handlers.
     */
    protected Bootstrap bootstrap;
    protected PlayerFactory playerFactory;
    /**
     * Set only by showProfile, so onPreferenceChange and onDialogClick rely on the profile page
     * being the one shown.
     */
    private DatabaseRecord profile;
    /**
     * Locale choices built in showSettings, each pairing a display name with a language code; the
     * locale handler searches it by code.
     */
    private final List<ResultCallback> locales = new ArrayList<>();
    /**
     * Grown in step by handleMapEntry, so index i of playerTitles and playerNames always describes
     * the same player.
     */
    private final List<CharSequence> playerTitles = new ArrayList<>();
    private final List<CharSequence> playerNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);
        // Starting AppSettings without extras leaves the arguments null; an empty bundle then
        // selects the app settings page.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Any page value other than "profile" or "profiles", including none at all, falls through
        // to the app settings.
        String page = args.getString("page", "");
        if (page.equals("profile")) {
            // Bundle.getLong returns 0 when profile_id is absent.
            showProfile(args.getLong("profile_id"));
        } else if (page.equals("profiles")) {
            showProfiles();
        } else {
            showSettings();
        }
    }

    private void showSettings() {
        addPreferencesFromResource(R.xml.prefs_settings);
        AppConfig settings = bootstrap.getSettings();
        // Each code becomes a display name through Locale.forLanguageTag in the device's language,
        // e.g. "de" gives "German" on an English device.
        for (String code : getResources().getStringArray(R.array.locales)) {
            locales.add(new ResultCallback(Locale.forLanguageTag(code).getDisplayName(), code));
        }
        List<CharSequence> names = new ArrayList<>();
        List<CharSequence> codes = new ArrayList<>();
        com.annimon.stream.Stream.of(locales).forEach(ListPairConsumer.create(names, codes));
        ListPreference locale = (ListPreference) findPreference("locale");
        locale.setEntries(names.toArray(new CharSequence[0]));
        locale.setEntryValues(codes.toArray(new CharSequence[0]));
        // If the stored locale equals no entry value, the list shows no selection.
        locale.setValue(settings.getLocale());
        ((CheckBoxPreference) findPreference("start_on_boot")).setChecked(settings.getStartOnBoot());
        ((CheckBoxPreference) findPreference("remote_control")).setChecked(settings.getRemoteControlEnabled());
        ((EditTextPreference) findPreference("remote_control_key")).setText(settings.getRemoteControlKey());
        // Each of these keys must match a case in onPreferenceValueChange; a key without a case
        // would only save the settings unchanged.
        for (String key : new String[]{"locale", "start_on_boot", "remote_control", "remote_control_key"}) {
            findPreference(key).setOnPreferenceChangeListener(PreferenceValueChangeHandler.create(this));
        }
        // The "profiles" key is what onPreferenceClick matches to open the list page.
        findPreference("profiles").setOnPreferenceClickListener(PreferenceClickHandler.create(this));
    }

    private void showProfiles() {
        addPreferencesFromResource(R.xml.prefs_profiles);
        // An absent query result becomes an empty list, so the screen then holds only the entries
        // from prefs_profiles.
        List<DatabaseRecord> records = (List<DatabaseRecord>) App.getDbManager().queryRecords(DatabaseRecord.class)
                .map(ObjectValueMapper.getInstance()).orElse(new ArrayList<DatabaseRecord>());
        // Each record becomes one entry, appended after the XML entries in query order.
        for (Object preference : (List) com.annimon.stream.Stream.of(records).map(DatabaseEntityMapper.create(this)).collect(com.annimon.stream.Collectors.toList())) {
            getPreferenceScreen().addPreference((Preference) preference);
        }
    }

    private void showProfile(long profileId) {
        addPreferencesFromResource(R.xml.prefs_profile);
        // Kept in a field so the change and delete handlers act on this same record.
        profile = App.getDbManager().getProfile(profileId);
        EditTextPreference portalUrl = (EditTextPreference) findPreference("portal_url");
        portalUrl.setText(profile.getPortalUrl());
        portalUrl.setSummary(profile.getPortalUrl());
        // The factory's LinkedHashMap yields auto, ijk, internal in that order, which fixes the
        // menu order.
        com.annimon.stream.Stream.of(playerFactory.getPlayerNames().entrySet()).forEach(MapEntryConsumer.create(this));
        ListPreference player = (ListPreference) findPreference("media_player");
        player.setEntries(playerTitles.toArray(new CharSequence[0]));
        player.setEntryValues(playerNames.toArray(new CharSequence[0]));
        // The stored value is a name such as "ijk"; the list shows the matching title.
        player.setValue(profile.getMediaPlayer());
        com.annimon.stream.Optional.ofNullable(getResources().getStringArray(R.array.screen_resolutions)).ifPresent(StringArrayConsumer.create(this));
        ((ListPreference) findPreference("screen_resolution")).setValue(profile.getScreenResolution());
        // These three keys are exactly the cases onPreferenceChange handles.
        for (String key : new String[]{"portal_url", "media_player", "screen_resolution"}) {
            findPreference(key).setOnPreferenceChangeListener(PreferenceChangeHandler.create(this));
        }
        findPreference("delete_profile").setOnPreferenceClickListener(PreferenceClickHandler.create(this));
    }

    private void openPage(String page, Long profileId) {
        // A new activity rather than a fragment swap, so Back returns to the previous page.
        Intent intent = new Intent(getActivity(), AppSettings.class).putExtra("page", page);
        // Only the profile page gets an id; without it showProfile would read id 0.
        if (profileId != null) {
            intent.putExtra("profile_id", profileId.longValue());
        }
        startActivity(intent);
    }

    /**
     * A profile list entry: shows the profile's name and portal, and opens its page on a click.
     */
    static Preference mapDatabaseRecord(PrefsFragment fragment, DatabaseRecord record) {
        Preference preference = new Preference(fragment.getActivity());
        preference.setKey(PROFILE_KEY + record.getId());
        preference.setTitle(record.getName());
        preference.setSummary(record.getPortalUrl());
        preference.setOnPreferenceClickListener(PreferenceClickHandler.create(fragment));
        return preference;
    }

    static boolean onPreferenceClick(PrefsFragment fragment, Preference preference) {
        // Either one of the two fixed keys or a profile entry key built by mapDatabaseRecord.
        String key = preference.getKey();
        if (key.equals("profiles")) {
            fragment.openPage("profiles", null);
        } else if (key.equals("delete_profile")) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setMessage(R.string.delete_profile_message)
                    .setPositiveButton(R.string.yes, DialogClickHandler.create(fragment))
                    .setNegativeButton(R.string.no, DefaultDialogClickListener.getInstance())
                    .show();
        } else {
            // Strips the prefix and parses the rest: "profile_7" opens the page of profile 7. A
            // key without a numeric suffix throws NumberFormatException.
            fragment.openPage("profile", Long.valueOf(key.substring(PROFILE_KEY.length())));
        }
        // true marks the click as handled.
        return true;
    }

    /**
     * The delete prompt: only the positive button deletes the profile and closes its page.
     */
    static void onDialogClick(PrefsFragment fragment, DialogInterface dialog, int which) {
        // Dismissed before the check, so the prompt closes whichever button was pressed.
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Deletes the record loaded by showProfile, then finishes the activity to leave that
            // profile's page.
            App.getDbManager().deleteRecord(fragment.profile);
            fragment.getActivity().finish();
        }
    }

    static void onDefaultDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Saves a changed field of the shown profile.
     */
    static boolean onPreferenceChange(PrefsFragment fragment, Preference preference, Object newValue) {
        // Each handled key is a text or list preference, so the new value arrives as a String.
        String value = (String) newValue;
        switch (preference.getKey()) {
            case "portal_url":
                fragment.profile.setPortalUrl(value);
                // Keeps the summary in step with the new URL, as showProfile first set it.
                preference.setSummary(value);
                break;
            case "media_player":
                fragment.profile.setMediaPlayer(value);
                break;
            case "screen_resolution":
                fragment.profile.setScreenResolution(value);
                break;
        }
        // Saved after every call, even for a key that matched no case.
        fragment.profile.save();
        // true lets the preference keep the new value as well.
        return true;
    }

    /**
     * Saves a changed app setting.
     */
    static boolean onPreferenceValueChange(PrefsFragment fragment, Preference preference, Object newValue) {
        // Changed in place and saved once below.
        AppConfig settings = fragment.bootstrap.getSettings();
        switch (preference.getKey()) {
            case "locale":
                // Applies the entry whose code equals the chosen value; a code listed twice in the
                // array would be applied twice.
                for (ResultCallback locale : fragment.locales) {
                    if (locale.getValue().equals(newValue)) {
                        ResultConsumer.create(fragment).accept(locale);
                    }
                }
                break;
            case "start_on_boot":
                // The checkbox delivers a Boolean, unboxed into the setter.
                settings.setStartOnBoot((Boolean) newValue);
                break;
            case "remote_control":
                settings.setRemoteControlEnabled((Boolean) newValue);
                break;
            case "remote_control_key":
                settings.setRemoteControlKey((String) newValue);
                break;
        }
        // Saved even when the key matched no case.
        settings.save();
        return true;
    }

    /**
     * Applies a chosen locale: stores its value in the settings.
     */
    static void onResult(PrefsFragment fragment, ResultCallback result) {
        // Only sets the locale; nothing is saved here.
        fragment.bootstrap.getSettings().setLocale(result.getValue());
    }

    /**
     * Appends a name and its value at the same index of the two lists, keeping entries and entry
     * values aligned.
     */
    static void onListPair(List names, List values, ResultCallback result) {
        names.add(result.getName());
        values.add(result.getValue());
    }

    /**
     * One player of the factory: its name is the stored value, its title the shown entry.
     */
    static void handleMapEntry(PrefsFragment fragment, Map.Entry entry) {
        // The key goes to playerNames and the value to playerTitles, so both lists grow by one at
        // the same index.
        fragment.playerNames.add((CharSequence) entry.getKey());
        fragment.playerTitles.add((CharSequence) entry.getValue());
    }

    /**
     * Each string serves as both label and stored value, so a profile's stored resolution shows as
     * selected only if it is one of them.
     */
    static void onStringArray(PrefsFragment fragment, String[] resolutions) {
        ListPreference preference = (ListPreference) fragment.findPreference("screen_resolution");
        preference.setEntries(resolutions);
        preference.setEntryValues(resolutions);
    }
}
