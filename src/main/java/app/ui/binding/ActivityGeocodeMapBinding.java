/*
 * Gives typed access to the five views of the activity_geocode_map layout: a back button, a POI
 * card list, a destination image, a compass and a map container. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and then pass the root to
 * bind. bind finds each view by ID in a fixed order and builds the instance only when all five are
 * present. It casts the root to RelativeLayout. A missing view ends in a NullPointerException that
 * names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.CompassView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityGeocodeMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final RecyclerView cardPoiRecycler;

  @NonNull
  public final ImageView centerWaypointDestination;

  @NonNull
  public final CompassView compassView;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityGeocodeMapBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull RecyclerView cardPoiRecycler,
      @NonNull ImageView centerWaypointDestination, @NonNull CompassView compassView,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardPoiRecycler = cardPoiRecycler;
    this.centerWaypointDestination = centerWaypointDestination;
    this.compassView = compassView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root belongs to no view group and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root and uses parent only to build
    // its layout params, so bind always receives the layout root. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_geocode_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeocodeMapBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    // Every failed lookup breaks out of this labeled block. The success path returns from inside
    // it, so reaching the code after the block always means a required view was missing.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cardPoiRecycler;
      RecyclerView cardPoiRecycler = rootView.findViewById(id);
      if (cardPoiRecycler == null) {
        break missingId;
      }

      id = R.id.centerWaypointDestination;
      ImageView centerWaypointDestination = rootView.findViewById(id);
      if (centerWaypointDestination == null) {
        break missingId;
      }

      id = R.id.compassView;
      CompassView compassView = rootView.findViewById(id);
      if (compassView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all five views were found.
      return new ActivityGeocodeMapBinding((RelativeLayout) rootView, backBtn, cardPoiRecycler,
          centerWaypointDestination, compassView, mapContainer);
    }
    // id still holds the ID of the first missing view in lookup order. For example, if both
    // compassView and mapContainer are absent, the message names compassView. getResourceName
    // turns that number into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
