// Stand-in for the push library's RemoteMessage (firebase-messaging needs Google's servers): a
// received push message, read from the extras of the intent that delivers it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String messageId;
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    /** Extras "google.message_id" and "from" name the message; the other string extras are its data. */
    public RemoteMessage(Bundle extras) {
        messageId = extras.getString("google.message_id");
        from = extras.getString("from");
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals("google.message_id") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
