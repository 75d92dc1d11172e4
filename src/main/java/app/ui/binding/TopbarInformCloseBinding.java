/*
 * Inflates a close-button layout directly into a given parent and binds the button, image and text
 * found under that parent. The parent is required and itself becomes the binding's root, so
 * getRoot returns the container, not the inflated layout. bind throws NullPointerException naming
 * the first of the three ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView closeText;

  private TopbarInformCloseBinding(@NonNull View rootView, @NonNull RelativeLayout closeButton,
      @NonNull ImageView closeImage, @NonNull TextView closeText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeImage = closeImage;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because bind searches parent for the views and would have nothing to
    // search if it were null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so bind(parent) finds them there.
    inflater.inflate(R.layout.topbar_inform_close_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static TopbarInformCloseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    // Lookups search everything under rootView, which here is the whole parent container.
    missingId: {
      id = R.id.topbarInformCloseButton;
      RelativeLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.topbar_inform_close_image;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.topbar_inform_close_text;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // No cast is applied, so any View type can serve as the root.
      return new TopbarInformCloseBinding(rootView, closeButton, closeImage, closeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
