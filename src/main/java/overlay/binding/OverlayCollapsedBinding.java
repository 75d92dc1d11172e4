/*
 * Gives typed access to the seven child views of the collapsed overlay layout, whose root must be
 * a FrameLayout. Either inflate path inflates without attaching, optionally adds the root to the
 * parent, and then hands the root to bind. bind resolves each view by id in a fixed order, and id
 * always holds the id being looked up, so the first missing one is reported by its resource name.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.overlay.R;

public final class OverlayCollapsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView nearestImage;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final ImageView radioWaitIcon;

  @NonNull
  public final ImageView radioPelnodexIcon;

  private OverlayCollapsedBinding(@NonNull FrameLayout rootView, @NonNull ImageView overlayArrowImage,
      @NonNull TextView overlayDistanceText, @NonNull ImageView overlayNearestImage,
      @NonNull TextView overlaySpeed, @NonNull ImageView radioPlayIcon,
      @NonNull ImageView radioWaitIcon, @NonNull ImageView radioPelnodexIcon) {
    this.rootView = rootView;
    this.arrowImage = overlayArrowImage;
    this.distanceText = overlayDistanceText;
    this.nearestImage = overlayNearestImage;
    this.speedText = overlaySpeed;
    this.radioPlayIcon = radioPlayIcon;
    this.radioWaitIcon = radioWaitIcon;
    this.radioPelnodexIcon = radioPelnodexIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_overlay_collapsed, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayCollapsedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path; it ends in
    // a return, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.overlayArrowImage;
      ImageView overlayArrowImage = rootView.findViewById(id);
      if (overlayArrowImage == null) {
        break missingId;
      }

      id = R.id.overlayDistanceText;
      TextView overlayDistanceText = rootView.findViewById(id);
      if (overlayDistanceText == null) {
        break missingId;
      }

      id = R.id.overlayNearestImage;
      ImageView overlayNearestImage = rootView.findViewById(id);
      if (overlayNearestImage == null) {
        break missingId;
      }

      id = R.id.overlaySpeed;
      TextView overlaySpeed = rootView.findViewById(id);
      if (overlaySpeed == null) {
        break missingId;
      }

      id = R.id.radioPlayIcon;
      ImageView radioPlayIcon = rootView.findViewById(id);
      if (radioPlayIcon == null) {
        break missingId;
      }

      id = R.id.radioWaitIcon;
      ImageView radioWaitIcon = rootView.findViewById(id);
      if (radioWaitIcon == null) {
        break missingId;
      }

      id = R.id.radioPelnodexIcon;
      ImageView radioPelnodexIcon = rootView.findViewById(id);
      if (radioPelnodexIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new OverlayCollapsedBinding((FrameLayout) rootView, overlayArrowImage, overlayDistanceText,
          overlayNearestImage, overlaySpeed, radioPlayIcon, radioWaitIcon, radioPelnodexIcon);
    }
    // Example: if overlaySpeed is absent, id still equals R.id.overlaySpeed and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
