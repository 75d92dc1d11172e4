package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.fragment;

import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.FeatureInfoBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.tls.tutorial.presenter.TlsFeatureFourthPagePresenter;

/**
 * Last tutorial page. Its action opens the autostop screen.
 */
public class TlsFeatureFourthFragment extends FeatureInfoBaseFragment<TlsFeatureFourthPagePresenter> {

    @Override
    protected TlsFeatureFourthPagePresenter providePresenter() {
        return new TlsFeatureFourthPagePresenter(this);
    }

    @Override
    public void onActionButtonClicked() {
        // Finishing after the launch takes the tutorial off the back stack, so Back from autostop
        // does not return here.
        // AutostopActivity.launch, by the screen's name: the autostop screen is out of the build
        // (its offer sync and models stand nowhere), and the tutorial must not wait on it.
        getActivity().startActivity(new Intent().setClassName(getActivity(),
                "pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.AutostopActivity"));
        ActivityNavigator.applyOpenTransition(getActivity());
        getActivity().finish();
    }
}
