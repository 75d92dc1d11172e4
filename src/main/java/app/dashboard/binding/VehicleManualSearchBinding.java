/*
 * Binds the activity_yu_vehicle_manual_search layout: a RelativeLayout root with top and bottom
 * bars, a title, a back arrow, a right action image, a nested scroll view and a next button.
 * inflate builds the tree and hands it to bind. bind resolves the seven views by id in a fixed
 * order and either returns a binding or throws, naming the first id it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class VehicleManualSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final ImageView yuBackArrow;

  @NonNull
  public final NestedScrollView yuNestedScroll;

  @NonNull
  public final ImageView yuRightActionImage;

  private VehicleManualSearchBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout bottomBar, @NonNull TextView nextButton,
      @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle,
      @NonNull ImageView yuBackArrow, @NonNull NestedScrollView yuNestedScroll,
      @NonNull ImageView yuRightActionImage) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.nextButton = nextButton;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.yuBackArrow = yuBackArrow;
    this.yuNestedScroll = yuNestedScroll;
    this.yuRightActionImage = yuRightActionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleManualSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleManualSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the layout's own RelativeLayout
    // root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_yu_vehicle_manual_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleManualSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and leaving id at
    // the view that failed.
    missingId: {
      id = R.id.bottomBar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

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

      id = R.id.yuBackArrow;
      ImageView yuBackArrow = rootView.findViewById(id);
      if (yuBackArrow == null) {
        break missingId;
      }

      id = R.id.yu_nested_scroll;
      NestedScrollView yuNestedScroll = rootView.findViewById(id);
      if (yuNestedScroll == null) {
        break missingId;
      }

      id = R.id.yuRightActionImage;
      ImageView yuRightActionImage = rootView.findViewById(id);
      if (yuRightActionImage == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout; nothing here catches it.
      return new VehicleManualSearchBinding((RelativeLayout) rootView, bottomBar, nextButton,
          topBar, topBarTitle, yuBackArrow, yuNestedScroll, yuRightActionImage);
    }
    // For example, if topBar and yuBackArrow are both absent, topBar is checked first, so the
    // message is "Missing required view with ID: " followed by the full resource name of topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
