package l6;

import com.google.firebase.messaging.FirebaseMessaging;

/** Stand-in for Firebase Messaging (not served): the continuation that subscribes to a topic. */
public final class a_2 {
    public final int mode;
    public final String topic;

    public a_2(int mode, String topic) {
        this.mode = mode;
        this.topic = topic;
    }

    /** Subscribes the task's messaging instance to the topic. */
    public Object a(Object messaging) {
        ((FirebaseMessaging) messaging).topics.add(topic);
        return null;
    }
}
