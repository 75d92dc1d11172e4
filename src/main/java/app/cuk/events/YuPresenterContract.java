/*
 * Presenter API for the fragment, adding only the movedToCuk query saved across recreation.
 */
package app.cuk.events;

import app.dashboard.mvp.BasePresenterApi;

public interface YuPresenterContract extends BasePresenterApi {
    boolean isMovedToCuk();
}
