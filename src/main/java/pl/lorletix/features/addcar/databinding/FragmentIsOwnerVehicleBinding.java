package pl.lorletix.features.addcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.addcar.R;

/**
 * Holds the views of R.layout.fragment_is_owner_vehicle, resolved once in bind.
 */
public final class FragmentIsOwnerVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout coOwnerButton;

  @NonNull
  public final RadioButton coOwnerRadio;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout notOwnerButton;

  @NonNull
  public final RadioButton notOwnerRadio;

  @NonNull
  public final LinearLayout ownerButton;

  @NonNull
  public final RadioButton ownerRadio;

  private FragmentIsOwnerVehicleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout coOwnerButton, @NonNull RadioButton coOwnerRadio, @NonNull Button nextButton, @NonNull LinearLayout notOwnerButton, @NonNull RadioButton notOwnerRadio, @NonNull LinearLayout ownerButton, @NonNull RadioButton ownerRadio) {
    this.root = rootView;
    this.backButton = backButton;
    this.coOwnerButton = coOwnerButton;
    this.coOwnerRadio = coOwnerRadio;
    this.nextButton = nextButton;
    this.notOwnerButton = notOwnerButton;
    this.notOwnerRadio = notOwnerRadio;
    this.ownerButton = ownerButton;
    this.ownerRadio = ownerRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIsOwnerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIsOwnerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_is_owner_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIsOwnerVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coOwnerButton;
      LinearLayout coOwnerButton = rootView.findViewById(id);
      if (coOwnerButton == null) {
        break missingId;
      }

      id = R.id.coOwnerRadio;
      RadioButton coOwnerRadio = rootView.findViewById(id);
      if (coOwnerRadio == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notOwnerButton;
      LinearLayout notOwnerButton = rootView.findViewById(id);
      if (notOwnerButton == null) {
        break missingId;
      }

      id = R.id.notOwnerRadio;
      RadioButton notOwnerRadio = rootView.findViewById(id);
      if (notOwnerRadio == null) {
        break missingId;
      }

      id = R.id.ownerButton;
      LinearLayout ownerButton = rootView.findViewById(id);
      if (ownerButton == null) {
        break missingId;
      }

      id = R.id.ownerRadio;
      RadioButton ownerRadio = rootView.findViewById(id);
      if (ownerRadio == null) {
        break missingId;
      }

      return new FragmentIsOwnerVehicleBinding((RelativeLayout) rootView, backButton, coOwnerButton, coOwnerRadio, nextButton, notOwnerButton, notOwnerRadio, ownerButton, ownerRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
