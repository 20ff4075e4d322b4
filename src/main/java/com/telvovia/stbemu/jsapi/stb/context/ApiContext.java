package com.telvovia.stbemu.jsapi.stb.context;

/** The context the page's API objects are made with. */
public class ApiContext {
}
