/*
 * Binds the poi_alert_buttons layout, a LinearLayout with a cancel and a confirm button, each
 * inside its own RelativeLayout. Inflation passes the root to bind, which resolves the four ids
 * and throws a NullPointerException naming the first missing one. The normalButtons field is not
 * looked up by id: it is the root itself, so normalButtons and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PoiAlertButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final LinearLayout normalButtons;

  /**
   * The parameter names carry a poiAlert prefix that the fields drop; each parameter is stored in
   * the field of the same suffix.
   */
  private PoiAlertButtonsBinding(@NonNull LinearLayout rootView, @NonNull ImageView poiAlertCancel,
      @NonNull RelativeLayout poiAlertCancelLayout, @NonNull ImageView poiAlertConfirm,
      @NonNull RelativeLayout poiAlertConfirmLayout, @NonNull LinearLayout poiAlertNormalButtons) {
    this.rootView = rootView;
    this.cancel = poiAlertCancel;
    this.cancelLayout = poiAlertCancelLayout;
    this.confirm = poiAlertConfirm;
    this.confirmLayout = poiAlertConfirmLayout;
    this.normalButtons = poiAlertNormalButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiAlertButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiAlertButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; addView does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.poi_alert_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiAlertButtonsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids keep the poiAlert_ prefix, while the locals and fields are named without it.
      id = R.id.poiAlert_cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.poiAlert_cancel_layout;
      RelativeLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.poiAlert_confirm;
      ImageView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.poiAlert_confirm_layout;
      RelativeLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      // The layout's root doubles as the normalButtons group, so no lookup and no missing-view
      // check are needed; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout normalButtons = (LinearLayout) rootView;

      return new PoiAlertButtonsBinding((LinearLayout) rootView, cancel, cancelLayout, confirm,
          confirmLayout, normalButtons);
    }
    // Only the four looked-up ids can reach this point, since normalButtons never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
