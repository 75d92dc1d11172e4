/*
 * Names two search origins: geocode lookup and history.
 */
package app.search.geocode;

public enum SearchSource {
    GEOCODE, HISTORY
}
