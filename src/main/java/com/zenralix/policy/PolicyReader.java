package com.zenralix.policy;

import android.content.SharedPreferences;

import app.policy.annotation.ValueType;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the policy's byte format, big-endian as DataOutputStream writes it:
 * int page count; per page: UTF name, int item count; per item: UTF key, byte ValueType code, then
 * the value: bool boolean; int32 int; int64 long; double double; string UTF; bytes int length and
 * the bytes; float float; timeInterval long milliseconds; stringArray int count and UTFs; intArray
 * int count and ints.
 */
final class PolicyReader {
    private PolicyReader() {
    }

    static Map<String, PolicyPreferences> read(byte[] data, SharedPreferences shownTimes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        Map<String, PolicyPreferences> pages = new HashMap<>();
        int pageCount = readCount(in);
        for (int i = 0; i < pageCount; i++) {
            String page = in.readUTF();
            Map<String, Object> values = new HashMap<>();
            int itemCount = readCount(in);
            for (int j = 0; j < itemCount; j++) {
                String key = in.readUTF();
                values.put(key, readValue(in, typeOf(in.readByte()), shownTimes, page + "/" + key));
            }
            pages.put(page, new PolicyPreferences(values));
        }
        if (in.available() > 0) {
            throw new IOException("policy: " + in.available() + " bytes after the last page");
        }
        return pages;
    }

    private static Object readValue(DataInputStream in, ValueType type, SharedPreferences shownTimes, String name)
            throws IOException {
        switch (type) {
            case boolValue:
                return in.readBoolean();
            case int32Value:
                return in.readInt();
            case int64Value:
                return in.readLong();
            case doubleValue:
                return in.readDouble();
            case stringValue:
                return in.readUTF();
            case bytesValue:
                byte[] bytes = new byte[readCount(in)];
                in.readFully(bytes);
                return bytes;
            case floatValue:
                return in.readFloat();
            case timeIntervalValue:
                return new PolicyPreferences.TimeInterval(shownTimes, name, in.readLong());
            case stringArrayValue:
                String[] strings = new String[readCount(in)];
                for (int i = 0; i < strings.length; i++) {
                    strings[i] = in.readUTF();
                }
                return strings;
            case intArrayValue:
                int[] ints = new int[readCount(in)];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return ints;
            default:
                throw new IOException("policy: no reader for " + type);
        }
    }

    private static ValueType typeOf(int code) throws IOException {
        for (ValueType type : ValueType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IOException("policy: unknown value type " + code);
    }

    // Every element takes at least one byte, so a count above the bytes left is a broken policy.
    private static int readCount(DataInputStream in) throws IOException {
        int count = in.readInt();
        if (count < 0 || count > in.available()) {
            throw new IOException("policy: bad count " + count);
        }
        return count;
    }
}
