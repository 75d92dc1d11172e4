/*
 * Gives typed access to five views of the fragment_date layout through public final fields, under
 * a ConstraintLayout root. Callers either inflate the layout with one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * ID in a fixed order and builds the binding only when all five are present. Otherwise it throws,
 * naming the first ID it could not find.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentDateBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view given to bind after a cast, so binding a root of any
   * other class throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout dateLayout;

  @NonNull
  public final View dateLayoutOver;

  private FragmentDateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnSave, @NonNull TextInputEditText date, @NonNull TextInputLayout dateLayout,
      @NonNull View dateLayoutOver) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnSave = btnSave;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dateLayoutOver = dateLayoutOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true, so parent only supplies
    // layout params here. The addView call below does the attaching, and it needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed. If btnCall and
    // btnSave resolve but date does not, the message names R.id.date and the last two views are
    // never searched.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date;
      TextInputEditText date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      TextInputLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateLayoutOver;
      View dateLayoutOver = rootView.findViewById(id);
      if (dateLayoutOver == null) {
        break missingId;
      }

      return new FragmentDateBinding((ConstraintLayout) rootView, btnCall, btnSave, date,
          dateLayout, dateLayoutOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
