/*
 * Binds the item_package_variant layout to typed fields: a RelativeLayout holding a label, a price
 * text, a radio button and a TagContainerLayout. inflate creates the tree without attaching it,
 * adds it to the parent only when asked, then calls bind; bind also works on a tree inflated
 * elsewhere. Each of the four children is required, and the first one not found ends binding with
 * an exception naming its ID.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ItemPackageVariantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TagContainerLayout tagContainer;

  private ItemPackageVariantBinding(@NonNull RelativeLayout rootView, @NonNull TextView label,
      @NonNull TextView price, @NonNull RadioButton radioButton,
      @NonNull TagContainerLayout tagContainer) {
    this.rootView = rootView;
    this.label = label;
    this.price = price;
    this.radioButton = radioButton;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageVariantBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id holds the ID of the lookup in progress, so breaking out leaves the missing view's ID for
    // the message. A layout without tagContainer, for example, passes three lookups and reports
    // tagContainer.
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      return new ItemPackageVariantBinding((RelativeLayout) rootView, label, price, radioButton,
          tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
