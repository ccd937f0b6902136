// Stand-in for the reflection-mirror library whose MethodDef the battery monitor reads (no registry
// serves it): a hidden platform method looked up by name, or null where the platform lacks it.
package Reflection;

import java.lang.reflect.Method;

public final class MethodDef<T> {
    private final Method method;

    private MethodDef(Method method) {
        this.method = method;
    }

    /** The no-argument method {@code name} of {@code className}, or null when either is missing. */
    public static <T> MethodDef<T> of(String className, String name) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(name);
            method.setAccessible(true);
            return new MethodDef<>(method);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public T invoke(Object receiver, Object... args) throws Exception {
        return (T) method.invoke(receiver, args);
    }
}
