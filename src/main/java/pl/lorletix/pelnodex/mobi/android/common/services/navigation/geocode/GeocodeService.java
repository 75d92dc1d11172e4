/*
 * Searches stored geocode history and favourites, and runs server geocode queries for a bound
 * client. Local search normalises and lowercases the query and the entries, then keeps entries
 * where any word of the city, POI or place name starts with the query. requestGeocode sends a
 * GeocodeRequest through NetworkDispatcher. Its listener replaces the shared descriptions field,
 * adds marker entries and notifies the registered GeocodeCallback listeners. saveDescription fills
 * in POI names, can store the entry as a favourite, stores it in history and broadcasts its
 * coordinates as the navigation target. The caches and the listener list exist only after
 * onCreate.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkDispatcher;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import app.roadservice.model.PlaceType;
import app.geocode2.GeocodeHistory;
import app.geocode2.GeocodeTable;
import app.geocode2.SortOrder;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.GeocodeRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.GeocodeResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.StringNormalizer;

public class GeocodeService extends Service {

    /**
     * Every method that reads or changes this list synchronizes on the list itself.
     */
    private List<GeocodeCallback> listeners;

    private GeocodeHistory historyCache;
    private GeocodeHistory favouriteCache;
    private GeocodeSettings history;
    /**
     * One-shot flag: when set, the next saveDescription names the entry after lastPoiName, adds it
     * to favourites and clears the flag.
     */
    private boolean useCustomName;

    private final String separator = " ";

    /**
     * Holds the latest server results plus marker entries; the response listener replaces it and
     * requestGeocode returns it.
     */
    private List<GeocodeDescription> descriptions = new LinkedList<GeocodeDescription>();
    private String lastPoiName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.debug("GeocodeService - onCreate");

        listeners = new ArrayList<GeocodeCallback>();
        history = new GeocodeSettings();

        // The two caches use separate tables and opposite sort orders; history is created with 30
        // and favourites with 0.
        historyCache = new GeocodeHistory(GeocodeTable.HISTORY, 30, SortOrder.DESC);
        favouriteCache = new GeocodeHistory(GeocodeTable.FAVOURITE, 0, SortOrder.ASC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.debug("GeocodeService - onDestroy");
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /**
     * Favourites come first, then history, with no deduplication, so an entry held in both caches
     * appears twice.
     */
    public List<GeocodeDescription> search(String query) {
        List<GeocodeDescription> result = searchFavourites(query);

        result.addAll(searchHistory(query));

        return result;
    }

    public List<GeocodeDescription> searchFavourites(String query) {
        List<GeocodeDescription> result = getFavouriteCache().getAll();
        // An empty query returns the whole cache unfiltered; a null query throws
        // NullPointerException here.
        if (query.length() != 0)
            result = filterDescriptions(result, query);
        return result;
    }

    public List<GeocodeDescription> searchHistory(String query) {
        List<GeocodeDescription> result = getHistoryCache().getAll();
        if (query.length() != 0)
            result = filterDescriptions(result, query);
        return result;
    }

    private List<GeocodeDescription> filterDescriptions(
            Collection<GeocodeDescription> descriptions, String query) {

        List<GeocodeDescription> result = new LinkedList<GeocodeDescription>();

        StringNormalizer normalizer = new StringNormalizer();
        // The query and every field go through the same normalizer and lowercasing, so matching
        // ignores case and whatever the normalizer removes.
        query = normalizer.normalize(query).toLowerCase();

        for (GeocodeDescription d : descriptions) {
            if (d != null) {
                // A missing field becomes an empty string, which splits into a single empty part;
                // that part can match only an empty query.
                String city = "";
                String poi = "";
                String place = "";
                if (d.getCityName() != null) {
                    city = normalizer.normalize(d.getCityName()).toLowerCase();
                }
                if (d.getPoiName() != null) {
                    poi = normalizer.normalize(d.getPoiName()).toLowerCase();
                }
                if (d.getPlaceName() != null) {
                    place = normalizer.normalize(d.getPlaceName()).toLowerCase();
                }

                // Splitting on a single space tests each word separately, so a query can match the
                // start of any word, not only the first one.
                String[] cityParts = city.split(separator);
                String[] poiParts = poi.split(separator);
                String[] placeParts = place.split(separator);

                // Example: city "Nowy Targ" splits into nowy and targ; the query ta matches targ,
                // while arg matches neither word.
                if (containsPrefix(cityParts, query) || containsPrefix(poiParts, query)
                        || containsPrefix(placeParts, query)) {
                    result.add(d);
                }
            }
        }
        return result;
    }

    public boolean containsPrefix(String[] array, String query) {
        boolean result = false;
        for (int i = 0; i < array.length; i++) {
            // A part shorter than the query cannot match. For longer parts, checking that the
            // leading substring contains the query amounts to a startsWith test.
            if (array[i].length() >= query.length()
                    && array[i].substring(0, query.length()).contains(query)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public List<GeocodeDescription> requestGeocode(String query) {

        // The query is only lowercased here, not passed through the normalizer as in local
        // filtering.
        query = query.toLowerCase();

        GeocodeRequest request = new GeocodeRequest();
        request.setQuery(query);
        request.setConnectionTimeout(4000);
        request.setReadTimeout(5000);

        Location lastLocation = LocationProvider.getLastLocation();
        // Without a location fix the request carries no coordinates, and updateDistances below
        // changes nothing.
        if (lastLocation != null)
            request.setCoordinates(new Coordinates(lastLocation));

        MessageListener listener = new MessageListener() {
            @Override
            public void onMessageReceived(InboundMessage message,
                                          NetworkMessage originalMessage) {

                if (message instanceof GeocodeResponse) {

                    GeocodeResponse data = (GeocodeResponse) message;
                    // The field now refers to the response's own list, so the marker added below
                    // changes that list.
                    descriptions = data.getDescriptions();
                    // An empty response gets one marker entry built with 3, so listeners still
                    // receive a non-empty list.
                    if (descriptions.size() == 0)
                        descriptions.add(new GeocodeDescription(3));
                    // insertDivider copies the field into a new list, and that copy becomes the
                    // field and is what listeners receive.
                    descriptions = insertDivider();
                    notifyListeners(descriptions);
                }
            }

            @Override
            public void onMessageKafkaReceived(InboundMessage message, NetworkMessage originalMessage) {

            }

            @Override
            public void onMessageTicketReceiving(NetworkMessage originalMessage) {
            }

            @Override
            public void onMessageFail(NetworkMessage message) {
                MessageType type = MessageType.fromClass(message.getClass());
                if (type == MessageType.GEOCODE_REQUEST) {
                    // On failure a leading 3-entry is removed, and a 1-entry is put at the front
                    // unless one is already there. This keeps repeated failures from stacking
                    // markers.
                    if (descriptions.size() > 0
                            && descriptions.get(0).getExtraState() == 3)
                        descriptions.remove(0);
                    if (descriptions.size() == 0 || descriptions.get(0).getExtraState() != 1)
                        descriptions.add(0, new GeocodeDescription(1));
                    notifyListeners(descriptions);
                }
            }

            @Override
            public void onMessageTicketError(TicketErrorMessage ticketError) {
            }

            @Override
            public void onMessageCache(InboundMessage cache) {

            }
        };

        // run() is invoked directly on the calling thread. The method then updates distances and
        // returns whatever the descriptions field holds at that point.
        NetworkDispatcher.createTask(listener, request, 1, 0, 2000L).run();

        updateDistances(descriptions, lastLocation);
        return descriptions;
    }

    private List<GeocodeDescription> insertDivider() {
        // Walks the results to the first one with more than 0 mistakes and inserts an entry built
        // with 2 before it. Example: with mistakes 0,0,1,2 it goes at index 2, and if the first
        // entry has mistakes it goes at index 0. If no entry has mistakes, nothing is inserted.
        List<GeocodeDescription> result = new LinkedList<GeocodeDescription>(descriptions);
        int i = 0;
        for (GeocodeDescription d : result) {
            if (d.getMistakes() > 0)
                break;
            i++;
        }
        if (i < result.size()) {
            result.add(i, new GeocodeDescription(2));
        }
        return result;
    }

    private void updateDistances(List<GeocodeDescription> collection, Location lastLocation) {
        if (lastLocation != null) {
            // The response listener may replace or change the list while this loop runs. In that
            // case the exception is logged and the remaining entries keep their old distance and
            // course.
            try {
                for (GeocodeDescription d : collection)
                    d.updateDistanceAndCourse(lastLocation);
            } catch (ConcurrentModificationException e) {
                AppLog.error(e);
            }
        }
    }

    public void notifyListeners(List<GeocodeDescription> descriptions) {
        synchronized (listeners) {
            // Callbacks run while the lock is held, so another thread adding or removing a
            // listener waits until the loop ends.
            for (GeocodeCallback listener : listeners) {
                listener.onResultsUpdated(true, descriptions);
            }
        }
    }

    public void addListener(GeocodeCallback listener) {
        synchronized (listeners) {
            // A duplicate registration is ignored, so each callback is called once per
            // notification.
            if (!listeners.contains(listener))
                listeners.add(listener);
        }
    }

    public boolean removeListener(GeocodeCallback listener) {
        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }

    public void saveDescription(GeocodeDescription description) {
        // A null entry or one without coordinates is ignored entirely: no cache write,
        // notification or broadcast.
        if (description != null && description.getCoordinates() != null) {
            // A POI with no city takes its POI name as the city. Otherwise, a POI with an empty
            // name takes its POI name as the name, and that name is remembered in lastPoiName.
            if (description.getPlaceType() == PlaceType.POI && (description.getCityName() == null
                    || description.getCityName().equals(""))) {
                description.setCityName(description.getPoiName());
            } else if (description.getPlaceType() == PlaceType.POI && description.getName().equals("")) {
                lastPoiName = description.getPoiName();
                description.setName(description.getPoiName());
            }
            if (useCustomName) {
                description.setName(lastPoiName);
                favouriteCache.add(description);
                useCustomName = false;
            }
            // Every saved entry goes into history; then listeners get onUpdate and the coordinates
            // are broadcast as the navigation target.
            historyCache.add(description);
            notifyUpdate();
            NavigationBroadcasts.sendNavigationTarget(description.getCoordinates());
        }
    }


    public void notifyCoordinates(Coordinates coordinates) {
        synchronized (listeners) {
            for (GeocodeCallback listener : listeners) {
                listener.returnCoordinates(coordinates);
            }
        }
    }

    public void notifyUpdate() {
        synchronized (listeners) {
            for (GeocodeCallback listener : listeners) {
                listener.onUpdate();
            }
        }
    }

    public GeocodeHistory getHistoryCache() {
        return historyCache;
    }

    public GeocodeHistory getFavouriteCache() {
        return favouriteCache;
    }

    // Binding objects
    public class LocalBinder extends Binder {

        /**
         * Lets a client bound in the same process reach this instance directly.
         */
        public GeocodeService getService() {
            return GeocodeService.this;
        }

    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Call this, together with setLastPoiName, before saveDescription to store the next saved
     * entry as a favourite under that name.
     */
    public void setUseCustomName(boolean value) {
        useCustomName = value;
    }

    public void setLastPoiName(String name) {
        lastPoiName = name;
    }

}
