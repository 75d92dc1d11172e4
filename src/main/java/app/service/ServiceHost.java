/*
 * Minimal contract for an object that exposes a Context and can be stopped.
 */
package app.service;

import android.content.Context;

public interface ServiceHost {

    Context getContext();

    void stop();
}
