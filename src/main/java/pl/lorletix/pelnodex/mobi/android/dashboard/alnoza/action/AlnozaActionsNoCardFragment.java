/*
 * Shows the screen for a user without a card: the action list plus a button that opens the
 * add-card dialog. newInstance stores the view model in the arguments, and onCreate reads it back
 * and finds or creates the dialog. onViewCreated sends an analytics event, builds the list, and
 * opens the dialog at once when the activity intent asks for it. Views and the button's click are
 * wired by AlnozaActionsNoCardFragment_ViewBinding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IAlnozaViewModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.dialog.AddCardDialog;

public class AlnozaActionsNoCardFragment extends BaseFragment implements AlnozaActionsAdapter.OnActionClickListener {

    public static final String TAG = "AlnozaActionsNoCardFragment";

    @BindView(R.id.alnoza_recycler)
    RecyclerView alnozaRecycler;

    private AlnozaActionsAdapter adapter;
    private IAlnozaViewModel viewModel;
    private List<AlnozaAction> actions = new ArrayList<>();
    /**
     * Found again by the AlnozaAddCardDialog tag after recreation, so the restored instance is
     * reused.
     */
    private AddCardDialog addCardDialog;

    /**
     * Stores the view model as a Serializable under alnozaResponse, the key onCreate reads.
     */
    public static AlnozaActionsNoCardFragment newInstance(IAlnozaViewModel alnozaResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alnozaResponse", alnozaResponse);
        AlnozaActionsNoCardFragment alnozaActionsFragment = new AlnozaActionsNoCardFragment();
        alnozaActionsFragment.setArguments(bundle);
        return alnozaActionsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            viewModel = (IAlnozaViewModel) getArguments().getSerializable("alnozaResponse");

        // After recreation the dialog may still be in the fragment manager under
        // AlnozaAddCardDialog; otherwise a new one is created. Either way, addCardDialog is never
        // null after onCreate.
        if (savedInstanceState != null) {
            addCardDialog = (AddCardDialog) getFragmentManager().findFragmentByTag("AlnozaAddCardDialog");
        }
        if (addCardDialog == null) {
            addCardDialog = AddCardDialog.create();
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alnoza_actions_no_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the card screen, this is sent on every view creation, rotation included.
        // alnoza_card 0 marks the no-card case.
        AnalyticsEvent.create(3021)
                .put("alnoza_card", 0)
                .send();
        // Uses the same provider, layout choice and recycler settings as the card screen: two grid
        // columns in landscape, one list in portrait.
        actions = AlnozaActionsProvider.getActions();

        RecyclerView.LayoutManager layout;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layout = new GridLayoutManager(getActivity(), 2);
        } else {
            layout = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) layout).setAutoMeasureEnabled(true);
        }
        adapter = new AlnozaActionsAdapter(this.getContext(), actions, this);
        alnozaRecycler.setNestedScrollingEnabled(false);
        alnozaRecycler.setAdapter(adapter);
        alnozaRecycler.setVerticalFadingEdgeEnabled(false);
        alnozaRecycler.setLayoutManager(layout);

        // An add_card_request_string extra on the activity intent opens the dialog on arrival. The
        // extra is removed before the dialog is shown, so a later view creation, such as after
        // rotation, does not open it again.
        if (getActivity().getIntent().hasExtra("add_card_request_string")) {
            getActivity().getIntent().removeExtra("add_card_request_string");
            showAddCardDialog();
        }
    }

    @OnClick(R.id.alnoza_add_card_button)
    public void addCardClicked(View view) {
        showAddCardDialog();
    }

    /**
     * The isAdded check stops the button and the intent path from adding the same dialog fragment
     * twice, which the fragment manager rejects.
     */
    private void showAddCardDialog() {
        if (!addCardDialog.isAdded()) {
            addCardDialog.show(getFragmentManager(), "AlnozaAddCardDialog");
        }
    }

    /**
     * Starts the actions activity with the chosen action under the same typ_akcji orlenowej key as
     * the card screen.
     */
    @Override
    public void onActionSelected(AlnozaAction action) {
        Intent intent = new Intent(getActivity(), AlnozaActionsActivity.class);
        intent.putExtra("typ_akcji orlenowej", action.getAction());
        getActivity().startActivity(intent);
    }
}
