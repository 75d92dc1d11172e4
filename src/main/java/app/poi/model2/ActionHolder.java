/*
 * Lets a point store and return its current minimize state.
 */
package app.poi.model2;

import app.poi.model.types.MinimizeState;

public interface ActionHolder {
    void setAction(final MinimizeState action);
    MinimizeState getAction();
}
