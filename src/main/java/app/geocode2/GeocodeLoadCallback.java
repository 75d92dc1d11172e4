/*
 * Receives a geocode load's success flag with its results, plus a separate update signal that
 * carries no arguments.
 */
package app.geocode2;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeLoadCallback {
    void onLoaded(boolean result, List<GeocodeDescription> geocodes);
    void onUpdate();
}
