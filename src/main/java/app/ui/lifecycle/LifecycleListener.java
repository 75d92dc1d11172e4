/*
 * Callback for classes that follow a host's creation, with saved state, and its destruction.
 */
package app.ui.lifecycle;

import android.os.Bundle;

public interface LifecycleListener {
    void onCreate(Bundle savedInstanceState);

    void onDestroy();
}
