/*
 * Binds layout_profile, a LinearLayout root with nine required children. Among them are an
 * AnalyticsAvatarView, an AutofitTextView, an AnalyticsRelativeLayout, a CardView and a
 * UserRatingView. inflate creates the tree and calls bind, which resolves the children by id in a
 * fixed order and stops at the first absent one. If none is absent, bind casts the root and
 * constructs the binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.grantland.widget.AutofitTextView;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsAvatarView;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsRelativeLayout;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.UserRatingView;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class LayoutProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarButton;

  @NonNull
  public final AnalyticsAvatarView avatarView;

  @NonNull
  public final LinearLayout nickContainer;

  @NonNull
  public final AutofitTextView nickText;

  @NonNull
  public final AnalyticsRelativeLayout profileDetailsContainer;

  @NonNull
  public final CardView rankPlaceContainer;

  /**
   * Taken from the view with id rankPlaceTe, passed in through the constructor parameter of that
   * same name.
   */
  @NonNull
  public final TextView rankPlaceText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final UserRatingView userRating;

  /**
   * Private; bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private LayoutProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarButton,
      @NonNull AnalyticsAvatarView avatarView, @NonNull LinearLayout nickContainer,
      @NonNull AutofitTextView nickText,
      @NonNull AnalyticsRelativeLayout profileDetailsContainer,
      @NonNull CardView rankPlaceContainer, @NonNull TextView rankPlaceTe,
      @NonNull TextView rankText, @NonNull UserRatingView userRating) {
    this.rootView = rootView;
    this.avatarButton = avatarButton;
    this.avatarView = avatarView;
    this.nickContainer = nickContainer;
    this.nickText = nickText;
    this.profileDetailsContainer = profileDetailsContainer;
    this.rankPlaceContainer = rankPlaceContainer;
    this.rankPlaceText = rankPlaceTe;
    this.rankText = rankText;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns this layout's own root, and the parent contributes layout params only.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup assigns to a local of the widget's exact class, and findViewById casts to that
    // type. A view found under the right id but of another class therefore throws
    // ClassCastException here, rather than the NullPointerException below.
    missingId: {
      id = R.id.avatarButton;
      ImageView avatarButton = rootView.findViewById(id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AnalyticsAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickContainer;
      LinearLayout nickContainer = rootView.findViewById(id);
      if (nickContainer == null) {
        break missingId;
      }

      id = R.id.nickText;
      AutofitTextView nickText = rootView.findViewById(id);
      if (nickText == null) {
        break missingId;
      }

      // The id is profile_details_container while the field is profileDetailsContainer.
      id = R.id.profile_details_container;
      AnalyticsRelativeLayout profileDetailsContainer = rootView.findViewById(id);
      if (profileDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rankPlaceContainer;
      CardView rankPlaceContainer = rootView.findViewById(id);
      if (rankPlaceContainer == null) {
        break missingId;
      }

      // Looks up rankPlaceTe and keeps it in rankPlaceText.
      id = R.id.rankPlaceTe;
      TextView rankPlaceText = rootView.findViewById(id);
      if (rankPlaceText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.userRating;
      UserRatingView userRating = rootView.findViewById(id);
      if (userRating == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutProfileBinding((LinearLayout) rootView, avatarButton, avatarView,
          nickContainer, nickText, profileDetailsContainer, rankPlaceContainer, rankPlaceText,
          rankText, userRating);
    }
    // The name comes from whichever id was assigned last before the break. If userRating is
    // absent, all eight earlier lookups have succeeded and the message names only userRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
