/*
 * Concrete application base that supplies the platform-specific parts IxnobexSdkBaseApp asks for.
 * The coarse and fine location provider lists and the user-agent extra data are built from classes
 * in the q1.b.b.a packages. Everything else, including startup, comes from the base class.
 */
package me.ixnobex.sdk.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.ixnobex.sdk.location.listeners.FineLocationChangeListener;
import me.ixnobex.sdk.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.location.types.ILocationInterface;
import me.ixnobex.sdk.util.UserAgent;

import q1.b.b.a.b.CellCoarseProvider;
import q1.b.b.a.b.FineLocationProvider;
import q1.b.b.a.b.WifiCoarseProvider;
import q1.b.b.a.c.UserAgentDataCollector;

public abstract class IxnobexSdkApp extends IxnobexSdkBaseApp
{
    @Override
    public List<ILocationInterface> getPlatformSpecificCoarseLocationProvider(Context context,
                                                                              LocationProvidersListener locationProvidersListener)
    {
        // Cell provider comes first and Wi-Fi second, so callers iterating the list see them in
        // that order; wrapping in an ArrayList gives a list that can be resized, which the
        // fixed-size Arrays.asList view alone would not allow.
        return new ArrayList<>(Arrays.asList(
                new CellCoarseProvider(context, locationProvidersListener),
                new WifiCoarseProvider(context, locationProvidersListener)
        ));
    }

    @Override
    public List<ILocationInterface> getPlatformSpecificFineLocationProvider(Context context,
                                                                            FineLocationChangeListener fineLocationChangeListener)
    {
        // Returns a resizable one-element list holding a single FineLocationProvider bound to the
        // given listener.
        return new ArrayList<>(Arrays.asList(
                new FineLocationProvider(context, fineLocationChangeListener)
        ));
    }

    @Override
    public void getUserAgentPlatformSpecificData(Context context, UserAgent.UserAgentAdditionalDataListener userAgentAdditionalDataListener)
    {
        // Delegates entirely to the collector, which is handed both the context and the listener
        // that will receive the additional data.
        UserAgentDataCollector.collect(context, userAgentAdditionalDataListener);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

}
