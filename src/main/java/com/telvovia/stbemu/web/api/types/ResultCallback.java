package com.telvovia.stbemu.web.api.types;

/**
 * One result item of the web API: a name to show and the value it stands for.
 */
public class ResultCallback {
	private final String name;
	private final String value;

	public ResultCallback(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
