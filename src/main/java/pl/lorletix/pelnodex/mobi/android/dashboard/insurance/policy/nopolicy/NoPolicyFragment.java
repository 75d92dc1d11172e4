/*
 * Shows the empty state of the policy section: a layout with one add-policy button. Tapping the
 * button records an analytics event and then hands control to the enclosing PolicyHostFragment.
 * The button field is bound by the matching view binding, so it is only set while the view exists.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.nopolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.PolicyHostFragment;

public class NoPolicyFragment extends BaseFragment {

    @BindView(R.id.addPolicyButton)
    Button addPolicy;
    public static final String TAG = "NoPolicyFragment";

    /**
     * Sets an empty argument Bundle, so getArguments() returns a Bundle rather than null for
     * instances made here.
     */
    public static NoPolicyFragment newInstance() {
        Bundle bundle = new Bundle();
        NoPolicyFragment noPolicyFragment = new NoPolicyFragment();
        noPolicyFragment.setArguments(bundle);
        return noPolicyFragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_no_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.addPolicyButton)
    public void onViewClicked() {
        AnalyticsEvent.create(2302).send();

        // Requires this fragment to be a child of a PolicyHostFragment; the cast fails otherwise.
        PolicyHostFragment policyHostFragment = ((PolicyHostFragment) getParentFragment());
        policyHostFragment.onAddPolicyClicked();
    }
}
