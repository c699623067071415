// Stands in for Firebase Cloud Messaging, which gets no token without Google's servers: a token made once per install and the subscribed topics, kept in the app's SharedPreferences.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    /**
     * Any topic name is stored, unlike Firebase, which rejects names outside its allowed pattern.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return setTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return setTopic(topic, false);
    }

    /**
     * Firebase Cloud Messaging has no such getter; this stub adds it to read back the stored
     * topics.
     */
    public Set<String> getTopics() {
        return prefs().getStringSet("topics", new HashSet<>());
    }

    private Task<Void> setTopic(String topic, boolean on) {
        Set<String> topics = new HashSet<>(getTopics());
        if (on) topics.add(topic);
        else topics.remove(topic);
        prefs().edit().putStringSet("topics", topics).apply();
        return Tasks.forResult(null);
    }

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("messaging", Context.MODE_PRIVATE);
    }
}
