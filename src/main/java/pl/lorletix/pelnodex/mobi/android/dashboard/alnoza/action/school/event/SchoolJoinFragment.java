/*
 * Lets the user join the school action. A click on the join button is accepted only when the rules
 * checkbox is ticked. It then sends one statement through a StatementSender, while the button and
 * the parent's refresh indicator stay locked. On success, the joined flag is stored, the returned
 * actions go to the user profile, the presenter is told and a backup send is queued; on failure, a
 * toast appears and the button and indicator are unlocked. The parent fragment must be both a
 * SchoolEventContainer and a DropletRefreshLayout, and the sender exists only between onStart and
 * onStop.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.content.Context;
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Arrays;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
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
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.DropletRefreshLayout;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.SchoolActionsHost;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.presenter.SchoolActionPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.presenter.SchoolActionPresenterImpl;

public class SchoolJoinFragment extends BaseFragment {

    public static final String TAG = "SchoolJoinFragment";

    private static final String RULES_URL = "https://portal.example/info/regulamin-bezpieczna-szkola";

    private Handler handler;
    /**
     * A new instance is created in each onStart and passed to unit in onStop; it is null before
     * the first onStart.
     */
    private StatementSenderImpl statementSender;
    /**
     * Set from the parent fragment in onAttach and nulled in onDetach; submitJoin and
     * showJoinFailure drive its refresh indicator.
     */
    private DropletRefreshLayout actionsController;

    @BindView(R2.id.evlanor_join)
    Button btnAccept;

    @BindView(R2.id.evlanor_join_school_rules_accept)
    AppCompatCheckBox checkBox;


    SchoolActionsHost schoolActionsHost;

    @BindView(R2.id.evlanor_join_school_rules_info)
    TextView rules;

    private SchoolActionPresenter presenter;


    public static SchoolJoinFragment newInstance() {
        SchoolJoinFragment fragment = new SchoolJoinFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler();
        // The parent is cast to SchoolEventContainer, so any other parent type fails here with a
        // ClassCastException; onAttach runs first, so the DropletRefreshLayout check has already
        // passed.
        this.presenter = new SchoolActionPresenterImpl((SchoolEventContainer) getParentFragment());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // Rejects a wrong parent at attach time rather than when a join is submitted.
        if (!(parent instanceof DropletRefreshLayout)) {
            throw new IllegalStateException(parent.getClass().getSimpleName() + " must implement EvlanorActionsController");
        }
        this.actionsController = (DropletRefreshLayout) parent;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.actionsController = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The callback field is already set here because field initializers run when the fragment
        // is constructed, before any lifecycle call.
        this.statementSender = new StatementSenderImpl();
        this.statementSender.setResultCallback(statementCallback);
        this.statementSender.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        statementSender.unit();
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evlanor_school_join, parent, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ORs the underline flag into the existing paint flags so flags already set are kept.
        rules.setPaintFlags(rules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    // HANDLERS
    @OnClick(R2.id.evlanor_join)
    public void onJoinClick() {
        // An unticked checkbox only shows a toast: nothing is sent, the button stays enabled and
        // no analytics event is sent.
        if(!checkBox.isChecked()){ Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.school_join_checkbox_toast_text), Toast.LENGTH_SHORT);
        toast.show();}
        else {
            submitJoin();
            AnalyticsEvent.create(3402).send();
        }

    }

    @OnClick(R2.id.evlanor_join_school_rules_info)
    public void onRulesClick() {
        Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, RULES_URL);
        startActivity(intent);
    }

    private void submitJoin() {
        // Disabling the button first stops a second click from sending a duplicate statement while
        // one is pending; in this class only showJoinFailure enables it again.
        btnAccept.setEnabled(false);
        actionsController.setRefreshing(true);
        StatementRecord statementAction = new StatementRecord(StatementType.ACTION_EVLANOR_SCHOOL);
        statementSender.sendStatements(Arrays.asList(statementAction));
    }

    /**
     * Handed to each new sender in onStart. onFailure reads its message from the activity's
     * resources, so it needs the fragment attached when the result arrives.
     */
    private StatementSender.ResultCallback<ActionRequest> statementCallback = new StatementSender.ResultCallback<ActionRequest>() {
        @Override
        public void onSuccess(ActionRequest message) {
            saveJoin(message);
        }

        @Override
        public void onFailure() {
            showJoinFailure(getActivity().getResources().getString(R.string.school_join_fail));
        }

        // Marks the user as joined, stores the returned statements and notifies the presenter.
        // The backup is requested after the preference writes.
        public void saveJoin(ActionRequest message) {
            PreferencesProvider.getPreferences().setBoolean(PreferenceKey2.SCHOOL_ACTION_USER_V2, true);
            UserProfileUpdater.INSTANCE.updateStatements(message.getActions());
            presenter.onUserJoined();
            BackupTrigger.enqueueOperation(BackupOperationType.SEND);
        }
    };



    private void showJoinFailure(final String errorMessage) {
        // View.post runs the block on the UI thread whatever thread the callback arrives on, which
        // the Toast and view updates need.
        btnAccept.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                // Undoes both locks set in submitJoin so the user can try again.
                btnAccept.setEnabled(true);
                actionsController.setRefreshing(false);
            }
        });
    }
}
