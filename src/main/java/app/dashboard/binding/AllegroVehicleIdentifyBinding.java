/*
 * Inflates the layout allegro_vehicle_identify_fragment, or wraps a view already inflated from it,
 * and gathers nine child views into one holder whose fields never change after construction. The
 * nine are two AutoCompleteTextViews with their two TextInputLayouts, two spinners, two text views
 * and a nested LinearLayout. Both inflate overloads end in bind, which finds each view under the
 * root and only then calls the private constructor, so an instance exists only when all nine
 * lookups succeed.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroVehicleIdentifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView allegroBrandHeaderText;

  @NonNull
  public final TextView allegroBrandInfoText;

  @NonNull
  public final AppCompatSpinner allegroBrandSpinner;

  @NonNull
  public final TextInputLayout allegroBrandTextField;

  @NonNull
  public final AutoCompleteTextView allegroModelHeaderText;

  @NonNull
  public final TextInputLayout allegroModelHeaderTextField;

  @NonNull
  public final TextView allegroModelInfoText;

  @NonNull
  public final AppCompatSpinner allegroModelSpinner;

  @NonNull
  public final LinearLayout allegroModelSpinnerLayout;

  private AllegroVehicleIdentifyBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView allegroBrandHeaderText, @NonNull TextView allegroBrandInfoText,
      @NonNull AppCompatSpinner allegroBrandSpinner,
      @NonNull TextInputLayout allegroBrandTextField,
      @NonNull AutoCompleteTextView allegroModelHeaderText,
      @NonNull TextInputLayout allegroModelHeaderTextField,
      @NonNull TextView allegroModelInfoText, @NonNull AppCompatSpinner allegroModelSpinner,
      @NonNull LinearLayout allegroModelSpinnerLayout) {
    this.rootView = rootView;
    this.allegroBrandHeaderText = allegroBrandHeaderText;
    this.allegroBrandInfoText = allegroBrandInfoText;
    this.allegroBrandSpinner = allegroBrandSpinner;
    this.allegroBrandTextField = allegroBrandTextField;
    this.allegroModelHeaderText = allegroModelHeaderText;
    this.allegroModelHeaderTextField = allegroModelHeaderTextField;
    this.allegroModelInfoText = allegroModelInfoText;
    this.allegroModelSpinner = allegroModelSpinner;
    this.allegroModelSpinnerLayout = allegroModelSpinnerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroVehicleIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root comes back detached and without layout params taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroVehicleIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false makes the
    // return value the layout's own root view rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.allegro_vehicle_identify_fragment, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroVehicleIdentifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labelled block skips the successful return and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.allegroBrandHeaderText;
      AutoCompleteTextView allegroBrandHeaderText = rootView.findViewById(id);
      if (allegroBrandHeaderText == null) {
        break missingId;
      }

      id = R.id.allegroBrandInfoText;
      TextView allegroBrandInfoText = rootView.findViewById(id);
      if (allegroBrandInfoText == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so the views may sit at any depth.
      // If the first two views exist but this spinner does not, the block exits with id equal to
      // R.id.allegroBrandSpinner.
      id = R.id.allegroBrandSpinner;
      AppCompatSpinner allegroBrandSpinner = rootView.findViewById(id);
      if (allegroBrandSpinner == null) {
        break missingId;
      }

      id = R.id.allegroBrandTextField;
      TextInputLayout allegroBrandTextField = rootView.findViewById(id);
      if (allegroBrandTextField == null) {
        break missingId;
      }

      id = R.id.allegroModelHeaderText;
      AutoCompleteTextView allegroModelHeaderText = rootView.findViewById(id);
      if (allegroModelHeaderText == null) {
        break missingId;
      }

      id = R.id.allegroModelHeaderTextField;
      TextInputLayout allegroModelHeaderTextField = rootView.findViewById(id);
      if (allegroModelHeaderTextField == null) {
        break missingId;
      }

      id = R.id.allegroModelInfoText;
      TextView allegroModelInfoText = rootView.findViewById(id);
      if (allegroModelInfoText == null) {
        break missingId;
      }

      id = R.id.allegroModelSpinner;
      AppCompatSpinner allegroModelSpinner = rootView.findViewById(id);
      if (allegroModelSpinner == null) {
        break missingId;
      }

      id = R.id.allegroModelSpinnerLayout;
      LinearLayout allegroModelSpinnerLayout = rootView.findViewById(id);
      if (allegroModelSpinnerLayout == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here even when all nine children exist.
      return new AllegroVehicleIdentifyBinding((LinearLayout) rootView, allegroBrandHeaderText,
          allegroBrandInfoText, allegroBrandSpinner, allegroBrandTextField, allegroModelHeaderText,
          allegroModelHeaderTextField, allegroModelInfoText, allegroModelSpinner,
          allegroModelSpinnerLayout);
    }
    // getResourceName gives the full package:type/entry form, so the message shows exactly which
    // id in which package was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, so bind and both inflate
    // overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
