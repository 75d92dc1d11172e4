/*
 * Shows a car history step with back, later and next buttons inside a logged-in flow. newInstance
 * writes canBack into the fragment arguments, and onCreate reads it back; when false, the back
 * button is hidden. The presenter is created in onCreate, initialized in onStart and uninitialized
 * in onStop. Back steps back in the flow and later completes it. Next completes the flow and then
 * opens AppViewActivity configured for the VIN history screen.
 */
package x.c.c.b0.j.carhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.fenriza.BaseLoggedInFragment;
import pl.lorletix.features.fenriza.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.AppViewActivity;

public class CarHistoryFragment extends BaseLoggedInFragment implements CarHistoryContract.CarHistoryView {

    private Button backButton;
    private Button laterButton;
    private Button nextButton;

    private boolean canBack = false;

    private CarHistoryContract.Presenter presenter;

    public static CarHistoryFragment newInstance(boolean canBack) {
        CarHistoryFragment fragment = new CarHistoryFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putBoolean("CAN_BACK", canBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, canBack keeps its default of false, which hides the back button.
        if (getArguments() != null) {
            canBack = getArguments().getBoolean("CAN_BACK");
        }
        presenter = new CarHistoryPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_logged_in_car_history, container, false);
        backButton = (Button) v.findViewById(R.id.car_history_back);
        laterButton = (Button) v.findViewById(R.id.car_history_later);
        nextButton = (Button) v.findViewById(R.id.car_history_next);
        backButton.setOnClickListener(this::onBackClicked);
        laterButton.setOnClickListener(this::onLaterClicked);
        nextButton.setOnClickListener(this::onNextClicked);

        if (!canBack) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the other
            // buttons do not shift.
            backButton.setVisibility(View.INVISIBLE);
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }

    private void onBackClicked(View view) {
        activityView.stepBack();
    }

    private void onLaterClicked(View view) {
        activityView.completeFlow();
    }

    @Override
    public void onDataReady() {

    }

    private void onNextClicked(View view) {
        showVinHistory();
    }

    @Override
    public void showVinHistory() {
        // Posting to the handler runs the flow completion and activity launch as a later message,
        // not inside the current call.
        handler.post(this::openVinHistoryDelayed);
    }

    private void openVinHistoryDelayed() {
        activityView.completeFlow();
        startVinHistoryActivity();
    }

    private void startVinHistoryActivity() {
        Intent intent = new Intent(getContext(), AppViewActivity.class);
        // The extra names the configurator that AppViewActivity is asked to open.
        intent.putExtra("EXTRA_CONFIGURATOR", "DashboardPackVinHistoryMainFragment");
        getContext().startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return "LoggedInCarHistoryFragment";
    }
}
