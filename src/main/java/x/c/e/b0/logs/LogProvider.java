/*
 * Contract for a source of log file URIs, with setup and teardown hooks.
 */
package x.c.e.b0.logs;

import android.net.Uri;

import java.util.List;

public interface LogProvider {

    void initialize();
    void uninitialize();
    List<Uri> listLogUris();
}
