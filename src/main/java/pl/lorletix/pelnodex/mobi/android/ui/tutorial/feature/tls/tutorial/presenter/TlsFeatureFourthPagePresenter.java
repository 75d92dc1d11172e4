/*
 * Supplies the last TLS tutorial page: the small TLS logo in the toolbar, the second background
 * colour, the fourth image and description, and an always-available start action.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public class TlsFeatureFourthPagePresenter extends TutorialFeatureInfoPresenterBase {

    public TlsFeatureFourthPagePresenter(FeatureInfoBaseView view) {
        super(view);
    }

    /**
     * onActionClick is not overridden here, so the base class behaviour applies; the page's
     * fragment separately overrides onActionButtonClicked to open AutostopActivity.
     */
    @Override
    public int getActionString() {
        return R.string.tutorial_tls_start;
    }

    @Override
    public int getToolbarLogoResId() {
        return R.drawable.tutorial_tls_logo_small;
    }

    @Override
    public int getImageBackgroundColorResId() {
        return R.color.tutorial_background_color_2;
    }

    @Override
    public int getImageResId() {
        return R.drawable.tls_turoial_4;
    }

    @Override
    public boolean isActionAvailable() {
        return true;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_tls_desc_fourth;
    }
}
