/*
 * Binds the views of the activity_policy_end_date_reminder layout into typed fields under a
 * RelativeLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to the parent, and pass it to bind. bind looks up a text, a close image, an edit field and a
 * save button in order and throws NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PolicyEndDateReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyAboveDateText;

  @NonNull
  public final ImageView policyCloseButton;

  @NonNull
  public final EditText policyDateText;

  @NonNull
  public final Button saveButton;

  private PolicyEndDateReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView policyAboveDateText, @NonNull ImageView policyCloseButton,
      @NonNull EditText policyDateText, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.policyAboveDateText = policyAboveDateText;
    this.policyCloseButton = policyCloseButton;
    this.policyDateText = policyDateText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyEndDateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyEndDateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy_end_date_reminder, parent, false);
    // The root is added by hand after inflating; true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyEndDateReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several views are missing;
      // policyAboveDateText comes first.
      id = R.id.policyAboveDateText;
      TextView policyAboveDateText = rootView.findViewById(id);
      if (policyAboveDateText == null) {
        break missingId;
      }

      id = R.id.policyCloseButton;
      ImageView policyCloseButton = rootView.findViewById(id);
      if (policyCloseButton == null) {
        break missingId;
      }

      id = R.id.policyDateText;
      EditText policyDateText = rootView.findViewById(id);
      if (policyDateText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new PolicyEndDateReminderBinding((RelativeLayout) rootView, policyAboveDateText,
          policyCloseButton, policyDateText, saveButton);
    }
    // getResourceName gives the full package:type/entry name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
