/*
 * Declares presenter operations for startup, short queries, full queries and clearing, plus a
 * nested listener for a cleared search and for remote or local result lists.
 */
package app.search.geocode;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeSearchPresenter {
    void initialize();

    void queryShortText(String text);

    void clearResults();

    void sendQuery(String query);

    interface Listener {
        void onSearchCleared();

        void onRemoteResults(List<GeocodeDescription> result);

        void onLocalResults(List<GeocodeDescription> result);
    }
}
