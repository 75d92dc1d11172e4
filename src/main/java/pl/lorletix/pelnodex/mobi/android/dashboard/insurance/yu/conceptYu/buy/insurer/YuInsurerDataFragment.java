/*
 * Shows and edits the policy holder's name, home address, optional correspondence address, phone
 * and email for one step of the purchase flow, using the offer held by buyController.
 * onViewCreated copies the offer into the views and keeps snapshots of the loaded cities and
 * postcodes. saveAndValidate runs validateFields and, only when it passes, writes the views back
 * into the offer and hands the offer to buyController. Both spinners share one street-type
 * adapter, and the chosen entries are kept as positions that the spinner listeners update, not
 * read back from the spinners. When a city does not match its postcode, showCityNotPairedError or
 * showCorrespondenceCityError put the snapshotted values back into the offer.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.insurer;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.CustomEditText;
import app.device.TextHelper;
import app.device.TextHelper.PhoneInputListener;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.validate.EmailValidator;
import pl.lorletix.pelnodex.mobi.android.common.validate.PhoneValidator;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.pelnodex.mobi.android.common.yu.models.InsuranceOffer;
import app.insurance.model.form.Person;
import app.insurance.model.form.PolicyHolder;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.R2;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.BuyStepFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.YuBuyActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.watchers.PostcodeFormatWatcher;

/**
 * Runs as one buy step through BuyStepFragment, and receives correspondence-section visibility
 * changes through YuBuyStepCallbacks.
 */
public class YuInsurerDataFragment extends BuyStepFragment implements YuBuyActivity.YuBuyStepCallbacks {
    @BindView(R2.id.name_edit_text)
    EditText nameEditText;
    @BindView(R2.id.surname_edit_text)
    EditText surNameEditText;
    @BindView(R2.id.insurer_pesel_text_view)
    EditText peselEditText;
    @BindView(R2.id.postal_code_edit_text)
    EditText postcodeEditText;
    @BindView(R2.id.city_edit_text)
    EditText cityEditText;
    @BindView(R2.id.street_type_spinner)
    Spinner streetTypeSpinner;
    @BindView(R2.id.house_number_edit_text)
    EditText houseNumerEditText;
    @BindView(R2.id.apartment_number_edit_text)
    EditText apartmentNumberEditText;
    @BindView(R2.id.street_name_edit_text)
    EditText streetNameEditText;

    @BindView(R2.id.correspondence_postal_code_edit_text)
    EditText correspondencePostcodeEditText;
    @BindView(R2.id.correspondence_city_edit_text)
    EditText correspondenceCityEditText;
    @BindView(R2.id.correspondence_street_type_spinner)
    Spinner correspondenceStreetTypeSpinner;
    @BindView(R2.id.correspondence_street_name_edit_text)
    EditText correspondenceStreetNameEditText;
    @BindView(R2.id.correspondence_home_number_edit_text)
    EditText correspondenceHomeNumberEditText;
    @BindView(R2.id.correspondence_app_number_edit_text)
    EditText correspondenceAppartmentNumberEditText;

    @BindView(R2.id.other_correspondence_adress)
    TextView otherCorrespondenceAdress;

    @BindView(R2.id.other_correspondence_adress_layout)
    LinearLayout otherCorrespondenceAdressLayout;

    @BindView(R2.id.email)
    CustomEditText emailEditText;
    @BindView(R2.id.email_layout)
    TextInputLayout emailLayout;

    @BindView(R2.id.phone_number)
    CustomEditText phoneNumberEditText;
    @BindView(R2.id.phone_layout)
    TextInputLayout phoneNumberLayout;

    /**
     * Both validators are used twice, by the live text watchers and by validateFields, and
     * getErrorResId is read right after a failed isValid to choose the message.
     */
    private EmailValidator emailValidator = new EmailValidator();
    private PhoneValidator phoneValidator = new PhoneValidator();

    /**
     * The Bundle is empty, and none of the shown methods read arguments: every value comes from
     * buyController's offer.
     */
    public static YuInsurerDataFragment newInstance() {
        final Bundle args = new Bundle();
        final YuInsurerDataFragment fragment = new YuInsurerDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String STREET_TYPE_KEY = "selected_street_type";
    public static final String CORRESPONDENCE_STREET_TYPE_KEY = "selected_correspondence_street_type";
    /**
     * Positions into streetTypeAdapter for the home and correspondence street types. 0 is the
     * first entry, and it stays 0 when the saved prefix is not in the list. saveAndValidate turns
     * these positions back into text.
     */
    private int streetTypePosition = 0;
    private int correspondenceStreetTypePosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_yu_insurer_data, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Runs on every view creation, so the flag is set again each time the user comes back to
        // this step.
        PreferencesProvider.getInstance().putBoolean(PreferenceKey2.YU_INSURANCE_WAS_IN_SECOND_STEP, true);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One adapter over the street-type array feeds both spinners, so a position means the same
        // prefix text for both addresses. Keeping it in streetTypeAdapter lets saveAndValidate map
        // stored positions back to text.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.street_types_array, R.layout.spinner_first_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        streetTypeAdapter = adapter;
        // The PESEL shows the offer's value but cannot be edited, and saveAndValidate never writes
        // it back.
        peselEditText.setEnabled(false);

        final InsuranceOffer offer = buyController.getOffer();
        final Person machine = offer.getOfferType().getPerson();

        Address address = machine.getAddress();
        String pesel = machine.getIdNumber();

        peselEditText.setText(pesel);

        nameEditText.setText(machine.getName());
        surNameEditText.setText(machine.getLastName());
        postcodeEditText.setText(address.getPostCode());
        // Snapshots of the loaded home city and postcode. showCityNotPairedError restores these
        // into the offer.
        city = machine.getAddress().getCity();
        postcode = machine.getAddress().getPostCode();
        // This watcher is attached after the postcode text is set, so the loaded value is not
        // passed through it. The correspondence watcher further down is attached before its
        // setText, so it does see the loaded correspondence postcode.
        postcodeEditText.addTextChangedListener(new PostcodeFormatWatcher(postcodeEditText));
        streetTypeSpinner.setAdapter(adapter);
        correspondenceStreetTypeSpinner.setAdapter(adapter);
        // getPosition returns -1 when the saved prefix is not an entry of the array. In that case
        // the position stays 0 and the spinner keeps its default entry.
        final int savedStreetTypePosition = adapter.getPosition(address.getStreetPrefix());
        if (savedStreetTypePosition >= 0) {
            streetTypePosition = savedStreetTypePosition;
            streetTypeSpinner.setSelection(savedStreetTypePosition);
        }

        // Hidden by default and shown again just below only when the offer already has a
        // correspondence address. The controller flag is set to match, and validateFields and
        // saveAndValidate both read that flag.
        otherCorrespondenceAdressLayout.setVisibility(View.GONE);


        cityEditText.setText(address.getCity());
        houseNumerEditText.setText(address.getHouseNumber());
        apartmentNumberEditText.setText(address.getApartmentNumber());
        streetNameEditText.setText(address.getStreet());
        correspondencePostcodeEditText.addTextChangedListener(new PostcodeFormatWatcher(correspondencePostcodeEditText));
        if (offer.getAddress() != null) {
            otherCorrespondenceAdressLayout.setVisibility(View.VISIBLE);
            buyController.setOtherCorrespondenceAddress(true);
            Address correspondence = offer.getAddress();
            correspondenceCityEditText.setText(correspondence.getCity());
            correspondenceHomeNumberEditText.setText(correspondence.getHouseNumber());
            correspondenceAppartmentNumberEditText.setText(correspondence.getApartmentNumber());
            correspondenceStreetNameEditText.setText(correspondence.getStreet());
            correspondencePostcodeEditText.setText(correspondence.getPostCode());
            // Correspondence snapshots for showCorrespondenceCityError. They stay "" when the
            // offer has no correspondence address.
            correspondencePostcode = correspondence.getPostCode();
            correspondenceCity = correspondence.getCity();
            final int savedCorrespondencePosition = adapter.getPosition(correspondence.getStreetPrefix());
            if (savedCorrespondencePosition >= 0) {
                correspondenceStreetTypePosition = savedCorrespondencePosition;
                correspondenceStreetTypeSpinner.setSelection(savedCorrespondencePosition);
            }
        } else {
            buyController.setOtherCorrespondenceAddress(false);
        }

        streetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the index the user picked, and setSelection with that same index leaves
                // the spinner where it is. A spinner can also report its initial selection once
                // laid out, which stores the value already set above.
                streetTypePosition = i;
                streetTypeSpinner.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        correspondenceStreetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                correspondenceStreetTypePosition = i;
                correspondenceStreetTypeSpinner.setSelection(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Shared by the address fields. On gaining focus the cursor is placed after the last
        // character, and no text is selected.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> selectAllOnFocus(v, hasFocus);

        nameEditText.setOnFocusChangeListener(onFocusChangeListener);
        surNameEditText.setOnFocusChangeListener(onFocusChangeListener);
        postcodeEditText.setOnFocusChangeListener(onFocusChangeListener);
        cityEditText.setOnFocusChangeListener(onFocusChangeListener);
        houseNumerEditText.setOnFocusChangeListener(onFocusChangeListener);
        apartmentNumberEditText.setOnFocusChangeListener(onFocusChangeListener);
        streetNameEditText.setOnFocusChangeListener(onFocusChangeListener);
        correspondenceCityEditText.setOnFocusChangeListener(onFocusChangeListener);
        correspondenceHomeNumberEditText.setOnFocusChangeListener(onFocusChangeListener);
        correspondenceAppartmentNumberEditText.setOnFocusChangeListener(onFocusChangeListener);
        correspondenceStreetNameEditText.setOnFocusChangeListener(onFocusChangeListener);
        correspondencePostcodeEditText.setOnFocusChangeListener(onFocusChangeListener);

        // The phone watcher reports to phoneWatcher. It and emailWatcher are attached only after
        // the stored phone and email are put into the fields, so prefilled values do not raise
        // error messages on load.
        final TextHelper.PhoneNumberWatcher watcher = new TextHelper.PhoneNumberWatcher();
        watcher.setListener(phoneWatcher);

        if (offer.getOfferType().getPhoneNumber() != null) {
            phoneNumberEditText.setText(offer.getOfferType().getPhoneNumber());
        }
        if (offer.getOfferType().getEmail() != null) {
            emailEditText.setText(offer.getOfferType().getEmail());
        }

        phoneNumberEditText.addTextChangedListener(watcher);
        // The phone field has its own focus listener with the same cursor-to-end behaviour as the
        // address fields.
        phoneNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    phoneNumberEditText.setSelection(phoneNumberEditText.getText().length());
                }
            }
        });
        emailEditText.addTextChangedListener(emailWatcher);
    }

    /**
     * Registered only on EditText views, so the cast holds. The cursor goes to index length: for
     * "Kraków" that is 6, just past the last letter.
     */
    private static void selectAllOnFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            EditText editText = ((EditText) v);
            editText.setSelection(editText.getText().length());
        }
    }

    ArrayAdapter<CharSequence> streetTypeAdapter;

    /**
     * Clears earlier inline errors, then marks every empty required field and requests focus on
     * it. Correspondence fields are checked first and name last, so the last failing check keeps
     * focus: with both city and name empty, the name field ends up focused. Apartment numbers are
     * optional. Phone and email errors live on their TextInputLayouts and are not cleared here.
     */
    private boolean validateFields() {
        //clearError
        nameEditText.setError(null);
        surNameEditText.setError(null);
        streetNameEditText.setError(null);
        houseNumerEditText.setError(null);
        postcodeEditText.setError(null);
        cityEditText.setError(null);

        correspondenceStreetNameEditText.setError(null);
        correspondenceHomeNumberEditText.setError(null);
        correspondenceCityEditText.setError(null);
        correspondencePostcodeEditText.setError(null);

        // Correspondence fields are required only while the controller flag is true.
        boolean isOffered = buyController.isOtherCorrespondenceAddress();
        // every field is checked so that all errors are shown at once
        boolean valid = true;

        if (isOffered) {
            if (correspondenceCityEditText.getText().toString().isEmpty()) {
                correspondenceCityEditText.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceCityEditText.requestFocus();
                valid = false;
            }
            if (correspondencePostcodeEditText.getText().toString().isEmpty()) {
                correspondencePostcodeEditText.setError(getString(R.string.this_field_cant_be_empty));
                correspondencePostcodeEditText.requestFocus();
                valid = false;
            }
            if (correspondenceHomeNumberEditText.getText().toString().isEmpty()) {
                correspondenceHomeNumberEditText.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceHomeNumberEditText.requestFocus();
                valid = false;
            }
            if (correspondenceStreetNameEditText.getText().toString().isEmpty()) {
                correspondenceStreetNameEditText.setError(getString(R.string.this_field_cant_be_empty));
                correspondenceStreetNameEditText.requestFocus();
                valid = false;
            }
        }

        if (cityEditText.getText().toString().isEmpty()) {
            cityEditText.setError(getString(R.string.this_field_cant_be_empty));
            cityEditText.requestFocus();
            valid = false;
        }

        // After hyphens are removed the postcode must have exactly five characters: "00-950"
        // becomes "00950" and passes, "12-34" becomes "1234" and fails. An empty field fails here
        // too, and the next check then replaces this message with the empty-field one.
        if (postcodeEditText.getText().toString().replace("-", "").length() != 5) {
            postcodeEditText.setError(getString(R.string.postal_code_invalid));
            postcodeEditText.requestFocus();
            valid = false;
        }

        if (postcodeEditText.getText().toString().isEmpty()) {
            postcodeEditText.setError(getString(R.string.this_field_cant_be_empty));
            postcodeEditText.requestFocus();
            valid = false;
        }

        if (houseNumerEditText.getText().toString().isEmpty()) {
            houseNumerEditText.setError(getString(R.string.this_field_cant_be_empty));
            houseNumerEditText.requestFocus();
            valid = false;
        }
        if (streetNameEditText.getText().toString().isEmpty()) {
            streetNameEditText.setError(getString(R.string.this_field_cant_be_empty));
            streetNameEditText.requestFocus();
            valid = false;
        }

        if (surNameEditText.getText().toString().isEmpty()) {
            surNameEditText.setError(getString(R.string.this_field_cant_be_empty));
            surNameEditText.requestFocus();
            valid = false;
        }
        if (nameEditText.getText().toString().isEmpty()) {
            nameEditText.setError(getString(R.string.this_field_cant_be_empty));
            nameEditText.requestFocus();
            valid = false;
        }

        final String phone = phoneNumberEditText.getText().toString();
        final String email = emailEditText.getText().toString();

        // An invalid phone or email returns false at once, even when every address field passed.
        // Both are checked so both errors can show. Each show method requests focus, so focus
        // moves from any address field to phone, then to email.
        if (!phoneValidator.isValid(phone) || !emailValidator.isValid(email)) {
            if (!phoneValidator.isValid(phone)) {
                showPhoneError(phoneValidator.getErrorResId());
            }
            if (!emailValidator.isValid(email)) {
                showEmailError(emailValidator.getErrorResId());
            }
            return false;
        }

        return valid;
    }

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public int getBackButtonTitle() {
        return R.string.yu_back_button;
    }

    @Override
    public int getNextButtonTitle() {
        return R.string.yu_next_button;
    }

    @Override
    public String getStepsTitle() {
        // Fills the step label with fixed numbers: step 1 of 5.
        return getString(R.string.exhibit_car_steps, 1, 5);
    }

    @Override
    public int getBarTitle() {
        return R.string.yu_insurer_bar_title;
    }

    /**
     * Writes nothing unless validateFields passes. Contact data and the Person's address are
     * changed in place on objects the offer already holds, then the offer is passed back to
     * buyController. The correspondence address, by contrast, is built anew or removed on each
     * save.
     */
    @Override
    public void saveAndValidate() {
        if (!validateFields()) {
            return;
        }
        final InsuranceOffer offer = buyController.getOffer();
        PolicyHolder contactInfo = offer.getOfferType();
        contactInfo.setEmail(emailEditText.getText().toString());
        contactInfo.setPhoneNumber(phoneNumberEditText.getText().toString());
        offer.setOfferType(contactInfo);
        buyController.setOffer(offer);
        final Person machine = contactInfo.getPerson();

        Address address = machine.getAddress();

        machine.setLastName(surNameEditText.getText().toString());
        machine.setName(nameEditText.getText().toString());
        address.setCity(cityEditText.getText().toString());
        address.setHouseNumber(houseNumerEditText.getText().toString());
        address.setApartmentNumber(apartmentNumberEditText.getText().toString());
        address.setPostCode(postcodeEditText.getText().toString());
        address.setStreet(streetNameEditText.getText().toString());
        // The prefix comes from the position stored by the spinner listener, not from the spinner
        // itself. It starts at the saved prefix, or 0 when that is not in the list.
        address.setStreetPrefix(streetTypeAdapter.getItem(streetTypePosition).toString());

        if (buyController.isOtherCorrespondenceAddress()) {
            String correCity = correspondenceCityEditText.getText().toString();
            String correHouseNumber = correspondenceHomeNumberEditText.getText().toString();
            String correAppNumber = correspondenceAppartmentNumberEditText.getText().toString();
            String correPostCode = correspondencePostcodeEditText.getText().toString();
            String correStreet = correspondenceStreetNameEditText.getText().toString();
            // Uses the same shared adapter as the home prefix, with the correspondence position.
            String correPrefix = streetTypeAdapter.getItem(correspondenceStreetTypePosition).toString();

            // The arguments are positional Strings: postcode, city, house number, apartment
            // number, street, prefix. A wrong order would silently mix up the fields.
            Address correspondenceAdress = new Address(correPostCode, correCity, correHouseNumber,
                    correAppNumber, correStreet, correPrefix);
            offer.setAddress(correspondenceAdress);
            // Records whether a correspondence address was saved: true here, false in the else
            // branch.
            PreferencesProvider.getInstance().putBoolean(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, true);
        } else {
            offer.setAddress(null);
            PreferencesProvider.getInstance().putBoolean(PreferenceKey2.YU_CORRESPONDENCE_CHECKED, false);
        }
        buyController.setOffer(offer);
    }

    /**
     * Copies only the phone and email into the offer's contact info, with no validation, and hands
     * the offer back to buyController.
     */
    private void sendRequest() {
        final InsuranceOffer offer = buyController.getOffer();
        PolicyHolder contactInfo = offer.getOfferType();
        contactInfo.setEmail(emailEditText.getText().toString());
        contactInfo.setPhoneNumber(phoneNumberEditText.getText().toString());
        offer.setOfferType(contactInfo);
        buyController.setOffer(offer);
    }

    /**
     * Snapshots filled in onViewCreated, and "" until then. The correspondence pair stays "" when
     * the offer had no correspondence address at that time.
     */
    private String city = "";
    private String postcode = "";
    private String correspondencePostcode = "";
    private String correspondenceCity = "";

    /**
     * Marks the city field and resets the offer's home city and postcode to the snapshots from
     * onViewCreated, which drops what saveAndValidate wrote. The null check covers a view that is
     * already unbound, and the offer is reset either way.
     */
    public void showCityNotPairedError() {
        if (cityEditText != null) {
            cityEditText.setFocusableInTouchMode(true);
            cityEditText.requestFocus();
            cityEditText.setError(getString(R.string.city_not_pair_to_postalcode));
        }
        buyController.getOffer().getOfferType().getPerson().getAddress().setCity(city);
        buyController.getOffer().getOfferType().getPerson().getAddress().setPostCode(postcode);
    }

    /**
     * Does the same for the correspondence address. If either snapshot is empty, which happens
     * when the offer had no correspondence address at view creation, the whole correspondence
     * address is removed rather than left with a blank city or postcode.
     */
    public void showCorrespondenceCityError() {
        if (correspondenceCityEditText != null) {
            correspondenceCityEditText.setFocusableInTouchMode(true);
            correspondenceCityEditText.requestFocus();
            correspondenceCityEditText.setError(getString(R.string.city_not_pair_to_postalcode));
        }
        buyController.getOffer().getAddress().setCity(correspondenceCity);
        buyController.getOffer().getAddress().setPostCode(correspondencePostcode);
        if (correspondenceCity.isEmpty() || correspondencePostcode.isEmpty()) {
            buyController.getOffer().setAddress(null);
        }
    }

    private PhoneInputListener phoneWatcher = new PhoneInputListener() {
        @Override
        public void onNumberComplete() {
        }

        @Override
        public void onNumberFormatted(Editable editable) {
            if (phoneValidator.isValid(editable.toString())) {
                clearPhoneError();
            } else {
                showPhoneError(phoneValidator.getErrorResId());
            }
        }
    };

    private void clearPhoneError() {
        phoneNumberLayout.setError(null);
    }

    /**
     * Requesting focus here is what makes validateFields move focus to the phone field when the
     * phone is invalid.
     */
    private void showPhoneError(int errorResId) {
        phoneNumberLayout.setError(null);
        phoneNumberLayout.setError(getString(errorResId));
        phoneNumberEditText.requestFocus();
    }

    private void showEmailError(int errorResId) {
        emailLayout.setError(null);
        emailLayout.setError(getString(errorResId));
        emailEditText.requestFocus();
    }

    private TextWatcher emailWatcher = new TextWatcher() {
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

    private void clearEmailError() {
        emailLayout.setError(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the city-error methods check
        // for null before touching their views.
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public void setOtherCorrespondenceVisible(boolean shouldBeVisible) {
        if (shouldBeVisible) {
            otherCorrespondenceAdressLayout.setVisibility(View.VISIBLE);
            otherCorrespondenceAdressLayout.post(() -> refreshOffer());
        } else {
            otherCorrespondenceAdressLayout.setVisibility(View.GONE);
        }
    }

    private void refreshOffer() {
        buyController.refreshOffer();
    }
}
