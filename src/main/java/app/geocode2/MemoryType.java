package app.geocode2;

/**
 * Typ pamięci geocode.
 */
public enum MemoryType {

    /**
     * EditDatabase makes one table per constant, e.g. edit_city. A new constant gets its table
     * only when the database is created.
     */
    CITY,

    STREET
}
