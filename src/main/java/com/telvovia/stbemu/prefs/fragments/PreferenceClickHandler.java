/*
 * Preference click listener tied to one fragment that routes each click to
 * PrefsFragment.onPreferenceClick.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceClickHandler implements android.preference.Preference.OnPreferenceClickListener {
  private final PrefsFragment fragment;

  private PreferenceClickHandler(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static Preference.OnPreferenceClickListener create(PrefsFragment fragment) {
    return new PreferenceClickHandler(fragment);
  }

  @Override
  public boolean onPreferenceClick(android.preference.Preference preference) {
    // Returning true marks the click as handled, so the preference's default click handling, such
    // as launching its intent, is skipped; false lets it run.
    return PrefsFragment.onPreferenceClick(this.fragment, preference);
  }

}
