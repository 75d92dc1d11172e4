/*
 * Declares the operations a geocode search screen calls: lifecycle steps, text and click input,
 * clearing, choosing a suggestion, and delivery of network or local results.
 */
package app.search.geocode;

import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeSearchController {
    void onStart();
    void onItemClicked(Object item);
    void onTextChanged(String query);
    void onClearClicked();
    void onSuggestionSelected(Object suggestion);
    void onNetResults(List<GeocodeDescription> result);
    void onLocalResults(List<GeocodeDescription> result);
    void initialize();
    void onDestroy();
}
