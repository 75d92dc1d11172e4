/*
 * Binds item_route_poi_right_last, a RelativeLayout holding a bottom ring image, a distance text
 * and a separator view. inflate builds the tree and passes it to bind. bind checks the children in
 * order and reuses the root as routePoiItemLayout, so getRoot() and that field are the same
 * object. A missing child ends in a NullPointerException naming its resource id.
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

public final class RoutePoiItemBinding5 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomRing;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final RelativeLayout routePoiItemLayout;

  @NonNull
  public final View separator;

  private RoutePoiItemBinding5(@NonNull RelativeLayout rootView, @NonNull ImageView bottomRing,
      @NonNull TextView distanceText, @NonNull RelativeLayout routePoiItemLayout,
      @NonNull View separator) {
    this.rootView = rootView;
    this.bottomRing = bottomRing;
    this.distanceText = distanceText;
    this.routePoiItemLayout = routePoiItemLayout;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutePoiItemBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutePoiItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view the parent's layout params. The
    // view is added only when attachToParent is true, so the bound view is always the inflated
    // root.
    View root = inflater.inflate(R.layout.item_route_poi_right_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutePoiItemBinding5 bind(@NonNull View rootView) {
    // id keeps the id last tried. If bottomRing and distanceText are found but separator is not,
    // id equals R.id.separator when the lookup breaks out.
    int id;
    missingId: {
      id = R.id.bottomRing;
      ImageView bottomRing = rootView.findViewById(id);
      if (bottomRing == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before separator is ever checked.
      RelativeLayout routePoiItemLayout = (RelativeLayout) rootView;

      id = R.id.separator;
      // Typed as plain View, so any view type carrying this id is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new RoutePoiItemBinding5((RelativeLayout) rootView, bottomRing, distanceText,
          routePoiItemLayout, separator);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
