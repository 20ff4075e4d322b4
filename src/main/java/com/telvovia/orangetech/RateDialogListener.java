/*
 * Click listener bound to one RateAppActionProvider that passes each click, with the dialog and
 * button index unchanged, to that provider's openRatePage; create() makes a new instance on each
 * call.
 */
package com.telvovia.orangetech;

import android.content.DialogInterface;

final class RateDialogListener implements DialogInterface.OnClickListener {
	private final RateAppActionProvider provider;
	private RateDialogListener(RateAppActionProvider provider) {
		this.provider = provider;
	}
	public static DialogInterface.OnClickListener create(RateAppActionProvider provider) {
		return new RateDialogListener(provider);
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		provider.openRatePage(dialog, which);
	}
}
