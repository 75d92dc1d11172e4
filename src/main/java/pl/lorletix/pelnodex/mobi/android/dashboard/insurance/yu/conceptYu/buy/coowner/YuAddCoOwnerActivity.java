/*
 * Form screen that adds a co-owner to an insurance offer, or replaces one at a given position, and
 * then submits the whole offer through the presenter. The save button runs validateFields, builds
 * a new CoOwner, places it in the offer's co-owner list and calls presenter.submitOffer. The
 * presenter answers through the InsuranceView callbacks. showProgress toggles the loading state,
 * displayOffer returns the updated offer as the activity result, onError shows the retry layout,
 * and onCityMismatch undoes an appended entry and flags the city field.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.coowner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.yu.models.Address;
import pl.lorletix.libraries.network.model.yu.models.CoOwner;
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.util2.ValidationErrors;
import app.util2.ExpiryDateFormatter;
import app.util4.KeyboardUtils;
import app.config.build.UserAccountStore;
import app.analytics.model.InsuranceEventBuilder;
import app.analytics.model.VehicleIdentity;
import app.analytics.model.VehicleIdentityKt;
import app.ui.widgets.BaseActivity;
import app.validation.PeselValidator;
import x.c.h.b.a.g.o.i.i.i.coowner.InsurancePresenter;
import x.c.h.b.a.g.o.i.i.i.coowner.InsurancePresenterImpl;
import x.c.h.b.a.g.o.i.i.i.coowner.InsuranceView;

public class YuAddCoOwnerActivity extends BaseActivity implements InsuranceView {

    public static final String EXTRA_EDITING_MODEL = "editing_model";
    public static final String EXTRA_EDITING_MODEL_POSITION = "editing_model_position";
    /**
     * Carries the offer whose co-owner list submitForm changes in place and validatePesel checks
     * for duplicates.
     */
    public static String EXTRA_INSURANCE_MODEL = "insurance_model";
    public static final String EXTRA_RESULT_MODEL = "resul_model";
    public static final String EXTRA_VEHICLE_ID = "vehicle_id";

    /**
     * Index into streetTypeAdapter, kept current by the spinner listener. It starts at 0, so the
     * first street type is used until the user picks another.
     */
    private int selectedStreetTypeIndex = 0;
    /**
     * Position of the edited co-owner in the offer's list. The value -1 means unknown, and then
     * submitForm appends instead of replacing.
     */
    private int editingPosition = -1;
    private boolean isEditing = false;
    private InsuranceOffer insuranceOffer;
    private InsurancePresenter presenter;
    private CoOwner editedCoOwner;
    /**
     * Last co-owner built by submitForm, kept so onCityMismatch can remove that same object from
     * the offer's list.
     */
    private CoOwner newCoOwner;
    private ArrayAdapter<CharSequence> streetTypeAdapter;


    public RelativeLayout contentContainer;
    public RelativeLayout buttonContainer;
    public View loadingView;
    public NestedScrollView scrollView;
    public LinearLayout errorLayout;

    public TextView titleView;
    public EditText nameInput;
    public EditText surnameInput;
    public Spinner streetTypeSpinner;
    public EditText streetNameInput;
    public EditText houseNumberInput;
    public EditText apartmentInput;
    public EditText postcodeInput;
    public EditText cityInput;
    public EditText peselInput;

    private void bindClickListeners() {
        findViewById(R.id.closeButton).setOnClickListener(v -> onCloseClick(v));
        findViewById(R.id.saveButton).setOnClickListener(v -> onSaveClick(v));
        findViewById(R.id.tryAgainButton).setOnClickListener(v -> onRetryClick(v));
    }


    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        lockOrientation = true;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_add_co_owner);

        findViews();

        bindClickListeners();

        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            long vehicleId = getIntent().getLongExtra(EXTRA_VEHICLE_ID, 0L);
            final VehicleIdentity vehicleIdentity =
                    VehicleIdentityKt.identityOf(UserAccountStore.INSTANCE.getUserProfile().getInsuranceVehicles(), vehicleId, null);
            new InsuranceEventBuilder(2420L).setVehicle(vehicleIdentity).send();
        }

        presenter = new InsurancePresenterImpl(this);

        streetTypeAdapter = ArrayAdapter.createFromResource(this,
                R.array.street_types_array, R.layout.spinner_first_item);
        streetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        streetTypeSpinner.setAdapter(streetTypeAdapter);

        streetTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStreetTypeIndex = position;
                streetTypeSpinner.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        postcodeInput.addTextChangedListener(new ExpiryDateFormatter(postcodeInput));

        // Edit mode prefills every text field from the parcelable co-owner. The street type
        // spinner is not restored and stays on its first item.
        if (getIntent().hasExtra(EXTRA_EDITING_MODEL)) {

            isEditing = true;
            titleView.setText(R.string.yu_edit_coowner);

            editedCoOwner = getIntent().getParcelableExtra(EXTRA_EDITING_MODEL);
            editingPosition = getIntent().getIntExtra(EXTRA_EDITING_MODEL_POSITION, -1);

            final Address coOwnerAddress = editedCoOwner.getAddress();

            peselInput.setText(editedCoOwner.getIdNumber());

            nameInput.setText(editedCoOwner.getName());

            surnameInput.setText(editedCoOwner.getLastName());

            postcodeInput.setText(coOwnerAddress.getPostCode());

            cityInput.setText(coOwnerAddress.getCity());

            houseNumberInput.setText(coOwnerAddress.getHouseNumber());

            apartmentInput.setText(coOwnerAddress.getApartmentNumber());

            streetNameInput.setText(coOwnerAddress.getStreet());
        }

        if (getIntent().hasExtra(EXTRA_INSURANCE_MODEL)) {
            this.insuranceOffer = (InsuranceOffer) getIntent().getSerializableExtra(EXTRA_INSURANCE_MODEL);
        }

        // Moves the cursor to the end of a field whenever it gains focus, so prefilled values in
        // edit mode can be extended directly.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            if (hasFocus) {
                EditText editText = (EditText) v;
                editText.setSelection(editText.getText().length());
            }
        };

        peselInput.setOnFocusChangeListener(onFocusChangeListener);
        nameInput.setOnFocusChangeListener(onFocusChangeListener);
        surnameInput.setOnFocusChangeListener(onFocusChangeListener);
        postcodeInput.setOnFocusChangeListener(onFocusChangeListener);
        cityInput.setOnFocusChangeListener(onFocusChangeListener);
        houseNumberInput.setOnFocusChangeListener(onFocusChangeListener);
        apartmentInput.setOnFocusChangeListener(onFocusChangeListener);
        streetNameInput.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Clears old errors first, then runs every check without stopping early, so all problems show
     * at once. The result is false if any check failed. The apartment number is optional. The
     * postal code format check runs only when the field is not blank.
     */
    private boolean validateFields() {

        nameInput.setError(null);
        surnameInput.setError(null);
        streetNameInput.setError(null);
        houseNumberInput.setError(null);
        postcodeInput.setError(null);
        cityInput.setError(null);
        peselInput.setError(null);

        boolean valid = true;

        if (nameInput.getText().toString().trim().isEmpty()) {
            nameInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        }

        if (surnameInput.getText().toString().trim().isEmpty()) {
            surnameInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        }

        if (streetNameInput.getText().toString().trim().isEmpty()) {
            streetNameInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        }

        if (houseNumberInput.getText().toString().trim().isEmpty()) {
            houseNumberInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        }

        if (postcodeInput.getText().toString().trim().isEmpty()) {
            postcodeInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        } else {
            if (!ValidationErrors.Validator.validatePostalCode(postcodeInput, false)) {
                valid = false;
            }
        }

        if (cityInput.getText().toString().trim().isEmpty()) {
            cityInput.setError(getString(R.string.this_field_cant_be_empty));
            valid = false;
        }

        if (!validatePesel()) {
            valid = false;
        }

        return valid;
    }

    private void findViews() {
        titleView = findViewById(R.id.title);
        nameInput = findViewById(R.id.nameEditText);
        surnameInput = findViewById(R.id.surNameEditText);
        streetTypeSpinner = findViewById(R.id.streetTypeSpinner);
        streetNameInput = findViewById(R.id.streetNameEditText);
        houseNumberInput = findViewById(R.id.houseNumerEditText);
        apartmentInput = findViewById(R.id.apartmentNumberEditText);
        postcodeInput = findViewById(R.id.postcodeEditText);
        cityInput = findViewById(R.id.cityEditText);
        peselInput = findViewById(R.id.peselEditText);
        loadingView = findViewById(R.id.loading_progress_view);
        buttonContainer = findViewById(R.id.container_button);
        contentContainer = findViewById(R.id.container);
        errorLayout = findViewById(R.id.errorLayout);
        scrollView = findViewById(R.id.yu_nested_scroll);
    }

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboardFromActivity(this);
    }

    /**
     * Runs three checks in order and stops at the first failure, setting its error on the field.
     * The number must not belong to another co-owner in the offer, must have exactly 11
     * characters, and must pass PeselValidator. The edited co-owner is skipped by its original id,
     * so saving it unchanged passes. For example, with ids A and B while editing A, entering A
     * passes but entering B fails as a duplicate.
     */
    private boolean validatePesel() {

        String NIP = peselInput.getText().toString();

        for (CoOwner owner : insuranceOffer.getCoOwners()) {
            if ((editedCoOwner == null || !editedCoOwner.getIdNumber().equals(owner.getIdNumber())) && owner.getIdNumber().equals(NIP)) {
                peselInput.setError(getString(R.string.pesel_already_added));
                return false;
            }
        }

        int length = NIP.length();
        if (length != 11) {
            peselInput.setError(getString(R.string.pesel_length_invalid));
            return false;
        }
        if (PeselValidator.INSTANCE.isValid(NIP)) {
            peselInput.setError(null);
            return true;
        } else {
            peselInput.setError(getString(R.string.pesel_invalid));
            return false;
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        submitForm();

    }

    /**
     * Resubmits the offer as it stands, including any co-owner submitForm already placed there,
     * without rerunning validation.
     */
    private void onRetryClick(View view) {
        presenter.submitOffer(insuranceOffer);
    }

    /**
     * Only reveals the scroll view. The end time is not used here.
     */
    @Override
    public void showCountdown(long offerEndTime) {
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the presenter's offer under EXTRA_RESULT_MODEL with RESULT_OK and closes the screen.
     */
    @Override
    public void displayOffer(InsuranceOffer offer) {
        Intent result = new Intent();
        result.putExtra(EXTRA_RESULT_MODEL, (Serializable) offer);

        setResult(RESULT_OK, result);
        finish();
    }


    /**
     * Both states hide the scroll view and the error layout. While loading, the form is INVISIBLE
     * rather than GONE, so it keeps its space in the layout.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.INVISIBLE);
            buttonContainer.setVisibility(View.GONE);

        } else {

            loadingView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes no other view, so whatever showProgress last set stays as it was.
     */
    @Override
    public void onError() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /**
     * Paired with uninitialize in onStop, so each return to the foreground initializes the
     * presenter again.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.uninitialize();
    }

    /**
     * When adding, submitForm appended newCoOwner, so it is removed here to keep a later save from
     * adding a second copy. In edit mode the replaced entry stays, and the next save replaces it
     * again at the same position.
     */
    @Override
    public void onCityMismatch() {
        if (!isEditing) {
            insuranceOffer.getCoOwners().remove(newCoOwner);
        }

        if (cityInput != null) {
            cityInput.setFocusableInTouchMode(true);
            cityInput.requestFocus();
            cityInput.setError(getString(R.string.city_not_pair_to_postalcode));

        }
    }

    /**
     * Builds the co-owner from the raw, untrimmed field text, changes the offer's list in place
     * and hands the whole offer to the presenter. With editing position 2, the entry at index 2 is
     * removed and the new one is inserted at index 2, keeping the order. Otherwise the new
     * co-owner is appended at the end.
     */
    public void submitForm() {
        hideKeyboard();
        if (!validateFields()) {
            return;
        }

        String cityString = cityInput.getText().toString();
        String houseNumberString = houseNumberInput.getText().toString();
        String apartmentNumberString = apartmentInput.getText().toString();
        String postcodeString = postcodeInput.getText().toString();
        String streetNameString = streetNameInput.getText().toString();
        // The street type is the adapter's label at the stored index.
        String streetTypeString = streetTypeAdapter.getItem(selectedStreetTypeIndex).toString();

        // The Address constructor takes postcode, city, house number, apartment, street name and
        // street type, in that order.
        final Address address = new Address(postcodeString, cityString, houseNumberString, apartmentNumberString, streetNameString, streetTypeString);

        String name = nameInput.getText().toString();
        String surname = surnameInput.getText().toString();
        String pesel = peselInput.getText().toString();

        newCoOwner = new CoOwner(name, surname, pesel, address);

        if (isEditing && editingPosition != -1) {
            insuranceOffer.getCoOwners().remove(editingPosition);
            insuranceOffer.getCoOwners().add(editingPosition, newCoOwner);
        } else {
            insuranceOffer.getCoOwners().add(newCoOwner);
        }

        presenter.submitOffer(insuranceOffer);
    }

}
