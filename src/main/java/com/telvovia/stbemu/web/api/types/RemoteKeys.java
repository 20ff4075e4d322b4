/*
 * Holds one string constant per remote-control button. As static final String fields they are
 * compile-time constants, so any code using them gets the value inlined at compile time and must
 * be recompiled if a value changes.
 */
package com.telvovia.stbemu.web.api.types;

/**
 * Button names that remote key presses are handed to the page as. Each value is the name itself.
 */
public final class RemoteKeys {

	/**
	 * Volume up and down.
	 */
	public static final String BTN_VOLUME_UP = "BTN_VOLUME_UP";
	public static final String BTN_VOLUME_DOWN = "BTN_VOLUME_DOWN";
	/**
	 * Digit keys, one constant per digit from 0 to 9.
	 */
	public static final String BTN_KEYPAD_0 = "BTN_KEYPAD_0";
	public static final String BTN_KEYPAD_1 = "BTN_KEYPAD_1";
	public static final String BTN_KEYPAD_2 = "BTN_KEYPAD_2";
	public static final String BTN_KEYPAD_3 = "BTN_KEYPAD_3";
	public static final String BTN_KEYPAD_4 = "BTN_KEYPAD_4";
	public static final String BTN_KEYPAD_5 = "BTN_KEYPAD_5";
	public static final String BTN_KEYPAD_6 = "BTN_KEYPAD_6";
	public static final String BTN_KEYPAD_7 = "BTN_KEYPAD_7";
	public static final String BTN_KEYPAD_8 = "BTN_KEYPAD_8";
	public static final String BTN_KEYPAD_9 = "BTN_KEYPAD_9";
	/**
	 * Playback controls: rewind, forward, a combined play/pause, and stop.
	 */
	public static final String BTN_VIDEO_REWIND = "BTN_VIDEO_REWIND";
	public static final String BTN_VIDEO_FORWARD = "BTN_VIDEO_FORWARD";
	public static final String BTN_VIDEO_PLAY_PAUSE = "BTN_VIDEO_PLAY_PAUSE";
	public static final String BTN_VIDEO_STOP = "BTN_VIDEO_STOP";
	/**
	 * General buttons for info, mute and exit.
	 */
	public static final String BTN_INFO = "BTN_INFO";
	public static final String BTN_MUTE = "BTN_MUTE";
	public static final String BTN_EXIT = "BTN_EXIT";
	/**
	 * Channel stepping up and down.
	 */
	public static final String BTN_CHANNEL_PLUS = "BTN_CHANNEL_PLUS";
	public static final String BTN_CHANNEL_MINUS = "BTN_CHANNEL_MINUS";
	/**
	 * Navigation: back, OK, the four arrows, then page up and page down.
	 */
	public static final String BTN_BACK = "BTN_BACK";
	public static final String BTN_OK = "BTN_OK";
	public static final String BTN_LEFT = "BTN_LEFT";
	public static final String BTN_UP = "BTN_UP";
	public static final String BTN_RIGHT = "BTN_RIGHT";
	public static final String BTN_DOWN = "BTN_DOWN";
	public static final String BTN_PG_UP = "BTN_PG_UP";
	public static final String BTN_PG_DOWN = "BTN_PG_DOWN";
	/**
	 * The four colour buttons.
	 */
	public static final String BTN_RED = "BTN_RED";
	public static final String BTN_GREEN = "BTN_GREEN";
	public static final String BTN_YELLOW = "BTN_YELLOW";
	public static final String BTN_BLUE = "BTN_BLUE";
	/**
	 * Refresh, TV and menu buttons.
	 */
	public static final String BTN_REFRESH = "BTN_REFRESH";
	public static final String BTN_TV = "BTN_TV";
	public static final String BTN_MENU = "BTN_MENU";

	/**
	 * Private so that the class serves only as a holder of constants.
	 */
	private RemoteKeys() {
	}
}
