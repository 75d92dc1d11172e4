/*
 * Shows the insurance policy info screen, with one acceptance checkbox and a container that starts
 * the camera. As the PolicyInsuranceView, it gives a presenter the acceptance state and a way to
 * close with a result. The presenter is built in onCreate and is resumed and paused together with
 * the activity. Clicks on the camera container go to the presenter. Activity results are forwarded
 * to the same result handler instance that the presenter was given.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.presenter.PolicyInsurancePresenter;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.presenter.PolicyInsurancePresenterImpl;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.result.PolicyActivityResultHandler;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.view.PolicyInsuranceView;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class PolicyInsuranceInfoActivity extends AbstractActivity implements PolicyInsuranceView {

    private PolicyInsurancePresenter presenter;

    private PolicyActivityResultHandler resultHandler;

    private CheckBox acceptanceCheckBox;

    private View cameraContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy_info_base);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.policy_insurance_info_title);

        // This is true only for SDK levels strictly above JELLY_BEAN (16), so level 16 itself gets
        // false.
        final boolean highApi = Build.VERSION_CODES.JELLY_BEAN < Build.VERSION.SDK_INT;
        // The handler is created first because the presenter receives it, and onActivityResult
        // later calls the same instance.
        this.resultHandler = new PolicyActivityResultHandler(this);
        this.presenter = new PolicyInsurancePresenterImpl(AppContext.getPolicyDataProvider(), this, resultHandler, highApi);

        TextViewUtils.setFormattedText((TextView) findViewById(R.id.policy_insurance_info_how_to_2),
                R.string.policy_insurance_info_how_to_2, getResources());

        // Setup first acceptance point
        ((ExpandableTextView) findViewById(R.id.policy_insurance_info_acceptance_1_expandableTV))
                .setText(getString(R.string.policy_insurance_info_acceptance_1));
        // isAccepted reads this checkbox; it is assigned here, before onResume first resumes the
        // presenter.
        this.acceptanceCheckBox = (CheckBox) findViewById(R.id.policy_insurance_info_acceptance_1_checkbox);

        this.cameraContainer = findViewById(R.id.policy_insurance_start_camera_container);
        // The listener is a field initializer, so it already exists when onCreate runs.
        this.cameraContainer.setOnClickListener(this.cameraClickListener);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            /*
             * Update view margins for landscape mode
             */
            setCardViewContainerMargins(32, 0, 32, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        this.presenter.pause();
    }

    private View.OnClickListener cameraClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final int containerId = cameraContainer.getId();

            // The listener reacts only to views with the camera container's id; clicks from any
            // other view are ignored.
            if (v.getId() == containerId) {
                presenter.onStartCameraClicked();
            }
        }

    };

    @Override
    public boolean isAccepted() {
        // Reads the checkbox's current state on each call, so the user can change it up until the
        // camera starts.
        return acceptanceCheckBox.isChecked();
    }

    @Override
    public void closeWithResult(boolean result) {
        // A false result finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (result) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on, and the handler decides which ones it handles.
        this.resultHandler.onActivityResult(requestCode, resultCode, data);
    }
}
