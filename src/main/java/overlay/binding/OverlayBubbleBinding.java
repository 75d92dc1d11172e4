/*
 * Gives typed access to the bubble layout's text view. inflate merges the layout into the given
 * parent and binds that parent as the root, and bind performs the single required lookup and
 * throws when the view is absent.
 */
package overlay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.features.overlay.R;

public final class OverlayBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView overlayBubbleTextView;

  private OverlayBubbleBinding(@NonNull View rootView, @NonNull TextView overlayBubbleTextView) {
    this.rootView = rootView;
    this.overlayBubbleTextView = overlayBubbleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null parent attaches the views to it, so the parent, not the returned
    // view, becomes the bound root.
    inflater.inflate(R.layout.overlay_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static OverlayBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayBubbleTextView;
      TextView overlayBubbleTextView = rootView.findViewById(id);
      if (overlayBubbleTextView == null) {
        break missingId;
      }

      return new OverlayBubbleBinding(rootView, overlayBubbleTextView);
    }
    // Reached only through the labelled break; the resource name identifies which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
