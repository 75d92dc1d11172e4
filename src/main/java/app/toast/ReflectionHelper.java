package app.toast;

import java.lang.reflect.Constructor;

/**
 * Creates instances of classes known only at run time through their public constructors.
 * Returns null when the class is null or can't be created with the given arguments.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * Uses the constructor declared with exactly the given parameter types.
     */
    public static Object create(Class<?> type, Object arg1, Object arg2, Class<?> argType1, Class<?> argType2) {
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(argType1, argType2).newInstance(arg1, arg2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the first one-parameter constructor that accepts the argument.
     */
    public static Object create(Class<?> type, Object arg) {
        if (type == null) {
            return null;
        }
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == 1 && (arg == null || parameterTypes[0].isInstance(arg))) {
                try {
                    return constructor.newInstance(arg);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
