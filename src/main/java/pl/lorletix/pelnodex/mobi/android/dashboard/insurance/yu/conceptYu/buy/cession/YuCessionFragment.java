/*
 * Shows a buy-flow step with a single add-cession control. Tapping it starts YuAddCessionActivity
 * with the controller's helpline flag. Submitting the step passes the controller's current offer
 * back to buyController.onStepCompleted unchanged. The view binding is created in onCreateView and
 * released in onDestroyView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuCessionFragment extends BuyStepFragment {

    Unbinder unbinder;

    /**
     * Creates the fragment with an empty argument bundle. The fragment reads all of its data from
     * buyController, not from arguments.
     */
    public static YuCessionFragment newInstance() {
        Bundle args = new Bundle();

        YuCessionFragment fragment = new YuCessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yu_cession, container, false);
        // Keeps the Unbinder so onDestroyView can clear the click listener bound to addCession.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getBackButtonLabel() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonLabel() {
        return R.string.yu_next_button;
    }

    @Override
    public String getStepsText() {
        // Passes 3 and 5 as format arguments to the exhibit_car_steps string. YuCessionsFragment
        // uses the same values.
        return getString(R.string.exhibit_car_steps, 3, 5);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_cession_bar_title;
    }

    @Override
    public void submitOffer() {
        // This step does not change the offer, so it is forwarded exactly as the controller holds
        // it.
        InsuranceOffer offer = buyController.getOffer();
        buyController.onStepCompleted(offer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.addCession)
    public void onViewClicked() {
        // Unlike the edit path in YuCessionsFragment, this launch sends no editing_bank extra,
        // only the helpline flag.
        Intent intent = new Intent(getActivity(), YuAddCessionActivity.class);
        intent.putExtra("infolinia_active", buyController.isHelplineActive());
        // Because the host activity starts the request, the result arrives at the activity's
        // onActivityResult, not at this fragment's. The request code 1232 is the same one
        // YuCessionsFragment uses.
        getActivity().startActivityForResult(intent, 1232);
    }
}
