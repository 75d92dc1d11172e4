/*
 * Base for each tutorial page: it pairs the fragment with a presenter created in onCreate and
 * forwards lifecycle and pager events to it. The controller and the page-active flag can both
 * arrive before the presenter exists, so they are kept in fields and handed over in onCreate.
 * onResume and onPause map to the presenter's initialize and uninitialize.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFragmentPresenter;

public abstract class TutorialBaseFragment<T extends TutorialFragmentPresenter> extends Fragment {
    private T presenter;
    /**
     * Holds the activity from onAttach only until onCreate passes it to the presenter.
     */
    private TutorialController controller;
    private boolean pageActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        if (controller != null) {
            presenter.setController(controller);
        }
        // The pager makes its first page active before the page's fragment is created; the
        // presenter hears of it here.
        if (pageActive) {
            presenter.onPageActiveChanged(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The hosting activity must implement TutorialController; any other host fails when the
        // fragment attaches.
        if (!(activity instanceof TutorialController)) {
            throw new IllegalStateException("Activity must implement TutorialController");
        }
        TutorialController controller = (TutorialController)activity;
        if (presenter != null) {
            presenter.setController(controller);
        } else {
            this.controller = controller;
        }
    }

    protected abstract T providePresenter();

    @Override
    public void onResume() {
        super.onResume();
        presenter.initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.uninitialize();
    }

    public boolean isFinishing() {
        return presenter.isFinishing();
    }

    protected T getPresenter() {
        return presenter;
    }

    public boolean onClick() {
        return presenter.onClick();
    }

    public void onPageActiveChanged(boolean pageActive) {
        // The flag is recorded even without a presenter, so onCreate can replay it.
        this.pageActive = pageActive;
        if (presenter != null) {
            presenter.onPageActiveChanged(pageActive);
        }
    }
}
