/*
 * Two ways to create an instance during Gson deserialization. Every reflective or allocation
 * failure is turned into an unchecked RuntimeException that names the constructor or type.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.google.gson.internal.UnsafeAllocator;

/**
 * How Gson makes an object it deserializes into: through the class's no-args constructor, or,
 * for a class without one, by allocating it without running any constructor.
 */
public final class GsonConstructors {
    private GsonConstructors() {
    }

    public static Object newInstance(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is the exception thrown by the constructor body itself, so the reflective
            // wrapper does not hide it.
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            // Thrown when the constructor is not accessible, for example a private one on which
            // setAccessible was not called.
            throw new RuntimeException("Unexpected IllegalAccessException occurred", e);
        }
    }

    public static Object allocate(Class type) {
        try {
            // No constructor and no field initializer runs, so every field keeps its zero or null
            // default until deserialization fills it.
            return UnsafeAllocator.INSTANCE.newInstance(type);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a"
                    + " TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }
}
