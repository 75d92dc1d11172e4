/*
 * Declares an empty class with no fields or methods.
 */
package app.map.events;

public class LayerPlaceholder {
}
