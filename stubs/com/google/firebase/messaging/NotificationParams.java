// Stands in for com.google.firebase.messaging.NotificationParams (firebase-messaging, not served): reads a message's data bundle.
package com.google.firebase.messaging;

import android.content.res.Resources;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

public final class NotificationParams {
    /** The message's data, a Bundle. */
    public final Object D;

    public NotificationParams(Bundle data) {
        this.D = data;
    }

    /** The key without its "gcm.n." prefix. */
    public static String z(String key) {
        return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
    }

    /** getString: the value under key, or under its "gcm.notification." form. */
    public String j(String key) {
        Bundle data = (Bundle) D;
        String value = data.getString(key);
        return value != null ? value : data.getString("gcm.notification." + z(key));
    }

    /** getBoolean */
    public boolean e(String key) {
        String value = j(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /** getInteger */
    public Integer g(String key) {
        String value = j(key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** getJSONArray */
    public JSONArray h(String key) {
        String value = j(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /** getLocalizedString: the plain value (messages here carry no localization keys). */
    public String i(Resources resources, String packageName, String key) {
        return j(key);
    }

    /** paramsForAnalyticsIntent: the "google.c.a." entries of the data. */
    public Bundle m() {
        Bundle data = (Bundle) D;
        Bundle params = new Bundle();
        for (String key : data.keySet()) {
            if (key.startsWith("google.c.a.")) {
                params.putString(key, data.getString(key));
            }
        }
        return params;
    }
}
