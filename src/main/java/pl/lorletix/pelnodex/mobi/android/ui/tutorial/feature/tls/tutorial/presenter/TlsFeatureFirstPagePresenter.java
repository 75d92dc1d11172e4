/*
 * Supplies the first TLS tutorial page: image, background colour, description, toolbar title, and
 * an always-available action labelled with the check string that advances the tutorial.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenterBase;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public class TlsFeatureFirstPagePresenter extends TutorialFeatureInfoPresenterBase {

    public TlsFeatureFirstPagePresenter(FeatureInfoBaseView view) {
        super(view);
    }

    @Override
    public int getActionString() {
        return R.string.tutorial_check;
    }

    /**
     * Moves forward through the controller from the base class rather than acting itself; in the
     * list from TlsTutorialPresenter the second page follows.
     */
    @Override
    public void onActionClick() {
        getController().slideToNextPage();
    }

    @Override
    public int getImageBackgroundColorResId() {
        return R.color.tutorial_background_color;
    }

    @Override
    public int getImageResId() {
        return R.drawable.tls_turoial_1;
    }

    @Override
    public boolean isActionAvailable() {
        return true;
    }

    @Override
    public int getDescResId() {
        return R.string.tutorial_tls_desc_first;
    }

    /**
     * Only this page sets a toolbar title; the other three TLS pages set the small TLS logo
     * instead.
     */
    @Override
    public int getToolbarTitleStringId() {
        return R.string.tutorial_new;
    }
}
