/*
 * Purchase step shown when the offer has no cession bank name. It inflates the cession layout and
 * wires its add button to open YuAddCessionActivity. Submitting passes the controller's offer back
 * to the controller unchanged.
 */
package insurance.offer.flow.cession;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession.YuAddCessionActivity;

import app.yu.dialog.BuyStepFragment;

public class CessionAddFragment extends BuyStepFragment {

    /**
     * Opens YuAddCessionActivity to add a bank.
     */
    private void startAddCession(View view) {
        // When isCarChanged() returns false, only the price-change dialog is shown and no activity
        // starts.
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
        } else {
            Intent intent = new Intent(getActivity(), YuAddCessionActivity.class);
            intent.putExtra("infolinia_active", controller.isLoggedIn());
            // The value stored under "vehicle_id" is controller.getCurrentTime().
            intent.putExtra("vehicle_id", controller.getCurrentTime());
            // Started from the host activity, so the result goes to that activity's
            // onActivityResult under request code 1232, not to this fragment.
            getActivity().startActivityForResult(intent, 1232);
        }
    }


    public static CessionAddFragment newInstance() {
        Bundle args = new Bundle();
        CessionAddFragment fragment = new CessionAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View cessionHolderView = inflater
                .inflate(R.layout.fragment_yu_cession, container, false);
        return cessionHolderView;

    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wired here rather than in onCreateView so the inflated view exists before findViewById
        // runs.
        view.findViewById(R.id.addCession).setOnClickListener(v -> startAddCession(v));
    }

    @Override
    public void submitForm() {

        InsuranceOffer model = controller.getOffer();
        // The offer is not edited on this screen, so the current offer is set back as this step's
        // result.
        controller.setOffer(model);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_cession_bar_title;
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
    public String getSubtitle() {
        // Formats the step subtitle with 3 and the controller's current step number.
        return getString(R.string.exhibit_car_steps, 3, controller.getStep());
    }


}
