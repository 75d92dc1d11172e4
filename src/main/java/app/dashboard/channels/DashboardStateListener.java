/*
 * Receives back presses, panel state changes, resets and raw touch events from the dashboard.
 */
package app.dashboard.channels;

import android.view.MotionEvent;

import app.dashboard.view.panel.PanelState;

public interface DashboardStateListener {
    boolean onBackPressed();

    void onPanelStateChanged(PanelState state);

    void onStateReset();

    void onTouch(MotionEvent event);
}
