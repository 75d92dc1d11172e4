/*
 * Wraps one inflated layout and holds direct references to four required child views, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * child by ID, stops at the first one it cannot find, and only builds an instance through the
 * private constructor once all four are found. getRoot returns the same top view that bind
 * received, so that is the view to place on screen.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ActivityYuDiscountInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView discountActivityText2;

  @NonNull
  public final TextView discountActivityTitle;

  /**
   * Filled from the view whose ID is tv_discount_info_link; the field name drops the tv prefix
   * that the ID and constructor parameter carry.
   */
  @NonNull
  public final TextView discountInfoLink;

  private ActivityYuDiscountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView discountActivityText2,
      @NonNull TextView discountActivityTitle, @NonNull TextView tvDiscountInfoLink) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.discountActivityText2 = discountActivityText2;
    this.discountActivityTitle = discountActivityTitle;
    this.discountInfoLink = tvDiscountInfoLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYuDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root layout params for that
    // container without adding it yet. The add is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yu_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuDiscountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so a break leaves id naming the first child not
    // found. For example, if closeButton and the second text exist but the title does not, id ends
    // as R.id.discount_activity_title and the link lookup never runs.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.discount_activity_text_2;
      TextView discountActivityText2 = rootView.findViewById(id);
      if (discountActivityText2 == null) {
        break missingId;
      }

      id = R.id.discount_activity_title;
      TextView discountActivityTitle = rootView.findViewById(id);
      if (discountActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_info_link;
      TextView tvDiscountInfoLink = rootView.findViewById(id);
      if (tvDiscountInfoLink == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityYuDiscountInfoBinding((LinearLayout) rootView, closeButton,
          discountActivityText2, discountActivityTitle, tvDiscountInfoLink);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
