/*
 * Collects a phone number, checks it while it is typed and again on send, and posts it as a
 * PhoneRequestMessage through a Downloader that reports back to this activity. onCreate binds the
 * views and buttons and attaches a phone watcher whose callback shows or clears an inline error.
 * The send button goes validateAndSend, then sendRequest, then the downloader. The outcome arrives
 * in onSuccess, which shows a toast and closes the screen, or in onNetworkFail or onCustomError,
 * which swap the progress view for the error layout and its try-again button. A separate button
 * opens the dialer for a fixed hotline number.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.insurance.messages.EmptyStatusMessage;
import app.insurance.messages.PhoneRequestMessage;
import app.device.TextHelper;

import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own Downloader listener, so the three result callbacks below are the only place the
 * request's outcome is handled.
 */
public class YuInfoliniaActivity extends Activity implements Downloader.Listener<PhoneRequestMessage, EmptyStatusMessage> {

    public EditText phoneInput;
    public LinearLayout errorLayout;
    public RelativeLayout loadingProgressView;

    private PhoneValidator validator = new PhoneValidator();
    /**
     * The activity is passed as the listener and results are dispatched on the main dispatcher,
     * which is why the callbacks can change view visibility directly.
     */
    private final Downloader requestManager = new Downloader.Builder<>(this)
            .withDispatcher(Dispatchers.getMain())
            .build();

    /**
     * Re-validates the whole current text after each formatted change. A valid number removes the
     * inline error, and an invalid one shows the validator's own error string resource.
     */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_infolinia);

        // Must run before the watcher is attached below, because phoneInput stays null until
        // bindViews assigns it.
        bindViews();
        bindClickListeners();

        final TextHelper.PhoneNumberWatcher phoneNumberWatcher = new TextHelper.PhoneNumberWatcher();
        phoneNumberWatcher.setListener(textWatcherCallback);
        phoneInput.addTextChangedListener(phoneNumberWatcher);
    }

    private void bindViews () {
        phoneInput = (EditText) findViewById(R.id.phoneInputText);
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

    private void onDialClicked(View view) {
        callHotline();
    }

    /**
     * The error layout is hidden and the progress view shown before sending, so a retry starts
     * from the loading state. The request carries the input text exactly as it currently reads.
     */
    private void sendRequest() {
        errorLayout.setVisibility(View.GONE);
        loadingProgressView.setVisibility(View.VISIBLE);
        final PhoneRequestMessage request = new PhoneRequestMessage(phoneInput.getText().toString());
        requestManager.send(request);
    }

    private void bindClickListeners () {
        findViewById(R.id.closeButton).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.sendNumberButton).setOnClickListener(this::onSendClicked);
        findViewById(R.id.tryAgainButton).setOnClickListener(this::onTryAgainClicked);
        findViewById(R.id.dialButton).setOnClickListener(this::onDialClicked);
    }

    /**
     * Takes a string resource id, not text, and resolves it with getString before setting it on
     * the field.
     */
    private void showError(int errorMessage) {
        phoneInput.setError(null);
        phoneInput.setError(getString(errorMessage));
    }

    /**
     * Handled the same way as a network failure: the user sees the same error layout and can retry
     * with the same button.
     */
    @Override
    public void onCustomError(@NotNull final PhoneRequestMessage request, @Nullable final ProtobufMessage response) {
        loadingProgressView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still has to place the
     * call, and no call permission is needed.
     */
    public void callHotline () {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + "555000111"));
        startActivity(callIntent);
    }

    /**
     * An invalid number shows only a short toast and nothing is sent. The inline error comes
     * separately from the watcher.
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
     * Skips validation and sends whatever the field holds at the moment of the tap.
     */
    public void resend () {
        sendRequest();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Releases the downloader each time the activity stops. onStart only calls through to
        // super.
        requestManager.uninitialize();
    }

    /**
     * Closing the activity right after the toast ends the flow once the number has been delivered.
     */
    @Override
    public void onSuccess(@NotNull PhoneRequestMessage request, @NotNull EmptyStatusMessage response) {
        Toast.makeText(this, R.string.contact_number_sent, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onNetworkFail(@NotNull PhoneRequestMessage request) {
        // Hides the progress view and shows the error layout, making the try-again button
        // reachable.
        loadingProgressView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

}
