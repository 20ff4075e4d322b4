/*
 * Menu action provider without a custom view. Selecting its item opens a registration page in a
 * viewer activity, built from a string resource used as a format template.
 */
package com.telvovia.orangetech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ActionProvider;
import android.view.View;

import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.core.Bootstrap;
import com.vasilchmax.R;

public class RegisterActionProvider extends ActionProvider {
	public RegisterActionProvider(Context context) {
		super(context);
	}

	@Override
	public View onCreateActionView() {
		return null;
	}

	@Override
	public boolean onPerformDefaultAction() {
		Context context = getContext();
		String url = context.getString(R.string.menu_item_register_url);
		DatabaseRecord profile = Bootstrap.getInstance().getProfile();
		// The format arguments are positional: first the current profile's registration id, then
		// the literal "android-emu". Bootstrap must already hold a profile at this point.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(url, profile.getRegistrationId(), "android-emu"))));
		return true;
	}
}
