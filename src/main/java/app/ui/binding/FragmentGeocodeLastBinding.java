/*
 * Binds the fragment_geocode_last layout: a LinearLayout root that holds a recycler for geocode
 * entries and an empty-state container. Inflation and binding both end in bind, which requires
 * both children and throws before any holder is built, naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentGeocodeLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView geocodesRecycler;

  private FragmentGeocodeLastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView geocodesRecycler) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.geocodesRecycler = geocodesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeocodeLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeocodeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the view is added afterwards, so bind
    // always receives the new root. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_geocode_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeocodeLastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // emptyContainer is checked first, so if both views are missing, the message names
      // emptyContainer.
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

      return new FragmentGeocodeLastBinding((LinearLayout) rootView, emptyContainer,
          geocodesRecycler);
    }
    // The id left over from the failed step becomes its package-qualified resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
