package com.telvovia.stbemu.jsapi;

import com.telvovia.stbemu.jsapi.stb.context.ApiContext;
import com.telvovia.stbemu.web.StbWebView;

/** Base of the objects the page reaches through the web view; results go back through webView. */
public class JsApiBase {
    protected final StbWebView webView;

    public JsApiBase(ApiContext baseContext, StbWebView webView) {
        this.webView = webView;
    }
}
