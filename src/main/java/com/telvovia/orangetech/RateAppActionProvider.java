package com.telvovia.orangetech;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ActionProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.vasilchmax.R;

public class RateAppActionProvider extends ActionProvider {
	private static final String TAG = RateAppActionProvider.class.getName();

	public RateAppActionProvider(Context context) {
		super(context);
	}

	@Override
	public View onCreateActionView() {
		// Returning null leaves the menu item with its normal look, so a click on it reaches
		// onPerformDefaultAction.
		return null;
	}

	@Override
	public boolean onPerformDefaultAction() {
		new AlertDialog.Builder(getContext())
						.setTitle(R.string.menu_rate_this_app_title)
						.setMessage(R.string.rate_this_app_message)
						.setNegativeButton(R.string.cancel, DismissDialogListener.getInstance())
						.setPositiveButton(R.string.btn_rate, RateDialogListener.create(this))
						.create()
						.show();
		// True reports the selection as handled.
		return true;
	}
	static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final void openRatePage(DialogInterface dialog, int which) {
		// The dialog is dismissed first, so it is gone even when launching the page fails.
		dialog.dismiss();
		Uri uri = Uri.parse("e.etv.al:85" + getContext().getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
			                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		} else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
		try {
			getContext().startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// No app handles the first URI, open the web address instead
			getContext().startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://e.etv.al:85" + getContext().getPackageName())));
		}
	}
}
