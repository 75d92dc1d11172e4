/*
 * Shows one barcode enlarged at full screen brightness, chosen by the intent extras, and lets the
 * user unregister the Alnoza card over the network. onCreate reads the barcode, type, title and
 * delete flag from the extras and makes one of two containers visible. In portrait it also
 * registers a layout listener that rotates whichever container is visible. The delete button opens
 * a confirmation dialog whose positive action sends an unregister request through the Downloader.
 * This activity is that downloader's listener, so onSuccess, onCustomError or onNetworkFail ends
 * the progress indicator.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.coupons.zoom;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import androidx.fragment.app.DialogFragment;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.accessibility.SimpleDialogFragment;
import app.network.downloader.Downloader;
import app.net.message.ProtobufMessage;
import app.network.dashboard.EvlanorAlnozaUnRegisterCardRequestMessage;
import app.network.dashboard.EvlanorAlnozaUnRegisterCardResponseMessage;
import app.ui.widgets.BaseActivity;
import app.config.build.UserAccountStore;
import app.dashboard.power.CountdownFormatter;
import ui.expand.state.ExpandState;

/**
 * Shows a coupon or Alnoza barcode enlarged and lets the user unregister the Alnoza card through the
 * downloader.
 */
public class BarcodeZoomActivity extends BaseActivity implements Downloader.Listener<EvlanorAlnozaUnRegisterCardRequestMessage, EvlanorAlnozaUnRegisterCardResponseMessage> {

    public static final String BARCODE_NUMBER = "BarcodeZoomActivity.BARCODE_NUMBER";
    public static final String COUPON_TYPE = "BarcodeZoomActivity.COUPON_TYPE";
    public static final String SHOULD_SHOW_DELETE = "BarcodeZoomActivity.SHOULD_SHOW_DELETE";
    public static final String TOOLBAR_TEXT = "BarcodeZoomActivity.TOOLBAR_TEXT";

    private ExpandState couponType;

    /**
     * Built with this activity as its listener, so request results arrive in onSuccess,
     * onCustomError and onNetworkFail below.
     */
    private Downloader downloader = new Downloader.Builder<>(this).build();

    /**
     * The view fields are assigned in bindViews and stay null until onCreate has run it.
     */
    public RelativeLayout barcodeMain;

    public RelativeLayout alnozaBarcodeContainer;
    public BarcodeView alnozaBarcode;
    public TextView alnozaBarcodeNumber;

    public RelativeLayout couponBarcodeContainer;
    public BarcodeView couponBarcode;
    public TextView couponBarcodeNumber;

    // Rotates the visible barcode by 90 degrees so that it spans the screen height in portrait
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Sizes from the first layout pass are kept across passes, so later passes, after the view
        // has already been rotated and resized, still measure against the original width.
        private int baseWidth = 0;
        private int toolbarWidth = 0;
        private boolean firstLayout = true;

        @Override
        public void onGlobalLayout() {
            View toolbar = findViewById(R.id.toolbar);
            View view = getVisibleBarcodeView(BarcodeZoomActivity.this);
            if (view != null) {
                // Width and height are swapped because the view is turned 90 degrees, so its new
                // width is its current height.
                int width = view.getHeight();
                int height = view.getWidth();

                if (firstLayout) {
                    baseWidth = height;
                    toolbarWidth = toolbar.getWidth();
                    firstLayout = false;
                }

                // The main container gets a width equal to its own height, which makes it square.
                int parentWidth = barcodeMain.getHeight();

                ViewGroup.LayoutParams params = barcodeMain.getLayoutParams();
                params.width = parentWidth;
                barcodeMain.setLayoutParams(params);

                params = view.getLayoutParams();
                params.width = width;
                view.setLayoutParams(params);
                view.setRotation(90);
                // Rotation turns the view around its centre, so it is shifted by half the
                // difference between the original width and the new one; for example, baseWidth
                // 1080 and width 600 give a shift of (1080 - 600) / 2 = 240.
                view.setTranslationX((baseWidth - width) / 2);
                // The listener stays registered, so each later layout pass runs it again and
                // applies the sizes again from the first-pass values rather than from its own
                // earlier output.
                view.requestLayout();

                // The toolbar width is set back to the value captured on the first pass on every
                // run of the listener.
                params = toolbar.getLayoutParams();
                params.width = toolbarWidth;
                toolbar.setLayoutParams(params);
            }
        }
    };

    private void bindViews() {
        barcodeMain = (RelativeLayout) findViewById(R.id.barcode_main);
        alnozaBarcodeContainer = (RelativeLayout) findViewById(R.id.alnoza_barcode_container);
        alnozaBarcode = (BarcodeView) findViewById(R.id.alnoza_barcode);
        alnozaBarcodeNumber = (TextView) findViewById(R.id.alnoza_barcode_number);
        couponBarcodeContainer = (RelativeLayout) findViewById(R.id.coupon_barcode_container);
        couponBarcode = (BarcodeView) findViewById(R.id.coupon_barcode);
        couponBarcodeNumber = (TextView) findViewById(R.id.coupon_barcode_number);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_zoom);
        bindViews();

        // Sets this window to full brightness while the activity is shown.
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        layout.screenBrightness = 1F;
        getWindow().setAttributes(layout);

        ImageView backButton = (ImageView) findViewById(R.id.btnBack);
        ImageView deleteButton = (ImageView) findViewById(R.id.btnDelete);

        backButton.setOnClickListener(this::onBackClicked);
        deleteButton.setOnClickListener(this::showDeleteDialog);

        // Without extras no barcode or title is set, both containers stay hidden, and couponType
        // stays null.
        Bundle bundle = getIntent().getExtras();
        String barcode;
        if (bundle != null) {
            barcode = bundle.getString(BARCODE_NUMBER);
            // Bundle.getInt returns 0 when the key is missing, so an intent without COUPON_TYPE
            // selects the Alnoza barcode.
            couponType = new ExpandState(bundle.getInt(COUPON_TYPE));
            String toolbarText = bundle.getString(TOOLBAR_TEXT);

            // The delete button is hidden unless the extra is present and true.
            boolean showDelete = bundle.getBoolean(SHOULD_SHOW_DELETE, false);
            deleteButton.setVisibility(showDelete ? View.VISIBLE : View.GONE);

            TextView textTitle = (TextView) findViewById(R.id.textTitle);
            textTitle.setText(toolbarText);

            // State 0 shows the Alnoza barcode and 1 shows the coupon barcode. Any other value
            // leaves both containers hidden.
            switch (couponType.getState()) {
                case 0: {
                    alnozaBarcodeContainer.setVisibility(View.VISIBLE);
                    alnozaBarcode.setBarcode(barcode);
                    alnozaBarcodeNumber.setText(CountdownFormatter.shortenText(barcode));
                }
                break;
                case 1: {
                    couponBarcodeContainer.setVisibility(View.VISIBLE);
                    couponBarcode.setBarcode(barcode);
                    couponBarcodeNumber.setText(CountdownFormatter.shortenText(barcode));
                }
            }
        }

        // The rotation listener is added only in portrait, so in landscape the barcode keeps its
        // layout without rotation.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            barcodeMain.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Returns null when neither container is visible, and in that case the layout listener changes
     * nothing.
     */
    private View findVisibleBarcodeContainer() {
        // When both containers are visible, the Alnoza container wins.
        if (alnozaBarcodeContainer.getVisibility() == View.VISIBLE) {
            return alnozaBarcodeContainer;
        } else if (couponBarcodeContainer.getVisibility() == View.VISIBLE) {
            return couponBarcodeContainer;
        }
        return null;
    }

    @Override
    public int provideAnalyticsId() {
        return 92;
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the downloader whenever the activity stops; the field itself is created once,
        // when the activity is constructed.
        downloader.uninitialize();
    }

    @Override
    public void onCustomError(@NotNull EvlanorAlnozaUnRegisterCardRequestMessage message, @Nullable ProtobufMessage response) {
        // Hides the progress shown in onDeleteConfirmed and shows a short failure message, while
        // the screen stays open so the user can try again.
        showProgress(false);
        Snackbar.make(findViewById(android.R.id.content), R.string.alnoza_fail_remove_msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkFail(@NotNull EvlanorAlnozaUnRegisterCardRequestMessage message) {
        // A network failure is handled in the same way as a custom error, with no response passed
        // on.
        onCustomError(message, null);
    }

    @Override
    public void onSuccess(@NotNull EvlanorAlnozaUnRegisterCardRequestMessage request, @NotNull EvlanorAlnozaUnRegisterCardResponseMessage response) {
        // On success the Evlanor flag is cleared, RESULT_OK is returned to the caller and the screen
        // closes.
        showProgress(false);
        UserAccountStore.INSTANCE.setUserEvlanor(false);
        setResult(RESULT_OK);
        finish();
    }

    private void showDeleteDialog(View view) {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(this);
        builder.setTitle(R.string.alnoza_delete_card);
        builder.setMessage(R.string.alnoza_delete_card_description);
        builder.setPositiveBtnText(R.string.delete_text);
        // The dialog is passed through to onDeleteConfirmed, which does not use it.
        builder.setPositiveAction(dialog -> onDeleteConfirmed(dialog));
        builder.setNegativeBtnText(R.string.cancel_text);
        builder.build().showIn(getSupportFragmentManager());
    }

    /**
     * Returns Unit because the dialog's positive action expects a Kotlin function that returns
     * Unit. The progress shown here stays on until one of the downloader callbacks turns it off.
     */
    private Unit onDeleteConfirmed(DialogFragment dialog) {
        showProgress(true);
        downloader.send(new EvlanorAlnozaUnRegisterCardRequestMessage());
        return Unit.INSTANCE;
    }

    /**
     * This static accessor lets the layout listener reach the private container lookup on the
     * given activity.
     */
    public static View getVisibleBarcodeView(BarcodeZoomActivity activity) {
        return activity.findVisibleBarcodeContainer();
    }
}
