/*
 * Dialog click listener bound to one MainActivity that passes each click, with the dialog and
 * button index unchanged, to that activity's onDialogClick; create() returns a new instance on
 * each call.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;

final class MainActivityClickListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;
	private MainActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}
	public static DialogInterface.OnClickListener create(MainActivity activity) {
		return new MainActivityClickListener(activity);
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onDialogClick(dialog, which);
	}
}
