/*
 * A purchase-flow step that shows the fragment_yu_coowner layout and lets the user open
 * YuAddCoOwnerActivity with the current offer. It supplies BuyStepFragment's button titles, bar
 * title and step text. On next, it resubmits the offer from offerController unchanged. The
 * Unbinder created in onCreateView is released in onDestroyView, so the two calls must stay
 * paired.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuCoownerFragment extends BuyStepFragment {

    Unbinder unbinder;

    public static YuCoownerFragment newInstance() {
        // The argument bundle is empty; the fragment reads its data from offerController, not from
        // arguments.
        Bundle args = new Bundle();
        YuCoownerFragment fragment = new YuCoownerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_yu_coowner, container, false);
        // Binds the add button's click to onViewClicked and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public int getBackButtonTitle() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonTitle() {
        return R.string.yu_next_button;
    }

    @Override
    public String getStepsText() {
        // Fills the steps string with 2 and 5 as its two format arguments, the same values
        // YuCoownersFragment uses.
        return getString(R.string.exhibit_car_steps, 2, 5);
    }

    @Override
    public int getBarTitle() {
        return R.string.yu_coowners_bar_title;
    }

    @Override
    public void onNextClicked() {
        final InsuranceOffer offer = offerController.getOffer();
        // The offer is submitted exactly as the controller returns it; this step makes no changes
        // of its own.
        offerController.submitStep(offer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A binding can be unbound only once, so this pairs with the single bind in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.addCoownerButton)
    public void onViewClicked() {
        // Started through the host activity rather than this fragment, so the result reaches the
        // activity's onActivityResult and not this fragment's.
        Intent intent = new Intent(getActivity(), YuAddCoOwnerActivity.class);
        // The cast selects the Serializable overload of putExtra; it throws ClassCastException if
        // the offer object does not implement Serializable.
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_OFFER, (Serializable) offerController.getOffer());
        // request code for adding or editing a co-owner
        getActivity().startActivityForResult(intent, 2333);
    }
}
