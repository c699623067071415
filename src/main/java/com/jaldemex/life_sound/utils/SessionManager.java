/*
 * Reads and writes the app's saved state in one private SharedPreferences file. Objects such as
 * the user and the settings are stored as Gson JSON strings, while flags, the timer length, the
 * language and the token are stored as plain values. Each write uses apply, and clear removes
 * every key at once.
 */
package com.jaldemex.life_sound.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.modal.User;
import com.jaldemex.life_sound.retrofit.Const;

/**
 * The app's state in SharedPreferences, under the keys of Const.Key.
 */
public class SessionManager {
    private final SharedPreferences pref;
    private final Gson gson = new Gson();

    public SessionManager(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; each SessionManager built with
        // the same name shares the same data.
        pref = context.getSharedPreferences(Const.Key.PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveUser(User user) {
        // apply writes to disk in the background, but an immediate getUser already sees the new
        // value in memory.
        pref.edit().putString(Const.Key.USER, gson.toJson(user)).apply();
    }

    public User getUser() {
        // Returns null when no user has been saved, because Gson returns null for a null JSON
        // string.
        return gson.fromJson(pref.getString(Const.Key.USER, null), User.class);
    }

    public void saveAppSettings(GetAllData.Settings settings) {
        // Stored as JSON, so getAppSettings gets back the same count field.
        pref.edit().putString(Const.Key.Settings, gson.toJson(settings)).apply();
    }

    public GetAllData.Settings getAppSettings() {
        // Returns null if settings were never saved, so callers must check before reading the
        // count.
        return gson.fromJson(pref.getString(Const.Key.Settings, null), GetAllData.Settings.class);
    }

    public void saveFireBaseToken(String token) {
        pref.edit().putString(Const.Key.firebase_device_token, token).apply();
    }

    public String getFireBaseToken() {
        return pref.getString(Const.Key.firebase_device_token, null);
    }

    public void saveBooleanValue(String key, boolean value) {
        // The general boolean writer; setIsnoti and setIsTimerOn delegate to it, and in this class
        // it is the only way to write IS_PREMIUM.
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean isPremium() {
        // False until something stores true under IS_PREMIUM.
        return pref.getBoolean(Const.Key.IS_PREMIUM, false);
    }

    public void setIsnoti(boolean on) {
        saveBooleanValue(Const.Key.NOTIFICATION, on);
    }

    public boolean isNotiOn() {
        // False until setIsnoti(true) is stored.
        return pref.getBoolean(Const.Key.NOTIFICATION, false);
    }

    public void saveTimerTime(int seconds) {
        // The timer length in seconds; Global.convertSecondsToTimerTime formats it, for example
        // 5400 as "1 h 30 min".
        pref.edit().putInt(Const.Key.timer_time, seconds).apply();
    }

    public int getTimerTime() {
        // Returns 0 when no timer length has been saved.
        return pref.getInt(Const.Key.timer_time, 0);
    }

    public void setIsTimerOn(boolean on) {
        saveBooleanValue(Const.Key.TIMER, on);
    }

    public boolean isTimerOn() {
        return pref.getBoolean(Const.Key.TIMER, false);
    }

    public void saveLanguage(String language) {
        pref.edit().putString(Const.Key.LANGUAGE, language).apply();
    }

    public String getLanguage() {
        // Returns null until a language is saved.
        return pref.getString(Const.Key.LANGUAGE, null);
    }

    public void clear() {
        // Removes every key, including the Firebase token, the language and the premium flag, not
        // just the user.
        pref.edit().clear().apply();
    }
}
