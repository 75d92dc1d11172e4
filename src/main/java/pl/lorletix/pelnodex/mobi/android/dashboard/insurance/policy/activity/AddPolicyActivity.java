/*
 * Hosts a screen where the user must accept the rules before adding a policy, and acts as the view
 * for AddPolicyPresenterImpl. Resume, pause and add-button clicks are passed to the presenter. The
 * presenter calls back here to read or set the rules state, show or hide a blocking progress
 * overlay, show snackbars and finish with a result. The add button stays disabled until the rules
 * checkbox is checked. Activity results go to a PolicyActivityResultHandler that the presenter
 * also holds.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.result.PolicyActivityResultHandler;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.presenter.DefaultPresenter;

public class AddPolicyActivity extends AppCompatActivity implements AddPolicyView {

    private CheckBox rulesCheckbox;
    private View rulesLayout;
    private View addPolicyButton;
    private View blockingProgressLayout;
    private PolicyActivityResultHandler resultHandler;

    private AddPolicyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rulesCheckbox = (CheckBox) findViewById(R.id.rules_checkbox);
        rulesLayout = (RelativeLayout) findViewById(R.id.rules_layout);

        // True only above API 16 (Jelly Bean), so API 16 itself counts as unsupported; the
        // presenter receives the flag.
        boolean vectorLoadingSupported = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN;

        // Created before the presenter because the presenter receives this same handler instance,
        // and onActivityResult forwards to it.
        resultHandler = new PolicyActivityResultHandler(this);
        presenter = new AddPolicyPresenterImpl(AppContext.getAppContext(), this, resultHandler, vectorLoadingSupported, new DefaultPresenter());

        addPolicyButton = findViewById(R.id.add_policy_button);
        addPolicyButton.setOnClickListener(addPolicyClickListener);
        // Starts disabled; only the checkbox listener and setRulesChecked enable it again.
        addPolicyButton.setEnabled(false);

        blockingProgressLayout = findViewById(R.id.blocking_progress_layout);
        blockingProgressLayout.setVisibility(View.GONE);

        // Tapping anywhere in the rules row toggles the checkbox, which fires the checked-change
        // listener below, so the button stays in step.
        rulesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesCheckbox.setChecked(!rulesCheckbox.isChecked());
            }
        });

        rulesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                addPolicyButton.setEnabled(checked);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is told after the framework call, mirroring onPause below.
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public boolean isRulesChecked() {
        return rulesCheckbox.isChecked();
    }

    @Override
    public void finishWithResult(boolean change) {

        if (change) {
            Analytics2.logEvent("polisa_photo_added", null);
            setResult(RESULT_OK);
        }

        finish();
    }

    @Override
    public void setRulesChecked(boolean checked) {
        // setChecked fires the listener only when the state actually changes, so the button is
        // also enabled or disabled directly to stay consistent when it doesn't.
        rulesCheckbox.setChecked(checked);
        addPolicyButton.setEnabled(checked);
    }

    @Override
    public void showBlockingProgress(final boolean show) {
        // Posting to the UI thread lets the presenter call this from any thread; show is final so
        // the Runnable can capture it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    blockingProgressLayout.setVisibility(View.VISIBLE);
                } else {
                    blockingProgressLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A field initializer runs before onCreate, so this listener already exists when onCreate
     * attaches it to the add button.
     */
    private View.OnClickListener addPolicyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == addPolicyButton.getId()) {
                presenter.onAddPolicyClicked();
            }
        }
    };

    @Override
    public void showSnackbar(int messageResId, int actionResId, View.OnClickListener onClickListener) {
        // Anchored to root_view for LENGTH_LONG, with the action text tinted with policy_color and
        // the action wired to the caller's listener.
        Snackbar.make(findViewById(R.id.root_view), messageResId, Snackbar.LENGTH_LONG).setActionTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.policy_color)).setAction(actionResId, onClickListener).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded after the framework call so that the shared handler sees every result,
        // including those for activities the presenter started.
        super.onActivityResult(requestCode, resultCode, data);
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }
}
