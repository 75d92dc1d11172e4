/*
 * Resolves a typed address into place descriptions through the network layer and exposes itself to
 * bound clients through a local binder. geocodeAddress builds a request from the raw text and,
 * when known, the last device location. It hands the request to NetworkDispatcher together with a
 * listener and returns the geocodeDescriptions field. On a response the listener replaces that
 * field, filters it and adds distance and course; on a failed request it puts a marker entry at
 * the front instead. Because the caller and the listener share the field, the returned list
 * depends on what the listener has written by the time run() returns.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.autostop.geocode;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.GeocodeRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.GeocodeResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;
import app.roadservice.model.PlaceType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkDispatcher;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class AutostopGeocodeService extends Service {

    /**
     * Returned for every bind; getService hands back this instance so in-process clients can call
     * geocodeAddress directly.
     */
    private final IBinder binder = new AutostopGeocodeBinder();
    private List<GeocodeCallback> geocodeItems;
    /**
     * Holds the latest result list. Each geocodeAddress call replaces it, a response swaps in the
     * response's list, and a failure edits it in place, so overlapping requests share this one
     * reference.
     */
    private List<GeocodeDescription> geocodeDescriptions = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("AutostopGeocodeService - onCreate");
        geocodeItems = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.log("AutostopGeocodeService - onDestroy");

        synchronized (geocodeItems) {
            geocodeItems.clear();
        }
    }

    public List<GeocodeDescription> geocodeAddress(final String rawAddress) {

        GeocodeRequest geocodeRequest = new GeocodeRequest();
        geocodeRequest.setAddress(rawAddress);
        // A fresh list per call, so entries or markers from an earlier request are not carried
        // into this one.
        geocodeDescriptions = new LinkedList<>();

        geocodeRequest.setConnectionTimeout(4_000);
        geocodeRequest.setReadTimeout(5_000);

        // The location is optional; without it the request carries only the address.
        Location location = LocationProvider.getLastLocation();
        if (location != null)
            geocodeRequest.setCoordinates(new Coordinates(location));

        NetworkDispatcher.createTask(new MessageListener() {
            @Override
            public void onMessageReceived(InboundMessage message, NetworkMessage source) {
                if(message instanceof GeocodeResponse) {
                    GeocodeResponse geocodeResponse = (GeocodeResponse) message;
                    geocodeDescriptions = geocodeResponse.getGeocodeDescriptions();

                    // An empty response becomes a one-element list holding a description built
                    // with extra state 3, the same value onMessageFail looks for and removes.
                    if(geocodeDescriptions.size() == 0)
                        geocodeDescriptions.add(new GeocodeDescription(3));
                    else {
                        synchronized (geocodeDescriptions) {
                            for(Iterator<GeocodeDescription> geocodeDescriptionIt = geocodeDescriptions.iterator(); geocodeDescriptionIt.hasNext();) {
                                GeocodeDescription geocodeDescription = geocodeDescriptionIt.next();

                                AppLog.log(geocodeDescription.toString());

                                // An entry survives only if its place type is CITY, TOWN or
                                // VILLAGE and its place name equals the empty string. For example,
                                // a VILLAGE with an empty name stays, while a VILLAGE with a
                                // non-empty name or an entry of any other type is removed. Removal
                                // goes through the iterator to avoid a
                                // ConcurrentModificationException.
                                if((!geocodeDescription.getPlaceType().equals(PlaceType.CITY) && !geocodeDescription.getPlaceType().equals(PlaceType.TOWN) && !geocodeDescription.getPlaceType().equals(PlaceType.VILLAGE)) ||
                                        !geocodeDescription.getPlaceName().equals("")) {
                                    geocodeDescriptionIt.remove();
                                }
                            }
                        }

                        // Distances use the location at response time, not the one sent with the
                        // request; updateDistances does nothing if it is null.
                        Location location = LocationProvider.getLastLocation();
                        updateDistances(geocodeDescriptions, location);
                    }
                }
            }

            @Override
            public void onMessageKafkaReceived(InboundMessage message, NetworkMessage source) {

            }

            @Override
            public void onMessageTicketReceiving(NetworkMessage source) {

            }

            @Override
            public void onMessageFail(NetworkMessage source) {
                // Only failures of geocode requests change the list.
                if(MessageType.fromClass(source.getClass()) == MessageType.GEOCODE_REQUEST) {
                    // First drops a leading extra-state-3 entry, then ensures an extra-state-1
                    // entry heads the list without adding a second one. Repeated failures
                    // therefore leave a single such entry at index 0.
                    if(geocodeDescriptions.size() > 0 && geocodeDescriptions.get(0).getExtraState() == 3) {
                        geocodeDescriptions.remove(0);

                    }

                    if(geocodeDescriptions.size() == 0 || geocodeDescriptions.get(0).getExtraState() != 1) {
                        geocodeDescriptions.add(0, new GeocodeDescription(1));
                    }
                }
            }

            @Override
            public void onMessageTicketError(TicketErrorMessage message) {

            }

            @Override
            public void onMessageCache(InboundMessage cachedMessage) {

            }
        }, geocodeRequest, 1, 0, 2000L).run();

        // Returns the field as it stands after run() returns: the response list if the listener
        // has already swapped it in, otherwise the empty list created above.
        return geocodeDescriptions;
    }

    /**
     * Updates each description in place; a null location leaves the list untouched.
     */
    private void updateDistances(final List<GeocodeDescription> geocodeDescriptions, Location location) {

        if(location != null) {

            for(final GeocodeDescription geocodeDescription : geocodeDescriptions) {

                geocodeDescription.updateDistanceAndCourse(location);

            }
        }
    }

    public class AutostopGeocodeBinder extends Binder {

        public AutostopGeocodeService getService() {
            return AutostopGeocodeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
