/*
 * Wraps the view tree inflated from fragment_geocode_fav and holds one Button, one LinearLayout
 * and one RecyclerView from it as final fields. Both inflate overloads end in bind. bind can also
 * take a root inflated elsewhere, looks up every view by ID, and builds the holder only when all
 * three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class GeocodeFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addFavButton;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView geocodesRecycler;

  private GeocodeFavBinding(@NonNull LinearLayout rootView, @NonNull Button addFavButton,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView geocodesRecycler) {
    this.rootView = rootView;
    this.addFavButton = addFavButton;
    this.emptyContainer = emptyContainer;
    this.geocodesRecycler = geocodesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeocodeFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeocodeFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters
    // and the returned view is always the new root rather than parent. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_geocode_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeocodeFavBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out of this block. So
    // only that view's ID reaches the exception, even if later views are absent too.
    missingId: {
      id = R.id.addFavButton;
      Button addFavButton = rootView.findViewById(id);
      if (addFavButton == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.geocodesRecycler;
      RecyclerView geocodesRecycler = rootView.findViewById(id);
      if (geocodesRecycler == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // after every lookup has succeeded.
      return new GeocodeFavBinding((LinearLayout) rootView, addFavButton, emptyContainer,
          geocodesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
