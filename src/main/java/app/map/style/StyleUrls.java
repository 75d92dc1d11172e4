/*
 * Gives the map separate day and night style URLs.
 */
package app.map.style;

public interface StyleUrls {
    String getDayUrl();
    String getNightUrl();
}
