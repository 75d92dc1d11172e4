/*
 * The three download states, each mapped to one state object by the context.
 */
package app.poi.download.state;

public enum PoiDownloadStateType {
    UNKNOWN,
    FAIL,
    OK
}
