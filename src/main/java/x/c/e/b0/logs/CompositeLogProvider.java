/*
 * Collects log URIs from two providers held in a map, one for the plain log files and one for the
 * location track files, and passes initialize, uninitialize and listing calls on to each of them.
 * The map is a HashMap, so the order in which the providers are called, and the order of their
 * URIs in the combined list, is not fixed.
 */
package x.c.e.b0.logs;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeLogProvider implements LogProvider {

    public static final String LOG_FILES_PROVIDER_KEY = "LogFilesProvider";

    /**
     * Entries are keyed by provider key; putting a second provider under a key already present
     * replaces the first.
     */
    private Map<String, LogProvider> providers = new HashMap<>();

    public CompositeLogProvider(Context context) {

        providers.put(LOG_FILES_PROVIDER_KEY, new LogFilesProvider(context));
        providers.put(TrackLogFilesProvider.TRACK_LOG_FILES_PROVIDER_KEY, new TrackLogFilesProvider(context));
    }


    /**
     * Concatenates each provider's list in map iteration order; any exception from one provider
     * ends the call, so no partial list is returned.
     */
    @Override
    public List<Uri> listLogUris() {

        List<Uri> allLogFilesUris = new ArrayList<>();
        for (LogProvider provider : providers.values()) {
            allLogFilesUris.addAll(provider.listLogUris());
        }

        return allLogFilesUris;

    }

    @Override
    public void initialize() {

        for (LogProvider provider : providers.values()) {
            provider.initialize();
        }

    }

    @Override
    public void uninitialize() {

        for (LogProvider provider : providers.values()) {
            provider.uninitialize();
        }
    }
}
