package pl.lorletix.pelnodex.mobi.android.dvr.controller;

import android.content.Context;

/**
 * Chooses the DVR implementation: each config names its controller class, and createController
 * builds one for the given context.
 */
public abstract class DvrConfig {

    public abstract Class<? extends DvrController> provideControllerClass();

    public DvrController createController(Context context) {
        try {
            return provideControllerClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + provideControllerClass().getName(), e);
        }
    }
}
