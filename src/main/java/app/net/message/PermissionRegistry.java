/*
 * Keeps a per-class allow flag for messages in one static map, shared through the lazily created
 * singleton. Classes that were never registered count as allowed.
 */
package app.net.message;

import java.util.HashMap;
import java.util.Map;

public class PermissionRegistry {
    private static PermissionRegistry instance;
    /**
     * Static, so the flags do not depend on which instance is used.
     */
    private static Map<Class, Boolean> permissions = new HashMap<>();

    private PermissionRegistry() {
    }

    public static PermissionRegistry getInstance() {
        if (instance == null) {
            instance = new PermissionRegistry();
        }

        return instance;
    }

    /**
     * Only flips classes already in the map; classes registered later keep their own flag.
     */
    public void allowAll() {
        for (Class messageClass : permissions.keySet()) {
            permissions.put(messageClass, true);
        }
    }

    public boolean isRegistered(Class messageClass) {
        return permissions.containsKey(messageClass);
    }

    public boolean isAllowed(Class messageClass) {
        if (isRegistered(messageClass)) {
            return permissions.get(messageClass);
        }

        // Unregistered classes default to allowed.
        return true;
    }

    /**
     * Registers the class with the given flag, or updates it if already present.
     */
    public void setAllowed(Class messageClass, boolean allowed) {
        permissions.put(messageClass, allowed);
    }
}
