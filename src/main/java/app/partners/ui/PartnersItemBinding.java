/*
 * Binds the partners list item layout, a ConstraintLayout holding a single ImageView, to a typed
 * holder. The inflate overloads inflate the layout and defer to bind, which also accepts an item
 * view inflated elsewhere and fails with the missing ID if the image is absent.
 */
package app.partners.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_partners.R;

public final class PartnersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private PartnersItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one view to check, the ID is assigned just on the failure path instead of before
      // the lookup.
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // bind must receive the item's root view, since it is cast to ConstraintLayout.
      return new PartnersItemBinding((ConstraintLayout) rootView, image);
    }
    // Only the break above leads here, so id is always the image ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
