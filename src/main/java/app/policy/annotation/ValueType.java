/*
 * Lists the policy value kinds, each paired with a fixed integer code held in the public code
 * field.
 */
package app.policy.annotation;

public enum ValueType {
    boolValue(11),
    int32Value(12),
    int64Value(13),
    doubleValue(14),
    stringValue(15),
    bytesValue(16),
    floatValue(17),
    timeIntervalValue(31),
    stringArrayValue(32),
    intArrayValue(33)
    ;

    public int code;

    ValueType(int code) {
        this.code = code;
    }
}
