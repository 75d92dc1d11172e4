/*
 * Gives typed access to the views of a promotion-info screen whose root is a RelativeLayout: an
 * app bar, a toolbar, an image and two text views. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind on a view that is already inflated. bind looks
 * up each child once by id, then either returns a binding with every field set or throws. The
 * constructor is private and only bind calls it, so no instance exists with a missing view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class ActivityAllegroPromotionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView promotionSubtitle;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAllegroPromotionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView promotionImage,
      @NonNull TextView promotionSubtitle, @NonNull TextView promotionTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.promotionImage = promotionImage;
    this.promotionSubtitle = promotionSubtitle;
    this.promotionTitle = promotionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllegroPromotionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllegroPromotionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, and addView below does the attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_allegro_promotion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllegroPromotionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each step sets id before it searches, so id names the failing view when a check breaks out:
    // if promotionTitle is absent, the fourth break leaves id at R.id.promotionTitle and toolbar
    // is never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = rootView.findViewById(id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotionSubtitle;
      TextView promotionSubtitle = rootView.findViewById(id);
      if (promotionSubtitle == null) {
        break missingId;
      }

      id = R.id.promotionTitle;
      TextView promotionTitle = rootView.findViewById(id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the layout's RelativeLayout root.
      return new ActivityAllegroPromotionInfoBinding((RelativeLayout) rootView, appBarLayout,
          promotionImage, promotionSubtitle, promotionTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
