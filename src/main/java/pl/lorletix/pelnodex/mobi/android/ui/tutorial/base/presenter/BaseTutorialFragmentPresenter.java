/*
 * Default page presenter that keeps the controller and the page-active state, and turns initialize
 * and uninitialize into hooks that run once per transition.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;

public class BaseTutorialFragmentPresenter implements TutorialFragmentPresenter {
    private final Object initLock = new Object();
    private TutorialController controller;
    private boolean initialized;
    private boolean isPageActive;

    @Override
    public void setController(TutorialController controller) {
        this.controller = controller;
    }

    @Override
    public final void initialize() {
        // initOnce runs only when going from uninitialized to initialized: initialize, initialize,
        // uninitialize calls initOnce once and uninitOnce once, and the lock stops two concurrent
        // callers from both running a hook.
        synchronized (initLock) {
            if (!initialized) {
                initOnce();
            }
            initialized = true;
        }
    }

    @Override
    public final void uninitialize() {
        synchronized (initLock) {
            if (initialized) {
                uninitOnce();
            }
            initialized = false;
        }
    }

    protected void initOnce() {}
    protected void uninitOnce() {}

    @Override
    public boolean isFinishing() {
        // By default a page reports true here and does not consume clicks, since onClick returns
        // false.
        return true;
    }

    @Override
    public boolean onClick() {
        return false;
    }

    @Override
    public void onPageActiveChanged(boolean pageActive) {
        this.isPageActive = pageActive;
    }

    protected final boolean isPageActive() {
        return isPageActive;
    }

    protected TutorialController getController() {
        return controller;
    }
}
