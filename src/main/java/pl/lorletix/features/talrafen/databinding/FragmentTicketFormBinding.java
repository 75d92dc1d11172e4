package pl.lorletix.features.talrafen.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.features.talrafen.R;

/**
 * View binding of fragment_ticket_form: the motorway ticket form (entrance/exit, vehicle, start date
 * and time pickers).
 */
public final class FragmentTicketFormBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final RelativeLayout datePickerContainer;

    @NonNull
    public final LinearLayout dateTimePicker;

    @NonNull
    public final TextInputLayout entranceExitInputLayout;

    @NonNull
    public final TextInputEditText entranceExitInputText;

    @NonNull
    public final AutoCompleteTextView registrationCountrySpinner;

    @NonNull
    public final TextInputLayout registrationNumberInputLayout;

    @NonNull
    public final TextInputEditText registrationNumberInputText;

    @NonNull
    public final TextInputLayout startDateInputLayout;

    @NonNull
    public final TextInputEditText startDateInputText;

    @NonNull
    public final MaterialButton summaryButton;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final RelativeLayout todayButton;

    @NonNull
    public final TextView todayButtonText;

    @NonNull
    public final RelativeLayout tomorrowButton;

    @NonNull
    public final TextView tomorrowButtonText;

    @NonNull
    public final AutoCompleteTextView vehicleCategorySpinner;

    private FragmentTicketFormBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton confirmButton,
            @NonNull DatePicker datePicker,
            @NonNull RelativeLayout datePickerContainer,
            @NonNull LinearLayout dateTimePicker,
            @NonNull TextInputLayout entranceExitInputLayout,
            @NonNull TextInputEditText entranceExitInputText,
            @NonNull AutoCompleteTextView registrationCountrySpinner,
            @NonNull TextInputLayout registrationNumberInputLayout,
            @NonNull TextInputEditText registrationNumberInputText,
            @NonNull TextInputLayout startDateInputLayout,
            @NonNull TextInputEditText startDateInputText,
            @NonNull MaterialButton summaryButton,
            @NonNull TimePicker timePicker,
            @NonNull RelativeLayout todayButton,
            @NonNull TextView todayButtonText,
            @NonNull RelativeLayout tomorrowButton,
            @NonNull TextView tomorrowButtonText,
            @NonNull AutoCompleteTextView vehicleCategorySpinner) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.datePickerContainer = datePickerContainer;
        this.dateTimePicker = dateTimePicker;
        this.entranceExitInputLayout = entranceExitInputLayout;
        this.entranceExitInputText = entranceExitInputText;
        this.registrationCountrySpinner = registrationCountrySpinner;
        this.registrationNumberInputLayout = registrationNumberInputLayout;
        this.registrationNumberInputText = registrationNumberInputText;
        this.startDateInputLayout = startDateInputLayout;
        this.startDateInputText = startDateInputText;
        this.summaryButton = summaryButton;
        this.timePicker = timePicker;
        this.todayButton = todayButton;
        this.todayButtonText = todayButtonText;
        this.tomorrowButton = tomorrowButton;
        this.tomorrowButtonText = tomorrowButtonText;
        this.vehicleCategorySpinner = vehicleCategorySpinner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTicketFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.datePicker;
            DatePicker datePicker = rootView.findViewById(id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.datePickerContainer;
            RelativeLayout datePickerContainer = rootView.findViewById(id);
            if (datePickerContainer == null) {
                break missingId;
            }

            id = R.id.dateTimePicker;
            LinearLayout dateTimePicker = rootView.findViewById(id);
            if (dateTimePicker == null) {
                break missingId;
            }

            id = R.id.entranceExitInputLayout;
            TextInputLayout entranceExitInputLayout = rootView.findViewById(id);
            if (entranceExitInputLayout == null) {
                break missingId;
            }

            id = R.id.entranceExitInputText;
            TextInputEditText entranceExitInputText = rootView.findViewById(id);
            if (entranceExitInputText == null) {
                break missingId;
            }

            id = R.id.registrationCountrySpinner;
            AutoCompleteTextView registrationCountrySpinner = rootView.findViewById(id);
            if (registrationCountrySpinner == null) {
                break missingId;
            }

            id = R.id.registrationNumberInputLayout;
            TextInputLayout registrationNumberInputLayout = rootView.findViewById(id);
            if (registrationNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.registrationNumberInputText;
            TextInputEditText registrationNumberInputText = rootView.findViewById(id);
            if (registrationNumberInputText == null) {
                break missingId;
            }

            id = R.id.startDateInputLayout;
            TextInputLayout startDateInputLayout = rootView.findViewById(id);
            if (startDateInputLayout == null) {
                break missingId;
            }

            id = R.id.startDateInputText;
            TextInputEditText startDateInputText = rootView.findViewById(id);
            if (startDateInputText == null) {
                break missingId;
            }

            id = R.id.summaryButton;
            MaterialButton summaryButton = rootView.findViewById(id);
            if (summaryButton == null) {
                break missingId;
            }

            id = R.id.timePicker;
            TimePicker timePicker = rootView.findViewById(id);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.todayButton;
            RelativeLayout todayButton = rootView.findViewById(id);
            if (todayButton == null) {
                break missingId;
            }

            id = R.id.todayButtonText;
            TextView todayButtonText = rootView.findViewById(id);
            if (todayButtonText == null) {
                break missingId;
            }

            id = R.id.tomorrowButton;
            RelativeLayout tomorrowButton = rootView.findViewById(id);
            if (tomorrowButton == null) {
                break missingId;
            }

            id = R.id.tomorrowButtonText;
            TextView tomorrowButtonText = rootView.findViewById(id);
            if (tomorrowButtonText == null) {
                break missingId;
            }

            id = R.id.vehicleCategorySpinner;
            AutoCompleteTextView vehicleCategorySpinner = rootView.findViewById(id);
            if (vehicleCategorySpinner == null) {
                break missingId;
            }

            return new FragmentTicketFormBinding((RelativeLayout) rootView, confirmButton, datePicker, datePickerContainer, dateTimePicker, entranceExitInputLayout, entranceExitInputText, registrationCountrySpinner, registrationNumberInputLayout, registrationNumberInputText, startDateInputLayout, startDateInputText, summaryButton, timePicker, todayButton, todayButtonText, tomorrowButton, tomorrowButtonText, vehicleCategorySpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
