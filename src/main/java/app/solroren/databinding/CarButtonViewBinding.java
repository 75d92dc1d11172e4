/*
 * Wraps the car_button_view layout in a typed object: inflate creates the views and bind resolves
 * six children by id, in the order they are declared, before storing them with the FrameLayout
 * root. A missing child stops the lookups at once and raises an exception naming it, so a
 * half-built binding is never returned. Callers then work through the public fields, such as the
 * name and number text and the action image.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class CarButtonViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carButtonActionImage;

  @NonNull
  public final TextView carButtonActionText;

  @NonNull
  public final ImageView carButtonImageView;

  @NonNull
  public final TextView carButtonName;

  @NonNull
  public final TextView carButtonNumber;

  @NonNull
  public final LinearLayout carButtonTextContainer;

  private CarButtonViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView carButtonActionImage, @NonNull TextView carButtonActionText,
      @NonNull ImageView carButtonImageView, @NonNull TextView carButtonName,
      @NonNull TextView carButtonNumber, @NonNull LinearLayout carButtonTextContainer) {
    this.rootView = rootView;
    this.carButtonActionImage = carButtonActionImage;
    this.carButtonActionText = carButtonActionText;
    this.carButtonImageView = carButtonImageView;
    this.carButtonName = carButtonName;
    this.carButtonNumber = carButtonNumber;
    this.carButtonTextContainer = carButtonTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static CarButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, never parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.car_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarButtonViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the first missing view, e.g.
    // R.id.carButtonName if the action image, action text and image view were found but the name
    // was not.
    int id;
    missingId: {
      id = R.id.carButtonActionImage;
      ImageView carButtonActionImage = rootView.findViewById(id);
      if (carButtonActionImage == null) {
        break missingId;
      }

      id = R.id.carButtonActionText;
      TextView carButtonActionText = rootView.findViewById(id);
      if (carButtonActionText == null) {
        break missingId;
      }

      id = R.id.carButtonImageView;
      ImageView carButtonImageView = rootView.findViewById(id);
      if (carButtonImageView == null) {
        break missingId;
      }

      id = R.id.carButtonName;
      TextView carButtonName = rootView.findViewById(id);
      if (carButtonName == null) {
        break missingId;
      }

      id = R.id.carButtonNumber;
      TextView carButtonNumber = rootView.findViewById(id);
      if (carButtonNumber == null) {
        break missingId;
      }

      id = R.id.carButtonTextContainer;
      LinearLayout carButtonTextContainer = rootView.findViewById(id);
      if (carButtonTextContainer == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; casting a root that is not a FrameLayout
      // throws ClassCastException.
      return new CarButtonViewBinding((FrameLayout) rootView, carButtonActionImage,
          carButtonActionText, carButtonImageView, carButtonName, carButtonNumber,
          carButtonTextContainer);
    }
    // Resolves the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
