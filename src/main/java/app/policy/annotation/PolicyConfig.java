/*
 * Runtime-visible annotation carrying a numeric version and an array of policy item annotations.
 */
package app.policy.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PolicyConfig {
    long version() default 0;
    PolicyItem[] policyItem() default {};
}
