/*
 * Shows the card scanner full screen with no title bar and adds the scanning fragment on first
 * creation. When the launching intent has "isCardownerNameHidden" set to true, the fragment is
 * given a ScanCardRequest under the scan-request key. CardScanFragment reports setup failures
 * through onDeployError, which closes the activity.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.ocr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardFragment;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

import androidx.core.view.ViewCompat;

import app.scan2.CardScanFragment;

/**
 * Full screen card scanner. When the intent sets "isCardownerNameHidden",
 * the scan request is built without the card owner name.
 */
public final class APPaymentCardOcrReaderActivity extends ScanCardActivity implements CardScanFragment.ErrorListener {
    @SuppressLint("RestrictedApi")
    public void initScanner(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is added, so the title and fullscreen
        // flags are set before super.onCreate runs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The superclass always receives a non-null Bundle, an empty one on first launch.
        super.onCreate(savedInstanceState != null ? savedInstanceState : new Bundle());

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second scanner.
        if (savedInstanceState == null) {
            final ScanCardFragment scanFragment = new CardScanFragment();

            if (getIntent() != null && getIntent().getBooleanExtra("isCardownerNameHidden", false)) {
                final ScanCardRequest scanCardRequest = new ScanCardRequest(true, true, false, false);
                final Bundle agrs = new Bundle();
                // Without the extra, the fragment gets no arguments and the request key is never
                // set.
                agrs.putParcelable("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST", scanCardRequest);
                scanFragment.setArguments(agrs);
            }

            getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, scanFragment, "ScanCardFragment")
                .setCustomAnimations(0, 0)
            .commit();

            // Asks for window insets to be dispatched again so the newly added fragment receives
            // them.
            ViewCompat.requestApplyInsets(findViewById(android.R.id.content));
        }
    }

    /**
     * The recognizer could not be set up on this device, so the scanner closes.
     */
    @Override
    public void onDeployError(Throwable throwable) {
        finish();
    }
}
