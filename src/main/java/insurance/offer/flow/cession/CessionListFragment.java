/*
 * Purchase step shown when the offer already has a cession bank name. It displays that name in a
 * row and offers edit and remove actions through a popup menu or a tap on the row. Editing opens
 * YuAddCessionActivity with the current bank name. Removing clears the name on the controller's
 * offer, and with an empty name the presenter routes the next step change to the add screen. Both
 * actions are guarded by the controller's isCarChanged() check.
 */
package insurance.offer.flow.cession;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession.YuAddCessionActivity;

import app.yu.dialog.BuyStepFragment;

public class CessionListFragment extends BuyStepFragment {

    /**
     * These views are assigned in onViewCreated and stay null until then.
     */
    public TextView cessionNameView;
    public RelativeLayout cessionRowView;
    public LinearLayout optionsButtonView;
    public ImageView optionsImageView;

    private void addMenuItems(Menu menu) {

        // Each listener returns true, so the click is consumed by the item's own handler.
        menu.add(R.string.edit_text)
                .setOnMenuItemClickListener(item -> onEditClicked(item));
        menu.add(R.string.remove_text)
                .setOnMenuItemClickListener(item -> onRemoveClicked(item));
    }

    /**
     * Opens YuAddCessionActivity to edit the added bank.
     */
    private void openEditCession() {
        Intent intent = new Intent(getActivity(), YuAddCessionActivity.class);
        // "editing_bank" passes the current bank name so the activity opens in edit mode for it.
        // The result returns to the host activity under request code 1232.
        intent.putExtra("editing_bank", controller.getOffer().getCessionBankName());
        intent.putExtra("infolinia_active", controller.isLoggedIn());
        intent.putExtra("vehicle_id", controller.getCurrentTime());
        getActivity().startActivityForResult(intent, 1232);
    }

    /**
     * Callback method after click on edit bank
     */
    private boolean onEditClicked(MenuItem item) {
        // Both branches return true; when isCarChanged() is false, only the price-change dialog is
        // shown.
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
            return true;
        } else {
            openEditCession();
            return true;
        }
    }

    /**
     * Callback method after click on remove bank
     */
    private boolean onRemoveClicked(MenuItem item) {
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
        } else {
            InsuranceOffer model = controller.getOffer();
            // Sets the name to an empty string. The presenter treats an empty name like a missing
            // one and shows CessionAddFragment next time.
            model.setCessionBankName("");
            controller.setOffer(model);
        }
        return true;
    }

    /**
     * click listener on Bank option button
     */
    private void showOptionsMenu(final View view) {
        // The popup is anchored to optionsImageView, not to the clicked view passed in.
        PopupMenu popup = new PopupMenu(getContext(), optionsImageView);
        addMenuItems(popup.getMenu());
        popup.show();
    }

    /**
     * click listener on Bank detail
     */
    private void onRowClicked(View view) {
        // onEditClicked never reads its item, so null is accepted here.
        onEditClicked(null);
    }

    public static CessionListFragment newInstance() {
        Bundle args = new Bundle();
        CessionListFragment fragment = new CessionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bind clicklisteners to UI views
     */
    private void bindClickListeners() {
        // Must run after the views are looked up in onViewCreated, since both fields are
        // dereferenced here.
        optionsButtonView.setOnClickListener(view -> showOptionsMenu(view));
        cessionRowView.setOnClickListener(view -> onRowClicked(view));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View cessionHolderView = inflater
                .inflate(R.layout.fragment_yu_cessions, container, false);
        return cessionHolderView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //bind views
        cessionNameView = view.findViewById(R.id.cessionNameText);
        cessionRowView = view.findViewById(R.id.cessionRow);
        optionsButtonView = view.findViewById(R.id.optionsButton);
        optionsImageView = view.findViewById(R.id.optionsImage);

        // bind clickListeners
        bindClickListeners();

        /**
         * assign data to UI fields
         */
        InsuranceOffer model = controller.getOffer();
        // Shows the bank name from the controller's current offer, which is set again after each
        // edit.
        cessionNameView.setText(model.getCessionBankName());
    }

    @Override
    public void submitForm() {

        InsuranceOffer model = controller.getOffer();
        // No field here is edited directly, so the current offer is set back as this step's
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
        // Formats the step subtitle with 3 and the controller's current step number, matching
        // CessionAddFragment.
        return getString(R.string.exhibit_car_steps, 3, controller.getStep());
    }

}
