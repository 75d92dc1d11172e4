/*
 * Gives typed access to the dcrl_order_item_content layout. bind finds five child views by ID and
 * also exposes the RelativeLayout root a second time as content, so root and content are one
 * object. A missing child throws a NullPointerException naming its resource.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class OrderItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView address;

  /**
   * Refers to the same object as root, so changes made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sort;

  private OrderItemContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout content, @NonNull ImageView icon, @NonNull View lineBottom,
      @NonNull TextView name, @NonNull ImageView sort) {
    this.root = rootView;
    this.address = address;
    this.content = content;
    this.icon = icon;
    this.lineBottom = lineBottom;
    this.name = name;
    this.sort = sort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dcrl_order_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The root view itself serves as the content container
      RelativeLayout content = (RelativeLayout) rootView;

      // The cast in the step above runs before this lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even when every child is present.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      // Passes rootView twice, as root and as content, so getRoot() and content return the same
      // view.
      return new OrderItemContentBinding((RelativeLayout) rootView, address, content, icon,
          lineBottom, name, sort);
    }
    // Reached only through a break, with id set to the first ID that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
