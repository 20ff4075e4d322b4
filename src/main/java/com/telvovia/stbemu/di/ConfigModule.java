package com.telvovia.stbemu.di;

/** A module of the app's components; no injected class needs anything from it yet. */
public class ConfigModule {
}
