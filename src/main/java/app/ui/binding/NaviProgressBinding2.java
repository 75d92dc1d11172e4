/*
 * Binds the views of the fragment_navi_progress layout, whose root is a CardView, to typed fields.
 * The inflate overloads inflate the layout and pass its root to bind, which fetches each child by
 * ID and throws on the first required one that is absent. naviProgressView is the only optional
 * member: bind stores whatever its lookup returns, so that field may be null while every other
 * field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress.NaviProgressView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NaviProgressBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView naviBackButton;

  @NonNull
  public final TextView naviBottomLeftText;

  @NonNull
  public final TextView naviBottomRightText;

  @NonNull
  public final ImageView naviOverviewButton;

  /**
   * Callers must test this for null before use, because bind accepts a layout that lacks this
   * view.
   */
  @Nullable
  public final NaviProgressView naviProgressView;

  @NonNull
  public final LinearLayout naviTextLayout;

  /**
   * The two ImageView and two TextView parameters sit next to their twins, so the argument order
   * in bind's call must match this list exactly.
   */
  private NaviProgressBinding2(@NonNull CardView rootView, @NonNull ImageView naviBackButton,
      @NonNull TextView naviBottomLeftText, @NonNull TextView naviBottomRightText,
      @NonNull ImageView naviOverviewButton, @Nullable NaviProgressView naviProgressView,
      @NonNull LinearLayout naviTextLayout) {
    this.rootView = rootView;
    this.naviBackButton = naviBackButton;
    this.naviBottomLeftText = naviBottomLeftText;
    this.naviBottomRightText = naviBottomRightText;
    this.naviOverviewButton = naviOverviewButton;
    this.naviProgressView = naviProgressView;
    this.naviTextLayout = naviTextLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviProgressBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviProgressBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would then return the parent instead of the
    // CardView root that bind casts; attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_navi_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviProgressBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.naviBackButton;
      ImageView naviBackButton = (ImageView) rootView.findViewById(id);
      if (naviBackButton == null) {
        break missingId;
      }

      id = R.id.naviBottomLeftText;
      TextView naviBottomLeftText = (TextView) rootView.findViewById(id);
      if (naviBottomLeftText == null) {
        break missingId;
      }

      id = R.id.naviBottomRightText;
      TextView naviBottomRightText = (TextView) rootView.findViewById(id);
      if (naviBottomRightText == null) {
        break missingId;
      }

      id = R.id.naviOverviewButton;
      ImageView naviOverviewButton = (ImageView) rootView.findViewById(id);
      if (naviOverviewButton == null) {
        break missingId;
      }

      // This lookup neither assigns id nor checks its result, so a missing view leaves the field
      // null instead of throwing. id still holds naviOverviewButton's ID until the next required
      // lookup overwrites it, so error messages stay correct.
      NaviProgressView naviProgressView = (NaviProgressView) rootView.findViewById(R.id.naviProgressView);

      id = R.id.naviTextLayout;
      LinearLayout naviTextLayout = (LinearLayout) rootView.findViewById(id);
      if (naviTextLayout == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new NaviProgressBinding2((CardView) rootView, naviBackButton, naviBottomLeftText,
          naviBottomRightText, naviOverviewButton, naviProgressView, naviTextLayout);
    }
    // Only the first absent required view is named; with naviBackButton and naviTextLayout both
    // absent, the message names naviBackButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
