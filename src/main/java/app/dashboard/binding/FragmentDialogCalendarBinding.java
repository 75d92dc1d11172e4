/*
 * Wraps the fragment_dialog_calendar layout, a date picker and a save button, behind final fields.
 * inflate builds the tree and passes it to bind, which checks both children before the private
 * constructor stores them, so the fields are never null.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button saveButton;

  private FragmentDialogCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker datePicker, @NonNull Button saveButton) {
    this.root = rootView;
    this.datePicker = datePicker;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The field is saveButton but the ID is save, so a missing button is reported under save.
      id = R.id.save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentDialogCalendarBinding((RelativeLayout) rootView, datePicker, saveButton);
    }
    // getResourceName yields the full package:type/entry form of the ID, and the
    // NullPointerException carries that name so a missing view points to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
