/*
 * Binds a favourite geocode list item. bind finds the description and main text views by id and
 * uses the root RelativeLayout itself as the container, so container and getRoot() are the same
 * view. If either text view is missing, bind throws a NullPointerException naming the first
 * missing id, with the description checked before the main text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemFavGeocodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView mainText;

  /**
   * The same object as root; bind assigns it from the root and never looks it up.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemFavGeocodeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView mainText,
      @NonNull RelativeLayout container) {
    this.root = rootView;
    this.descriptionText = descriptionText;
    this.mainText = mainText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFavGeocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavGeocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is left to the next step,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fav_geocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavGeocodeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup underway, so a break hands the failing id to the message
    // below.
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

      // Cannot be missing, since it is the root itself. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout geocodeContainer = (RelativeLayout) rootView;

      return new ItemFavGeocodeBinding((RelativeLayout) rootView, geocodeDescriptionText,
          geocodeMainText, geocodeContainer);
    }
    // Only a break reaches this point. The message uses the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
