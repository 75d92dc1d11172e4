/*
 * Shows a form step with a phone field and an email field, prefilled from the stored user account
 * and revalidated as the user types. On submit, when both validators accept the text, sendRequest
 * builds an InsuranceContactRequestMessage from the host's offer id and the field texts and hands
 * it to the presenter. The presenter reports back through the RequestListener callbacks: success
 * finishes the activity, and failure clears the host's loading state and shows a toast. The event
 * bus stays registered from onStart to onStop, and onStop also uninitializes the presenter and
 * drops pending handler messages.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Bus;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.config.build.UserAccountStore;
import app.net.message.ProtobufRequest;
import app.net.message.ProtobufMessage;
import app.insurance.messages.InsuranceContactRequestMessage;
import app.insurance.messages.EmptyResponseMessage2;
import pl.lorletix.pelnodex.mobi.android.common.services.request.RequestPresenter;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import app.device.TextHelper;
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator;
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Step that collects a phone number and an email address. On submit it sends an InsuranceContactRequestMessage, and
 * on success it finishes the hosting activity.
 */
public class YuTooEarlyFragment extends BuyStepFragment implements RequestPresenter.RequestListener {

    /**
     * Bound by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so these
     * fields are usable only between those two calls.
     */
    @BindView(R.id.phoneNumberEditText)
    CustomEditText phoneNumberEditText;

    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;

    @BindView(R.id.emailEditText)
    CustomEditText emailEditText;

    private Bus eventBus;

    /**
     * Each validator serves both the live watcher and the submit check, and its getErrorResId
     * supplies the message shown on error.
     */
    private EmailValidator emailValidator = new EmailValidator();

    private PhoneValidator phoneValidator = new PhoneValidator();

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Created in onCreate; onStop removes every pending callback and message posted to it.
     */
    private Handler handler;

    /**
     * Built once with this fragment as listener, the main dispatcher and five retry delays; onStop
     * calls uninitialize on it.
     */
    private final RequestPresenter presenter = new RequestPresenter.Builder<>(this)
            .setDispatcher(Dispatchers.getMain())
            .withRetryDelays(5, 10, 10, 15, 15)
            .build();

    @Override
    public void onSubmitClicked() {
        String phoneNumber = phoneNumberEditText.getText().toString();
        String emailAdress = emailEditText.getText().toString();
        boolean isEmailCorrect = emailValidator.isValid(emailAdress);
        boolean isPhoneCorrect = phoneValidator.isValid(phoneNumber);
        // Reacts when the email is valid, or when it is empty and the phone is empty, only the prefix or valid
        if ((phoneNumber.equals("") || phoneNumber.equals("+48") || isPhoneCorrect) && emailAdress.equals("") || isEmailCorrect) {
            // Only two accepted fields reach sendRequest; an outer pass with either field rejected
            // shows the fields_invalid toast instead. Example: an invalid phone with an invalid,
            // non-empty email fails the outer test, so nothing is sent and no toast appears.
            if (isPhoneCorrect && isEmailCorrect) {
                sendRequest();
            } else {
                Toast.makeText(getActivity(), R.string.fields_invalid, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Given to a TextHelper.PhoneNumberWatcher; each formatted change either clears or sets the
     * phone field's error, so the error tracks the current text, while onNumberComplete does
     * nothing.
     */
    private TextHelper.PhoneInputListener phoneTextListener = new TextHelper.PhoneInputListener() {
        @Override
        public void onNumberFormatted(Editable s) {
            if (phoneValidator.isValid(s.toString())) {
                clearPhoneError();
            } else {
                showPhoneError(phoneValidator.getErrorResId());
            }
        }

        @Override
        public void onNumberComplete() {
        }
    };

    /**
     * Only afterTextChanged acts: it revalidates the whole email on each edit and shows the error
     * on the surrounding TextInputLayout, not on the edit text as the phone check does.
     */
    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (emailValidator.isValid(s.toString())) {
                clearEmailError();
            } else {
                showEmailError(emailValidator.getErrorResId());
            }
        }
    };

    @Override
    public void onRequestStarted(@NotNull ProtobufRequest request) {
        // Only InsuranceContactRequestMessage is ever sent from this fragment, so this cast matches what
        // sendRequest() passes.
        onOfferRequestStarted((InsuranceContactRequestMessage) request);
    }

    @Override
    public void onRequestSucceeded(@NotNull ProtobufRequest request, @NotNull ProtobufMessage response) {
        // The response cast relies on the presenter delivering an EmptyResponseMessage2 for an offer
        // request.
        finishAfterSuccess((InsuranceContactRequestMessage) request, (EmptyResponseMessage2) response);
    }

    @Override
    public void onRequestFailed(@NotNull ProtobufRequest request, ProtobufMessage failureMessage) {
        showRequestError((InsuranceContactRequestMessage) request, failureMessage);
    }

    public static YuTooEarlyFragment newInstance() {
        // An empty Bundle is still set so the fragment has an arguments bundle for the system to
        // restore when it re-creates it.
        final Bundle args = new Bundle();
        final YuTooEarlyFragment fragment = new YuTooEarlyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus and handler are obtained here, before onStart registers with the bus, so both
        // exist whenever the fragment is started.
        eventBus = PreferencesProvider.getEventBus();
        handler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Otto needs register and unregister to pair up; onStart and onStop keep them balanced
        // across repeated start and stop cycles.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
        presenter.uninitialize();
        handler.removeCallbacksAndMessages(null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_yu_too_early, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserAccountStore app = PreferencesProvider.getUser();
        String phoneNumber = app.getPhoneNumber();
        // The stored phone is written only when non-empty, so an empty value leaves the field as
        // the layout defines it; the email is written unconditionally.
        if (!phoneNumber.equals("")) {
            setPhoneNumber(phoneNumber);
        }
        setEmailText(app.getEmail());
        // The watchers are attached only after the prefill, so writing the stored values does not
        // run the validators or show errors before the user types.
        final TextHelper.PhoneNumberWatcher textChangeWatcher = new TextHelper.PhoneNumberWatcher();
        textChangeWatcher.setListener(phoneTextListener);
        phoneNumberEditText.addTextChangedListener(textChangeWatcher);
        emailEditText.addTextChangedListener(emailTextWatcher);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_too_early_bar_title;
    }

    @Override
    public String getDefaultTitle() {
        return "";
    }

    @Override
    public int getSubtitleResId() {
        return 0;
    }

    @Override
    public boolean isPhoneRequired() {
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public int getSubmitButtonTextResId() {
        return R.string.send;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three view fields; a second call would throw, so it pairs with the single bind
        // in onCreateView.
        unbinder.unbind();
    }

    private void sendRequest() {
        // The request carries the host's current offer id and the raw field text at send time,
        // including any formatting the phone watcher applied.
        final InsuranceContactRequestMessage request = new InsuranceContactRequestMessage(buyHost.getOffer().getOfferId(), phoneNumberEditText.getText().toString(), emailEditText.getText().toString());
        presenter.send(request);
        // Loading is switched on after the send; showRequestError switches it off again, while
        // success finishes the activity instead.
        buyHost.setLoading(true);
    }

    private void clearPhoneError() {
        phoneNumberEditText.setError(null);
    }

    private void setPhoneNumber(String phoneNumber) {
        phoneNumberEditText.setText(phoneNumber);
        // Moves the cursor to the end of the inserted text.
        phoneNumberEditText.setSelection(phoneNumberEditText.getText().length());
    }

    private void showPhoneError(int textResId) {
        // The error is cleared before the new one is set, so each call passes through a no-error
        // state even when the message has not changed; showEmailError does the same on the layout.
        phoneNumberEditText.setError(null);
        phoneNumberEditText.setError(getString(textResId));
    }

    private void showEmailError(int textResId) {
        emailLayout.setError(null);
        emailLayout.setError(getString(textResId));
    }

    private void clearEmailError() {
        emailLayout.setError(null);
    }

    private void setEmailText(String emailText) {
        emailEditText.setText(emailText);
        emailEditText.setSelection(emailEditText.getText().length());
    }

    /**
     * Left empty: starting a request changes nothing here beyond the loading flag that sendRequest
     * already set.
     */
    public void onOfferRequestStarted(@NotNull InsuranceContactRequestMessage request) {

    }

    public void finishAfterSuccess(@NotNull InsuranceContactRequestMessage offerRequest, @NotNull EmptyResponseMessage2 response) {
        getActivity().finish();
    }

    public void showRequestError(@NotNull InsuranceContactRequestMessage offerRequest, ProtobufMessage message) {
        // Loading is cleared first so the form can be used again; the failure message itself is
        // not read.
        buyHost.setLoading(false);
        Toast.makeText(getActivity(), R.string.error_in_form_fill, Toast.LENGTH_SHORT).show();
    }

}
