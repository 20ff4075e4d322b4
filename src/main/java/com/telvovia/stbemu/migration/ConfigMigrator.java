package com.telvovia.stbemu.migration;

import android.util.Xml;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.util.logging.Logger;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * Reads what older versions kept in shared-preferences files in the app directory: the settings in the
 * app's default preferences, each profile in "profile_<id>.xml". A key names the property it sets.
 */
public class ConfigMigrator {
    private static final Logger log = Logger.getLogger(ConfigMigrator.class);
    private final Bootstrap bootstrap;

    public ConfigMigrator(Bootstrap bootstrap) {
        this.bootstrap = bootstrap;
    }

    /** The default settings, with the old values over them when the old preferences can be read. */
    public AppConfig migrateConfig() {
        AppConfig config = Bootstrap.getDefaultSettings();
        File old = file(DeviceUtils.getContext().getPackageName() + "_preferences");
        if (old.exists()) {
            try {
                read(old, config);
            } catch (Exception e) {
                log.error("Cannot read old settings: " + e);
            }
        }
        return config;
    }

    /** A new profile with the values of "<uid>.xml" over the defaults; throws when the file cannot be read. */
    public DatabaseRecord migrateProfile(String uid) throws Exception {
        DatabaseRecord profile = bootstrap.createProfile(null);
        read(file(uid), profile);
        return profile;
    }

    private static File file(String name) {
        return new File(DeviceUtils.getAppDirectory(), name + ".xml");
    }

    /** A map entry is <string name="k">text</string> or <int|long|boolean|float name="k" value="v"/>. */
    private static void read(File file, Object target) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String key = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
                if (key == null) continue;
                String value = "string".equals(parser.getName()) ? parser.nextText() : parser.getAttributeValue(null, "value");
                Field field;
                try {
                    field = target.getClass().getDeclaredField(key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                Class<?> type = field.getType();
                field.setAccessible(true);
                field.set(target, type == String.class ? (Object) value : type == boolean.class ? (Object) Boolean.valueOf(value)
                        : type == int.class ? (Object) Integer.valueOf(value) : (Object) Long.valueOf(value));
            }
        }
    }
}
