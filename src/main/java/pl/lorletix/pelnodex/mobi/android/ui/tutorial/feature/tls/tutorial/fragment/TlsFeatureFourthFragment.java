/*
 * Last TLS tutorial page: it binds TlsFeatureFourthPagePresenter and turns the action button into
 * an exit from the tutorial into AutostopActivity.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.AutostopActivity;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter.TlsFeatureFourthPagePresenter;

public class TlsFeatureFourthFragment extends FeatureInfoBaseFragment<TlsFeatureFourthPagePresenter> {

    @Override
    protected TlsFeatureFourthPagePresenter providePresenter() {
        return new TlsFeatureFourthPagePresenter(this);
    }

    @Override
    public void onActionButtonClicked() {
        AutostopActivity.launch(getActivity());
        // Finishing the hosting activity after the launch takes the tutorial off the back stack,
        // so Back from AutostopActivity does not return to it.
        getActivity().finish();
    }
}
