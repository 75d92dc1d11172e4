/*
 * Callback receiving an array of latLongs strings and an array of promotion ids.
 */
package app.map.views;

public interface ResultCallback {

    void onResult(String[] latLongs, Integer[] promotionIds);
}
