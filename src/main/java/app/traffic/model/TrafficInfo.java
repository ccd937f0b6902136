/*
 * Pairs the month's used bytes with the warning threshold; warnBytes scales the threshold by its
 * unit in binary steps, and isOverWarn compares the two.
 */
package app.traffic.model;

/**
 * The month's mobile data use against the warning threshold (warn in the unit's size; 0 = no
 * warning set).
 */
public final class TrafficInfo {
    public static final int UNIT_MB = 1;
    public static final int UNIT_GB = 2;

    public final long used;
    public final long warn;
    public final int unit;

    public TrafficInfo(long used, long warn, int unit) {
        this.used = used;
        this.warn = warn;
        this.unit = unit;
    }

    public long warnBytes() {
        // Example: warn 2 with UNIT_GB gives 2 × 1,073,741,824 = 2,147,483,648 bytes; any unit
        // other than GB is taken as MB.
        return warn * (unit == UNIT_GB ? 1024L * 1024L * 1024L : 1024L * 1024L);
    }

    public boolean isOverWarn() {
        // Reaching the threshold exactly already counts as over.
        return warn > 0 && used >= warnBytes();
    }
}
