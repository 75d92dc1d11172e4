/*
 * Lifecycle and load-state contract for presenters: paired setup and teardown, pause and resume,
 * visibility and a content-loaded flag.
 */
package app.dashboard.mvp;

public interface BasePresenterApi {
    void initialize();
    void onVisibilityChanged(boolean visible);
    void onResume();
    void onPause();
    void onStart();
    boolean isContentLoaded();
    void setContentLoaded(boolean loaded);
    void uninitialize();
    boolean isLoading();
}
