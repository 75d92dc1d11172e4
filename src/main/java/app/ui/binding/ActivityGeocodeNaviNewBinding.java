/*
 * Wraps the views of the activity_geocode_navi_new layout: a LinearLayout root, a search field,
 * three image buttons, a top bar and a fragment container. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every child once and hands them to the private constructor, so
 * each public field is fixed for the binding's life. A layout that lacks one of these ids fails at
 * bind time with a NullPointerException rather than later at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityGeocodeNaviNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearSearchViewButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView hamburger;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final ImageView yourLocationButton;

  private ActivityGeocodeNaviNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearSearchViewButton, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView hamburger, @NonNull SearchView searchView, @NonNull FrameLayout topBar,
      @NonNull ImageView yourLocationButton) {
    this.rootView = rootView;
    this.clearSearchViewButton = clearSearchViewButton;
    this.fragmentContainer = fragmentContainer;
    this.hamburger = hamburger;
    this.searchView = searchView;
    this.topBar = topBar;
    this.yourLocationButton = yourLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeocodeNaviNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeocodeNaviNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater builds LayoutParams of the parent's type from
    // the root's layout attributes; attaching is always done by addView below. attachToParent set
    // to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_geocode_navi_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeocodeNaviNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.clearSearchViewButton;
      ImageView clearSearchViewButton = rootView.findViewById(id);
      if (clearSearchViewButton == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hamburger;
      ImageView hamburger = rootView.findViewById(id);
      if (hamburger == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topBar;
      FrameLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.yourLocationButton;
      ImageView yourLocationButton = rootView.findViewById(id);
      if (yourLocationButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGeocodeNaviNewBinding((LinearLayout) rootView, clearSearchViewButton,
          fragmentContainer, hamburger, searchView, topBar, yourLocationButton);
    }
    // id still holds the last lookup tried, which is the one that failed, and getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
