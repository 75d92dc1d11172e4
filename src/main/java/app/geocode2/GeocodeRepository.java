/*
 * Contract for a geocode description store that reports loads to a GeocodeLoadCallback and hands
 * out two GeocodeHistory lists. It also offers per-entry edits, several kinds of lookup, sorting
 * by distance from a location and bulk replacement. Only the signatures are defined here, so call
 * order, threading and the meaning of the boolean result are left to implementations.
 */
package app.geocode2;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeRepository {

    void setListener(GeocodeLoadCallback listener);
    /**
     * Unlike setListener, this entry point returns a boolean whose meaning each implementation
     * defines.
     */
    boolean registerListener(GeocodeLoadCallback listener);

    /**
     * Podaje instancję historii ostatnio wpisywanych adresów
     *
     * @return instancja historii ostatnio wpisywanych adresów
     */
    GeocodeHistory getRecentHistory();

    /**
     * Podaje instancję historii ulubionych adresów
     *
     * @return instancja historii ulubionych adresów
     */
    GeocodeHistory getFavoriteHistory();

    void add(GeocodeDescription geocodeDescription);

    void remove(GeocodeDescription geocodeDescription);

    void update(GeocodeDescription geocodeDescription);

    void select(GeocodeDescription geocodeDescription);

    void setSearchText(String text);

    void setCityName(String text);

    List<GeocodeDescription> findExact(String name);

    List<GeocodeDescription> findByPrefix(String query);

    List<GeocodeDescription> search(String text);

    void sortByDistanceFrom(List<GeocodeDescription> list, ILocation here);

    void setOnline(boolean offline);

    void replaceAll(List<GeocodeDescription> list);

    void clearAll();

}
