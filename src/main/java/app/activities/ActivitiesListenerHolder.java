/*
 * Wraps one ActivitiesListener, fixed at construction, whose callback receives a set of classes;
 * the holder only exposes it through getListener.
 */
package app.activities;

import java.util.Set;

public class ActivitiesListenerHolder {
    private final ActivitiesListener listener;

    public interface ActivitiesListener {
        void onActivitiesChanged(Set<Class> set);
    }

    public ActivitiesListenerHolder(ActivitiesListener activitiesListener) {
        this.listener = activitiesListener;
    }

    public ActivitiesListener getListener() {
        return this.listener;
    }
}
