/*
 * Stateless singleton dialog click listener that passes every click to
 * RateAppActionProvider.dismissDialog, which only dismisses the dialog.
 */
package com.telvovia.orangetech;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	private static final DismissDialogListener INSTANCE = new DismissDialogListener();
	private DismissDialogListener() {}
	public static DialogInterface.OnClickListener getInstance() { return INSTANCE; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		RateAppActionProvider.dismissDialog(dialog, which);
	}
}
