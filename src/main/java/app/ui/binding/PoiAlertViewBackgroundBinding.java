/*
 * Binds the POI alert background layout, whose root LinearLayout is also exposed as poiAlert; bind
 * only checks and casts the given view, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Use the static factory methods to create instances of this class,
 * either from a LayoutInflater or from an instantiated View.
 */
public final class PoiAlertViewBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; bind passes the one view for both.
   */
  @NonNull
  public final LinearLayout poiAlert;

  private PoiAlertViewBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poiAlert) {
    this.root = rootView;
    this.poiAlert = poiAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PoiAlertViewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertViewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.poi_alert_view_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertViewBackgroundBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException naming rootView, since the annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout poiAlert = (LinearLayout) rootView;
    return new PoiAlertViewBackgroundBinding((LinearLayout) rootView,poiAlert);
  }
}
