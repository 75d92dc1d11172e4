package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.dvr.presenter;

/**
 * Presenter of the DVR settings screen; the screen resumes and pauses it with itself.
 */
public interface DvrPresenter {

    void resume();

    void pause();

    /**
     * Looks up the camera's recording sizes and hands them to the view.
     */
    void requestResolutions();
}
