/*
 * Stateless singleton dialog click listener that passes every click, with its dialog and button
 * index, to the static MainActivity.onCloseDialogClick.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;

final class ClosePromptListener implements DialogInterface.OnClickListener {
	private static final ClosePromptListener INSTANCE = new ClosePromptListener();
	private ClosePromptListener() {}
	public static DialogInterface.OnClickListener getInstance() { return INSTANCE; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity.onCloseDialogClick(dialog, which);
	}
}
