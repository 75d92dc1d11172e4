/*
 * Gives typed access to the dcrl_more_places layout: its ConstraintLayout root and six required
 * child views. Both inflate overloads end in bind, which checks each child ID in order and builds
 * the binding only when all six are found. A missing view throws a NullPointerException naming its
 * resource.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class MorePlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button navButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageMap;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The parameter is named after the layout ID btnNav, but its value is stored in the navButton
   * field.
   */
  private MorePlacesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNav,
      @NonNull CardView cardView, @NonNull ImageView imageMap, @NonNull RelativeLayout panel,
      @NonNull TextView text, @NonNull TextView title) {
    this.root = rootView;
    this.navButton = btnNav;
    this.cardView = cardView;
    this.imageMap = imageMap;
    this.panel = panel;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MorePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent;
    // attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.dcrl_more_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing ID is reported even if several are
      // absent.
      id = R.id.btnNav;
      Button btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageMap;
      ImageView imageMap = rootView.findViewById(id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even though panel in this
      // layout is a RelativeLayout.
      return new MorePlacesBinding((ConstraintLayout) rootView, btnNav, cardView, imageMap, panel,
          text, title);
    }
    // Reached only through a break, when id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
