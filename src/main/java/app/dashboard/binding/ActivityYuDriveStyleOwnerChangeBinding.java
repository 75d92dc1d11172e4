/*
 * Binds the activity_yu_drive_style_owner_change layout, a LinearLayout holding a close button, a
 * title, name and surname text inputs, and a text view used as the save button. inflate creates
 * the view tree and hands it to bind. bind checks five ids in a fixed order and stops at the first
 * one that is absent. A binding object exists only when all five were found, so callers can use
 * the fields without null checks.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ActivityYuDriveStyleOwnerChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Declared as a TextView, so any TextView subclass under the saveButton id passes the lookup's
   * implicit cast.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextInputEditText surNameEditText;

  @NonNull
  public final TextView title;

  private ActivityYuDriveStyleOwnerChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextInputEditText nameEditText,
      @NonNull TextView saveButton, @NonNull TextInputEditText surNameEditText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nameEditText = nameEditText;
    this.saveButton = saveButton;
    this.surNameEditText = surNameEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuDriveStyleOwnerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuDriveStyleOwnerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the new root; attaching manually below
    // keeps that root as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_yu_drive_style_owner_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuDriveStyleOwnerChangeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order closeButton, nameEditText, saveButton, surNameEditText, title; if
      // two are missing, the exception names the one reached first.
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.surNameEditText;
      TextInputEditText surNameEditText = rootView.findViewById(id);
      if (surNameEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; findViewById searches the root and all its descendants, so
      // the five views may sit at any depth.
      return new ActivityYuDriveStyleOwnerChangeBinding((LinearLayout) rootView, closeButton,
          nameEditText, saveButton, surNameEditText, title);
    }
    // Resolves the numeric id to its full resource name; e.g. a layout lacking only title passes
    // four checks and reports the title id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
