package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import c4.e_2;
import e5.n_2;
import i6.g_2;

/**
 * Stand-in for Firebase Messaging (not served): one instance per app, whose topic task is
 * complete at once; the topics it is subscribed to are kept here and sent nowhere.
 */
public final class FirebaseMessaging {
    public static e_2 l;
    static FirebaseMessaging instance;

    public final g_2 app;
    public final n_2 h = new n_2();
    public final Set<String> topics = new LinkedHashSet<>();

    FirebaseMessaging(g_2 app) {
        this.app = app;
        h.a(this);
    }

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }
}
