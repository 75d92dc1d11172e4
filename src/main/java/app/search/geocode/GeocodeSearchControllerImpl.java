/*
 * Routes a geocode search screen's input and results between a GeocodeSearchView, a presenter it
 * creates and a GeocodeWorker it creates. Typed text goes either to the presenter as a short query
 * or to the worker as a full search. The worker calls back here through GeocodeService.Listener,
 * and those callbacks show results on the view, close the view when a search is empty, or pass a
 * query on to the presenter. Network and local result lists are handed to the worker's publish
 * with a flag that tells them apart, and clicks lead to tracking, a link, or a details view that
 * needs a known location.
 */
package app.search.geocode;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.events2.LastLocationStore;
import app.geocode.service.GeocodeService;
import app.geocode.service.GeocodeWorker;
import app.analytics.screen.ScreenAnalytics;
import app.roadservice.model.PlaceType;
import app.util4.BlaBlaAdUtils;
import list.item.ListItem;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.geocode.GeocodeHistoryItem;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class GeocodeSearchControllerImpl implements
        GeocodeSearchController, GeocodeService.Listener {

    private GeocodeSearchView searchView;

    private GeocodeSearchPresenter presenter;

    private GeocodeService searchListController;

    /**
     * Passed to trackClick as its last argument: 668 for history items that are user places and
     * 667 for all other history items.
     */
    private final static int REQUEST_CODE_STANDARD = 667;
    private final static int REQUEST_CODE_USER_PLACE = 668;

    public GeocodeSearchControllerImpl(GeocodeSearchView searchView, boolean populateListWithResults) {
        this.searchView = searchView;

        // The presenter receives this controller, and the boolean is passed through unchanged.
        presenter = new GeocodeSearchPresenterImpl(this, populateListWithResults);

        // The worker gets this controller as its listener, so onResults, onEmpty and send below
        // are its callbacks.
        searchListController = new GeocodeWorker(this);
    }

    private void handleHistoryItemClick(GeocodeHistoryItem item) {
        // Header rows are not tracked.
        if(item.getType() == GeocodeHistoryItem.ItemType.HEADER) return;

        ScreenAnalytics screenAnalytics = ScreenAnalytics.INSTANCE;
        int screenId = screenAnalytics.getCurrentScreen();

        if (item.getDescription().getPlaceType() == PlaceType.USER_PLACE) {
            screenAnalytics.trackClick(new ArrayList<>(), screenId, REQUEST_CODE_USER_PLACE);
        } else {
            screenAnalytics.trackClick(new ArrayList<>(), screenId, REQUEST_CODE_STANDARD);
        }
    }

    @Override
    public void onStart() {
        presenter.clearResults();
        searchListController.cancelAll();
    }

    @Override
    public void onItemClicked(Object item) {
        GeocodeDescription description = null;
        if (item instanceof GeocodeDescription) {
            description = (GeocodeDescription) item;
            // A description whose extra state is 1, 2 or 3 ends the click here with no action.
            if (description.getExtraState() == 2
                    || description.getExtraState() == 1
                    || description.getExtraState() == 3) {
                return;
            }
        }

        // A history item is tracked first, and its description then falls through to the details
        // step at the end of this method.
        if (item instanceof GeocodeHistoryItem) {
            handleHistoryItemClick((GeocodeHistoryItem) item);

            description = ((GeocodeHistoryItem) item).getDescription();
        }

        // List items are handled entirely in this block, which then returns: view type 4 opens the
        // ad link; otherwise a non-empty action URL goes to the web view with the view's context
        // cast to Activity; otherwise any view type except 1 shows details; and view type 1 is
        // opened as an item.
        if (item instanceof ListItem) {
            ListItem feedItem = (ListItem) item;
            String actionUrl = feedItem.getGeocode().getActionUrl();

            if (feedItem.getViewType() == 4) {
                BlaBlaAdUtils.openIosAdjustLink(searchView.getContext());
            } else if (actionUrl != null && !actionUrl.isEmpty()) {
                ExWebView.handleUrl(actionUrl, (Activity) searchView.getContext(), null);
            } else if (feedItem.getViewType() != 1) {
                // Showing details needs a best known location; without one, a short no-GPS toast
                // appears instead.
                if (LastLocationStore.INSTANCE.getBestLocation() == null) {
                    Toast.makeText(App.getContext(), R.string.no_gps_signal, Toast.LENGTH_SHORT).show();
                } else {
                    searchView.showDetails(feedItem.getGeocode());
                }
            } else {
                searchView.openItem(item);
            }
            return;
        }

        // Reached for plain descriptions and history items; any other item type leaves description
        // null, so nothing happens.
        if (description != null) {
            if (LastLocationStore.INSTANCE.getBestLocation() == null) {
                Toast.makeText(App.getContext(), R.string.no_gps_signal, Toast.LENGTH_SHORT).show();
            } else {
                searchView.showDetails(description);
            }
        }
    }

    @Override
    public void onTextChanged(String query) {
        if (query == null) {
            return;
        }

        // Queries under three characters cancel the running search and go to the presenter, except
        // "bp" in any letter case, which gets a full search: "ab" goes to queryShortText, while
        // "BP" and "abc" go to search.
        if (query.length() < 3 && !query.toLowerCase().equals(GeocodeSearchView.BP_QUERY)) {
            searchListController.cancelSearch();
            presenter.queryShortText(query);
        } else {
            searchListController.search(query);
        }
    }

    @Override
    public void onResults(List<GeocodeDescription> filteredResults, boolean hasBeenPublished) {
        searchView.showResults(filteredResults, hasBeenPublished);
    }

    @Override
    public void onEmpty() {
        // The view is closed when the worker reports an empty search.
        searchView.close();
    }

    @Override
    public void onClearClicked() {
        // Clearing only notifies the worker; the presenter's results are not cleared here.
        searchListController.notifyComplete();
    }

    @Override
    public void onSuggestionSelected(Object suggestion) {
        // The suggestion must be a GeocodeDescription, otherwise this cast throws
        // ClassCastException.
        GeocodeDescription geocodeDescription = (GeocodeDescription) suggestion;
        String searchText;
        // The POI name takes precedence over the place name: city "City" with POI "Museum" gives
        // "City, Museum ", and with both names empty the text is "City, ". A trailing space
        // follows any name.
        if (!geocodeDescription.getPoiName().equals("")) {
            searchText = geocodeDescription.getCityName() + ", " +
                    geocodeDescription.getPoiName() + " ";
        } else if (!geocodeDescription.getPlaceName().equals("")) {
            searchText = geocodeDescription.getCityName() + ", " +
                    geocodeDescription.getPlaceName() + " ";
        } else {
            searchText = geocodeDescription.getCityName() + ", ";
        }
        searchView.setSearchText(searchText);
    }

    @Override
    public void onNetResults(List<GeocodeDescription> result) {
        // true marks network results, while onLocalResults passes false to the same publish call.
        searchListController.publish(result, true);
    }

    @Override
    public void onLocalResults(List<GeocodeDescription> result) {
        searchListController.publish(result, false);
    }

    @Override
    public void initialize() {
        // The presenter is initialized before the worker.
        presenter.initialize();
        searchListController.initialize();
    }

    @Override
    public void onDestroy() {
        searchListController.onDestroy();
    }

    @Override
    public void send(String query) {
        // The worker's send callback forwards its query to the presenter.
        presenter.sendQuery(query);
    }
}
