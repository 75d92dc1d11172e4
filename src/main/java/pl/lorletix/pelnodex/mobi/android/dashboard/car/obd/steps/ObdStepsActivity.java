/*
 * Hosts the OBD connection flow as fragments swapped into one content frame and keyed by tag: the
 * add-car condition screen and three numbered steps. The current tag, the connection model and
 * whether a vehicle was added come from saved state or the launch intent, and are saved again when
 * the activity is recreated. Fragments call back through ObdStepsHost and AddCarCallback to move
 * between steps, start adding a vehicle or finish. Results for request codes 7569 and 0 arrive
 * through onActivityResult, and leaving by back or up goes through finishWithResult.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IObdViewModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.AddCarCallback;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.add.ConnectConditionFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.two.ObdStepTwoFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.one.ObdStepOneFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.three.ObdStepThreeFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.obd.steps.three.ObdStepThreeListener;

public class ObdStepsActivity extends AbstractActivity implements AddCarCallback, ObdStepsHost {

    public static final String EXTRA_CONNECT_MODEL = "CONNECT_MODEL";
    public static final String EXTRA_VEHICLE_ADDED = "VEHICLE_ADDED";
    /**
     * Maps each step tag to its fragment instance. It is filled in onCreate and read by
     * showFragment and onVehicleAdded.
     */
    private Map<String, Fragment> fragmentsByTag = new HashMap<>();
    /**
     * Tag of the step on screen, saved as GO_TO_FRAGMENT so that recreation reopens the same step.
     */
    private String fragment;
    private int stepIndex;
    private IObdViewModel connectModel;
    /**
     * Set once a vehicle has been added in this flow; it decides whether finishWithResult reports
     * RESULT_OK.
     */
    private boolean vehicleAdded = false;

    private ObdStepListener stepListener;
    private ObdStepThreeListener threeStepListener;

    public final static Integer REQUEST_CODE_OBD = 2389;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obd_activity_connect);

        // Saved state takes precedence over the launch intent. vehicleAdded is read only from
        // saved state, so a fresh launch starts with false.
        if (savedInstanceState != null) {
            fragment = savedInstanceState.getString("GO_TO_FRAGMENT");
            connectModel = (IObdViewModel) savedInstanceState.getSerializable(EXTRA_CONNECT_MODEL);
            vehicleAdded = savedInstanceState.getBoolean(EXTRA_VEHICLE_ADDED);
        } else if (getIntent() != null && getIntent().hasExtra("GO_TO_FRAGMENT")) {
            Bundle bundle = getIntent().getExtras();
            fragment = bundle.getString("GO_TO_FRAGMENT");
            connectModel = (IObdViewModel) bundle.getSerializable(EXTRA_CONNECT_MODEL);
        }

        // New fragment instances are built on every onCreate, including recreation, and the
        // condition screen receives the current connectModel as its argument.
        fragmentsByTag.put(ConnectConditionFragment.TAG, ConnectConditionFragment.newInstance(connectModel));
        fragmentsByTag.put("STEP_ONE_FRAGMENT", ObdStepOneFragment.newInstance());
        fragmentsByTag.put("STEP_TWO_FRAGMENT", ObdStepTwoFragment.newInstance());
        fragmentsByTag.put("STEP_THREE_FRAGMENT", ObdStepThreeFragment.newInstance());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.requirements));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Shows the fragment for the restored or requested tag and registers it under that same
        // tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragmentsByTag.get(fragment), fragment)
                .commit();
    }

    @Override
    public void onAddCarRequested() {
        // The pro build hands the request off as an ordered broadcast instead of opening the
        // add-car screen directly.
        if (AppConfig.isProVersion()) {
            Intent intent = new Intent();
            intent.setAction("pl.lorletix.pelnodex.mobi.android.pro.PelnodexProHomeActivity");
            intent.putExtra("pro_button_action", 1);
            intent.putExtra("pro_button_action_at_home", AppConfig.getProButtonActionAtHome());
            sendOrderedBroadcast(intent, null);
        } else {
            Intent intent = AppConfig.createIntentWithStyle(R.style.PelnodexStyle);
            // When the model already carries a vehicle, its id is sent with BASE_HAS_CAR;
            // otherwise the plain BASE type is used.
            if (connectModel != null && connectModel.hasVehicle()) {
                intent.putExtra("ADD_CAR_TYPE", AddCarType.BASE_HAS_CAR);
                intent.putExtra("VEHICLE_ID", connectModel.getVehicle().getVehicleId());
            } else {
                intent.putExtra("ADD_CAR_TYPE", AddCarType.BASE);
            }
            // Request code 7569 is matched in onActivityResult, which turns a successful result
            // into onVehicleAdded.
            startActivityForResult(intent, 7569);
        }
    }

    @Override
    public void showFragment(String fragment) {
        // A null tag ends the flow: the caller receives RESULT_OK with action_refresh_tab, so a
        // step can finish the activity by passing null.
        if (fragment != null) {
            this.fragment = fragment;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragmentsByTag.get(fragment), fragment)
                    .commit();
        } else {
            setResult(RESULT_OK, new Intent("action_refresh_tab"));
            finish();
        }
    }

    @Override
    public void finishWithResult() {
        // With no vehicle added, no result is set and the caller receives the default result.
        if (vehicleAdded) {
            setResult(RESULT_OK, new Intent("action_refresh_tab"));
        }

        // The step-three listener is notified before finishing, whichever step is on screen.
        if (threeStepListener != null) {
            threeStepListener.onNext();
        }

        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finishWithResult();
        return true;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    public void setStepListener(ObdStepListener stepListener) {
        this.stepListener = stepListener;
    }

    /**
     * Writes the same field as setStepListener; that listener receives the results for request
     * code 0.
     */
    public void setStepListenerCompat(ObdStepListener stepListener) {
        this.stepListener = stepListener;
    }

    public void setThreeStepListener(ObdStepThreeListener stepListener) {
        this.threeStepListener = stepListener;
    }

    @Override
    public void onVehicleAdded(long vehicleId) {
        vehicleAdded = true;

        // With no model, or a model without OBD, the flow continues to step one. If OBD is already
        // present, adding the vehicle completes the flow and the activity finishes with a refresh
        // result.
        if (connectModel == null || !connectModel.hasObd()) {
            fragment = "STEP_ONE_FRAGMENT";
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragmentsByTag.get("STEP_ONE_FRAGMENT"), "STEP_ONE_FRAGMENT")
                    .commit();
        } else {
            setResult(RESULT_OK, new Intent("action_refresh_tab"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7569:
                if (resultCode == RESULT_OK) {
                    // A successful result without VEHICLE_ID still counts as an added vehicle,
                    // with an id of 0.
                    long vehicleId = 0;
                    if (data != null && data.hasExtra("VEHICLE_ID")) {
                        vehicleId = data.getLongExtra("VEHICLE_ID", 0);
                    }
                    onVehicleAdded(vehicleId);
                }
                break;

            case 0:
                // Any result other than RESULT_OK, including RESULT_CANCELED, goes to
                // onResultCanceled; results for other request codes are ignored.
                if (resultCode == RESULT_OK) {
                    if (stepListener != null) {
                        stepListener.onResultOk();
                    }
                } else {
                    if (stepListener != null) {
                        stepListener.onResultCanceled();
                    }
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("GO_TO_FRAGMENT", fragment);
        outState.putSerializable(EXTRA_CONNECT_MODEL, connectModel);
        outState.putBoolean(EXTRA_VEHICLE_ADDED, vehicleAdded);
    }
}
