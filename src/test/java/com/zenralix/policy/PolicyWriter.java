/*
 * Builds policy bytes for PolicyManager.load in tests, using DataOutputStream's big-endian ints
 * and longs and its length-prefixed modified UTF-8 strings. put groups entries by page in
 * LinkedHashMaps, so pages and keys come out in the order they were first put. A repeated page and
 * key replaces the value but keeps its first place. toBytes writes the page count, then each
 * page's name and entry count, then each entry's key, type code byte and value.
 */
package com.zenralix.policy;

import app.policy.annotation.ValueType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Test encoder for the byte format PolicyReader reads.
 */
public final class PolicyWriter {
    /**
     * Each entry is a two-slot array: the ValueType first, then the raw value.
     */
    private final Map<String, Map<String, Object[]>> pages = new LinkedHashMap<>();

    public PolicyWriter put(String page, String key, ValueType type, Object value) {
        // The value is stored untyped and only cast in toBytes, so a value of the wrong Java type
        // fails there with ClassCastException, not here.
        pages.computeIfAbsent(page, name -> new LinkedHashMap<>()).put(key, new Object[] {type, value});
        return this;
    }

    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(pages.size());
        for (Map.Entry<String, Map<String, Object[]>> page : pages.entrySet()) {
            // writeUTF writes a two-byte length first, so a page name or key over 65535 encoded
            // bytes fails with UTFDataFormatException.
            out.writeUTF(page.getKey());
            out.writeInt(page.getValue().size());
            for (Map.Entry<String, Object[]> item : page.getValue().entrySet()) {
                ValueType type = (ValueType) item.getValue()[0];
                Object value = item.getValue()[1];
                out.writeUTF(item.getKey());
                // The type code comes before the value, so a reader knows which of the cases
                // below, and so how many bytes, follow.
                out.writeByte(type.code);
                switch (type) {
                    case boolValue:
                        out.writeBoolean((Boolean) value);
                        break;
                    case int32Value:
                        out.writeInt((Integer) value);
                        break;
                    case int64Value:
                    // Both 64-bit kinds need a Long: passing 60000 rather than 60000L fails on the
                    // cast.
                    case timeIntervalValue:
                        out.writeLong((Long) value);
                        break;
                    case doubleValue:
                        out.writeDouble((Double) value);
                        break;
                    case stringValue:
                        out.writeUTF((String) value);
                        break;
                    case bytesValue:
                        // Byte and array values get an int count first, since unlike writeUTF
                        // strings they carry no length of their own; e.g. {1, 2} becomes 0, 0, 0,
                        // 2, 1, 2.
                        out.writeInt(((byte[]) value).length);
                        out.write((byte[]) value);
                        break;
                    case floatValue:
                        out.writeFloat((Float) value);
                        break;
                    case stringArrayValue:
                        out.writeInt(((String[]) value).length);
                        for (String s : (String[]) value) {
                            out.writeUTF(s);
                        }
                        break;
                    case intArrayValue:
                        out.writeInt(((int[]) value).length);
                        for (int i : (int[]) value) {
                            out.writeInt(i);
                        }
                        break;
                }
            }
        }
        return bytes.toByteArray();
    }
}
