package com.telvovia.stbemu.upnp;

import com.google.a.a.c_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/** The Gson that writes JSON for the page: a field's name is the one its c_2 annotation gives. */
final class JsonHelper {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JsonHelper::nameOf).create();

    static Gson getInstance() {
        return GSON;
    }

    private static String nameOf(Field field) {
        c_2 name = field.getAnnotation(c_2.class);
        return name != null ? name.a() : field.getName();
    }
}
