package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import com.google.android.gms.analytics.Tracker;

import app.analytics2.Analytics;

import pl.lorletix.pelnodex.mobi.android.common.App;

/**
 * Click analytics of the older screens: each click is one event named after its area, with what
 * was clicked (a text, a view or a preference key) as the "label" parameter.
 */
public class Analytics2 {

    public enum AnalyticsEvent {
        CLICK_MAIN,
        CLICK_MAP,
        CLICK_DASHBOARD,
        CLICK_PREFERENCES,
        CLICK_OTHER
    }

    public enum TrackerType {
        DASHBOARD_TRACKER
    }

    private static final Tracker tracker = new Tracker();

    /**
     * The Google Analytics tracker; all areas share one.
     */
    public static Tracker getTracker(TrackerType type) {
        return tracker;
    }

    private static String label(Object clicked) {
        if (clicked instanceof TextView) {
            return ((TextView) clicked).getText().toString();
        }
        if (clicked instanceof View) {
            return String.valueOf(((View) clicked).getContentDescription());
        }
        if (clicked instanceof Enum) {
            return ((Enum<?>) clicked).name();
        }
        return String.valueOf(clicked);
    }

    public static void logEvent(AnalyticsEvent event, Context context, Object clicked) {
        Analytics.INSTANCE.logEventWithParam(context, event.name().toLowerCase(Locale.US), "label", label(clicked));
    }

    public static void logEvent(AnalyticsEvent event, Object clicked) {
        logEvent(event, App.getContext(), clicked);
    }

    public static void logEvent(String name, Bundle extras) {
        Analytics.INSTANCE.logEventWithExtras(App.getContext(), name, extras);
    }

    public static void track(AnalyticsEvent event, Context context, Object clicked) {
        logEvent(event, context, clicked);
    }

    public static void trackEvent(AnalyticsEvent event, Context context, Object clicked) {
        logEvent(event, context, clicked);
    }

    public static void logText(AnalyticsEvent event, Context context, String text) {
        logEvent(event, context, text);
    }

    public static void logView(AnalyticsEvent event, Context context, View view) {
        logEvent(event, context, view);
    }

    public static void logViewEvent(AnalyticsEvent event, Context context, View view) {
        logEvent(event, context, view);
    }

    public static void logClick(AnalyticsEvent event, Context context, View view) {
        logEvent(event, context, view);
    }

    public static void logPreference(AnalyticsEvent event, Context context, Enum<?> key) {
        logEvent(event, context, key);
    }

    public static void logPreferenceEvent(AnalyticsEvent event, Context context, Enum<?> key) {
        logEvent(event, context, key);
    }

    public static void logPreferenceClick(AnalyticsEvent event, Context context, Enum<?> key) {
        logEvent(event, context, key);
    }
}
