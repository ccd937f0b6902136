// Stand-in for the reflection-mirror library's field mirror (no registry serves it): a hidden
// platform field looked up by name; get gives null where the platform lacks the field.
package Reflection;

import java.lang.reflect.Field;

public final class FieldDef<T> {
    private final Field field;

    private FieldDef(Field field) {
        this.field = field;
    }

    public static <T> FieldDef<T> of(String className, String name) {
        Field field;
        try {
            field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException e) {
            field = null;
        }
        return new FieldDef<>(field);
    }

    @SuppressWarnings("unchecked")
    public T get(Object receiver) {
        if (field == null) {
            return null;
        }
        try {
            return (T) field.get(receiver);
        } catch (IllegalAccessException | RuntimeException e) {
            return null;
        }
    }
}
