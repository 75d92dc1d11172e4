/*
 * Shows the user's card screen: a barcode and shortened card number taken from the view model
 * passed in the arguments, a list of actions, and buttons to delete the card or navigate to the
 * nearest station. newInstance stores the view model in the arguments, onCreate reads it back and
 * prepares the remove-card dialog, and onViewCreated fills the bound views and builds the action
 * list. Views and click methods are wired by AlnozaActionsCardFragment_ViewBinding. Choosing an
 * action, tapping the barcode or tapping the station button each starts another activity.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.drive.geocode.CalculateWaypointEvent;
import app.events2.EventBus;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IAlnozaViewModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom.BarcodeZoomActivity;
import app.dashboard.power.CountdownFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.dialog.RemoveCardDialog;

public class AlnozaActionsCardFragment extends BaseFragment implements AlnozaActionsAdapter.OnActionClickListener {

    public static final String TAG = "AlnozaActionsCardFragment";

    @BindView(R.id.alnoza_edit_card)
    TextView alnoza_edit_card;
    @BindView(R.id.alnoza_card_number_text)
    TextView cardNumber;
    @BindView(R.id.barcode_image)
    BarcodeView barcode;
    @BindView(R.id.alnoza_recycler)
    RecyclerView alnozaRecycler;

    private AlnozaActionsAdapter adapter;
    private IAlnozaViewModel viewModel;
    private List<AlnozaAction> actions = new ArrayList<>();
    /**
     * Reused after recreation by looking it up under the AlnozaRemoveCardDialog tag, so a restored
     * dialog is not shown twice.
     */
    private RemoveCardDialog removeCardDialog;

    /**
     * Does nothing when there is no nearest station. Otherwise it builds a waypoint named with the
     * alnoza_station text and starts the navigation activity from AppConfig with it under
     * wayPointExtra. FLAG_ACTIVITY_CLEAR_TOP brings an instance already on the task forward and
     * closes the activities above it. Last, it posts a CalculateWaypointEvent holding that single
     * destination.
     */
    @OnClick(R.id.alnoza_go_to_station_button)
    public void goToStation(View view) {
        if (viewModel.getNearest_evlanor_poi() == null) {
            return;
        }

        GeocodeDescription destination = new GeocodeDescription();
        destination.setCoordinates(viewModel.getNearest_evlanor_poi());
        destination.setWayPoint(true);
        destination.setName(getString(R.string.alnoza_station));
        destination.setPlaceName(getString(R.string.alnoza_station));

        Intent navigationActivityIntent = new Intent(getActivity(), AppConfig.getNavigationActivityClass());
        // The cast selects the Parcelable overload of putExtra.
        navigationActivityIntent.putExtra("wayPointExtra", (Parcelable) destination);
        navigationActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(navigationActivityIntent);

        EventBus.postEvent(new CalculateWaypointEvent(Arrays.asList(new GeocodeAdapter(destination))), false);
    }

    @OnClick(R.id.alnoza_edit_card)
    public void editCard(View view) {
        // Uses the same tag that onCreate searches for, so after recreation the shown dialog is
        // found again. onCreate always leaves removeCardDialog non-null.
        removeCardDialog.show(getFragmentManager(), "AlnozaRemoveCardDialog");
    }

    /**
     * The view model goes in as a Serializable under alnozaResponse, the key onCreate reads, so it
     * survives recreation along with the arguments.
     */
    public static AlnozaActionsCardFragment newInstance(IAlnozaViewModel alnozaResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alnozaResponse", alnozaResponse);
        AlnozaActionsCardFragment alnozaActionsFragment = new AlnozaActionsCardFragment();
        alnozaActionsFragment.setArguments(bundle);
        return alnozaActionsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            viewModel = (IAlnozaViewModel) getArguments().getSerializable("alnozaResponse");

        // Only after recreation can a dialog already exist in the fragment manager; otherwise a
        // new one is built from the view model.
        if (savedInstanceState != null) {
            removeCardDialog = (RemoveCardDialog) getFragmentManager().findFragmentByTag("AlnozaRemoveCardDialog");
        }
        if (removeCardDialog == null) {
            removeCardDialog = RemoveCardDialog.newInstance(viewModel);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alnoza_actions_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent only on first creation, not on rotation. alnoza_card is 1 here and 0 on the no-card
        // screen.
        if (savedInstanceState == null) {
            AnalyticsEvent.create(3021)
                    .put("alnoza_card", 1)
                    .send();
        }
        // ORs underline and fake bold into the existing paint flags, keeping the others.
        alnoza_edit_card.setPaintFlags(alnoza_edit_card.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        alnoza_edit_card.setText(R.string.alnoza_delete_card);
        barcode.setBarcode(viewModel.getCard());
        String couponCode = viewModel.getCard();
        // An empty card number leaves the text view unchanged, while the barcode is still set.
        if (!couponCode.isEmpty()) {
            cardNumber.setText(CountdownFormatter.shortenText(couponCode));
        }
        actions = AlnozaActionsProvider.getActions();

        RecyclerView.LayoutManager layout;
        // Landscape shows the actions in two grid columns; portrait uses one vertical list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layout = new GridLayoutManager(getActivity(), 2);
        } else {
            layout = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) layout).setAutoMeasureEnabled(true);
        }
        adapter = new AlnozaActionsAdapter(this.getContext(), actions, this);
        // Nested scrolling is off, so the list does not take part in a parent's nested scroll.
        alnozaRecycler.setNestedScrollingEnabled(false);
        alnozaRecycler.setAdapter(adapter);
        alnozaRecycler.setVerticalFadingEdgeEnabled(false);
        alnozaRecycler.setLayoutManager(layout);
    }


    /**
     * Opens the actions activity with the chosen action's value under the key typ_akcji orlenowej,
     * the same key the no-card fragment uses.
     */
    @Override
    public void onActionSelected(AlnozaAction action) {
        Intent intent = new Intent(getActivity(), AlnozaActionsActivity.class);
        intent.putExtra("typ_akcji orlenowej", action.getAction());
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.barcode_image)
    public void onCouponBarcodeImageClicked() {
        showBarcodeZoom();
    }

    /**
     * Opens the zoom screen with the card number, coupon type 0 and the your_card_alnoza title.
     */
    private void showBarcodeZoom() {
        Intent intent = new Intent(getContext(), BarcodeZoomActivity.class);
        intent.putExtra("BarcodeZoomActivity.BARCODE_NUMBER", viewModel.getCard());
        intent.putExtra("BarcodeZoomActivity.COUPON_TYPE", 0);
        intent.putExtra("BarcodeZoomActivity.TOOLBAR_TEXT", getString(R.string.your_card_alnoza));
        startActivity(intent);
    }
}
