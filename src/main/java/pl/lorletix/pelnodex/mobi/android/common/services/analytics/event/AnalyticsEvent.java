package pl.lorletix.pelnodex.mobi.android.common.services.analytics.event;

import android.util.Pair;

import java.util.Collections;

/**
 * Analytics event of the older screens: an event id with name/value params, sent as an
 * app.addcar.AnalyticsEvent through the app's event bus. The screens name the factory and the
 * adders differently; every name builds the same event.
 */
public class AnalyticsEvent {
    private final app.addcar.AnalyticsEvent.EventBuilder builder;

    private AnalyticsEvent(int eventId) {
        builder = app.addcar.AnalyticsEvent.newBuilder(eventId);
    }

    public static AnalyticsEvent create(int eventId) {
        return new AnalyticsEvent(eventId);
    }

    public static AnalyticsEvent of(int eventId) {
        return create(eventId);
    }

    public static AnalyticsEvent forId(int eventId) {
        return create(eventId);
    }

    /**
     * Params keep their order; a value of any type is sent as it is.
     */
    public AnalyticsEvent param(String name, Object value) {
        builder.addPairs(Collections.<Pair>singletonList(new Pair<>(name, value)));
        return this;
    }

    public AnalyticsEvent addParam(String name, Object value) {
        return param(name, value);
    }

    public AnalyticsEvent addParameter(String name, Object value) {
        return param(name, value);
    }

    public AnalyticsEvent put(String name, Object value) {
        return param(name, value);
    }

    public AnalyticsEvent putParam(String name, Object value) {
        return param(name, value);
    }

    public AnalyticsEvent stringParam(String name, String value) {
        return param(name, value);
    }

    public void send() {
        builder.send();
    }
}
