package com.telvovia.stbemu.prefs;

import android.app.Activity;
import android.os.Bundle;

import com.telvovia.stbemu.prefs.fragments.PrefsFragment;

/**
 * The settings screen. Its extras ("page" and, for a profile page, "profile_id") become the
 * arguments of the PrefsFragment it shows.
 */
public class AppSettings extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			PrefsFragment fragment = new PrefsFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		}
	}
}
