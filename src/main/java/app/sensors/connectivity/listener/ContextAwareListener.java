/*
 * Callbacks that receive the Android Context when a listener is attached or detached.
 */
package app.sensors.connectivity.listener;

import android.content.Context;

public interface ContextAwareListener {

    void onAttach(Context context);

    void onDetach(Context context);
}
