/*
 * Inflates the layout activity_vehicle_history, or wraps a view already inflated from it. It
 * gathers a LinearLayout with id toolbar, back and menu ImageViews, a title TextView and a
 * FrameLayout content area under a RelativeLayout root. The inflate overloads hand the inflated
 * root to bind, which finds the five children in order. It builds the holder only when all exist,
 * otherwise it throws with the name of the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleHistoryBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout toolbar;

  private VehicleHistoryBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout contentContainer, @NonNull ImageView menuButton,
      @NonNull TextView titleTextView, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.menuButton = menuButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view so that bind can cast it; the parent,
    // if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_vehicle_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleHistoryBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The lookup order is backButton, content_container, menuButton, titleTextView, then toolbar.
    // If the first three are found and titleTextView is absent, id is R.id.titleTextView when the
    // block exits.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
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

      // bind expects the RelativeLayout root; passing a view of a different type throws
      // ClassCastException here.
      return new VehicleHistoryBinding2((RelativeLayout) rootView, backButton, contentContainer,
          menuButton, titleTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException here means bind and both inflate overloads never return
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
