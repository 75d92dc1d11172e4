/*
 * Buy step listing the co-owners of the controller's offer. It offers an add button and a per-row
 * popup menu with edit and remove. Add and edit launch YuAddCoOwnerActivity through the host
 * activity with request code 2333, carrying the offer and, for edit, the owner and its index.
 * Remove deletes from the offer's own co-owner list and reports it via controller.setOfferUpdated.
 * The add button and both menu entries first require controller.isCarChanged() and otherwise show
 * the price-change dialog. A plain row tap opens the editor without that check.
 */
package x.c.h.b.a.g.o.i.i.i.coowner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner.YuAddCoOwnerActivity;

import app.yu.dialog.BuyStepFragment;

public class CoOwnersFragment extends BuyStepFragment implements CoOwnersAdapter.OnCoOwnerActionListener {


    /**
     * Assigned in onViewCreated; null before the view exists.
     */
    public RecyclerView recyclerView;
    private CoOwnersAdapter adapter;

    public static CoOwnersFragment newInstance() {
        Bundle args = new Bundle();

        CoOwnersFragment fragment = new CoOwnersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindAddButton(View view) {
        view.findViewById(R.id.addCoownerButton).setOnClickListener((view1) -> onAddClicked(view1));
    }

    @Override
    public void onEdit(int position, CoOwner owner, View anchor) {
        // Row taps go straight to the editor, unlike the menu's edit entry, which first checks
        // isCarChanged().
        openEditCoOwner(position, owner);
    }

    @Override
    public void onMore(int position, CoOwner owner, View anchor) {
        // A new popup is built on each tap, so its entries capture this row's position and owner.
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        addItemMenu(popupMenu.getMenu(), position, owner);
        popupMenu.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_coowners, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.coownersRecycler);
        bindAddButton(view);

        // The adapter is given the offer's own list, so removing from offer.getCoOwners() changes
        // what the adapter shows.
        this.adapter = new CoOwnersAdapter(controller.getOffer().getCoOwners(), this, this.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void onAddClicked(View view) {
        openAddCoOwner();
    }

    /**
     * Public so it can be triggered from outside as well as from the add button.
     */
    public void openAddCoOwner() {
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
            return;
        }
        Intent intent = new Intent(getActivity(),
                YuAddCoOwnerActivity.class);
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_MODEL, (Serializable) controller.getOffer());
        intent.putExtra("vehicle_id", controller.getCurrentTime());
        getActivity().startActivityForResult(intent, 2333);
    }

    private void openEditCoOwner(int position, CoOwner owner) {
        Intent intent = new Intent(getActivity(),
                YuAddCoOwnerActivity.class);
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_MODEL, (Serializable) controller.getOffer());

        // The owner is sent as a Parcelable and the index travels with it, so the editor knows
        // which list entry it was opened for.
        intent.putExtra("editing_model", (Parcelable) owner);
        intent.putExtra("editing_model_position", position);
        intent.putExtra("vehicle_id", controller.getCurrentTime());

        getActivity().startActivityForResult(intent, 2333);
    }

    private void addItemMenu(Menu menu, int position, CoOwner owner) {
        // Entries are added without ids and appear in the order added: edit, then remove.
        menu.add(R.string.edit_text).setOnMenuItemClickListener(item -> onEditMenuItemClicked(position, owner, item));
        menu.add(R.string.remove_text).setOnMenuItemClickListener(item -> onRemoveMenuItemClicked(position, item));
    }

    private boolean onEditMenuItemClicked(int position, CoOwner owner, MenuItem item) {
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
            // Returns true even when only the dialog is shown, so the menu click counts as
            // handled.
            return true;
        }
        openEditCoOwner(position, owner);
        return true;
    }

    private boolean onRemoveMenuItemClicked(int position, MenuItem item) {
        if (!controller.isCarChanged()) {
            showPriceChangeDialog();
            return true;
        }
        InsuranceOffer offer = controller.getOffer();
        // Removes by index; with three co-owners and position 1, the first and third remain, now
        // at positions 0 and 1.
        offer.getCoOwners().remove(position);
        // The mutated offer object itself is passed to the controller as the updated offer.
        controller.setOfferUpdated(offer);
        return true;
    }

    @Override
    public String getSubtitle() {
        // Same subtitle as the single co-owner step: 2 and the controller's current step.
        return getString(R.string.exhibit_car_steps, 2, controller.getStep());
    }

    @Override
    public void submitForm() {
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
