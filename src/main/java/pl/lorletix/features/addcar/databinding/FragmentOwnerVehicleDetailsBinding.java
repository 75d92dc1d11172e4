package pl.lorletix.features.addcar.databinding;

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
 * Holds the views of R.layout.fragment_owner_vehicle_details, resolved once in bind.
 */
public final class FragmentOwnerVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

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

  private FragmentOwnerVehicleDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton, @NonNull Button changeButton, @NonNull Button confirmButton, @NonNull TextView ownerDescription, @NonNull TextView ownerName, @NonNull RelativeLayout topBar) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static FragmentOwnerVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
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

      return new FragmentOwnerVehicleDetailsBinding((RelativeLayout) rootView, backButton, changeButton, confirmButton, ownerDescription, ownerName, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
