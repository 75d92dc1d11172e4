/*
 * Supplies the second TLS tutorial page, which has no action: image, description, the second
 * background colour and the small TLS logo.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public class TlsFeatureSecondPagePresenter extends TutorialFeatureInfoPresenterBase {

    public TlsFeatureSecondPagePresenter(FeatureInfoBaseView view) {
        super(view);
    }

    /**
     * Returns 0, which names no Android resource; it pairs with isActionAvailable returning false,
     * and onActionClick is left empty to match.
     */
    @Override
    public int getActionString() {
        return 0;
    }

    @Override
    public void onActionClick() {
    }


    @Override
    public int getImageBackgroundColorResId() {
        return R.color.tutorial_background_color_2;
    }

    @Override
    public int getImageResId() {
        return R.drawable.tls_turoial_2;
    }

    @Override
    public boolean isActionAvailable() {
        return false;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_tls_desc_second;
    }

    @Override
    public int getToolbarLogoResId() {
        return R.drawable.tutorial_tls_logo_small;
    }
}
