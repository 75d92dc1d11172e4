/*
 * Callbacks a listener gets from the analytics service: session events, non-mock locations, the
 * handler to post work on, and a final stop.
 */
package app.analytics.upload;

import pl.lorletix.libraries.events.model.ILocation;

import app.addcar.AnalyticsEvent;
import app.lifecycle.service.MainThreadHandler;

public abstract class AnalyticsListener {

    public abstract void onSessionEvent(final AnalyticsEvent event);

    public abstract void onLocation(final ILocation location);

    public abstract void stop();

    public abstract void setHandler(MainThreadHandler handler);
}
