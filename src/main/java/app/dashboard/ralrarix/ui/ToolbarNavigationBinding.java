package app.dashboard.ralrarix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.dashboard_ralrarix.R;

/**
 * Holds typed references to the views of tlbr_fragment_main. Every field is non-null once bind
 * returns.
 */
public final class ToolbarNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout button0Layout;

  @NonNull
  public final ImageView button0Image;

  @NonNull
  public final RelativeLayout button1Layout;

  @NonNull
  public final ImageView button1Image;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout spotlightTargetLayout1;

  @NonNull
  public final LinearLayout spotlightTargetLayout2;

  private ToolbarNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout button0Layout, @NonNull ImageView button0Image,
      @NonNull RelativeLayout button1Layout, @NonNull ImageView button1Image,
      @NonNull MaterialButton mapButton, @NonNull ImageView moreImage,
      @NonNull ImageView searchImage, @NonNull LinearLayout spotlightTargetLayout1,
      @NonNull LinearLayout spotlightTargetLayout2) {
    this.rootView = rootView;
    this.button0Layout = button0Layout;
    this.button0Image = button0Image;
    this.button1Layout = button1Layout;
    this.button1Image = button1Image;
    this.mapButton = mapButton;
    this.moreImage = moreImage;
    this.searchImage = searchImage;
    this.spotlightTargetLayout1 = spotlightTargetLayout1;
    this.spotlightTargetLayout2 = spotlightTargetLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.tlbr_fragment_main, parent, false);
    // If attachToParent is true, parent must not be null, or this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarNavigationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was not found.
    // Success returns from inside the block.
    missingId: {
      id = R.id.button0;
      RelativeLayout button0Layout = rootView.findViewById(id);
      if (button0Layout == null) {
        break missingId;
      }

      id = R.id.button0Image;
      ImageView button0Image = rootView.findViewById(id);
      if (button0Image == null) {
        break missingId;
      }

      id = R.id.button1;
      RelativeLayout button1Layout = rootView.findViewById(id);
      if (button1Layout == null) {
        break missingId;
      }

      id = R.id.button1Image;
      ImageView button1Image = rootView.findViewById(id);
      if (button1Image == null) {
        break missingId;
      }

      id = R.id.map;
      MaterialButton mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.spotlightTarget1;
      LinearLayout spotlightTargetLayout1 = rootView.findViewById(id);
      if (spotlightTargetLayout1 == null) {
        break missingId;
      }

      id = R.id.spotlightTarget2;
      LinearLayout spotlightTargetLayout2 = rootView.findViewById(id);
      if (spotlightTargetLayout2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new ToolbarNavigationBinding((FrameLayout) rootView, button0Layout, button0Image,
          button1Layout, button1Image, mapButton, moreImage, searchImage, spotlightTargetLayout1,
          spotlightTargetLayout2);
    }
    // Reports the full resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
