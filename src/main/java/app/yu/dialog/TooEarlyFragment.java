/*
 * Buy-flow step that collects a phone number and an email so a contact request for the current
 * offer can be sent. Both fields are prefilled from the stored account, validated live as the user
 * types and checked again in submitForm. A valid pair goes out through a downloader whose
 * callbacks either close the activity or hide progress and show a toast. The step hides the
 * toolbar and starts with its button disabled.
 */
package app.yu.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator;
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import app.config.build.UserAccountStore;
import app.device.TextHelper.PhoneInputListener;
import app.device.TextHelper.PhoneNumberWatcher;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.insurance.messages.EmptyResponseMessage2;
import app.insurance.messages.InsuranceContactRequestMessage;

public class TooEarlyFragment extends BuyStepFragment implements Downloader.Listener<InsuranceContactRequestMessage, EmptyResponseMessage2> {

    public TextInputLayout emailLayout;
    public CustomEditText phoneEditText;
    public CustomEditText emailEditText;

    private Handler handler;
    private EmailValidator emailValidator = new EmailValidator();
    private PhoneValidator phoneValidator = new PhoneValidator();
    /**
     * Delivers results on the main dispatcher, so the callbacks below can touch views directly. It
     * is configured with a sequence of five delays, and onStop uninitializes it.
     */
    private final Downloader requestSender = new Downloader.Builder<>(this)
            .withDispatcher(Dispatchers.getMain())
            .withDelays(5, 10, 10, 15, 15)
            .build();

    private PhoneInputListener phoneTextListener = new PhoneInputListener() {
        @Override
        public void onNumberFormatted(Editable s) {
            // Phone errors are set on the edit text itself, while email errors go on the
            // surrounding TextInputLayout.
            if (phoneValidator.isValid(s.toString()))
                hidePhoneError();
            else
                showPhoneErrorText(phoneValidator.getErrorResId());
        }

        @Override
        public void onNumberComplete() {
        }
    };


    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rechecks the whole field after every edit and sets or clears the layout error to
            // match.
            if (emailValidator.isValid(s.toString()))
                hideEmailError();
            else
                showEmailErrorText(emailValidator.getErrorResId());
        }
    };

    private void bindViews(View view) {
        phoneEditText = (CustomEditText) view.findViewById(R.id.phoneNumberEditText);
        emailLayout = (TextInputLayout) view.findViewById(R.id.email_layout);
        emailEditText = (CustomEditText) view.findViewById(R.id.emailEditText);
    }

    private void hidePhoneError() {
        phoneEditText.setError(null);
    }

    private void hideEmailError() {
        emailLayout.setError(null);
    }


    /**
     * Creates the step with an empty argument bundle; it takes no parameters.
     */
    public static TooEarlyFragment newInstance() {
        Bundle args = new Bundle();

        TooEarlyFragment fragment = new TooEarlyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and cleared in onStop, where passing null removes all of its pending
        // callbacks and messages.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_too_early, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        requestSender.uninitialize();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        final UserAccountStore accountManager = UserAccountStore.INSTANCE;
        String phone = accountManager.getPhoneNumber();
        // Only a non-empty stored phone is written, while the stored email is always written, and
        // both cursors move to the end. The watchers are attached after prefilling, so the
        // prefilled values are not validated until the user edits them.
        if (!phone.equals(""))
            fillPhone(phone);
        fillEmail(accountManager.getEmail());
        PhoneNumberWatcher phoneNumberWatcher = new PhoneNumberWatcher();
        phoneNumberWatcher.setListener(phoneTextListener);
        phoneEditText.addTextChangedListener(phoneNumberWatcher);
        emailEditText.addTextChangedListener(emailTextWatcher);
    }


    @Override
    public void submitForm() {

        boolean isEmailValid, isPhoneValid;
        String phone = phoneEditText.getText().toString();
        String email = emailEditText.getText().toString();
        isEmailValid = emailValidator.isValid(email);
        isPhoneValid = phoneValidator.isValid(phone);

        // The outer test passes when the email is valid, or when the email is empty and the phone
        // is empty, just +48 or valid; otherwise nothing happens. Past that, only a valid pair is
        // sent, and anything else gets a toast. Examples: an invalid non-empty email does nothing
        // at all; a valid email with an invalid phone shows the toast.
        if ((((phone.equals("") || phone.equals("+48") || isPhoneValid) && email.equals("")) || isEmailValid)) {
            if (isPhoneValid && isEmailValid)
                submitRequest();
            else
                Toast.makeText(getActivity(), R.string.fields_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    private void submitRequest() {
        // Requires the controller to hold an offer, because its id goes into the request along
        // with the raw field texts. Progress stays visible until a failure callback hides it;
        // success finishes the activity instead.
        InsuranceContactRequestMessage requestMessage =
                new InsuranceContactRequestMessage(
                        controller.getOffer().getOfferId(),
                        phoneEditText.getText().toString(),
                        emailEditText.getText().toString());
        requestSender.send(requestMessage);
        controller.showProgress(true);
    }

    private void fillEmail(String email) {
        emailEditText.setText(email);
        emailEditText.setSelection(emailEditText.getText().length());
    }

    private void showEmailErrorText(int id) {
        emailLayout.setError(null);
        emailLayout.setError(getString(id));
    }

    private void fillPhone(String phone) {
        phoneEditText.setText(phone);
        phoneEditText.setSelection(phoneEditText.getText().length());
    }

    private void showPhoneErrorText(int id) {
        phoneEditText.setError(null);
        phoneEditText.setError(getString(id));
    }

    @Override
    public void onCustomError(@NotNull InsuranceContactRequestMessage messageType, ProtobufMessage responseMessage) {
        // Both failure callbacks hide progress and leave the form as filled, so the user can
        // submit again; only the toast text differs.
        controller.showProgress(false);
        Toast.makeText(getActivity(), R.string.error_in_form_fill, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(@NotNull InsuranceContactRequestMessage messageType, @NotNull EmptyResponseMessage2 responseMessage) {
        // Success closes the whole hosting activity instead of moving to another step.
        getActivity().finish();
    }

    @Override
    public void onNetworkFail(@NotNull InsuranceContactRequestMessage messageType) {
        controller.showProgress(false);
        Toast.makeText(getActivity(), R.string.no_internet_connection_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_too_early_bar_title;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public int getIconResId() {
        // No icon: zero is handed to the controller as the icon resource.
        return 0;
    }

    @Override
    public int getSubmitButtonResId() {
        return R.string.send;
    }

    @Override
    public boolean isBackEnabled() {
        // Hides the toolbar, because onViewCreated maps this flag to toolbar visibility.
        return false;
    }

    @Override
    public boolean isButtonEnabled() {
        // The submit button starts disabled when the view is created.
        return false;
    }

}
