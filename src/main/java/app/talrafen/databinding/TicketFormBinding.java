/*
 * Wraps the view tree of the fragment_ticket_form layout and exposes its form controls as typed
 * public fields. These include buttons, a date picker and a time picker, text inputs with their
 * TextInputLayout wrappers, two AutoCompleteTextView fields and two RelativeLayout day buttons
 * with their labels. inflate creates the tree and hands it to bind. bind finds each view by id
 * under the root and throws a NullPointerException naming the first absent id; otherwise it passes
 * all views to the private constructor, so an instance never holds a null view. The root must be a
 * RelativeLayout, because bind casts it.
 */
package app.talrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.talrafen.R;

/**
 * Implements ViewBinding so that code which knows only the interface can still reach the root
 * through getRoot.
 */
public final class TicketFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final RelativeLayout datePickerContainer;

  @NonNull
  public final LinearLayout dateTimePicker;

  /**
   * The wrapper and the edit text in the next field are separate views with separate ids, and bind
   * requires both.
   */
  @NonNull
  public final TextInputLayout entranceExitInputLayout;

  @NonNull
  public final TextInputEditText entranceExitInputText;

  /**
   * Typed as AutoCompleteTextView, so only AutoCompleteTextView methods apply to it without a
   * cast.
   */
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

  /**
   * A RelativeLayout, not a button class; its label is the separate todayButtonText view, and the
   * tomorrow pair is built the same way.
   */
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

  /**
   * The parameters must line up with the argument list in bind. Several neighbouring parameters
   * share a type (TextInputLayout, TextInputEditText, RelativeLayout, TextView), so a swap still
   * compiles but binds a view to the wrong field.
   */
  private TicketFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull DatePicker datePicker,
      @NonNull RelativeLayout datePickerContainer, @NonNull LinearLayout dateTimePicker,
      @NonNull TextInputLayout entranceExitInputLayout,
      @NonNull TextInputEditText entranceExitInputText,
      @NonNull AutoCompleteTextView registrationCountrySpinner,
      @NonNull TextInputLayout registrationNumberInputLayout,
      @NonNull TextInputEditText registrationNumberInputText,
      @NonNull TextInputLayout startDateInputLayout,
      @NonNull TextInputEditText startDateInputText, @NonNull MaterialButton summaryButton,
      @NonNull TimePicker timePicker, @NonNull RelativeLayout todayButton,
      @NonNull TextView todayButtonText, @NonNull RelativeLayout tomorrowButton,
      @NonNull TextView tomorrowButtonText,
      @NonNull AutoCompleteTextView vehicleCategorySpinner) {
    this.root = rootView;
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

  /**
   * Returns the root given to bind, without any lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static TicketFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView runs otherwise.
   */
  @NonNull
  public static TicketFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view. Passing true
    // would make LayoutInflater return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ticket_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and which contains all the ids checked below.
   */
  @NonNull
  public static TicketFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id set to the
    // lookup that failed.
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

      // Example: if the layout has no R.id.timePicker, the thirteenth check breaks out and id
      // equals R.id.timePicker. The exception message then names it as package:id/timePicker, and
      // the ids after it are never checked.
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new TicketFormBinding((RelativeLayout) rootView, confirmButton, datePicker,
          datePickerContainer, dateTimePicker, entranceExitInputLayout, entranceExitInputText,
          registrationCountrySpinner, registrationNumberInputLayout, registrationNumberInputText,
          startDateInputLayout, startDateInputText, summaryButton, timePicker, todayButton,
          todayButtonText, tomorrowButton, tomorrowButtonText, vehicleCategorySpinner);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
