/*
 * Binds the last-geocode list item layout, giving typed fields for its two texts, its timestamp,
 * image and info container, and the root RelativeLayout. Both inflate overloads defer to bind,
 * which finds each child by id and throws a NullPointerException naming the first one that is
 * absent. itemContainer and rootView are the same object, since the root is used as the item
 * container without a lookup.
 */
package app.ui.binding;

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

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GeocodeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView geocodeDescriptionText;

  @NonNull
  public final TextView geocodeMainText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Same reference as rootView, exposed under the item container name.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView timestampText;

  private GeocodeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView geocodeDescriptionText, @NonNull TextView geocodeMainText,
      @NonNull ImageView image, @NonNull LinearLayout infoContainer,
      @NonNull RelativeLayout itemContainer, @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.geocodeDescriptionText = geocodeDescriptionText;
    this.geocodeMainText = geocodeMainText;
    this.image = image;
    this.infoContainer = infoContainer;
    this.itemContainer = itemContainer;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeocodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeocodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size layout params for it, while attachToRoot false
    // keeps the returned view as the item itself. attachToParent true then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_last_geocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeocodeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order fixes which id is reported: if both image and timestampText are absent, the
    // break happens at image and only image is named.
    missingId: {
      id = R.id.geocodeDescriptionText;
      TextView geocodeDescriptionText = rootView.findViewById(id);
      if (geocodeDescriptionText == null) {
        break missingId;
      }

      id = R.id.geocodeMainText;
      TextView geocodeMainText = rootView.findViewById(id);
      if (geocodeMainText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before timestampText is ever searched.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.timestampText;
      TextView timestampText = rootView.findViewById(id);
      if (timestampText == null) {
        break missingId;
      }

      return new GeocodeItemBinding((RelativeLayout) rootView, geocodeDescriptionText,
          geocodeMainText, image, infoContainer, itemContainer, timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
