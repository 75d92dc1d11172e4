/*
 * Binds the radio_custom_best_menu_item layout to typed fields: a ConstraintLayout root with an
 * ImageView, a LinearLayout and a TextView. inflate creates the layout detached, adds it to the
 * parent only on request, and passes it to bind. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioCustomBestMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeText;

  private RadioCustomBestMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView radioLikeIcon, @NonNull LinearLayout radioLikeLayout,
      @NonNull TextView radioLikeText) {
    this.rootView = rootView;
    this.likeIcon = radioLikeIcon;
    this.likeLayout = radioLikeLayout;
    this.likeText = radioLikeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioCustomBestMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioCustomBestMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent while leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.radio_custom_best_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioCustomBestMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID available for the error
    // message.
    missingId: {
      id = R.id.radioLikeIcon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.radioLikeLayout;
      LinearLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.radioLikeText;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      // All three views were found, and the root must be a ConstraintLayout or the cast throws.
      return new RadioCustomBestMenuItemBinding((ConstraintLayout) rootView, likeIcon, likeLayout,
          likeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
