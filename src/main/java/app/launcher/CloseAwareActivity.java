/*
 * Decides what happens when the user leaves a subclass activity. A back press either opens
 * CloseActivity for a result or does the normal back action and then closes the application. The
 * second path is taken when there is no primary RouteGuard or that guard is active. The close
 * screen's answer returns through onActivityResult. An OK result may send the task to the
 * background or open the donate screen, and any other result closes the application.
 */
package app.launcher;

import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.CloseActivity;

import app.action2.FeaturesProvider;
import x.c.e.b.donate.DonateFeature;
import app.core.runtime.config.AppConfig;
import app.route.guard.RouteGuard;
import app.ui.widgets.BaseActivity;

public abstract class CloseAwareActivity extends BaseActivity {

    /**
     * lockInit is only written to the log; it does not change what is started.
     */
    public void showCloseActivity(boolean lockInit) {
        logger.write("AbstractActivity - showCloseActivity: " + CloseActivity.class + " lockInitialization: " + lockInit);
        // onActivityResult matches the same CloseActivity.REQUEST_CODE.
        startActivityForResult(new Intent(this, CloseActivity.class), CloseActivity.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Called for every result before filtering, so results for other request codes still reach
        // the base class.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CloseActivity.REQUEST_CODE) {
            handleCloseResult(resultCode, data);
        }
    }

    private void handleCloseResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // A missing extra reads as 0, which matches neither action below, so the activity
            // simply stays open.
            int nextAction = data.getIntExtra("next_action", 0);
            // 3: move the app to the background
            if (nextAction == 3) {
                moveTaskToBack(true);
            }

            // 5: open the donate screen
            if (nextAction == 5) {
                startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(this, DonateFeature.DonateSource.OTHER, null));
            }
        } else {
            closeApplication();
        }
    }

    @Override
    public void onBackPressed() {
        RouteGuard verify = AppConfig.getPrimaryVerificator();

        // A null guard falls through to the else branch, so without a verificator a back press
        // closes the app directly.
        if (verify != null && !verify.isActive()) {
            showCloseActivity(false);
        } else {
            super.onBackPressed();
            closeApplication();
        }
    }
}
