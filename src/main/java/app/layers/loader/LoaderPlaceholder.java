/*
 * Declares an empty class with no fields or methods.
 */
package app.layers.loader;

public class LoaderPlaceholder {
}
