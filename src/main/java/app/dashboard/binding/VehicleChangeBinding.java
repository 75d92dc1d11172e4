/*
 * Binds the vehicle-change screen to typed fields: a RelativeLayout root with a top bar and its
 * title, a fragment container, a loading view, an error layout, a try-again button and a back
 * arrow. The inflate overloads build the tree from the activity layout and pass it to bind. bind
 * finds seven children by id in a fixed order and throws, naming the first one absent. The private
 * constructor only stores them, so every field is non-null on any returned instance.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A FrameLayout found by id; this class does no fragment work on it and only exposes the
   * reference.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout loadingProgressView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final Button tryAgainButton;

  @NonNull
  public final ImageView yuBackArrow;

  private VehicleChangeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout loadingProgressView,
      @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle, @NonNull Button tryAgainButton,
      @NonNull ImageView yuBackArrow) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.loadingProgressView = loadingProgressView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.tryAgainButton = tryAgainButton;
    this.yuBackArrow = yuBackArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_yu_vehicle_change, not the content_yu_vehicle_change layout that
    // ContentVehicleChangeBinding wraps. The parent here only shapes layout params, and attaching
    // through addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_yu_vehicle_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // loading_progress_view maps to the field loadingProgressView, while the other ids here
      // match their camelCase field names.
      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      // The checks stop at the first failure, so with topBar and yuBackArrow both absent only
      // topBar is reported; yuBackArrow surfaces on the next bind once topBar exists.
      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.yuBackArrow;
      ImageView yuBackArrow = rootView.findViewById(id);
      if (yuBackArrow == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a wrong root type surfaces as ClassCastException
      // only when every child was found.
      return new VehicleChangeBinding((RelativeLayout) rootView, errorLayout, fragmentContainer,
          loadingProgressView, topBar, topBarTitle, tryAgainButton, yuBackArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
