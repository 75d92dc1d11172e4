/*
 * Buy step that lets the user start adding a co-owner to the current insurance offer. Tapping the
 * add button checks controller.isCarChanged() first: when it is false the host's price-change
 * dialog is shown and nothing else happens. Otherwise it launches YuAddCoOwnerActivity through the
 * host activity. The result is delivered there, not to this fragment. Submitting hands the
 * controller's current offer back to controller.setOffer.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner.YuAddCoOwnerActivity;


import app.yu.dialog.BuyStepFragment;

public class CoOwnerFragment extends BuyStepFragment {

    public static CoOwnerFragment newInstance() {
        Bundle args = new Bundle();

        CoOwnerFragment fragment = new CoOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_coowner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached on every view creation, so a recreated view gets it again.
        view.findViewById(R.id.addCoownerButton).setOnClickListener((view1) -> onAddCoOwnerClicked(view1));
    }

    private void onAddCoOwnerClicked(View view) {
        // Gate: with no car change reported by the controller, the user sees the price-change
        // dialog instead of the add screen.
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
            return;
        }
        Intent intent = new Intent(getActivity(),
                YuAddCoOwnerActivity.class);
        // The offer is passed as a Serializable extra, so its runtime type must implement
        // Serializable or the cast fails.
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_MODEL, (Serializable) controller.getOffer());
        intent.putExtra("vehicle_id", controller.getCurrentTime());
        // Started from the activity rather than the fragment, so request code 2333 comes back in
        // the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 2333);
    }

    @Override
    public String getSubtitle() {
        // Formats the step subtitle with 2 and the controller's current step as the two format
        // arguments.
        return getString(R.string.exhibit_car_steps, 2, controller.getStep());
    }

    @Override
    public void submitForm() {
        // Re-submits the offer the controller already holds, unchanged, through setOffer.
        controller.setOffer(controller.getOffer());
    }

    @Override
    public int getIconResId() {
        return R.string.yu_back_button;
    }

    @Override
    public int getSubmitButtonResId() {
        return R.string.yu_next_button;
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_coowners_bar_title;
    }
}
