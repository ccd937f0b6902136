/*
 * Runtime-visible annotation that describes one policy entry. It holds a key, a page, a value
 * type, one slot with its own default for each supported value kind, a user-override flag and a
 * build method name. The bytes slot defaults to a one-element array, not an empty one.
 */
package app.policy.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PolicyItem {
    String key() default "key_default";
    ValueType valueType() default ValueType.int32Value;
    String page() default "page_default";
    int intValue() default 0;
    String stringValue() default "";
    boolean booleanValue() default false;
    float floatValue() default 0.0F;
    long longValue() default 0;
    double doubleValue() default 0;
    byte[] bytesValue() default {0};
    int[] intArrayValue() default {};
    String[] stringArrayValue() default {};
    boolean userOverride() default false;
    String buildMethod() default "";
}
