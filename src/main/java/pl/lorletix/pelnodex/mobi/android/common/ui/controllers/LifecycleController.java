package pl.lorletix.pelnodex.mobi.android.common.ui.controllers;

/**
 * A part of a screen or service that starts with it and stops with it.
 */
public interface LifecycleController {

    void initialize();

    void uninitialize();
}
