/*
 * Runs as a started service driven by an AlarmManager alarm. On each start, when self-update is
 * enabled, an intent carrying the check-updates action triggers an update check on the io
 * scheduler, and every start then sets the alarm again for the time given by
 * UpdateManager.scheduleNextCheck(). With self-update off nothing is scheduled, so the cycle stops
 * until the service is started again.
 */
package com.telvovia.stbemu.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.update.UpdateManager;
import com.telvovia.stbemu.util.logging.Logger;

/**
 * Runs the app's scheduled tasks: while self-update is on, it checks for updates when its alarm
 * fires and sets the alarm for the next check.
 */
public class TaskSchedulerService extends Service {
	private static final Logger LOG = Logger.getLogger(TaskSchedulerService.class);
	static final String ACTION_CHECK_UPDATES = "com.telvovia.stbemu.action.CHECK_UPDATES";

	@Override
	public IBinder onBind(Intent intent) {
		// Start-only service; binding returns no binder.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Bootstrap.getInstance().getUpdateSettings().getSelfUpdateEnabled()) {
			// A start without this action only sets the alarm.
			if (intent != null && ACTION_CHECK_UPDATES.equals(intent.getAction())) {
				UpdateManager.getInstance().checkUpdates().subscribeOn(rx.schedulers.Schedulers.io())
								.subscribe(update -> LOG.info("Update check done"), error -> LOG.error("Update check failed: " + error), () -> { });
			}
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each set
			// replaces the earlier alarm instead of adding another.
			Intent check = new Intent(this, TaskSchedulerService.class).setAction(ACTION_CHECK_UPDATES);
			((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
							UpdateManager.scheduleNextCheck().getTimeInMillis(),
							PendingIntent.getService(this, 0, check, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		// The system does not restart the service after its process is killed; the next alarm
		// starts it again.
		return START_NOT_STICKY;
	}
}
