/*
 * Binds the children of the activity_traffic_poi_list layout to final fields under a
 * RelativeLayout root: a top bar with back button and title, a nested scroll view holding a
 * recycler view, and a bottom container with a button and an image. The inflate overloads inflate
 * that layout and hand it to bind. bind looks up all eight children by ID in a fixed order and
 * creates the binding through the private constructor. A missing child stops bind with a
 * NullPointerException naming its ID, so callers never see a null field.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class RalleVikListBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomNavigateContainer;

  @NonNull
  public final Button btnNav;

  @NonNull
  public final ImageView car;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Private; the constructor's rootView parameter is stored as root, and bind is its only caller.
   */
  private RalleVikListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout bottomNavigateContainer, @NonNull Button btnNav,
      @NonNull ImageView car, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topBar,
      @NonNull TextView topBarTitle) {
    this.root = rootView;
    this.backButton = backButton;
    this.bottomNavigateContainer = bottomNavigateContainer;
    this.btnNav = btnNav;
    this.car = car;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RalleVikListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RalleVikListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is activity_traffic_poi_list. parent contributes layout params only,
    // and attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traffic_poi_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RalleVikListBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out and report its ID.
    int id;
    // The labelled block lets every failed lookup jump to the same reporting code, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomNavigateContainer;
      LinearLayout bottomNavigateContainer = rootView.findViewById(id);
      if (bottomNavigateContainer == null) {
        break missingId;
      }

      id = R.id.btnNav;
      Button btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.car;
      ImageView car = rootView.findViewById(id);
      if (car == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The generic findViewById result is assigned to NestedScrollView, so a view of another
      // class with this ID throws ClassCastException instead of yielding null.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException here.
      return new RalleVikListBinding((RelativeLayout) rootView, backButton,
          bottomNavigateContainer, btnNav, car, nestedScrollView, recyclerView, topBar, topBarTitle);
    }
    // id holds the last attempted ID. If backButton through car are found but nestedScrollView is
    // missing, id is R.id.nestedScrollView, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
