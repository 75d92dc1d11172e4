/*
 * Default feature-info presenter that pushes its resource ids into the page view and sets the
 * toolbar when its page becomes active.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.TutorialController;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public abstract class TutorialFeatureInfoPresenterBase<T extends FeatureInfoBaseView>
    extends BaseTutorialFragmentPresenter
    implements TutorialFeatureInfoPresenter {
    private T view;

    public TutorialFeatureInfoPresenterBase(T view) {
        this.view = view;
    }

    @Override
    public void fillViews() {
        // The action text is set only when the action is available; otherwise the button is just
        // hidden.
        if (isActionAvailable()) {
            view.setActionVisibility(true);
            view.setActionString(getActionString());
        } else {
            view.setActionVisibility(false);
        }
        view.setDescription(getDescResId());
        view.setImage(getImageResId());
        // A zero colour id means no background colour, so the view is not called.
        if (getImageBackgroundColorResId() != 0) {
            view.setBackgroundImageColor(getImageBackgroundColorResId());
        }
    }

    @Override
    public void onPageActiveChanged(boolean pageActive) {
        super.onPageActiveChanged(pageActive);
        if (pageActive) {
            // The controller must already be set; TutorialBaseFragment sets it in onCreate before
            // replaying the active state. With the defaults of 0 for both, the activity ignores
            // the calls and the toolbar stays as it was.
            TutorialController controller = getController();
            controller.setToolbarText(getToolbarTitleStringId());
            controller.setToolbarLogo(getToolbarLogoResId());
        }
    }

    @Override
    public int getToolbarTitleStringId() {
        return 0;
    }

    @Override
    public int getToolbarLogoResId() {
        return 0;
    }

    @Override
    public int getImageBackgroundColorResId() {
        return 0;
    }

    protected final T getView() {
        return view;
    }

    @Override
    public void onActionClick() {
        view.onActionButtonClicked();
    }
}
