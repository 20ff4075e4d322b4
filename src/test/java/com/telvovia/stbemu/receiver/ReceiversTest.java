/*
 * Checks the app's broadcast receivers and scheduler service under Robolectric with the active
 * profile loaded: BootReceiver on boot and on another action, TaskSchedulerService's update alarm,
 * and listener removal in MediaStateReceiver. Results are read from Robolectric's shadows of the
 * application, NotificationManager and AlarmManager.
 */
package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.interfaces.MediaListener;
import com.telvovia.stbemu.services.TaskSchedulerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		Singletons.reset();
		Bootstrap.getInstance().loadActiveProfile();
	}

	@Test
	public void bootStartsMainScreenSchedulerAndRecommendation() {
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent main = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// Comparing the whole flag value means NEW_TASK is the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
		assertEquals(TaskSchedulerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first notification posted is the recommendation, titled with the active profile's
		// name and opening MainActivity.
		Notification recommendation = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("PortalOne 1", recommendation.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(MainActivity.class.getName(), shadowOf(recommendation.contentIntent).getSavedIntent().getComponent().getClassName());

		// Any other action is ignored: no activity and no service is started.
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void schedulerSetsTheNextUpdateCheckOnlyWithSelfUpdateOn() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Robolectric.buildService(TaskSchedulerService.class).startCommand(0, 1);
		// With self-update on, the next check is scheduled at a future time.
		assertTrue(shadowOf(alarms).getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis());
		// The scheduled list is cleared so that the second run's result stands alone.
		shadowOf(alarms).getScheduledAlarms().clear();
		// With self-update off, starting the service schedules no alarm.
		Bootstrap.getInstance().getUpdateSettings().setSelfUpdateEnabled(false);
		Robolectric.buildService(TaskSchedulerService.class).startCommand(0, 1);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void removedMediaListenerHearsNoMore() {
		MediaStateReceiver receiver = new MediaStateReceiver();
		List<String> heard = new ArrayList<>();
		MediaListener listener = new MediaListener() {
			public void onMediaMounted(String path) { heard.add("+" + path); }
			public void onMediaUnmounted(String path) { heard.add("-" + path); }
		};
		receiver.addListener(listener);
		// The listener is removed before the mount broadcast, so neither callback runs and heard
		// stays empty.
		receiver.removeListener(listener);
		receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb1")));
		assertEquals("[]", heard.toString());
	}
}
