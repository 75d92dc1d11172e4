/*
 * Binds the tam_custom_item layout, a FrameLayout holding a badge image and a text. inflate
 * creates the view, and bind finds the two children by id. If either is absent, bind throws with
 * the missing id's resource name instead of returning a binding with a null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class TamCustomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView customBadge;

  @NonNull
  public final TextView customText;

  private TamCustomItemBinding(@NonNull FrameLayout root, @NonNull ImageView customBadge,
      @NonNull TextView customText) {
    this.root = root;
    this.customBadge = customBadge;
    this.customText = customText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TamCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the FrameLayout's XML layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TamCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tam_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TamCustomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.customBadge;
      ImageView customBadge = rootView.findViewById(id);
      if (customBadge == null) {
        break missingId;
      }

      id = R.id.customText;
      TextView customText = rootView.findViewById(id);
      if (customText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a FrameLayout throws ClassCastException
      // even when both children are found.
      return new TamCustomItemBinding((FrameLayout) rootView, customBadge, customText);
    }
    // If only customText is missing, id holds R.id.customText, giving a message ending in
    // package:id/customText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
