/*
 * Inflates a list-item layout made of a separator and a name text, and wraps its LinearLayout root
 * with typed references to both. Both inflate overloads go through bind. bind throws
 * NullPointerException naming the first id it cannot find, so a returned binding always holds both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemUndercoverNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView undercoverName;

  private ItemUndercoverNotifyBinding(@NonNull LinearLayout root, @NonNull View separator,
      @NonNull TextView undercoverName) {
    this.root = root;
    this.separator = separator;
    this.undercoverName = undercoverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout parameters; with attachToParent
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_undercover_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndercoverNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported
    int id;
    // Lookups run separator first, so if both views are missing only the separator's id is
    // reported.
    missingId: {
      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.undercoverName;
      TextView undercoverName = rootView.findViewById(id);
      if (undercoverName == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even if both children were
      // found.
      return new ItemUndercoverNotifyBinding((LinearLayout) rootView, separator, undercoverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
