/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics), which cannot run here. Events
 * are written to Logcat (tag "FA") and go nowhere else.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.EventDispatcher;
import unnamed.LogEventTask;

/** Logs the app's analytics events to Logcat. */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The queue the events go through (the app's code reaches it directly). */
    public final EventDispatcher a = new EventDispatcher();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event with its parameters. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        a.enqueue(new LogEventTask(a, null, name, params, false));
    }
}
