/*
 * Holds the views of item_route_poi_first_in_group: a RelativeLayout root with an image, a name
 * text and a separator. Every inflate path passes through bind, which looks the three children up
 * in order and builds the holder only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemRoutePoiFirstInGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView routePoiImage;

  @NonNull
  public final TextView routePoiNameText;

  /**
   * Typed as a plain View, so the layout may use any view class for the separator without breaking
   * the binding.
   */
  @NonNull
  public final View separator;

  private ItemRoutePoiFirstInGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView routePoiImage, @NonNull TextView routePoiNameText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.routePoiImage = routePoiImage;
    this.routePoiNameText = routePoiNameText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutePoiFirstInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutePoiFirstInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater does not attach the view. addView
    // does that afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route_poi_first_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutePoiFirstInGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.routePoiImage;
      ImageView routePoiImage = rootView.findViewById(id);
      if (routePoiImage == null) {
        break missingId;
      }

      id = R.id.routePoiNameText;
      TextView routePoiNameText = rootView.findViewById(id);
      if (routePoiNameText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is of another class.
      return new ItemRoutePoiFirstInGroupBinding((RelativeLayout) rootView, routePoiImage,
          routePoiNameText, separator);
    }
    // For example, if only separator is missing, the first two lookups pass, id is left at
    // R.id.separator, and the message ends with that resource's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
