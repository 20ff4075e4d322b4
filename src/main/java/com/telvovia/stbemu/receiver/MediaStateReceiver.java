/*
 * Turns media mount and unmount broadcasts into calls on registered MediaListener objects, passing
 * the path taken from the intent's data URI. The listeners live in a plain list owned by this
 * receiver and are notified in the order they were added.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.interfaces.MediaListener;

import java.util.ArrayList;

public class MediaStateReceiver extends BroadcastReceiver {
	private static final Logger log = Logger.getLogger(MediaStateReceiver.class);
	/**
	 * This is an ArrayList with no locking; adding or removing a listener from inside a
	 * notification makes the for-each loop throw ConcurrentModificationException.
	 */
	ArrayList<MediaListener> listeners = new ArrayList<>();

	public MediaStateReceiver() {
		super();
	}

	public void addListener(MediaListener listener) {
		// Duplicates are allowed, so a listener added twice is notified twice, and removeListener
		// drops only one copy.
		listeners.add(listener);
	}

	public void removeListener(MediaListener listener) {
		listeners.remove(listener);
	}

	private void notifyUnmounted(String mediaPath) {
		for (MediaListener listener : listeners) {
			listener.onMediaUnmounted(mediaPath);
		}
	}

	private void notifyMounted(String mediaPath) {
		for (MediaListener listener : listeners) {
			listener.onMediaMounted(mediaPath);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		log.debug("[MEDIA STATE]: " + action + ", data: " + intent.getData());

		// Any other action is only logged.
		if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
			notifyMounted(intent.getData().getPath());
		} else if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
			notifyUnmounted(intent.getData().getPath());
		}
	}
}
