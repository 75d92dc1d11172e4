/*
 * Two scope kinds, each carrying a fixed string identifier returned by getId.
 */
package app.notify.validation;

/**
 * Types of scopes
 */
public enum ScopeType {
    SERVICE("serviceScopeId"),

    TRIP("tripScopeId");

    private final String id;

    ScopeType(String id) {
        this.id = id;
    }

    public final String getId() {
        return id;
    }
}
