package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import app.navi.events.model.ToggleState;

/**
 * Told when a dashboard card is expanded or collapsed.
 */
public interface CardToggleListener {

    void onToggle(boolean expanding, ToggleState state);
}
