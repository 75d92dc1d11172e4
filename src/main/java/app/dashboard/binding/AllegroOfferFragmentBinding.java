/*
 * Gives typed access to the views of the fragment_allegro_offer layout, whose root is a ScrollView
 * holding two dropdown fields, a price input, and a rules checkbox with its text. inflate produces
 * the view tree and passes it to bind. bind resolves eleven child views by id and stops at the
 * first one not found. Only a complete set reaches the private constructor, so every public field
 * of a built binding is non-null.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroOfferFragmentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the narrower ScrollView type, so callers can scroll it
   * without a cast.
   */
  @NonNull
  private final ScrollView root;

  /**
   * Filled from the id dummy, so the field name and the layout id differ.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout fvLayout;

  @NonNull
  public final AutoCompleteTextView fvSpinner;

  @NonNull
  public final TextInputLayout fvSpinnerField;

  @NonNull
  public final LinearLayout offerConcernsLayout;

  @NonNull
  public final AutoCompleteTextView offerSpinner;

  @NonNull
  public final TextInputLayout offerSpinnerField;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final CheckBox rulesCheckbox;

  @NonNull
  public final RelativeLayout rulesLayout;

  @NonNull
  public final TextView rulesText;

  private AllegroOfferFragmentBinding(@NonNull ScrollView root, @NonNull View dummyView,
      @NonNull LinearLayout fvLayout, @NonNull AutoCompleteTextView fvSpinner,
      @NonNull TextInputLayout fvSpinnerField, @NonNull LinearLayout offerConcernsLayout,
      @NonNull AutoCompleteTextView offerSpinner, @NonNull TextInputLayout offerSpinnerField,
      @NonNull TextInputEditText priceEditText, @NonNull CheckBox rulesCheckbox,
      @NonNull RelativeLayout rulesLayout, @NonNull TextView rulesText) {
    this.root = root;
    this.dummyView = dummyView;
    this.fvLayout = fvLayout;
    this.fvSpinner = fvSpinner;
    this.fvSpinnerField = fvSpinnerField;
    this.offerConcernsLayout = offerConcernsLayout;
    this.offerSpinner = offerSpinner;
    this.offerSpinnerField = offerSpinnerField;
    this.priceEditText = priceEditText;
    this.rulesCheckbox = rulesCheckbox;
    this.rulesLayout = rulesLayout;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AllegroOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the inflater does not apply the
    // root's layout parameters from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout parameters, and addView
    // below does the attach. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_allegro_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroOfferFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each generic findViewById result is cast to the declared local type. A view with a
      // matching id but a different class therefore throws ClassCastException instead of breaking
      // out as missing.
      id = R.id.dummy;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.fvLayout;
      LinearLayout fvLayout = rootView.findViewById(id);
      if (fvLayout == null) {
        break missingId;
      }

      id = R.id.fvSpinner;
      // findViewById also searches nested children. If ids are duplicated, the binding keeps
      // whichever view that search returns.
      AutoCompleteTextView fvSpinner = rootView.findViewById(id);
      if (fvSpinner == null) {
        break missingId;
      }

      id = R.id.fvSpinnerField;
      TextInputLayout fvSpinnerField = rootView.findViewById(id);
      if (fvSpinnerField == null) {
        break missingId;
      }

      id = R.id.offerConcernsLayout;
      LinearLayout offerConcernsLayout = rootView.findViewById(id);
      if (offerConcernsLayout == null) {
        break missingId;
      }

      id = R.id.offerSpinner;
      AutoCompleteTextView offerSpinner = rootView.findViewById(id);
      if (offerSpinner == null) {
        break missingId;
      }

      id = R.id.offerSpinnerField;
      TextInputLayout offerSpinnerField = rootView.findViewById(id);
      if (offerSpinnerField == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      TextInputEditText priceEditText = rootView.findViewById(id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.rulesCheckbox;
      CheckBox rulesCheckbox = rootView.findViewById(id);
      if (rulesCheckbox == null) {
        break missingId;
      }

      id = R.id.rulesLayout;
      RelativeLayout rulesLayout = rootView.findViewById(id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = rootView.findViewById(id);
      if (rulesText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all eleven lookups. A root of another type
      // that holds every child therefore fails with ClassCastException at this point.
      return new AllegroOfferFragmentBinding((ScrollView) rootView, dummyView, fvLayout, fvSpinner,
          fvSpinnerField, offerConcernsLayout, offerSpinner, offerSpinnerField, priceEditText,
          rulesCheckbox, rulesLayout, rulesText);
    }
    // Example: a layout lacking rulesCheckbox passes the first eight checks and breaks at the
    // ninth. The message then ends with package:id/rulesCheckbox, built from the value left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
