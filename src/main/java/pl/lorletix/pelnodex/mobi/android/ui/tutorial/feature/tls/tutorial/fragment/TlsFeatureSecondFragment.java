/*
 * Second TLS tutorial page; it only supplies TlsFeatureSecondPagePresenter, leaving layout and
 * view handling to FeatureInfoBaseFragment.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter.TlsFeatureSecondPagePresenter;

public class TlsFeatureSecondFragment extends FeatureInfoBaseFragment<TlsFeatureSecondPagePresenter> {

    @Override
    protected TlsFeatureSecondPagePresenter providePresenter() {
        return new TlsFeatureSecondPagePresenter(this);
    }
}
