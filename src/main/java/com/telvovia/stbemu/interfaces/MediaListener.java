package com.telvovia.stbemu.interfaces;

/**
 * Told by MediaStateReceiver when a storage medium is mounted or unmounted, with its path.
 */
public interface MediaListener {
	void onMediaMounted(String path);

	void onMediaUnmounted(String path);
}
