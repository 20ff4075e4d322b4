/*
 * Translates numeric key codes from the remote-control app into RemoteKeys button names. Codes
 * without a mapping pass through as their own decimal text, so the method never returns null.
 */
package com.telvovia.stbemu.remote;

import com.telvovia.stbemu.web.api.types.RemoteKeys;

public class KeyMapper {

	public static final Integer KEY_HOME_CODE = 122;
	public static final Integer KEY_END_CODE = 123;

	// Maps a key code received from the remote control app to a button name
	static String keyCodeToButton(int keyCode, int location) {
		String btnName;

		// Several codes share one name: 16777220 and 16777221 both give BTN_OK, 16777219 and
		// 16777313 both give BTN_BACK, and each colour button appears twice, for 16777264 to
		// 16777267 and for 16777492 to 16777495.
		switch (keyCode) {
			case 43:
				btnName = RemoteKeys.BTN_VOLUME_UP;
				break;

			case 45:
				btnName = RemoteKeys.BTN_VOLUME_DOWN;
				break;

			case 48:
				btnName = RemoteKeys.BTN_KEYPAD_0;
				break;

			case 49:
				btnName = RemoteKeys.BTN_KEYPAD_1;
				break;

			case 50:
				btnName = RemoteKeys.BTN_KEYPAD_2;
				break;

			case 51:
				btnName = RemoteKeys.BTN_KEYPAD_3;
				break;

			case 52:
				btnName = RemoteKeys.BTN_KEYPAD_4;
				break;

			case 53:
				btnName = RemoteKeys.BTN_KEYPAD_5;
				break;

			case 54:
				btnName = RemoteKeys.BTN_KEYPAD_6;
				break;

			case 55:
				btnName = RemoteKeys.BTN_KEYPAD_7;
				break;

			case 56:
				btnName = RemoteKeys.BTN_KEYPAD_8;
				break;

			case 57:
				btnName = RemoteKeys.BTN_KEYPAD_9;
				break;

			case 66:
				btnName = RemoteKeys.BTN_VIDEO_REWIND;
				break;

			case 70:
				btnName = RemoteKeys.BTN_VIDEO_FORWARD;
				break;

			case 82:
				btnName = RemoteKeys.BTN_VIDEO_PLAY_PAUSE;
				break;

			case 83:
				btnName = RemoteKeys.BTN_VIDEO_STOP;
				break;

			case 89:
				btnName = RemoteKeys.BTN_INFO;
				break;

			case 96:
				btnName = RemoteKeys.BTN_MUTE;
				break;

			case 16777216:
				btnName = RemoteKeys.BTN_EXIT;
				break;

			case 16777217:
				// For this code only, location picks the direction: 0 gives BTN_CHANNEL_PLUS and
				// any other value gives BTN_CHANNEL_MINUS. Every other code ignores location.
				btnName = location == 0 ? RemoteKeys.BTN_CHANNEL_PLUS : RemoteKeys.BTN_CHANNEL_MINUS;
				break;

			case 16777219:
				btnName = RemoteKeys.BTN_BACK;
				break;

			case 16777220:
				btnName = RemoteKeys.BTN_OK;
				break;

			case 16777221:
				btnName = RemoteKeys.BTN_OK;
				break;

			case 16777234:
				btnName = RemoteKeys.BTN_LEFT;
				break;

			case 16777235:
				btnName = RemoteKeys.BTN_UP;
				break;

			case 16777236:
				btnName = RemoteKeys.BTN_RIGHT;
				break;

			case 16777237:
				btnName = RemoteKeys.BTN_DOWN;
				break;

			case 16777238:
				btnName = RemoteKeys.BTN_PG_UP;
				break;

			case 16777239:
				btnName = RemoteKeys.BTN_PG_DOWN;
				break;

			case 16777264:
				btnName = RemoteKeys.BTN_RED;
				break;

			case 16777265:
				btnName = RemoteKeys.BTN_GREEN;
				break;

			case 16777266:
				btnName = RemoteKeys.BTN_YELLOW;
				break;

			case 16777267:
				btnName = RemoteKeys.BTN_BLUE;
				break;

			case 16777268:
				btnName = RemoteKeys.BTN_REFRESH;
				break;

			case 16777269:
				// This is a literal rather than a RemoteKeys constant, so changes to RemoteKeys do
				// not affect it.
				btnName = "BTN_ASPECT_RATIO";
				break;

			case 16777273:
				btnName = RemoteKeys.BTN_TV;
				break;

			case 16777274:
				btnName = RemoteKeys.BTN_MENU;
				break;

			case 16777313:
				btnName = RemoteKeys.BTN_BACK;
				break;

			case 16777492:
				btnName = RemoteKeys.BTN_RED;
				break;

			case 16777493:
				btnName = RemoteKeys.BTN_GREEN;
				break;

			case 16777494:
				btnName = RemoteKeys.BTN_YELLOW;
				break;

			case 16777495:
				btnName = RemoteKeys.BTN_BLUE;
				break;

			default:
				// For example, code 1000 returns "1000".
				btnName = Integer.toString(keyCode);
				break;
		}

		return btnName;
	}


}
