/*
 * Builds and posts one TV recommendation notification from the active profile. update looks the
 * profile up by the active profile id and creates a notification channel on Android O and later.
 * It then posts a notification whose tap starts MainActivity. Posting always uses the same id, so
 * each update replaces the previous notification.
 */
package com.telvovia.stbemu.androidtv;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.vasilchmax.R;

/**
 * Posts the app's TV home screen recommendation: the active profile, opening the main screen.
 */
public class RecommendationUpdater {
	static final int RECOMMENDATION_ID = 1;
	private static final String CHANNEL_ID = "recommendations";

	public void update(Context context) {
		// getProfile may return null, for example when no profile has the active id. The title
		// then falls back to the app name and the text to an empty string.
		DatabaseRecord profile = App.getDbManager().getProfile(Bootstrap.getInstance().getSettings().getActiveProfileId());
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From Android O a notification needs a channel, and creating a channel whose id already
		// exists leaves it as it is, so doing this on every update is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// NEW_TASK is needed because the context here need not be an activity.
		Intent main = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		manager.notify(RECOMMENDATION_ID, builder
						.setCategory(Notification.CATEGORY_RECOMMENDATION)
						.setSmallIcon(android.R.drawable.ic_media_play)
						.setContentTitle(profile != null ? profile.getName() : context.getString(R.string.app_name))
						.setContentText(profile != null ? profile.getPortalUrl() : "")
						.setContentIntent(PendingIntent.getActivity(context, 0, main, PendingIntent.FLAG_IMMUTABLE))
						.build());
	}
}
