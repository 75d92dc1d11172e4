/*
 * Exposes an item's kind code and its numeric id, with no further behavior.
 */
package app.map.identity;

public interface IdentifiedItem {
    public int getKind();
    public long getId();
}
