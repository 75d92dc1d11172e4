package app.marker;

/**
 * Empty marker interface; ActionHolder implements it.
 */
public interface ActionMarker {
}
