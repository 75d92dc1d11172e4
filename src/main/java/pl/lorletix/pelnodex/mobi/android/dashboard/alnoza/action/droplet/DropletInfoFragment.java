/*
 * Presents the droplet action's join screen: a terms checkbox, an underlined text that opens the
 * rules page, a progress view and a join button. Joining sends an ActionRequest holding one
 * ACTION_DROPLET statement through a StatementSenderImpl, whose callback is set and which is
 * started in onStart and stopped in onStop alongside the event bus registration. On success the
 * refresh spinner stops, a preference flag is stored, the listener receives onJoined(1) and a
 * backup send is queued; on failure a toast appears and the button and spinner are reset. Pending
 * handler work is dropped when the fragment stops.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.Arrays;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import app.backup.service.BackupTrigger;
import app.backup.model.BackupOperationType;
import app.config.build.UserAccountStore;
import app.message.trip.ActionRequest;
import app.statement.sync.StatementSender;
import app.statement.sync.StatementSenderImpl;
import app.telemetry.statement.StatementRecord;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.DropletRefreshLayout;

public class DropletInfoFragment extends BaseFragment {

    @BindView(R.id.dropletProgressView)
    DropletProgressView dropletProgressView;
    @BindView(R.id.statute_checkbox)
    AppCompatCheckBox statuteCheckbox;
    @BindView(R.id.statement_droplet_action)
    TextView statementTextUnderlined;
    @BindView(R.id.join_button)
    Button joinButton;

    public static final String TAG = "DropletInfoFragment";

    /**
     * Taken from PreferencesProvider in onCreate and registered only between onStart and onStop.
     */
    private Bus eventBus;
    private DropletActionListener actionListener;

    /**
     * Created in onCreate, so it posts to the thread that ran onCreate; used for delayed finish
     * and error toasts.
     */
    private Handler handler;

    /**
     * One sender for the fragment's life; it is started and stopped once per start/stop cycle.
     */
    private final StatementSenderImpl statementPresenter = new StatementSenderImpl();
    private DropletRefreshLayout refreshLayout;

    public static DropletInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        DropletInfoFragment fragment = new DropletInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        eventBus = PreferencesProvider.getBus();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_droplet_info, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start order is callback, init, bus registration; onStop undoes them in reverse order.
        statementPresenter.setResultCallback(statementCallback);
        statementPresenter.init();
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
        statementPresenter.unit();
        // A null token removes every pending callback and message, so a queued finishActivity or
        // error toast is dropped if the fragment stops first.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset to unchecked each time the view is created, so the terms must be accepted again on
        // a new view.
        statuteCheckbox.setChecked(false);
        // OR-ing keeps the existing paint flags and only adds underlining.
        statementTextUnderlined.setPaintFlags(statementTextUnderlined.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Set to the fixed value 60; nothing in this class changes it later.
        dropletProgressView.setProgress(60);
    }

    /**
     * Initialized at construction, so it is ready before onStart hands it to the sender.
     */
    private StatementSender.ResultCallback<ActionRequest> statementCallback = new StatementSender.ResultCallback<ActionRequest>() {

        @Override
        public void onSuccess(ActionRequest message) {
            handleResponse(message);
        }

        // Success path. It stops the spinner, marks the user as joined, notifies the listener
        // with 1, then schedules a backup send (the sender's answer carries no droplet data; the
        // count arrives as DropEvent). actionListener and refreshLayout must already be set.
        public void handleResponse(ActionRequest response) {
            refreshLayout.setRefreshing(false);
            PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.DROPLET_ACTION_USER, true);
            actionListener.onJoined(1);
            BackupTrigger.enqueueOperation(BackupOperationType.SEND);
        }

        @Override
        public void onFailure() {
            // getString and the UI reset run on the handler's thread; the post is dropped if
            // onStop clears the handler first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showError(getString(R.string.error_during_join_action));
                }
            });
        }
    };

    @OnClick(R.id.join_button)
    public void onViewClicked() {
        // Users failing the account check see a toast and the activity finishes 600 ms later,
        // letting the toast appear first; stopping before then cancels the finish.
        if (!UserAccountStore.isUserEvlanor()) {
            Toast.makeText(getActivity(), R.string.alnoza_add_card_alnoza, Toast.LENGTH_SHORT).show();
            handler.postDelayed(() -> finishActivity(), 600);
        } else {
            if (!statuteCheckbox.isChecked()) {
                Toast.makeText(getActivity(), R.string.accept_terms_to_join_action, Toast.LENGTH_SHORT).show();
                // Returning here also skips the analytics event below, so it is sent only on the
                // rejected-account path and after a join is submitted.
                return;
            }
            submitJoin();
        }
        AnalyticsEvent.forId(3102).send();
    }

    private void finishActivity() {
        // getActivity() is null once the fragment is detached; finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.statement_droplet_action)
    public void onStatementTextClicked(View v) {
        Intent statementIntent = new Intent(getActivity(), WebViewActivity.class);
        // Opens the rules page in WebViewActivity, passing its address in EXTRA_URL.
        statementIntent.putExtra(WebViewActivity.EXTRA_URL, "http://portal.example/info/regulamin-kropelki/?utm_medium=in-app&utm_source=app&utm_campaign=in-app");
        getActivity().startActivity(statementIntent);
    }

    public void setActionListener(DropletActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void submitJoin() {
        // Disabled to block repeat submissions while the request runs; showError enables it again,
        // while the success path leaves it disabled.
        joinButton.setClickable(false);
        ActionRequest actionResponse = new ActionRequest();
        actionResponse.addActions(Arrays.asList(new StatementRecord(StatementType.ACTION_DROPLET)));
        // The spinner shown here is stopped by handleResponse on success or by showError on
        // failure; refreshLayout must be set first.
        refreshLayout.setRefreshing(true);
        statementPresenter.sendRequest(actionResponse);
    }

    private void showError(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Shows the message, re-enables joining and stops the spinner together, so the
                // user can retry after an error.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                joinButton.setClickable(true);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Supplies the spinner that submitJoin, handleResponse and showError all use.
     */
    public void setRefreshLayout(DropletRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
