/*
 * Shows the terms checkbox and join button for the coffee action, and sends one ACTION_COFFEE
 * statement when the user joins. A StatementSenderImpl is created in onStart with joinCallback
 * attached and released with unit() in onStop. setCoffeeActionView must be called before a join is
 * submitted, because submitJoin and both callback branches drive the host's refresh indicator
 * through it. On success the host swaps in CoffeeJoinedFragment. On failure an error toast is
 * posted and the join button becomes clickable again.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.join;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import app.backup.service.BackupTrigger;
import app.backup.model.BackupOperationType;
import app.config.build.UserProfileUpdater;
import app.message.trip.ActionRequest;
import app.statement.sync.StatementSender;
import app.statement.sync.StatementSenderImpl;
import app.telemetry.statement.StatementRecord;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.CoffeeActionContract;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.CoffeeJoinedFragment;

public class CoffeeJoinFragment extends BaseFragment implements CoffeeJoinContract.CoffeeJoinView {

    public static final String TAG = "CoffeeJoinFragment";

    @BindView(R.id.join_button)
    CardView btnJoin;

    @BindView(R.id.statute_checkbox)
    CheckBox checkBox;

    @BindView(R.id.statute_checkbox_text)
    TextView statuteCheckBox;
    /**
     * Created in onCreate with no Looper argument, so it posts to the thread that ran onCreate,
     * which is where showMessage's Runnable later touches the views.
     */
    private Handler handler;

    /**
     * A new sender is built on every onStart and receives the same joinCallback each time.
     */
    private StatementSenderImpl joinPresenter;
    /**
     * Both branches switch off the refresh indicator that submitJoin switched on.
     */
    private StatementSender.ResultCallback<ActionRequest> joinCallback = new StatementSender.ResultCallback<ActionRequest>() {
        @Override
        public void onSuccess(ActionRequest message) {
            handleSuccess(message);
        }

        // Runs in this order: the refresh indicator stops, the returned actions go to the user
        // profile, the COFFEE_ACTION_USER flag is set to true, the host swaps in
        // CoffeeJoinedFragment, and a backup SEND is queued. The join button is not re-enabled
        // here, because this screen is replaced.
        public void handleSuccess(ActionRequest message) {
            coffeeActionView.setRefreshing(false);
            UserProfileUpdater.INSTANCE.updateStatements(message.getActions());
            PreferencesProvider.getPreferences().setBoolean(PreferenceKey2.COFFEE_ACTION_USER, true);
            coffeeActionView.replaceFragment(CoffeeJoinedFragment.newInstance());
            BackupTrigger.enqueueOperation(BackupOperationType.SEND);
        }

        @Override
        public void onFailure() {
            coffeeActionView.setRefreshing(false);
            // The message goes through showMessage, so the toast and the button reset run on the
            // handler's thread.
            showMessage(getString(R.string.error_during_join_action));
        }
    };
    /**
     * Stays null until setCoffeeActionView is called. submitJoin and both callback branches
     * dereference it.
     */
    private CoffeeActionContract.CoffeeActionView coffeeActionView;

    /**
     * Arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static CoffeeJoinFragment newInstance() {
        CoffeeJoinFragment joinFragment = new CoffeeJoinFragment();
        joinFragment.setArguments(new Bundle());
        return joinFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        joinPresenter = new StatementSenderImpl();
        joinPresenter.setResultCallback(joinCallback);
        joinPresenter.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        joinPresenter.unit();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coffee_join, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the checkbox whenever the view is created, so the terms must be accepted again on
        // a new view.
        checkBox.setChecked(false);
        // ORing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps the text's
        // other paint flags.
        statuteCheckBox.setPaintFlags(statuteCheckBox.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.join_button)
    public void onJoinClick() {
        // If the box is unchecked, the user sees a short toast and nothing is sent and no
        // analytics event fires.
        if (!checkBox.isChecked()) {
            Toast.makeText(getActivity(), R.string.accept_terms_to_join_action, Toast.LENGTH_SHORT).show();
        } else {

            submitJoin();
            // Sent right after the request starts, before its outcome is known, so it counts join
            // attempts and not successes.
            AnalyticsEvent.create(3201).send();
        }
    }

    /**
     * Starts the refresh indicator, wraps a single ACTION_COFFEE record in a one-element list and
     * hands it to the sender.
     */
    private void submitJoin() {
        coffeeActionView.setRefreshing(true);
        StatementRecord statementAction = new StatementRecord(StatementType.ACTION_COFFEE);
        // Disabling the button before sending keeps repeated taps from submitting duplicate
        // statements while the request runs. Only the failure path turns it back on.
        btnJoin.setClickable(false);
        joinPresenter.sendStatements(Arrays.asList(statementAction));
    }

    @OnClick(R.id.statute_checkbox_text)
    public void onStatuteClick() {
        // Opens the fixed page URL in WebViewActivity through the EXTRA_URL extra.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL,
                "http://www.app.example/alnoza/info/regulamin-zmeczony-odpocznij?utm_medium=in-app&utm_source=exampleapp&utm_campaign=example-in-app");
        getActivity().startActivity(intent);
    }

    /**
     * The host calls this to give the fragment the view whose refresh indicator and fragment
     * replacement it drives.
     */
    public void setCoffeeActionView(CoffeeActionContract.CoffeeActionView coffeeActionView) {
        this.coffeeActionView = coffeeActionView;
    }

    // Shows the error on the main thread and re-enables the join button.
    private void showMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                btnJoin.setClickable(true);
            }
        });
    }
}
