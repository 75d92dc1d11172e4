/*
 * Declares a geocode search lifecycle: initialize before use and onDestroy after, search and
 * cancel calls for queries, and publish or notifyComplete to hand results or an empty outcome to a
 * Listener.
 */
package app.geocode.service;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeService {


    public interface Listener {
        void send(String query);

        void onResults(List<GeocodeDescription> geocodeDescriptions, boolean complete);

        void onEmpty();
    }

    void initialize();

    void onDestroy();

    void search(String query);

    void cancelSearch();

    void notifyComplete();

    void publish(List<GeocodeDescription> geocodeDescriptions, boolean stop);

    void cancelAll();


}
