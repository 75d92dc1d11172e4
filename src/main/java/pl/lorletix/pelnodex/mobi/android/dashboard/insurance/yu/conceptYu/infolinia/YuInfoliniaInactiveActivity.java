/*
 * Same contact-number form as the plain hotline screen, but the request also carries a source id
 * that says which screen opened this one. The id comes from the intent. An explicit id under
 * sourceIdKey takes priority. Otherwise a class simple name under sourceIdExtraKey is looked up in
 * the static sourceIds table, with an empty string as the fallback. onCreate also reads a vehicle
 * id and reports it once per fresh launch. Send, retry and the result callbacks behave as in the
 * plain screen, except that this one has no dial button.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.insurance.query.request.NoOpResponse;
import app.insurance.query.request.SendContactNumberRequest;
import app.device.TextHelper;
import insurance.events.KioskEventReporter;

import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses.InsuranceErrorFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuWebActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.cession.YuAddCessionActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment.PaymentTermsActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.vehiclevariant.search.YuVehicleManualSearchActivity;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Listens for a SendContactNumberRequest and receives a NoOpResponse on success, which is never
 * inspected.
 */
public class YuInfoliniaInactiveActivity extends Activity implements Downloader.Listener<SendContactNumberRequest, NoOpResponse> {

    // Source id sent with the request, keyed by the simple class name of the launching screen
    public static HashMap<String, String> sourceIds = new HashMap<>();
    /**
     * The three intent extra keys are assigned in the static block below, so they are set before
     * any caller can build an intent with them.
     */
    public static String sourceIdExtraKey;
    public static String sourceIdKey;
    public static String vehicleIdKey;
    public TextInputEditText phoneInput;
    public LinearLayout errorLayout;
    public RelativeLayout loadingProgressView;

    /**
     * Holds a class simple name used only as a lookup key into sourceIds, not an id itself.
     */
    private String sourceIdExtra;
    /**
     * An explicit source id from the caller. When it is non-null, sendRequest uses it and skips
     * the table lookup.
     */
    private String sourceId;
    private PhoneValidator validator = new PhoneValidator();
    private final Downloader requestManager = new Downloader.Builder<>(this)
            .withDispatcher(Dispatchers.getMain())
            .build();
    /**
     * Stays 0 when the launching intent has no vehicle extra, because getLongExtra returns the
     * default given to it.
     */
    private long vehicleId = 0;
    private TextHelper.PhoneInputListener textWatcherCallback = new TextHelper.PhoneInputListener() {
        @Override
        public void onNumberFormatted(Editable number) {
            if (validator.isValid(number.toString())) {
                clearError();
            } else {
                showError(validator.getErrorResId());
            }
        }

        @Override
        public void onNumberComplete() {

        }
    };

    static {
        // Keys come from getSimpleName at class initialisation, so a caller must put the same
        // simple name in the extra for the lookup to match. For example, PaymentTermsActivity's
        // simple name maps to "9016".
        sourceIds.put(InsuranceErrorFragment.class.getSimpleName(), "8006");
        sourceIds.put(PaymentTermsActivity.class.getSimpleName(), "9016");
        sourceIds.put(YuAddCessionActivity.class.getSimpleName(), "9013");
        sourceIds.put(YuVehicleManualSearchActivity.class.getSimpleName(), "9018");
        sourceIds.put(YuWebActivity.class.getSimpleName(), "9020");

        sourceIdExtraKey = "YuInfoliniaInactiveActivity.SOURCE_ID_EXTRA";
        sourceIdKey = "YuInfoliniaInactiveActivity.SOURCE_ID";
        vehicleIdKey = "YuInfoliniaInactiveActivity.VEHICLE_ID";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_infolinia_inactive);

        bindViews();
        bindClickListeners();
        vehicleId = getIntent().getLongExtra(vehicleIdKey, 0);
        // savedInstanceState is null only on a fresh creation, so the vehicle status is reported
        // once per launch and not again when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            KioskEventReporter.INSTANCE.sendVehicleStatus(vehicleId);
        }
        final TextHelper.PhoneNumberWatcher phoneNumberWatcher = new TextHelper.PhoneNumberWatcher();
        phoneNumberWatcher.setListener(textWatcherCallback);
        phoneInput.addTextChangedListener(phoneNumberWatcher);

        // Both extras are read from the intent's extras bundle. Either one may be absent, in which
        // case getString leaves the field null.
        sourceIdExtra = getIntent().getExtras().getString(sourceIdExtraKey);
        sourceId = getIntent().getExtras().getString(sourceIdKey);
    }

    private void bindViews() {
        phoneInput = (TextInputEditText) findViewById(R.id.phoneInputText);
        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        loadingProgressView = (RelativeLayout) findViewById(R.id.loading_progress_view);
    }

    private void clearError() {
        phoneInput.setError(null);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onSendClicked(View view) {
        validateAndSend();
    }

    private void onTryAgainClicked(View view) {
        resend();
    }

    private void sendRequest() {
        errorLayout.setVisibility(View.GONE);
        loadingProgressView.setVisibility(View.VISIBLE);
        // This local shadows the field so the fallback below never overwrites the caller's
        // explicit id.
        String sourceId = this.sourceId;
        if (sourceId == null) {
            // The map is consulted only when no explicit id was given. An unknown or null class
            // name makes get return null, and the request then carries an empty source id. For
            // example, if the extra holds YuWebActivity's simple name, the id is "9020".
            sourceId = sourceIds.get(sourceIdExtra) != null ? sourceIds.get(sourceIdExtra) : "";
        }

        final SendContactNumberRequest request = new SendContactNumberRequest(phoneInput.getText().toString(), sourceId);
        requestManager.send(request);
    }

    /**
     * No dial button is bound on this screen. Close, send and try again are the only actions.
     */
    private void bindClickListeners() {
        findViewById(R.id.closeButton).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.sendNumberButton).setOnClickListener(this::onSendClicked);
        findViewById(R.id.tryAgainButton).setOnClickListener(this::onTryAgainClicked);
    }

    private void showError(int errorMessage) {
        phoneInput.setError(null);
        phoneInput.setError(getString(errorMessage));
    }

    @Override
    public void onCustomError(@NotNull final SendContactNumberRequest request, @Nullable final ProtobufMessage response) {
        loadingProgressView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * An invalid number shows only a toast. Nothing is sent and the source id is not resolved.
     */
    public void validateAndSend() {
        String phoneNumber = phoneInput.getText().toString();
        if (!validator.isValid(phoneNumber)) {
            Toast.makeText(this, R.string.type_valid_phone_number, Toast.LENGTH_SHORT).show();
        } else {
            sendRequest();
        }
    }

    /**
     * Sends again without validating and resolves the source id afresh, using the same fields as
     * the first attempt.
     */
    public void resend() {
        sendRequest();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
        // The downloader is released whenever the activity stops.
        requestManager.uninitialize();
    }

    @Override
    public void onSuccess(@NotNull SendContactNumberRequest request, @NotNull NoOpResponse response) {
        // The response carries nothing that is read, so success is just a toast followed by
        // closing the screen.
        Toast.makeText(this, R.string.contact_number_sent, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onNetworkFail(@NotNull SendContactNumberRequest request) {
        // Swaps the progress view for the error layout so that the user can retry.
        loadingProgressView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

}
