/*
 * Binds the fragment_geocode_main layout, a FrameLayout root that holds a NestedScrollView and a
 * FrameLayout container for further geo fragments. Inflation passes the root to bind, which
 * resolves both children once and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentGeocodeMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout geoFragmentsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after both children have been found.
   */
  private FragmentGeocodeMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout geoFragmentsContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.geoFragmentsContainer = geoFragmentsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeocodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeocodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_geocode_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeocodeMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.geoFragmentsContainer;
      FrameLayout geoFragmentsContainer = rootView.findViewById(id);
      if (geoFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentGeocodeMainBinding((FrameLayout) rootView, geoFragmentsContainer,
          scrollView);
    }
    // id holds whichever of the two lookups failed first, so the message names
    // geoFragmentsContainer even if the scroll view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
