/*
 * An immutable label and value pair for one detail line. Equality covers both fields, which lets
 * the detail adapter spot a changed value.
 */
package com.dalritor.server.ctswireless.function.wifilist;

import java.util.Objects;

/**
 * One line of the Wi-Fi detail page.
 */
public final class WifiDetailRow {
    public final String label;
    public final String value;

    public WifiDetailRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // label is dereferenced and must not be null; value may be null and is compared through
        // Objects.equals.
        return o instanceof WifiDetailRow && label.equals(((WifiDetailRow) o).label)
                && Objects.equals(value, ((WifiDetailRow) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value);
    }
}
