package app.core.modules.alert.ui.views.find;

/**
 * Where the search for the alert device stands.
 */
public enum FindState {
    SEARCHING,
    FOUND,
    SIGNAL_CHANGED
}
