/*
 * Binds a map screen under a CoordinatorLayout root, exposing seventeen children: a toolbar with
 * back, title and search controls, a horizontal strip with a chip group, a map frame, a POI card
 * recycler, list and map cards with their labels, a center button, a progress bar and a top-bar
 * notification frame. Both inflate overloads build the tree and pass it to bind, which fetches
 * each child by id in a fixed order, stops at the first null and reports that id by resource name.
 * Fields are final and set only by the private constructor, which bind calls after every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * A view binding for the {@code activity_nearby_map} layout.
 */
public final class NearbyMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView cardPoiRecycler;

  @NonNull
  public final MaterialButton centerButton;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id, unlike the typed fields
   * whose assignment would fail a cast.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final TextView searchButtonText;

  @NonNull
  public final MaterialCardView showListButton;

  @NonNull
  public final TextView showListText;

  @NonNull
  public final MaterialCardView showMapButton;

  @NonNull
  public final TextView showMapText;

  @NonNull
  public final TextView titleTextView;

  /**
   * toolbar and toolbarContainer are two distinct LinearLayouts looked up by separate ids; neither
   * is the root.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final FrameLayout topBarNotificationContainer;

  /**
   * Takes the eighteen views in the same order bind passes them; swapping two arguments of the
   * same type, such as two TextViews, would compile yet bind the wrong view.
   */
  private NearbyMapBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView cardPoiRecycler, @NonNull MaterialButton centerButton,
      @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView filtersContainer,
      @NonNull FrameLayout mapContainer, @NonNull ProgressBar progressView,
      @NonNull View searchButton, @NonNull TextView searchButtonText,
      @NonNull MaterialCardView showListButton, @NonNull TextView showListText,
      @NonNull MaterialCardView showMapButton, @NonNull TextView showMapText,
      @NonNull TextView titleTextView, @NonNull LinearLayout toolbar,
      @NonNull LinearLayout toolbarContainer, @NonNull FrameLayout topBarNotificationContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardPoiRecycler = cardPoiRecycler;
    this.centerButton = centerButton;
    this.chipGroup = chipGroup;
    this.filtersContainer = filtersContainer;
    this.mapContainer = mapContainer;
    this.progressView = progressView;
    this.searchButton = searchButton;
    this.searchButtonText = searchButtonText;
    this.showListButton = showListButton;
    this.showListText = showListText;
    this.showMapButton = showMapButton;
    this.showMapText = showMapText;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.topBarNotificationContainer = topBarNotificationContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that the inflate overloads created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without attaching it; attachment is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nearby_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyMapBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      // findViewById searches the root and all its descendants, returning null when nothing
      // carries the id; the typed local adds a cast that throws ClassCastException on a type
      // mismatch.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardPoiRecycler;
      RecyclerView cardPoiRecycler = rootView.findViewById(id);
      if (cardPoiRecycler == null) {
        break missingId;
      }

      id = R.id.centerButton;
      MaterialButton centerButton = rootView.findViewById(id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filtersContainer;
      HorizontalScrollView filtersContainer = rootView.findViewById(id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // Any View subtype passes here, so only absence can make this step fail.
      View searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchButtonText;
      TextView searchButtonText = rootView.findViewById(id);
      if (searchButtonText == null) {
        break missingId;
      }

      id = R.id.showListButton;
      MaterialCardView showListButton = rootView.findViewById(id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.showListText;
      TextView showListText = rootView.findViewById(id);
      if (showListText == null) {
        break missingId;
      }

      id = R.id.showMapButton;
      MaterialCardView showMapButton = rootView.findViewById(id);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.showMapText;
      TextView showMapText = rootView.findViewById(id);
      if (showMapText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.topBarNotificationContainer;
      FrameLayout topBarNotificationContainer = rootView.findViewById(id);
      if (topBarNotificationContainer == null) {
        break missingId;
      }

      // Reached after all seventeen lookups succeed; a root that is not a CoordinatorLayout still
      // throws ClassCastException at this cast.
      return new NearbyMapBinding((CoordinatorLayout) rootView, backButton, cardPoiRecycler,
          centerButton, chipGroup, filtersContainer, mapContainer, progressView, searchButton,
          searchButtonText, showListButton, showListText, showMapButton, showMapText, titleTextView,
          toolbar, toolbarContainer, topBarNotificationContainer);
    }
    // Reached only by a break, so id is the first missing one; for example a layout lacking both
    // mapContainer and toolbar reports mapContainer, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
