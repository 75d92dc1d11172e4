/*
 * Gives typed access to the close layout's image view. inflate merges the layout into the given
 * parent and binds that parent, so the parent is the root, and bind fails with the missing id's
 * resource name when the image is absent.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.features.overlay.R;

public final class OverlayCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImage;

  private OverlayCloseBinding(@NonNull View rootView, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views attach immediately because parent is non-null; the returned view is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.view_overlay_close, parent);
    return bind(parent);
  }

  @NonNull
  public static OverlayCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      return new OverlayCloseBinding(rootView, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
