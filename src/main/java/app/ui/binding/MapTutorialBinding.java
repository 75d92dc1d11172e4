/*
 * Binds the view_map_tutorial layout. Inflation, whether standalone or into a parent, always ends
 * in bind, which finds nine child views by id and fails on the first one that is absent. The
 * tutorial field is never looked up: it is the root view itself, so root and tutorial refer to the
 * same RelativeLayout. A root of any other type makes bind throw ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class MapTutorialBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View center;

  @NonNull
  public final View centerBig;

  @NonNull
  public final TextView desc2xTap;

  @NonNull
  public final TextView descDoubleTap;

  @NonNull
  public final LinearLayout doubleTapAnd2xTapLayout;

  @NonNull
  public final ImageView rotateLeft;

  @NonNull
  public final ImageView rotateRight;

  @NonNull
  public final ImageView swipeDown;

  @NonNull
  public final ImageView swipeUp;

  /**
   * Same object as root; bind sets it from the cast root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout tutorial;

  private MapTutorialBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull View centerBig, @NonNull TextView desc2xTap, @NonNull TextView descDoubleTap,
      @NonNull LinearLayout doubleTapAnd2xTapLayout, @NonNull ImageView rotateLeft,
      @NonNull ImageView rotateRight, @NonNull ImageView swipeDown, @NonNull ImageView swipeUp,
      @NonNull RelativeLayout tutorial) {
    this.root = rootView;
    this.center = center;
    this.centerBig = centerBig;
    this.desc2xTap = desc2xTap;
    this.descDoubleTap = descDoubleTap;
    this.doubleTapAnd2xTapLayout = doubleTapAnd2xTapLayout;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.swipeDown = swipeDown;
    this.swipeUp = swipeUp;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent.
    // Attachment, when requested, is done by the following addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_map_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. For example,
    // a layout without map_tutorial_rotate_left exits with that id after five lookups have
    // succeeded, and the last three are never tried.
    missingId: {
      id = R.id.map_tutorial_center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.map_tutorial_center_big;
      View centerBig = rootView.findViewById(id);
      if (centerBig == null) {
        break missingId;
      }

      id = R.id.map_tutorial_desc_2x_tap;
      TextView desc2xTap = rootView.findViewById(id);
      if (desc2xTap == null) {
        break missingId;
      }

      id = R.id.map_tutorial_desc_double_tap;
      TextView descDoubleTap = rootView.findViewById(id);
      if (descDoubleTap == null) {
        break missingId;
      }

      id = R.id.map_tutorial_double_tap_and_2x_tap_layout;
      LinearLayout doubleTapAndLayout = rootView.findViewById(id);
      if (doubleTapAndLayout == null) {
        break missingId;
      }

      id = R.id.map_tutorial_rotate_left;
      ImageView rotateLeft = rootView.findViewById(id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.map_tutorial_rotate_right;
      ImageView rotateRight = rootView.findViewById(id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.map_tutorial_swipe_down;
      ImageView swipeDown = rootView.findViewById(id);
      if (swipeDown == null) {
        break missingId;
      }

      id = R.id.map_tutorial_swipe_up;
      ImageView swipeUp = rootView.findViewById(id);
      if (swipeUp == null) {
        break missingId;
      }

      // No lookup and no null check here: the root doubles as the tutorial container.
      RelativeLayout tutorial = (RelativeLayout) rootView;

      return new MapTutorialBinding((RelativeLayout) rootView, center, centerBig, desc2xTap,
          descDoubleTap, doubleTapAndLayout, rotateLeft, rotateRight, swipeDown, swipeUp, tutorial);
    }
    // Reached only through a break. The message names the missing id's resource, so the mismatch
    // between the layout and this binding is easy to find.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
