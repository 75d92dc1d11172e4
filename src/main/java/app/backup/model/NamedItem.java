package app.backup.model;

/**
 * Implemented by classes that expose a name.
 */
public interface NamedItem {

    /**
     * Single accessor shared by every named type; no further contract is imposed.
     */
    String getName();
}
