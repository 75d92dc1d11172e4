/*
 * Gives typed access to the views of the owner-status screen: a back image, a next button and
 * three LinearLayout rows, each with its own RadioButton. inflate loads the screen layout and
 * passes the root to bind. bind looks up all eight IDs in a fixed order and builds the instance
 * only when every one is present; otherwise it reports the first missing ID by resource name.
 */
package addcar.ui.binding;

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
 * Binds views from Add Car "Is Owner" screen.
 */
public final class IsOwnerVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private IsOwnerVehicleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout coOwnerButton, @NonNull RadioButton coOwnerRadio,
      @NonNull Button nextButton, @NonNull LinearLayout notOwnerButton,
      @NonNull RadioButton notOwnerRadio, @NonNull LinearLayout ownerButton,
      @NonNull RadioButton ownerRadio) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static IsOwnerVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IsOwnerVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than here, because attaching during inflation makes
    // the inflater return the parent, not this screen's root.
    View root = inflater.inflate(R.layout.fragment_is_owner_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IsOwnerVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a null result leaves the block with that ID still
    // set for the message after it.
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

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new IsOwnerVehicleBinding((RelativeLayout) rootView, backButton, coOwnerButton,
          coOwnerRadio, nextButton, notOwnerButton, notOwnerRadio, ownerButton, ownerRadio);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example one
    // ending in id/nextButton, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
