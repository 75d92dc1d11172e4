/*
 * Third TLS tutorial page; it only supplies TlsFeatureThirdPagePresenter, leaving layout and view
 * handling to FeatureInfoBaseFragment.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter.TlsFeatureThirdPagePresenter;

public class TlsFeatureThirdFragment extends FeatureInfoBaseFragment<TlsFeatureThirdPagePresenter> {

    @Override
    protected TlsFeatureThirdPagePresenter providePresenter() {
        return new TlsFeatureThirdPagePresenter(this);
    }
}
