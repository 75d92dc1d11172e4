/*
 * Actions LoadActionPolicy chooses and LayerLoader.performAction carries out for one request.
 */
package app.layers.loader;

public enum LoadAction {
    LOAD_FROM_RAM, LOAD_FROM_DATABASE, DOWNLOAD, LOAD_FROM_DATABASE_AND_DOWNLOAD, DO_NOTHING
}
