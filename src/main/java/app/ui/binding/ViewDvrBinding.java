/*
 * Binds the view_dvr layout, a LinearLayout root with a SurfaceView found by ID. inflate builds
 * the tree and hands its root to bind. bind requires only the SurfaceView and uses the root itself
 * as the buttons layout, so poiButtonsLayout and getRoot give the same object. A missing
 * SurfaceView raises a NullPointerException naming surfaceView1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ViewDvrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout poiButtonsLayout;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Parameters come in the order root, surfaceView, poiButtonsLayout, which differs from the field
   * order, so positional calls must follow the parameters.
   */
  private ViewDvrBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView surfaceView,
      @NonNull LinearLayout poiButtonsLayout) {
    this.rootView = rootView;
    this.poiButtonsLayout = poiButtonsLayout;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDvrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; attaching happens only when attachToParent is true, and parent
   * must then be non-null.
   */
  @NonNull
  public static ViewDvrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dvr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDvrBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // surfaceView1 is the only lookup, so it is the only ID the error can name.
    missingId: {
      id = R.id.surfaceView1;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The buttons layout is the root view itself.
      LinearLayout poiButtonsLayout = (LinearLayout) rootView;

      // Both casts apply to the same root view, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewDvrBinding((LinearLayout) rootView, surfaceView, poiButtonsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
