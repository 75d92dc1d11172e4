/*
 * Wraps a floating POI item view, rooted at a LinearLayout, that exposes a POI image and a POI
 * name text. inflate creates the view from view_item_floating_poi_land and hands it to bind. bind
 * requires both children and reports the first missing one by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * View binding for the view_item_floating_poi_land layout.
 */
public final class ViewItemFloatingPoiLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView textNamePoi;

  private ViewItemFloatingPoiLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePoi, @NonNull TextView textNamePoi) {
    this.root = rootView;
    this.imagePoi = imagePoi;
    this.textNamePoi = textNamePoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewItemFloatingPoiLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, and only when attachToParent is true. The parent
   * must then be non-null.
   */
  @NonNull
  public static ViewItemFloatingPoiLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_floating_poi_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFloatingPoiLandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    // The image is looked up before the name, so if both are absent the message names image_poi.
    missingId: {
      id = R.id.image_poi;
      ImageView imagePoi = rootView.findViewById(id);
      if (imagePoi == null) {
        break missingId;
      }

      id = R.id.text_name_poi;
      TextView textNamePoi = rootView.findViewById(id);
      if (textNamePoi == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other view type throws ClassCastException.
      return new ViewItemFloatingPoiLandBinding((LinearLayout) rootView, imagePoi, textNamePoi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
