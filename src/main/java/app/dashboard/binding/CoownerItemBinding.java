/*
 * Binds the item_coowner layout: a RelativeLayout root holding address, name and pesel text views
 * plus a more button with its image. inflate creates the row and delegates to bind, which resolves
 * the five children by id and rejects the tree if any is missing. The parent argument of inflate
 * supplies layout parameters, so the row can be inflated against a container without being
 * attached to it.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CoownerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView peselText;

  private CoownerItemBinding(@NonNull RelativeLayout root, @NonNull TextView addressText,
      @NonNull LinearLayout moreButton, @NonNull ImageView moreImage, @NonNull TextView nameText,
      @NonNull TextView peselText) {
    this.root = root;
    this.addressText = addressText;
    this.moreButton = moreButton;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.peselText = peselText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoownerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoownerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent non-null and attach false, the row takes the parent's layout parameters but is
    // left for the caller, or the addView below, to add.
    View root = inflater.inflate(R.layout.item_coowner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoownerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The five lookups run in order. The first null jumps past the return to the error path, with
    // id still set to that view's id.
    missingId: {
      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.moreButton;
      LinearLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.peselText;
      TextView peselText = rootView.findViewById(id);
      if (peselText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new CoownerItemBinding((RelativeLayout) rootView, addressText, moreButton, moreImage,
          nameText, peselText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
