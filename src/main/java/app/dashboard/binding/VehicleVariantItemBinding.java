/*
 * Binds the yu_vehicle_variant_item layout, a RelativeLayout holding header, model and details
 * text, an inner item container and a radio button. inflate builds the row and delegates to bind.
 * bind finds five children by id in order and fills variantItemContainer with the root itself, so
 * getRoot and variantItemContainer return the same object.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleVariantItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView model;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout variantItemContainer;

  private VehicleVariantItemBinding(@NonNull RelativeLayout root, @NonNull TextView details,
      @NonNull TextView headerTextView, @NonNull RelativeLayout itemContainer,
      @NonNull TextView model, @NonNull RadioButton radioButton,
      @NonNull RelativeLayout variantItemContainer) {
    this.root = root;
    this.details = details;
    this.headerTextView = headerTextView;
    this.itemContainer = itemContainer;
    this.model = model;
    this.radioButton = radioButton;
    this.variantItemContainer = variantItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach false gives the row its layout parameters while
    // leaving it detached, so bind receives the row itself.
    View root = inflater.inflate(R.layout.yu_vehicle_variant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleVariantItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      RelativeLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      // The radio button is the last lookup that can fail; after it only the root cast remains.
      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Taken straight from rootView and cast to RelativeLayout. A root of another class throws
      // ClassCastException here, after all five lookups have succeeded.
      RelativeLayout variantItemContainer = (RelativeLayout) rootView;

      return new VehicleVariantItemBinding((RelativeLayout) rootView, details, headerTextView,
          itemContainer, model, radioButton, variantItemContainer);
    }
    // Only the five id lookups lead to this path; a missing radioButton, for instance, gives a
    // message naming the radioButton entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
