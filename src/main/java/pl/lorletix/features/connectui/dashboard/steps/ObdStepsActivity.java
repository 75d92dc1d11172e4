/*
 * Hosts a multi-step vehicle connection flow in one container by swapping between four fragments
 * keyed by string tags. The tag to show and the VehicleState model come from saved state after
 * recreation, or from the launching intent's extras on first start. Both are saved again in
 * onSaveInstanceState, together with whether a vehicle was added. The StepListener callbacks drive
 * the flow: onNextClicked launches an add-car screen, whose OK result leads to proceedToStepOne,
 * navigateTo switches steps or finishes, and onBack closes the flow. Fragments register themselves
 * through the setter methods to receive progress and finish notifications.
 */
package pl.lorletix.features.connectui.dashboard.steps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.features.connectui.R;

import connect.steps.StepListener;
import connect.steps.StepView;
import connect.car.ConnectCarFragment;
import connect.stepone.StepOneFragment;
import connect.stepthree.StepThreeFragment;
import connect.stepthree.StepThreeHost;
import obd.connect.steptwo.ObdStepTwoFragment;
import app.dashboard.profile.VehicleState;
import app.action2.AppIntents;
import app.action2.FeaturesProvider;

public class ObdStepsActivity extends AppCompatActivity implements StepListener {
    /**
     * Request code for the add-car screen started by onNextClicked; onActivityResult matches on it
     * to continue to step one.
     */
    public static final int REQUEST_CODE_CONNECT = 36574;

    /**
     * Tag-to-fragment lookup filled in onCreate; the same strings serve as fragment manager tags
     * and as the saved GO_TO_FRAGMENT value.
     */
    private Map<String, Fragment> fragments = new HashMap<>();

    private VehicleState connectModel;
    private StepView resultListener;
    private StepThreeHost finishListener;
    private String currentFragmentTag;

    private int pendingCount;
    /**
     * Set once the add-car screen returns OK. It makes onBack report RESULT_OK even when the user
     * leaves early, and it survives recreation through the saved state.
     */
    private boolean vehicleAdded = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_activity_connect);
        // Saved state takes priority over the intent, so after recreation the activity returns to
        // the last step shown rather than the step it was launched with.
        if (savedInstanceState != null) {
            currentFragmentTag = savedInstanceState.getString("GO_TO_FRAGMENT");
            connectModel = (VehicleState) savedInstanceState.getSerializable("CONNECT_MODEL");
            vehicleAdded = savedInstanceState.getBoolean("VEHICLE_ADDED");
        } else if (getIntent() != null && getIntent().hasExtra(AppIntents.INSTANCE.goToFragmentAction())) {
            Bundle b = getIntent().getExtras();
            currentFragmentTag = b.getString(AppIntents.INSTANCE.goToFragmentAction());
            connectModel = (VehicleState) b.getSerializable("CONNECT_MODEL");
        }
        // All four fragments are built fresh on every onCreate, including after recreation; only
        // the one named by currentFragmentTag is attached below.
        fragments.put("NoCar", ConnectCarFragment.newInstance(connectModel));
        fragments.put("STEP_ONE_FRAGMENT", StepOneFragment.newInstance());
        fragments.put("STEP_TWO_FRAGMENT", ObdStepTwoFragment.newInstance());
        fragments.put("STEP_THREE_FRAGMENT", StepThreeFragment.newInstance());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.requirements));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Allowing state loss lets the swap go ahead even after state was saved, at the cost that
        // this transaction may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragments.get(currentFragmentTag), currentFragmentTag).commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("GO_TO_FRAGMENT", currentFragmentTag);
        outState.putSerializable("CONNECT_MODEL", connectModel);
        outState.putBoolean("VEHICLE_ADDED", vehicleAdded);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBack();
        return true;
    }

    public void setResultListener(StepView resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onNextClicked() {
        startActivityForResult(FeaturesProvider.getCameraFeature().createAddPelnodexCarIntent(this), REQUEST_CODE_CONNECT);
    }

    @Override
    public void navigateTo(final String page) {
        // A null page ends the flow as a success: navigateTo(null) sets RESULT_OK and finishes.
        // Any other value must be one of the four keys put in onCreate.
        if (page != null) {
            currentFragmentTag = page;
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragments.get(page), page).commitAllowingStateLoss();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Called after the add-car screen returns OK. A vehicle that isOwned ends the flow at once
     * with RESULT_OK; otherwise the flow continues at step one, and that step is recorded for
     * recreation.
     */
    public void proceedToStepOne() {
        vehicleAdded = true;
        if (!connectModel.isOwned()) {
            currentFragmentTag = "STEP_ONE_FRAGMENT";
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragments.get("STEP_ONE_FRAGMENT"), "STEP_ONE_FRAGMENT").commitAllowingStateLoss();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onBack() {
        // Without an added vehicle no result is set, so the caller receives the Activity default
        // of RESULT_CANCELED.
        if (vehicleAdded) {
            setResult(RESULT_OK);
        }
        // The registered step host is notified before finish is called.
        if (finishListener != null) {
            finishListener.onReady();
        }
        finish();
    }

    public void setFinishListener(StepThreeHost finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CONNECT:
                if (resultCode == RESULT_OK) {
                    proceedToStepOne();
                }
                break;
            // Results for request code 0 only toggle the progress indicator of the registered
            // StepView: OK shows it, and any other result hides it.
            case 0:
                if (resultCode == RESULT_OK) {
                    if (resultListener != null) {
                        resultListener.showProgress();
                    }
                } else {
                    if (resultListener != null) {
                        resultListener.hideProgress();
                    }
                }
                break;
        }
    }

    /**
     * Assigns the same field as setResultListener.
     */
    public void setResultCallback(StepView resultListener0) {
        this.resultListener = resultListener0;
    }
}
