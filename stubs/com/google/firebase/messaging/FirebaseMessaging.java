// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging), which is
// not served here. Its tasks are the app's own task type (unnamed.ConfigTask). Topic subscriptions
// are kept in memory and complete at once; no message arrives.
package com.google.firebase.messaging;

import unnamed.ConfigTask;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Topic subscriptions of this app instance. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Subscribes to {@code topic}; the task is already complete and successful. */
    public ConfigTask subscribeToTopic(String topic) {
        topics.add(topic);
        return ConfigTask.forResult(null);
    }

    /** Drops {@code topic}; the task is already complete and successful. */
    public ConfigTask unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return ConfigTask.forResult(null);
    }

    /** The topics subscribed so far (a copy). */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }
}
