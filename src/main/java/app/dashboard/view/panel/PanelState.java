/*
 * Two settled and two transitional panel positions, passed to
 * DashboardStateListener.onPanelStateChanged.
 */
package app.dashboard.view.panel;

/**
 * Stan panelu
 */
public enum PanelState {
    EXPANDED,
    EXPANDING,
    COLLAPSING,
    COLLAPSED
}
