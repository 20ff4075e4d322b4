/*
 * A second change listener, separate from PreferenceChangeHandler, that routes to
 * PrefsFragment.onPreferenceValueChange so that a preference can be given different change logic.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceValueChangeHandler implements android.preference.Preference.OnPreferenceChangeListener {
  private final PrefsFragment fragment;

  private PreferenceValueChangeHandler(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static Preference.OnPreferenceChangeListener create(PrefsFragment fragment) {
    return new PreferenceValueChangeHandler(fragment);
  }

  @Override
  public boolean onPreferenceChange(android.preference.Preference preference, Object newValue) {
    // The same contract applies here: a false result vetoes storing newValue.
    return PrefsFragment.onPreferenceValueChange(this.fragment, preference, newValue);
  }

}
