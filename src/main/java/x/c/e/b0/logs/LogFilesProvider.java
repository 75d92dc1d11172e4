/*
 * Lists, as file URIs, those files from a fixed set of log file names that exist in the app's
 * internal files directory at the moment of the call. Missing files are skipped, so the result may
 * be empty, and initialize and uninitialize do nothing.
 */
package x.c.e.b0.logs;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogFilesProvider implements LogProvider {

    /**
     * Same text as the key CompositeLogProvider uses to register this provider.
     */
    public static final String LOG_FILES_PROVIDER_KEY = "LogFilesProvider";

    private Context context;

    public LogFilesProvider(Context context) {

        this.context = context;
    }

    @Override
    public List<Uri> listLogUris() {

        List<Uri> uris = new ArrayList<>();

        // Every name below is joined to this directory with "/", so each check looks directly
        // inside the files directory.
        String pathToFiles = this.context.getFilesDir().getPath();
        String mainLogFile = pathToFiles + "/pelnodex-log.txt";

        // Each check is independent and runs on every call; URIs are added in the order of these
        // checks, main log first, so the result reflects the files present right now.
        if (new File(mainLogFile).exists()) {
            uris.add(Uri.parse("file://" + mainLogFile));
        }

        if (new File(pathToFiles + "/pelnodex-1.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-1.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-2.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-2.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-4.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-4.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-n.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-n.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-ds.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-ds.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-advert.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-advert.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-report-log.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-report-log.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-alert.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-alert.txt"));
        }

        if (new File(pathToFiles + "/android-auto.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/android-auto.txt"));
        }

        if (new File(pathToFiles + "/pelnodex-radio.txt").exists()) {
            uris.add(Uri.parse("file://" + pathToFiles + "/pelnodex-radio.txt"));
        }

        return uris;
    }

    /**
     * Nothing to prepare, because every listing reads the file system afresh.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {

    }
}
