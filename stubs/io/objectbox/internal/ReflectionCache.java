// Stand-in for ObjectBox (its native core cannot load on Arm), written from the app's calls.
package io.objectbox.internal;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Finds entity fields by name (searching superclasses too) and reads or writes them. */
public final class ReflectionCache {
    private static final Map<String, Field> FIELDS = new ConcurrentHashMap<>();

    /** Returns null when the class has no field of that name. */
    public static Field getField(Class<?> clazz, String name) {
        return FIELDS.computeIfAbsent(clazz.getName() + "." + name, key -> {
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                }
            }
            return null;
        });
    }

    public static Object get(Object object, String name) {
        try {
            return getField(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Does nothing when the object has no such field. */
    public static void set(Object object, String name, Object value) {
        Field field = getField(object.getClass(), name);
        if (field == null) return;
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
