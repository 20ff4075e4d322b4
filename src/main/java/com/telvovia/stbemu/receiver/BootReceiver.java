/*
 * Reacts to the boot-completed broadcast. It opens MainActivity if the start-on-boot setting is
 * on, then always starts TaskSchedulerService and refreshes recommendations. The fields are filled
 * through the app component in the constructor, so they are set before onReceive runs.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.androidtv.RecommendationUpdater;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.services.TaskSchedulerService;

public class BootReceiver extends BroadcastReceiver {
	private static final Logger log = Logger.getLogger(BootReceiver.class);

	public BootReceiver() {
		// Injection happens here because Android creates receivers through the no-argument
		// constructor.
		App.getAppComponent().inject(this);
	}

	protected RecommendationUpdater recommendationUpdater;
	protected AppConfig database;

	@Override
	public void onReceive(Context context, Intent intent) {
		// This is a suffix match on the action name; any other action does nothing.
		if (intent.getAction().endsWith("android.intent.action.BOOT_COMPLETED")) {
			Boolean autoStart = database.getStartOnBoot();
			log.debug("Auto Start on boot: " + autoStart);

			if (autoStart) {
				try {
					Intent mainIntent = new Intent(context, MainActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a
					// non-activity context such as a receiver.
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(mainIntent);
				} catch (Exception e) {
					// A failed launch is only printed, so the service start and the recommendation
					// update below still happen.
					e.printStackTrace();
				}
			}

			// Always start the task scheduler service
			context.startService(new Intent(context, TaskSchedulerService.class));

			// Recommendations are updated on every boot without checking any setting.
			log.debug("Recommendations enabled:true");
			recommendationUpdater.update(context);
		}
	}
}
