package com.zenralix.policy;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One page of the policy. A missing key, or a value of another type, gives the caller's default.
 */
public class PolicyPreferences {
    private final Map<String, Object> values;

    PolicyPreferences(Map<String, Object> values) {
        this.values = values;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defValue;
    }

    public byte[] getByteArray(String key, byte[] defValue) {
        Object value = values.get(key);
        return value instanceof byte[] ? (byte[]) value : defValue;
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        Object value = values.get(key);
        return value instanceof String[] ? new HashSet<>(Arrays.asList((String[]) value)) : defValue;
    }

    /** Null when the page holds no interval under this key. */
    public TimeInterval getTimeInterval(String key) {
        Object value = values.get(key);
        return value instanceof TimeInterval ? (TimeInterval) value : null;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> item : new TreeMap<>(values).entrySet()) {
            Object value = item.getValue();
            String shown;
            if (value instanceof byte[]) {
                shown = ((byte[]) value).length + " bytes";
            } else if (value instanceof String[]) {
                shown = Arrays.toString((String[]) value);
            } else if (value instanceof int[]) {
                shown = Arrays.toString((int[]) value);
            } else {
                shown = String.valueOf(value);
            }
            text.append("  ").append(item.getKey()).append(" = ").append(shown).append('\n');
        }
        return text.toString();
    }

    /**
     * A minimum time between two showings. It has expired when it was never asked, or when its
     * interval has passed since it last answered expired (or the clock went back); each caller asks
     * just before it shows, so an expired answer starts the interval anew.
     */
    public static final class TimeInterval {
        private final SharedPreferences shownTimes;
        private final String name;
        private final long intervalMillis;

        TimeInterval(SharedPreferences shownTimes, String name, long intervalMillis) {
            this.shownTimes = shownTimes;
            this.name = name;
            this.intervalMillis = intervalMillis;
        }

        public boolean isIntervalExpired() {
            long now = System.currentTimeMillis();
            long lastShown = shownTimes.getLong(name, 0);
            long elapsed = now - lastShown;
            boolean expired = lastShown == 0 || elapsed < 0 || elapsed >= intervalMillis;
            if (expired) {
                shownTimes.edit().putLong(name, now).apply();
            }
            return expired;
        }

        @Override
        public String toString() {
            return intervalMillis + " ms";
        }
    }
}
