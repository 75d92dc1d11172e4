/*
 * Wraps an inflated fragment_caradd layout and exposes its ConstraintLayout root and seven child
 * views: two AutoCompleteTextView fields, three TextInputLayout fields, one TextInputEditText and
 * one Button. inflate creates the tree and passes it to bind. bind resolves each child by id and
 * either returns the wrapper or throws NullPointerException for the first id that is absent. All
 * fields are final and set only by the private constructor.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.features.solroren.R;

public final class FragmentCaraddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView brandSpinner;

  @NonNull
  public final TextInputLayout brandTextLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AutoCompleteTextView modelSpinner;

  @NonNull
  public final TextInputLayout modelTextLayout;

  /**
   * Bound to the view whose id is R.id.number, not an id named numberInput, so renaming that id in
   * the layout must be matched in bind.
   */
  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final TextInputLayout numberLayout;

  private FragmentCaraddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView brandSpinner, @NonNull TextInputLayout brandTextLayout,
      @NonNull Button btnSave, @NonNull AutoCompleteTextView modelSpinner,
      @NonNull TextInputLayout modelTextLayout, @NonNull TextInputEditText numberInput,
      @NonNull TextInputLayout numberLayout) {
    this.rootView = rootView;
    this.brandSpinner = brandSpinner;
    this.brandTextLayout = brandTextLayout;
    this.btnSave = btnSave;
    this.modelSpinner = modelSpinner;
    this.modelTextLayout = modelTextLayout;
    this.numberInput = numberInput;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaraddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaraddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attachToRoot stays false so the returned view is the layout's root;
    // when a parent is given, the root still receives that parent's layout parameters.
    View root = inflater.inflate(R.layout.fragment_caradd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaraddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brandSpinner;
      AutoCompleteTextView brandSpinner = rootView.findViewById(id);
      if (brandSpinner == null) {
        break missingId;
      }

      id = R.id.brandTextLayout;
      TextInputLayout brandTextLayout = rootView.findViewById(id);
      if (brandTextLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.modelSpinner;
      AutoCompleteTextView modelSpinner = rootView.findViewById(id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.modelTextLayout;
      TextInputLayout modelTextLayout = rootView.findViewById(id);
      if (modelTextLayout == null) {
        break missingId;
      }

      // A missing view here is reported under the id name number, because getResourceName works
      // from the id and not from the field name.
      id = R.id.number;
      TextInputEditText numberInput = rootView.findViewById(id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      TextInputLayout numberLayout = rootView.findViewById(id);
      if (numberLayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all seven children are present.
      return new FragmentCaraddBinding((ConstraintLayout) rootView, brandSpinner, brandTextLayout,
          btnSave, modelSpinner, modelTextLayout, numberInput, numberLayout);
    }
    // getResourceName gives the package:type/entry form, so a missing modelSpinner is reported
    // with type id and entry modelSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
