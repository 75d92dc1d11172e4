/*
 * Binds a screen rooted in a RelativeLayout with two AnalyticsButton actions. inflate creates the
 * layout and passes its root to bind. bind resolves both buttons by id and returns the binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuResumeBuyingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnalyticsButton purchaseAction;

  @NonNull
  public final AnalyticsButton secondaryAction;

  /**
   * Called only from bind, with both buttons found.
   */
  private YuResumeBuyingBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsButton purchaseAction, @NonNull AnalyticsButton secondaryAction) {
    this.rootView = rootView;
    this.purchaseAction = purchaseAction;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuResumeBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuResumeBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_yu_resume_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuResumeBuyingBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // The purchase action is looked up first, so when both buttons are missing the message names
    // yu_purchase_action.
    missingId: {
      id = R.id.yu_purchase_action;
      AnalyticsButton purchaseAction = rootView.findViewById(id);
      if (purchaseAction == null) {
        break missingId;
      }

      id = R.id.yu_secondary_action;
      AnalyticsButton secondaryAction = rootView.findViewById(id);
      if (secondaryAction == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new YuResumeBuyingBinding((RelativeLayout) rootView, purchaseAction, secondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
