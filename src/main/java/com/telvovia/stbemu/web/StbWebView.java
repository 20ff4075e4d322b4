package com.telvovia.stbemu.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that shows the portal page. executeJs may be called from any thread: the script
 * runs on the view's thread.
 */
public class StbWebView extends WebView {
	@SuppressLint("SetJavaScriptEnabled")
	public StbWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}

	public void executeJs(final String script) {
		post(() -> evaluateJavascript(script, null));
	}
}
