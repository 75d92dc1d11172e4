/*
 * Binds the cuk_payment_error_status_view layout, a CardView root with an error text and an image.
 * bind checks the two children by id in order and reuses the root itself as messageContainer, so
 * getRoot and messageContainer return the same object. Both inflate overloads funnel through bind,
 * which throws naming the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CukPaymentErrorStatusViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CardView messageContainer;

  @NonNull
  public final ImageView triangleImage;

  private CukPaymentErrorStatusViewBinding(@NonNull CardView rootView,
      @NonNull TextView errorText, @NonNull CardView messageContainer,
      @NonNull ImageView triangleImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.messageContainer = messageContainer;
    this.triangleImage = triangleImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CukPaymentErrorStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CukPaymentErrorStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if any, only sets layout params, and the optional
    // addView is the single attach step.
    View root = inflater.inflate(R.layout.cuk_payment_error_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CukPaymentErrorStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // No lookup is made here: the container is the root view itself, so this step cannot fail
      // and leaves id unchanged.
      CardView messageContainer = (CardView) rootView;

      id = R.id.traingleImage;
      ImageView triangleImage = (ImageView) rootView.findViewById(id);
      if (triangleImage == null) {
        break missingId;
      }

      return new CukPaymentErrorStatusViewBinding((CardView) rootView, errorText, messageContainer,
          triangleImage);
    }
    // When both children are missing, the message names errorText, because it is checked before
    // the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
