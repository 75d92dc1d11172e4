/*
 * Immutable holder for a string value, an index, a y value and an active flag, all set in the
 * constructor and read through getters.
 */
package oc.policy.model;

public class DocumentInfo {

    private String value;
    private int index;
    private int y;
    private boolean active;

    public DocumentInfo(String value, int index, int y, boolean active) {
        this.value = value;
        this.index = index;
        this.y = y;
        this.active = active;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    public int getY() {
        return y;
    }

    public boolean isActive() {
        return active;
    }
}
