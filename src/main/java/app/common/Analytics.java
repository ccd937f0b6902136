/*
 * Wraps the analytics SDK's singleton so that every event passes through one of these static
 * calls. Each call reduces its input to an event name and a map of string parameters.
 * hasPermission is a plain permission check kept alongside.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's one door to the analytics service.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String name) {
        lib.sdk.analytics.Analytics.getInstance().onEvent(name, Collections.emptyMap());
    }

    public static void logEventWithParam(String name, String key, String value) {
        lib.sdk.analytics.Analytics.getInstance().onEvent(name, Collections.singletonMap(key, value));
    }

    public static void logEventJson(String name, JSONObject json) {
        // A LinkedHashMap keeps the JSON keys in their iteration order. String.valueOf turns every
        // value into text, nested objects and JSON null included.
        Map<String, String> params = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, String.valueOf(json.opt(key)));
        }
        lib.sdk.analytics.Analytics.getInstance().onEvent(name, params);
    }

    /**
     * Reports that the app reached a point of its flow (the code names it), from the given screen.
     */
    public static void report(String code, Context context) {
        // The context is not used; only the code is sent, as the code parameter of event_report.
        logEventWithParam("event_report", "code", code);
    }

    public static boolean hasPermission(Context context, String permission) {
        // True only when the permission is granted at the moment of the call.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
