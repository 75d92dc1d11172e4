/*
 * Gives typed access to the dcrl_order_item layout, whose FrameLayout root holds an
 * actionsContainer LinearLayout and a delete RelativeLayout. bind checks both IDs in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final RelativeLayout delete;

  private OrderItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull RelativeLayout delete) {
    this.root = rootView;
    this.actionsContainer = actionsContainer;
    this.delete = delete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins the parent in the next step only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dcrl_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has this
      // ID.
      id = R.id.actionsContainer;
      LinearLayout actionsContainer = rootView.findViewById(id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new OrderItemBinding((FrameLayout) rootView, actionsContainer, delete);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
