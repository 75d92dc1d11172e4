/*
 * Binds the views of the activity_dcrl_edit layout. The inflate overloads build the layout and
 * pass its root to bind, which looks up the back button, content container, snackbar container,
 * top bar and title by id and keeps them in final fields. The root must be a CoordinatorLayout and
 * all five views must exist, or bind throws before any binding object is made.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class DcrlEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  private DcrlEditBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull LinearLayout topBar, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.snackbarContainer = snackbarContainer;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcrlEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcrlEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root itself
    // rather than the parent, while a non-null parent still supplies layout params. The attach is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dcrl_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcrlEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a failed lookup leaves id naming the view that was
    // not found. For example, if container is absent, id holds R.id.container and the exception
    // message names that resource.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = rootView.findViewById(id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      return new DcrlEditBinding((CoordinatorLayout) rootView, backButton, container,
          snackbarContainer, topBar, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
