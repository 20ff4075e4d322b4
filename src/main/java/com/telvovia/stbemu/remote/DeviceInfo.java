/*
 * Holds the values advertised to remote-control clients. init() fills them from the settings, a
 * string resource and fixed values, and toJson() packs them into the info message that
 * ControlHandler sends back. init() must run first; otherwise the string entries are left out of
 * the JSON and the numbers are 0.
 */
package com.telvovia.stbemu.remote;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.DeviceUtils;
import com.vasilchmax.R;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfo {

	private int port, screenWidth, screenHeight;
	private String name, serialNumber, deviceId, deviceFamily, modes;


	void init() {
		this.name = Bootstrap.getInstance().getSettings().getDeviceName();
		this.deviceId = App.getApp().getString(R.string.remote_control_device_id);
		this.port = 9999;

		try {
			// Only the first 12 characters are kept; a shorter serial throws and is replaced by
			// the placeholder.
			this.serialNumber = DeviceUtils.getSerialNumber().substring(0, 12);
		} catch (StringIndexOutOfBoundsException e) {
			this.serialNumber = "- unknown -";
		}

		// The screen size and modes are fixed values, not read from the device.
		this.screenWidth = 1280;
		this.screenHeight = 720;
		this.deviceFamily = "unknown";
		this.modes = "KEYBOARD";
	}

	JSONObject toJson() {
		JSONObject info = new JSONObject();

		try {
			info.put("msgType", "info");
			info.put("name", name);
			info.put("type", deviceId);
			info.put("port", port);
			info.put("serialNumber", serialNumber);
			info.put("screenWidth", screenWidth);
			info.put("screenHeight", screenHeight);
			info.put("deviceFamily", deviceFamily);
			info.put("modes", modes);
		} catch (JSONException e) {
			// A failed put is printed, and the partly filled object is still returned.
			e.printStackTrace();
		}

		return info;
	}
}
