/*
 * Preference change listener bound to one fragment that passes every change to
 * PrefsFragment.onPreferenceChange.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceChangeHandler implements android.preference.Preference.OnPreferenceChangeListener {
  private final PrefsFragment fragment;

  private PreferenceChangeHandler(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static Preference.OnPreferenceChangeListener create(PrefsFragment fragment) {
    return new PreferenceChangeHandler(fragment);
  }

  @Override
  public boolean onPreferenceChange(android.preference.Preference preference, Object newValue) {
    // The returned boolean decides whether Android stores newValue: false rejects the change and
    // leaves the preference as it was.
    return PrefsFragment.onPreferenceChange(this.fragment, preference, newValue);
  }

}
