/*
 * Wraps the inflated new_dialog_poi_cancel layout: a RelativeLayout root and the ProgressBar found
 * inside it. bind looks up the progress bar by id and exposes the root a second time as
 * poiCancelRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiCancelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar cancelProgressBarButton;

  @NonNull
  public final RelativeLayout poiCancelRootLayout;

  private PoiCancelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar cancelProgressBarButton, @NonNull RelativeLayout poiCancelRootLayout) {
    this.rootView = rootView;
    this.cancelProgressBarButton = cancelProgressBarButton;
    this.poiCancelRootLayout = poiCancelRootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_dialog_poi_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiCancelDialogBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the progress bar is searched for; the failure path below turns its id into a resource
      // name for the exception message.
      id = R.id.cancelProgressBarButton;
      ProgressBar cancelProgressBarButton = rootView.findViewById(id);
      if (cancelProgressBarButton == null) {
        break missingId;
      }

      // poiCancelRootLayout is the root itself, not a child, so it and getRoot return the same
      // object; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout poiCancelRootLayout = (RelativeLayout) rootView;

      return new PoiCancelDialogBinding((RelativeLayout) rootView, cancelProgressBarButton,
          poiCancelRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
