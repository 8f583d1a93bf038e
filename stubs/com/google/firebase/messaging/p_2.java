// Stand-in for Firebase Messaging's RemoteMessage (Firebase is not on the class path): a received
// message kept as its intent extras bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

/** A received push message. */
public final class p_2 {
    /** The message's extras as received. */
    public final Bundle a;

    private ArrayMap<String, String> data;

    public p_2(Bundle bundle) {
        this.a = bundle;
    }

    /** The data payload: the string extras other than the google./gcm. ones and from/collapse_key. */
    public ArrayMap<String, String> d() {
        if (data == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : a.keySet()) {
                Object value = a.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    /** The priority the message was delivered with: 1 high, 2 normal, 0 unknown. */
    public int z() {
        String priority = a.getString("google.delivered_priority");
        if (priority == null) {
            if ("1".equals(a.getString("google.priority_reduced"))) {
                return 2;
            }
            priority = a.getString("google.priority");
        }
        if ("high".equals(priority)) {
            return 1;
        }
        return "normal".equals(priority) ? 2 : 0;
    }
}
