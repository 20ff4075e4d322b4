/*
 * Hosts the portal page in an StbWebView and passes events to it as JavaScript calls. onCreate
 * loads the active profile, sets up the view with a stbUPnP bridge and binds the UPnP service. It
 * then listens for media mount changes, database error events and, when settings enable it, remote
 * control keys, and finally posts a task to the view. onDestroy undoes each of these steps. Every
 * value handed to the page goes through JSONObject.quote before it is joined into a call.
 */
package com.telvovia.stbemu;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.interfaces.MediaListener;
import com.telvovia.stbemu.jsapi.stb.context.ApiContext;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.receiver.MediaStateReceiver;
import com.telvovia.stbemu.remote.RemoteControlService;
import com.telvovia.stbemu.upnp.UpnpBridge;
import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.web.StbWebView;
import com.vasilchmax.R;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * The main screen: shows the active profile's portal page and hands media and remote control
 * events on to it.
 */
public class MainActivity extends AppCompatActivity implements MediaListener {
	private static final Logger LOG = Logger.getLogger(MainActivity.class);
	/**
	 * Made once per activity; onCreate registers it and onDestroy unregisters it, so the two must
	 * stay paired.
	 */
	private final MediaStateReceiver mediaStateReceiver = new MediaStateReceiver();
	/**
	 * Stays null when remote control is off, which is why onDestroy checks it before
	 * unsubscribing.
	 */
	private rx.Subscription remoteControl;
	StbWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// App is told about this activity first, because onCloseDialogClick later finishes
		// whatever App reports as current.
		App.getApp().setCurrentActivity(this);
		// The profile has to be loaded here because runPendingTask reads it back from Bootstrap.
		Bootstrap.getInstance().loadActiveProfile();
		App.getApp().applyLocale();
		setContentView(R.layout.activity_main);
		webView = findViewById(R.id.web_view);
		// The bridge is added before any page loads, because a WebView only exposes an added
		// object to pages loaded after the call.
		webView.addJavascriptInterface(new UpnpBridge(new ApiContext(), webView), "stbUPnP");
		// The same shared provider object is passed later to unbindService; a different object
		// would not match this binding.
		bindService(new Intent(this, AndroidUpnpServiceImpl.class), DeviceUtils.getUpnpServiceProvider(), BIND_AUTO_CREATE);
		mediaStateReceiver.addListener(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// Mount broadcasts carry a file: URI, and a filter without a data scheme does not match
		// intents that carry data.
		filter.addDataScheme("file");
		registerReceiver(mediaStateReceiver, filter);
		EventBus.getDefault().register(this);
		// Posted rather than run at once, so it runs after onCreate returns, once the view is
		// attached.
		webView.post(MainActivityRunnable.create(this));
		if (Bootstrap.getInstance().getSettings().getRemoteControlEnabled()) {
			// The setting is read only here, so turning it on or off takes effect at the next
			// onCreate. Keys arrive in onRemoteKey, an error is only logged, and completion does
			// nothing.
			remoteControl = new RemoteControlService().start().subscribeOn(rx.schedulers.Schedulers.io())
							.subscribe(this::onRemoteKey, error -> LOG.warn("Remote control stopped: " + error), () -> { });
		}
	}

	/**
	 * Hands a remote control button name (or the code of an unknown key) to the page.
	 */
	void onRemoteKey(String button) {
		// For button OK this runs stbEvent.onRemoteKey("OK"); the quoting stops quotes in the name
		// from ending the JS string early.
		webView.executeJs("stbEvent.onRemoteKey(" + JSONObject.quote(button) + ")");
	}

	/**
	 * Loads the active profile's portal page.
	 */
	void runPendingTask() {
		// Uses the profile that onCreate loaded.
		String url = Bootstrap.getInstance().getProfile().getPortalUrl();
		LOG.info("Loading portal " + url);
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		// Unregistered first, so no error dialog can be posted to an activity that is being torn
		// down.
		EventBus.getDefault().unregister(this);
		if (remoteControl != null) {
			remoteControl.unsubscribe();
		}
		unregisterReceiver(mediaStateReceiver);
		// Must be the same provider instance that onCreate bound.
		unbindService(DeviceUtils.getUpnpServiceProvider());
		// Once the receiver is unregistered it gets no more broadcasts, so dropping the listener
		// here is the last step of the media teardown.
		mediaStateReceiver.removeListener(this);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here; any other id goes to the superclass.
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, AppSettings.class));
			return true;
		}
		// Rate and Register are handled by their action providers.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Both buttons share one listener, which tells them apart by the which argument.
		new AlertDialog.Builder(this)
						.setMessage(R.string.close_prompt_message)
						.setPositiveButton(R.string.yes, ClosePromptListener.getInstance())
						.setNegativeButton(R.string.no, ClosePromptListener.getInstance())
						.show();
	}

	/**
	 * The positive button closes the current activity; any other only closes the prompt.
	 */
	static void onCloseDialogClick(DialogInterface dialog, int which) {
		// Being static, it reaches the activity through App rather than through this.
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			App.getApp().getCurrentActivity().finish();
		}
	}

	/**
	 * DbManager posts a DatabaseErrorEvent from the thread that met the error.
	 */
	@Subscribe
	public void showDatabaseError(DatabaseErrorEvent event) {
		// The bus calls this on the poster's thread, so the dialog is built on the UI thread. Each
		// button gets its own listener bound to this activity.
		runOnUiThread(() -> new AlertDialog.Builder(this)
						.setMessage(R.string.db_error_message)
						.setPositiveButton(R.string.yes, MainActivityClickListener.create(this))
						.setNegativeButton(R.string.no, MainActivityClickListener.create(this))
						.show());
	}

	/**
	 * Dismisses the dialog, and on the positive button finishes this activity directly, unlike
	 * onCloseDialogClick, which finishes App's current activity.
	 */
	void onDialogClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			finish();
		}
	}

	@Override
	public void onMediaMounted(String path) {
		// For path usb this runs stbEvent.onMediaMounted("usb").
		webView.executeJs("stbEvent.onMediaMounted(" + JSONObject.quote(path) + ")");
	}

	@Override
	public void onMediaUnmounted(String path) {
		// Quoted the same way as onMediaMounted, so a path with quotes cannot break the call.
		webView.executeJs("stbEvent.onMediaUnmounted(" + JSONObject.quote(path) + ")");
	}
}
