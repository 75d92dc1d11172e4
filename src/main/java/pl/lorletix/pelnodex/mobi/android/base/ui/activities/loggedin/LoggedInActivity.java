/*
 * Hosts a sequence of step fragments chosen by the "STEPS_LIST" intent extra, with the screen
 * locked to portrait. On first creation it checks the list for four known step names in a fixed
 * order. For each match it adds a fragment through addStep and records a numeric id, then calls
 * showSteps. Without the extra the activity finishes. Permission results are forwarded to
 * whichever of two tagged fragments is visible.
 */
package pl.lorletix.pelnodex.mobi.android.base.ui.activities.loggedin;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.ui.activities.loggedin.fragments.carhistory.CarHistoryFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.loggedin.fragments.inspection.TechnicalInspectionFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.loggedin.fragments.policy.PolicyValidityFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.loggedin.fragments.secureaccess.SecureAccessFragment;
import pl.lorletix.pelnodex.mobi.android.base.ui.base.BaseActivity;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;

public class LoggedInActivity extends BaseActivity {

    /**
     * The tag carries this instance's hashCode, so lines from separate activity instances can be
     * told apart in the shared log.
     */
    private final CompositeLogger logger = new ConsoleFileTagLogger("LoggedInActivity " + hashCode(), "pelnodex-log.txt");

    // Comma-separated ids of the step fragments that were added
    String addedFragmentIds = "";
    private ArrayList<String> steps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logger.write("onCreate, hashCode: " + hashCode());
        fixedOrientation = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setBackButtonEnabled(false);
        setCloseButtonEnabled(true);

        // Without the extra, finish() is requested but onCreate keeps running; steps stays null,
        // so the null check below adds nothing.
        if (getIntent().hasExtra("STEPS_LIST")) {
            steps = getIntent().getStringArrayListExtra("STEPS_LIST");
        } else {
            finishWithoutSteps();
        }
        // Fragments are added only on first creation; on recreation nothing is added again and
        // only a log line is written.
        if (savedInstanceState == null) {
            if (steps != null) {
                logger.write("adding steps, step.size() ==" + steps.size());
                addFragments((steps));
                showSteps();
            }
        } else {
            logger.write("recreate activity");
        }
    }

    @Override
    public void finishWithoutSteps() {
        finish();
    }

    @Override
    public void onNoOpEvent(int eventId) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Checks run in a fixed order (secure access, inspection, policy, car history) regardless of
     * the order in newSteps, and a name listed twice still adds its fragment once. Each later
     * fragment receives true when an earlier one was added. Example: a list holding the policy and
     * secure access names yields ids "1,3", and the policy fragment gets true.
     */
    private void addFragments(final List<String> newSteps) {

        boolean goodFragmentAdded = false;
        if (newSteps.contains("LoggedInSecureAccessFragment")) {
            logger.write("adding fragment 1");
            addStep(SecureAccessFragment.newInstance());
            logger.write("success");
            // A comma is prepended only when the string already holds an id.
            addedFragmentIds += (addedFragmentIds.length() == 0 ? "1" : ",1");
            goodFragmentAdded = true;
        }

        if (newSteps.contains("LoggedInTechnicalInspectionFragment")) {
            logger.write("adding fragment 2");
            addStep(TechnicalInspectionFragment.newInstance(goodFragmentAdded));
            logger.write("success");
            addedFragmentIds += (addedFragmentIds.length() == 0 ? "2" : ",2");
            goodFragmentAdded = true;
        }

        if (newSteps.contains("LoggedInPolicyValidityFragment")) {
            logger.write("adding fragment 3");
            addStep(PolicyValidityFragment.newInstance(goodFragmentAdded));
            logger.write("success");
            addedFragmentIds += (addedFragmentIds.length() == 0 ? "3" : ",3");
            goodFragmentAdded = true;
        }
        if (newSteps.contains("LoggedInCarHistoryFragment")) {
            logger.write("adding fragment 4");
            addStep(CarHistoryFragment.newInstance(goodFragmentAdded));
            logger.write("success");
            // The flag is not updated here because no check follows.
            addedFragmentIds += (addedFragmentIds.length() == 0 ? "4" : ",4");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // At most one fragment receives the result: the inspection one when visible, otherwise the
        // policy one when visible; if neither is visible, only the superclass handles it.
        final Fragment techFragment = getFragmentManager().findFragmentByTag("tech_inspection");
        final Fragment policyFragment = getFragmentManager().findFragmentByTag("policy_validity");
        if (techFragment != null && techFragment.isVisible()) {
            techFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (policyFragment != null && policyFragment.isVisible()) {
            policyFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
