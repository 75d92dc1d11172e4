/*
 * Supplies MapCallbacks; BaseMapFragment requires its host Context to implement this interface.
 */
package app.map.view;

public interface MapCallbacksProvider {

  MapCallbacks getMapCallbacks();
}
