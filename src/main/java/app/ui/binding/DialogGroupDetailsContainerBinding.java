/*
 * Holds typed references to the three views of the group-details container dialog layout: a button
 * and two text views under a LinearLayout root. inflate creates the layout and hands it to bind,
 * which looks up each child by id and fails fast if any is absent, so a constructed instance
 * always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Use the static factory methods to create instances of this class,
 * either from a LayoutInflater or from an instantiated View.
 */
public final class DialogGroupDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button containerButton;

  @NonNull
  public final TextView containerDescription;

  @NonNull
  public final TextView containerPoints;

  private DialogGroupDetailsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogGroupDetailsContainerButton,
      @NonNull TextView dialogGroupDetailsContainerDescription,
      @NonNull TextView dialogGroupDetailsContainerPoints) {
    this.root = rootView;
    this.containerButton = dialogGroupDetailsContainerButton;
    this.containerDescription = dialogGroupDetailsContainerDescription;
    this.containerPoints = dialogGroupDetailsContainerPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGroupDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached separately so bind sees
    // the inflated root itself, not the parent. A true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_group_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupDetailsContainerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and the
    // later lookups are skipped; reaching the return means all three were found.
    missingId: {
      id = R.id.dialog_group_details_container_button;
      Button dialogGroupDetailsContainerButton = rootView.findViewById(id);
      if (dialogGroupDetailsContainerButton == null) {
        break missingId;
      }

      id = R.id.dialog_group_details_container_description;
      TextView dialogGroupDetailsContainerDescription = rootView.findViewById(id);
      if (dialogGroupDetailsContainerDescription == null) {
        break missingId;
      }

      id = R.id.dialog_group_details_container_points;
      TextView dialogGroupDetailsContainerPoints = rootView.findViewById(id);
      if (dialogGroupDetailsContainerPoints == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new DialogGroupDetailsContainerBinding((LinearLayout) rootView,
          dialogGroupDetailsContainerButton, dialogGroupDetailsContainerDescription,
          dialogGroupDetailsContainerPoints);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
