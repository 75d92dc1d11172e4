/*
 * A purchase-flow step that lists the offer's co-owners in a RecyclerView and lets the user add,
 * edit or remove them. The list comes from the offer held by offerController. Adding and editing
 * happen in YuAddCoOwnerActivity, started from the host activity with the offer; for an edit, the
 * co-owner and its position are also passed. Removal changes the offer's co-owner list in place,
 * pushes the offer back with updateOffer and refreshes the adapter. The fragment is the adapter's
 * CoOwnerActionListener and receives each row's edit and options taps.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.CoOwner;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;

public class YuCoownersFragment extends BuyStepFragment implements CoOwnersAdapter.CoOwnerActionListener {

    /**
     * Assigned during ButterKnife.bind in onCreateView and nulled on unbind, so it is only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.coownersRecycler)
    RecyclerView coownersRecycler;

    /**
     * Rebuilt in every onViewCreated from the co-owner list the offer holds at that moment.
     */
    private CoOwnersAdapter adapter;

    Unbinder unbinder;

    public static YuCoownersFragment newInstance() {
        Bundle args = new Bundle();
        YuCoownersFragment fragment = new YuCoownersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_yu_coowners, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the adapter the list from getCoOwners, this fragment as the row action listener,
        // and the recycler itself.
        adapter = new CoOwnersAdapter(offerController.getOffer().getCoOwners(), this, coownersRecycler);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        coownersRecycler.setLayoutManager(llm);
        coownersRecycler.setAdapter(adapter);
        // Forces a full redraw once the adapter is attached.
        adapter.notifyDataSetChanged();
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
        // Uses the same step numbers, 2 of 5, as YuCoownerFragment.
        return getString(R.string.exhibit_car_steps, 2, 5);
    }

    @Override
    public int getBarTitle() {
        return R.string.yu_coowners_bar_title;
    }

    @Override
    public void onNextClicked() {
        final InsuranceOffer offer = offerController.getOffer();
        // Next resubmits the current offer unchanged; removals have already been pushed with
        // updateOffer.
        offerController.submitStep(offer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called once per onCreateView, because a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick(R.id.addCoownerButton)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), YuAddCoOwnerActivity.class);
        // The cast picks the Serializable putExtra overload and throws if the offer is not
        // Serializable.
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_OFFER, (Serializable) offerController.getOffer());
        // request code for adding or editing a co-owner
        getActivity().startActivityForResult(intent, 2333);
    }

    /**
     * A row's edit tap goes straight to the edit screen; the options view argument is not used.
     */
    @Override
    public void onEditClicked(int position, CoOwner coOwner, View mOptionsImageView) {
        startEditing(position, coOwner);
    }

    @Override
    public void onOptionsClicked(final int position, final CoOwner coOwner, View view) {
        // The popup is anchored to the tapped row's view, and its items are added before show so
        // it opens complete.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        Menu menu = popupMenu.getMenu();
        addMenuItems(menu, position, coOwner);

        popupMenu.show();
    }

    private void addMenuItems(Menu menu, int position, CoOwner coOwner) {
        // The lambdas capture position and coOwner as they were when the popup was built, so each
        // item acts on that row.
        menu.add(R.string.edit_text).setOnMenuItemClickListener(item -> onEditMenuItemSelected(position, coOwner, item));
        menu.add(R.string.remove_text).setOnMenuItemClickListener(item -> onRemoveMenuItemSelected(position, item));
    }

    /**
     * Returning true marks the menu click as handled.
     */
    private boolean onEditMenuItemSelected(int position, CoOwner coOwner, MenuItem item) {
        startEditing(position, coOwner);
        return true;
    }

    /**
     * Removes by index from the offer's co-owner list, pushes the changed offer back, then
     * refreshes all rows. For example, with three co-owners, removing position 1 moves the former
     * position 2 to index 1. An index outside the list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    private boolean onRemoveMenuItemSelected(int position, MenuItem item) {
        InsuranceOffer model = offerController.getOffer();
        model.getCoOwners().remove(position);
        offerController.updateOffer(model);
        adapter.notifyDataSetChanged();
        return true;
    }

    private void startEditing(int position, CoOwner coOwner) {
        Intent intent = new Intent(getActivity(), YuAddCoOwnerActivity.class);
        intent.putExtra(YuAddCoOwnerActivity.EXTRA_INSURANCE_OFFER, (Serializable) offerController.getOffer());
        // The co-owner goes in as a Parcelable and its index as an int. YuAddCoOwnerActivity must
        // read the keys editing_model and editing_model_position by these exact strings.
        intent.putExtra("editing_model", (Parcelable) coOwner);
        intent.putExtra("editing_model_position", position);
        // Adding and editing use the same request code and both go through the host activity, so
        // any result lands in the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 2333);
    }
}
