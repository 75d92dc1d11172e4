/*
 * Gives typed access to the owner vehicle details screen: a top bar, a back image, owner name and
 * description texts, and change and confirm buttons. Callers inflate the layout through inflate or
 * pass an existing root to bind. bind finds the six views in a fixed order and either builds the
 * binding with all of them or throws for the first absent ID, so callers never receive a partly
 * filled binding.
 */
package addcar.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

/**
 * Binds views from Add Car owner vehicle details screen.
 */
public final class OwnerVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView ownerDescription;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final RelativeLayout topBar;

  private OwnerVehicleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull Button changeButton, @NonNull Button confirmButton,
      @NonNull TextView ownerDescription, @NonNull TextView ownerName,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.changeButton = changeButton;
    this.confirmButton = confirmButton;
    this.ownerDescription = ownerDescription;
    this.ownerName = ownerName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below, not by the inflater, so bind always receives this layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_owner_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. For example, with
    // both changeButton and ownerName absent, only changeButton is named.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ownerDescription;
      TextView ownerDescription = rootView.findViewById(id);
      if (ownerDescription == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new OwnerVehicleDetailsBinding((RelativeLayout) rootView, backButton, changeButton,
          confirmButton, ownerDescription, ownerName, topBar);
    }
    // A missing view surfaces as a NullPointerException carrying the full resource name, not as a
    // null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
