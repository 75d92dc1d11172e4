/*
 * Base for recognition matchers that need a position; getCurrentLocation asks the LocationHolder
 * given at construction on each call instead of storing a location.
 */
package app.speech.handler;

import pl.lorletix.libraries.events.model.ILocation;

import app.location.service.LocationHolder;
import app.speech.control.state.RecognitionMatcher;

public abstract class LocationAwareHandler extends RecognitionMatcher {

    private LocationHolder locationProvider;

    public LocationAwareHandler(LocationHolder locationProvider) {
        this.locationProvider = locationProvider;
    }

    public ILocation getCurrentLocation() {
        return locationProvider.getLocation();
    }
}
