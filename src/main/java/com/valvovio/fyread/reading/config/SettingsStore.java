/*
 * A single shared store that writes reading settings to the "read_settings" preferences. In load
 * it copies the saved page mode and script mode into ReadSettings' static fields.
 */
package com.valvovio.fyread.reading.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvovio.fyread.reading.ReadingAppGlobal;

/**
 * 阅读设置存于 SharedPreferences：翻页方式存在 "PageMode"，简繁体存在 "1"
 */
public class SettingsStore {
    private static final SettingsStore instance = new SettingsStore();

    public static SettingsStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return ReadingAppGlobal.getContext().getSharedPreferences("read_settings", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * 把存下的设置读回 ReadSettings
     */
    public void load() {
        // The current field values serve as defaults, so a key that was never saved leaves its
        // field unchanged.
        ReadSettings.pageMode = prefs().getString("PageMode", ReadSettings.pageMode);
        // The "1" key must be written with putInt; getInt on a value stored as a string throws
        // ClassCastException.
        ReadSettings.chineseScriptMode = prefs().getInt("1", ReadSettings.chineseScriptMode);
    }
}
