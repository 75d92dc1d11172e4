/*
 * Runs the policy holder step of a purchase flow. onViewCreated fills name, surname, the pesel
 * field, the main address, an optional correspondence address, phone and email from the offer held
 * by the inherited controller. submitForm validates those fields and writes them back into the
 * same offer. Phone and email are checked live by watchers and again on submit, while the
 * remaining fields are checked in validateFields, which submitForm calls first. Both street-type
 * spinners share one adapter and store their picks as positions that submitForm turns back into
 * adapter items. The restore methods put the loaded city and postcode back into the offer, and
 * onOtherCorrespondenceChanged shows or hides the correspondence block when the activity reports
 * the toggle.
 */
package insurance.yu.insurer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.device.TextHelper;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.util2.ExpiryDateFormatter;
import app.insurance.model.form.PolicyHolder;
import app.insurance.model.form.Person;
import app.yu.dialog.BuyStepFragment;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator;
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity;

public class YuInsurerDataFragment extends BuyStepFragment implements YuBuyActivity.OtherCorrespondenceListener {
    public static final String STREET_TYPE_KEY = "selected_street_type";
    public static final String CORRESPONDENCE_STREET_TYPE_KEY = "selected_correspondence_street_type";

    public EditText name;
    public EditText surname;
    public Spinner streetTypeSpinner;
    public ArrayAdapter<CharSequence> streetTypeAdapter;
    public EditText streetName;
    public EditText houseNumber;
    public EditText apartmentNumber;
    public EditText postcode;
    public EditText city;
    public EditText pesel;
    public TextView otherCorrespondenceAddress;
    public LinearLayout otherCorrespondenceAddressLayout;
    public Spinner correspondenceStreetTypeSpinner;
    public EditText correspondenceStreetName;
    public EditText correspondenceHouseNumber;
    public EditText correspondenceApartmentNumber;
    public EditText correspondencePostcode;
    public EditText correspondenceCity;
    public TextInputLayout phoneLayout;
    public TextInputLayout emailLayout;
    public CustomEditText emailInput;
    public CustomEditText phoneInput;

    /**
     * One validator instance of each kind serves both the live watchers and validateFields, so the
     * error resource shown while typing and on submit comes from the same object.
     */
    private EmailValidator emailValidator = new EmailValidator();
    private PhoneValidator phoneValidator = new PhoneValidator();
    /**
     * Indexes into streetTypeAdapter, starting at 0, the first street type. onViewCreated moves
     * them to the saved prefix when it is found, and the spinner listeners update them.
     */
    private int streetTypePosition = 0;
    private int correspondenceStreetTypePosition = 0;
    /**
     * Snapshots of the city and postcode as loaded in onViewCreated, used by the restore methods.
     * The correspondence pair stays empty when the offer has no mail address.
     */
    private String originalPostcode = "";
    private String originalCity = "";
    private String originalCorrespondencePostcode = "";
    private String originalCorrespondenceCity = "";

    private TextHelper.PhoneInputListener phoneValidationListener = new TextHelper.PhoneInputListener() {
        @Override
        public void onNumberFormatted(Editable number) {
            // Each formatted number is revalidated, so the error clears as soon as the text passes
            // and reappears as soon as it fails.
            if (phoneValidator.isValid(number.toString())) {
                clearPhoneLayoutError();
            } else {
                showPhoneError(phoneValidator.getErrorResId());
            }
        }

        @Override
        public void onNumberComplete() {

        }
    };

    /**
     * Validation runs in afterTextChanged only, so it sees the final text of each edit; the other
     * two callbacks are left empty.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (emailValidator.isValid(editable.toString())) {
                clearEmailLayoutError();
            } else {
                showEmailError(emailValidator.getErrorResId());
            }
        }
    };

    /**
     * Returns false if any required field is empty, the postcode does not have five digits, or the
     * phone or email fail their validators. Every failing field gets its own error, not just the
     * first.
     */
    private boolean validateFields() {
        boolean isValid = true;
        // Old errors are cleared first, so a field fixed since the last submit loses its message.
        // Only fields that are validated again below are reset.
        name.setError(null);
        surname.setError(null);
        streetName.setError(null);
        houseNumber.setError(null);
        postcode.setError(null);
        city.setError(null);
        correspondenceStreetName.setError(null);
        correspondenceHouseNumber.setError(null);
        correspondenceCity.setError(null);
        correspondencePostcode.setError(null);

        // The correspondence fields are required only when controller.isOfferLocked() returns
        // true, the same condition under which submitForm builds a mail address from them.
        if (controller.isOfferLocked()) {
            if (correspondenceCity.getText().toString().trim().isEmpty()) {
                correspondenceCity.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceCity.requestFocus();
                isValid = false;
            }

            if (correspondencePostcode.getText().toString().trim().isEmpty()) {
                correspondencePostcode.setError(getString(R.string.this_field_cant_be_empty));
                correspondencePostcode.requestFocus();
                isValid = false;
            }

            if (correspondenceHouseNumber.getText().toString().trim().isEmpty()) {
                correspondenceHouseNumber.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceHouseNumber.requestFocus();
                isValid = false;
            }

            if (correspondenceStreetName.getText().toString().trim().isEmpty()) {
                correspondenceStreetName.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceStreetName.requestFocus();
                isValid = false;
            }
        }

        // Fields are checked from the bottom of the form upward, and each failure calls
        // requestFocus. The last failing field keeps focus, so with both city and name empty the
        // focus ends on name.
        if (city.getText().toString().trim().isEmpty()) {
            city.setError(getString(R.string.this_field_cant_be_empty));
            city.requestFocus();
            isValid = false;
        }

        // Dashes are removed before counting. "00-950" becomes "00950", which has length 5 and
        // passes, while "00-95" gives 4 and fails.
        if (postcode.getText().toString().trim().replace("-", "").length() != 5) {
            postcode.setError(getString(R.string.postal_code_invalid));
            postcode.requestFocus();
            isValid = false;
        }

        // An empty postcode also fails the length check above. This check runs later and replaces
        // that message with the empty-field one.
        if (postcode.getText().toString().trim().isEmpty()) {
            postcode.setError(getString(R.string.this_field_cant_be_empty));
            postcode.requestFocus();
            isValid = false;
        }

        if (houseNumber.getText().toString().trim().isEmpty()) {
            houseNumber.setError(getString(R.string.this_field_cant_be_empty));
            houseNumber.requestFocus();
            isValid = false;
        }

        if (streetName.getText().toString().trim().isEmpty()) {
            streetName.setError(getString(R.string.this_field_cant_be_empty));
            streetName.requestFocus();
            isValid = false;
        }

        if (surname.getText().toString().trim().isEmpty()) {
            surname.setError(getString(R.string.this_field_cant_be_empty));
            surname.requestFocus();
            isValid = false;
        }

        if (name.getText().toString().trim().isEmpty()) {
            name.setError(getString(R.string.this_field_cant_be_empty));
            name.requestFocus();
            isValid = false;
        }

        // Phone and email are validated even when an earlier field already failed, so all their
        // errors are shown in one pass.
        String phoneNumberText = phoneInput.getText().toString();
        String emailText = emailInput.getText().toString();
        boolean isPhoneValid = phoneValidator.isValid(phoneNumberText);
        boolean isEmailValid = emailValidator.isValid(emailText);

        if (isPhoneValid && isEmailValid) {
            return isValid;

        } else {
            // When both are invalid the email error is shown last and takes focus away from the
            // phone and from any field focused above.
            if (!isPhoneValid) {
                showPhoneError(phoneValidator.getErrorResId());
            }
            if (!isEmailValid) {
                showEmailError(emailValidator.getErrorResId());
            }
            return false;
        }

    }

    /**
     * Must run before any field is used; onViewCreated calls it first. Until then every view field
     * is null.
     */
    private void bindViews(View view) {
        name = view.findViewById(R.id.nameEditText);
        surname = view.findViewById(R.id.surNameEditText);
        streetTypeSpinner = view.findViewById(R.id.streetTypeSpinner);
        streetName = view.findViewById(R.id.streetNameEditText);
        houseNumber = view.findViewById(R.id.houseNumerEditText);
        apartmentNumber = view.findViewById(R.id.apartmentNumberEditText);
        postcode = view.findViewById(R.id.postcodeEditText);
        city = view.findViewById(R.id.cityEditText);
        pesel = view.findViewById(R.id.peselEditText);
        otherCorrespondenceAddress = view.findViewById(R.id.otherCorrespondenceAdress);
        otherCorrespondenceAddressLayout = view.findViewById(R.id.otherCorrespondenceAdressLayout);
        correspondenceStreetTypeSpinner = view.findViewById(R.id.correspondenceStreetTypeSpinner);
        correspondenceStreetName = view.findViewById(R.id.correspondenceStreetNameEditText);
        correspondenceHouseNumber = view.findViewById(R.id.correspondenceHomeNumberEditText);
        correspondenceApartmentNumber = view.findViewById(R.id.correspondenceAppartmentNumberEditText);
        correspondencePostcode = view.findViewById(R.id.correspondencePostcodeEditText);
        correspondenceCity = view.findViewById(R.id.correspondenceCityEditText);
        phoneLayout = view.findViewById(R.id.phone_number_layout);
        emailLayout = view.findViewById(R.id.email_layout);

        emailInput = view.findViewById(R.id.emailEditText);
        phoneInput = view.findViewById(R.id.phoneNumberEditText);
    }

    private void clearEmailLayoutError() {
        emailLayout.setError(null);
    }

    private void clearPhoneLayoutError() {
        phoneLayout.setError(null);
    }

    /**
     * Called from onOtherCorrespondenceChanged once the correspondence block has been made
     * visible; it forwards to controller.onBuyCancelled.
     */
    private void notifyLayoutReady() {
        controller.onBuyCancelled();
    }

    /**
     * Creates the fragment with an empty argument bundle. All of its data comes from the
     * controller's offer, not from arguments.
     */
    public static YuInsurerDataFragment newInstance() {
        Bundle args = new Bundle();
        YuInsurerDataFragment fragment = new YuInsurerDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies only email and phone into the offer owner and stores the offer, with no validation.
     * It does the same as the first steps of submitForm.
     */
    private void updateContactData() {
        InsuranceOffer offer = controller.getOffer();
        PolicyHolder policyHolder = offer.getInsuranceOfferOwner();
        policyHolder.setEmail(emailInput.getText().toString());
        policyHolder.setPhoneNumber(phoneInput.getText().toString());
        offer.setInsuranceOfferOwner(policyHolder);
        controller.setOffer(offer);
    }

    /**
     * The error is cleared before the new message is set, and focus moves to the input so it is on
     * screen.
     */
    private void showEmailError(int messageRes) {
        emailLayout.setError(null);
        emailLayout.setError(getString(messageRes));
        emailInput.requestFocus();
    }

    private void showPhoneError(int messageRst) {
        phoneLayout.setError(null);
        phoneLayout.setError(getString(messageRst));
        phoneInput.requestFocus();
    }

    @Override
    public void onOtherCorrespondenceChanged(boolean checked) {
        // When checked, the callback is posted to the layout, so notifyLayoutReady runs on a later
        // pass of the UI thread, after the visibility change has been queued.
        if (checked) {
            otherCorrespondenceAddressLayout.setVisibility(View.VISIBLE);
            otherCorrespondenceAddressLayout.post(() -> {
                notifyLayoutReady();
            });
        } else {
            otherCorrespondenceAddressLayout.setVisibility(View.GONE);
        }
    }

    // Flags the correspondence city as not matching the postcode and puts back the loaded values.
    public void restoreCorrespondenceAddress() {
        // The view may not be bound yet, so the UI part is skipped then. The offer is still
        // restored below.
        if (correspondenceCity != null) {
            correspondenceCity.setFocusableInTouchMode(true);
            correspondenceCity.requestFocus();
            correspondenceCity.setError(getString(R.string.city_not_pair_to_postalcode));
        }
        // Puts back the city and postcode loaded in onViewCreated, dropping whatever submitForm
        // wrote into the mail address.
        controller.getOffer()
                .getMailAddress().setCity(originalCorrespondenceCity);
        controller.getOffer()
                .getMailAddress()
                .setPostCode(originalCorrespondencePostcode);

        // If no mail address was loaded, the originals are empty strings, so the mail address is
        // removed from the offer instead of being left half filled.
        if (originalCorrespondenceCity.isEmpty() || originalCorrespondencePostcode.isEmpty()) {
            controller.getOffer().setMailAddress(null);
        }
    }

    // Flags the city as not matching the postcode and puts back the loaded values.
    public void restoreMainAddress() {
        if (city != null) {
            city.setFocusableInTouchMode(true);
            city.requestFocus();
            city.setError(getString(R.string.city_not_pair_to_postalcode));
        }
        // Unlike the correspondence case, the main address is never removed. Only its city and
        // postcode go back to their loaded values, which are empty strings if onViewCreated has
        // not run.
        controller.getOffer()
                .getInsuranceOfferOwner().getPerson()
                .getAddress()
                .setCity(originalCity);
        controller.getOffer()
                .getInsuranceOfferOwner().getPerson()
                .getAddress()
                .setPostCode(originalPostcode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This flag is set to true each time the view is inflated, before any data is shown.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_WAS_IN_SECOND_STEP, true);
        return inflater.inflate(R.layout.fragment_yu_insurer_data, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);


        // A single adapter over street_types_array feeds both spinners, so both stored positions
        // index the same list.
        streetTypeAdapter = ArrayAdapter.createFromResource(getContext(), R.array.street_types_array, R.layout.spinner_first_item);

        streetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The pesel field is filled from person.getIdNumber() but cannot be edited, and submitForm
        // never reads it back.
        pesel.setEnabled(false);

        InsuranceOffer offer = controller.getOffer();

        Person person = offer.getInsuranceOfferOwner().getPerson();
        Address address = person.getAddress();

        String peselText = person.getIdNumber();
        pesel.setText(peselText);
        name.setText(person.getName());
        surname.setText(person.getLastName());
        postcode.setText(address.getPostCode());
        // The originals are read before any watcher is attached, so they hold the offer's values
        // and not the user's edits.
        this.originalCity = person.getAddress().getCity();
        this.originalPostcode = person.getAddress().getPostCode();
        // The formatter is attached after setText, so the loaded postcode is not passed through it
        // when the form opens.
        postcode.addTextChangedListener(new ExpiryDateFormatter(postcode));
        streetTypeSpinner.setAdapter(streetTypeAdapter);
        correspondenceStreetTypeSpinner.setAdapter(streetTypeAdapter);
        // getPosition returns -1 when the saved prefix is not in the list, so the spinner and the
        // stored position stay at 0.
        int savedStreetTypePosition = streetTypeAdapter.getPosition(address.getStreetPrefix());
        if (savedStreetTypePosition >= 0) {
            streetTypePosition = savedStreetTypePosition;
            streetTypeSpinner.setSelection(savedStreetTypePosition);
        }
        otherCorrespondenceAddressLayout.setVisibility(View.GONE);
        city.setText(address.getCity());
        houseNumber.setText(address.getHouseNumber());
        apartmentNumber.setText(address.getApartmentNumber());
        streetName.setText(address.getStreet());

        correspondencePostcode.addTextChangedListener(new ExpiryDateFormatter(correspondencePostcode));

        // A stored mail address opens the correspondence block and fills it, and its city and
        // postcode become the originals for restoreCorrespondenceAddress.
        if (offer.getMailAddress() != null) {
            otherCorrespondenceAddressLayout.setVisibility(View.VISIBLE);
            // Loading is shown only on this branch and hidden on the other, so the indicator
            // depends on whether the offer has a mail address.
            controller.setLoadingVisible(true);
            Address correspondence = offer.getMailAddress();
            correspondenceCity.setText(correspondence.getCity());
            correspondenceHouseNumber.setText(correspondence.getHouseNumber());
            correspondenceApartmentNumber.setText(correspondence.getApartmentNumber());
            correspondenceStreetName.setText(correspondence.getStreet());
            correspondencePostcode.setText(correspondence.getPostCode());
            this.originalCorrespondencePostcode = correspondence.getPostCode();
            this.originalCorrespondenceCity = correspondence.getCity();
            int savedCorrespondencePosition = streetTypeAdapter.getPosition(correspondence.getStreetPrefix());
            if (savedCorrespondencePosition >= 0) {
                correspondenceStreetTypePosition = savedCorrespondencePosition;
                correspondenceStreetTypeSpinner.setSelection(savedCorrespondencePosition);
            }
        } else {
            controller.setLoadingVisible(false);
        }

        streetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The stored position is what submitForm reads. It starts at the saved street type,
                // or 0, the first one, when that is not in the list.
                streetTypePosition = position;
                streetTypeSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        correspondenceStreetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Read by submitForm for the correspondence street type. It starts like the main
                // one.
                correspondenceStreetTypePosition = position;
                correspondenceStreetTypeSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Moves the cursor to the end of the text when a field gains focus.
        View.OnFocusChangeListener listener = (focusedView, hasFocus) -> {

            if (hasFocus) {
                EditText editText = (EditText) focusedView;
                editText.setSelection(editText.getText().length());
            }
        };
        name.setOnFocusChangeListener(listener);
        surname.setOnFocusChangeListener(listener);
        postcode.setOnFocusChangeListener(listener);
        city.setOnFocusChangeListener(listener);
        houseNumber.setOnFocusChangeListener(listener);
        apartmentNumber.setOnFocusChangeListener(listener);
        streetName.setOnFocusChangeListener(listener);
        correspondenceCity.setOnFocusChangeListener(listener);
        correspondenceHouseNumber.setOnFocusChangeListener(listener);
        correspondenceApartmentNumber.setOnFocusChangeListener(listener);
        correspondenceStreetName.setOnFocusChangeListener(listener);
        correspondencePostcode.setOnFocusChangeListener(listener);

        // Phone and email are filled before their watchers are attached, so loading the saved
        // values raises no validation error.
        TextHelper.PhoneNumberWatcher phoneWatcher = new TextHelper.PhoneNumberWatcher();
        phoneWatcher.setListener(phoneValidationListener);

        if (offer.getInsuranceOfferOwner().getPhoneNumber() != null) {
            phoneInput.setText(offer.getInsuranceOfferOwner().getPhoneNumber());

        }

        if (offer.getInsuranceOfferOwner().getEmail() != null) {
            emailInput.setText(offer.getInsuranceOfferOwner().getEmail());
        }

        phoneInput.addTextChangedListener(phoneWatcher);
        // This focus listener replaces any earlier one on the phone input and moves the cursor to
        // the end, as the shared listener does for the other fields.
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneInput.setSelection(phoneInput.getText().length());
                }
            }
        });

        emailInput.addTextChangedListener(emailWatcher);

        // The price change watchers are attached after all these fields were filled, so the
        // initial setText calls do not open the dialog.
        ArrayList<EditText> setArray = new ArrayList<EditText>() {{
            add(name);
            add(surname);
            add(pesel);
            add(streetName);
            add(houseNumber);
            add(apartmentNumber);
            add(postcode);
            add(city);
        }};

        // Editing the personal data shows the price change dialog.
        for (EditText usual : setArray) {
            usual.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Nothing is shown while controller.isCarChanged() returns true.
                    if (!controller.isCarChanged() && !charSequence.toString().equals(offer.getInsuranceOfferOwner().getPerson().getName())) {
                        showPriceChangeDialog();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    @Override
    public void submitForm() {
        // On failure the offer is left untouched, and the errors from validateFields stay on
        // screen.
        if (!validateFields()) {
            return;
        }

        // The same offer object is changed in place and passed back through controller.setOffer at
        // the end.
        InsuranceOffer offer = controller.getOffer();
        PolicyHolder policyHolder = offer.getInsuranceOfferOwner();
        policyHolder.setEmail(emailInput.getText().toString());
        policyHolder.setPhoneNumber(phoneInput.getText().toString());
        offer.setInsuranceOfferOwner(policyHolder);

        Person person = policyHolder.getPerson();
        Address address = person.getAddress();

        person.setLastName(surname.getText().toString());
        person.setName(name.getText().toString());

        address.setCity(city.getText().toString());
        address.setHouseNumber(houseNumber.getText().toString());
        address.setApartmentNumber(apartmentNumber.getText().toString());
        address.setPostCode(postcode.getText().toString());
        address.setStreet(streetName.getText().toString());
        // The prefix is the adapter item at the stored position, so with no selection event it is
        // the saved prefix or the first item.
        address.setStreetPrefix(streetTypeAdapter.getItem(this.streetTypePosition).toString());

        if (controller.isOfferLocked()) {
            String correspondenceCityText = correspondenceCity.getText().toString();
            String correspondenceHouseNumberText = correspondenceHouseNumber.getText().toString();
            String correspondenceApartmentNumberText = correspondenceApartmentNumber.getText().toString();
            String correspondencePostalCodeText = correspondencePostcode.getText().toString();
            String correspondenceStreetNameText = correspondenceStreetName.getText().toString();
            // Reads the shared adapter at the correspondence position, so both street types come
            // from the same list.
            String correspondenceStreetTypeText = streetTypeAdapter.getItem(this.correspondenceStreetTypePosition).toString();
            Address mailAddress = new Address(correspondencePostalCodeText,
                    correspondenceCityText, correspondenceHouseNumberText, correspondenceApartmentNumberText,
                    correspondenceStreetNameText, correspondenceStreetTypeText
            );
            // A new Address is built on each submit, replacing any mail address loaded in
            // onViewCreated.
            offer.setMailAddress(mailAddress);
            // The boolean preference records whether this submit stored a correspondence address,
            // matching whether the mail address was set or cleared.
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, true);
        } else {
            // When isOfferLocked() is false, any mail address the offer held is dropped, even if
            // the correspondence block was shown and filled.
            offer.setMailAddress(null);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, false);
        }
        controller.setOffer(offer);
    }

    @Override
    public int getTitleResId() {
        return R.string.yu_insurer_bar_title;
    }

    @Override
    public int getIconResId() {
        return R.string.yu_back_button;
    }

    @Override
    public int getSubmitButtonResId() {
        return R.string.yu_next_button;
    }

    @Override
    public String getSubtitle() {
        // The subtitle resource is formatted with two arguments, the constant 1 and the
        // controller's current step.
        return getString(R.string.exhibit_car_steps, 1, controller.getStep());
    }

    @Override
    public boolean isScrollEnabled() {
        // Returns true on every call, so this step allows scrolling.
        return true;
    }
}
