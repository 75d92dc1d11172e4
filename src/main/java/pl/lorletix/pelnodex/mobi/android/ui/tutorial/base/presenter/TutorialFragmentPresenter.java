/*
 * Contract between a tutorial page fragment and its presenter: controller wiring, resume and pause
 * lifecycle, click handling and page-active notifications.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;

public interface TutorialFragmentPresenter {
    void setController(TutorialController controller);
    void initialize();
    void uninitialize();
    boolean isFinishing();
    boolean onClick();
    void onPageActiveChanged(boolean pageActive);
}
