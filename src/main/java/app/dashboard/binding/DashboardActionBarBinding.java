/*
 * Gives typed access to the views of the dashboardpack_actionbar layout. The inflate methods build
 * the layout from its resource and pass the root to bind. bind can also be called directly on a
 * view that was inflated elsewhere. It looks up twelve child views by ID and stores them in final
 * fields. A binding is created only when every lookup succeeds, so each public field is non-null
 * for the life of the object, and the root itself is reached through getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DashboardActionBarBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to this type, so a root of any other class fails
   * with a ClassCastException before any binding is built.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView driveStyle;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final ImageView profilePopup;

  /**
   * Each of the five star views has its own field and ID, and bind finds and null-checks each one
   * separately.
   */
  @NonNull
  public final ImageView profileRankStar1;

  @NonNull
  public final ImageView profileRankStar2;

  @NonNull
  public final ImageView profileRankStar3;

  @NonNull
  public final ImageView profileRankStar4;

  @NonNull
  public final ImageView profileRankStar5;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRank;

  /**
   * Private, so instances come only from bind, after all twelve child lookups have returned
   * non-null views.
   */
  private DashboardActionBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView driveStyle, @NonNull ImageView profileAvatar,
      @NonNull RelativeLayout profileContainer, @NonNull ImageView profilePopup,
      @NonNull ImageView profileRankStar1, @NonNull ImageView profileRankStar2,
      @NonNull ImageView profileRankStar3, @NonNull ImageView profileRankStar4,
      @NonNull ImageView profileRankStar5, @NonNull LinearLayout userContainer,
      @NonNull TextView userName, @NonNull TextView userRank) {
    this.rootView = rootView;
    this.driveStyle = driveStyle;
    this.profileAvatar = profileAvatar;
    this.profileContainer = profileContainer;
    this.profilePopup = profilePopup;
    this.profileRankStar1 = profileRankStar1;
    this.profileRankStar2 = profileRankStar2;
    this.profileRankStar3 = profileRankStar3;
    this.profileRankStar4 = profileRankStar4;
    this.profileRankStar5 = profileRankStar5;
    this.userContainer = userContainer;
    this.userName = userName;
    this.userRank = userRank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and no layout params are generated
   * from a container.
   */
  @NonNull
  public static DashboardActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below with addView instead.
    // Passing the parent here still lets inflation build layout params suited to it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dashboardpack_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardActionBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding that view's ID,
    // so error reporting lives in one place after the block. Lookups run in a fixed order, so when
    // several views are missing, the one reported is the first in this order. For example,
    // driveStyle is named before userRank.
    missingId: {
      id = R.id.driveStyle;
      TextView driveStyle = rootView.findViewById(id);
      if (driveStyle == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profilePopup;
      ImageView profilePopup = rootView.findViewById(id);
      if (profilePopup == null) {
        break missingId;
      }

      id = R.id.profileRankStar1;
      ImageView profileRankStar1 = rootView.findViewById(id);
      if (profileRankStar1 == null) {
        break missingId;
      }

      id = R.id.profileRankStar2;
      ImageView profileRankStar2 = rootView.findViewById(id);
      if (profileRankStar2 == null) {
        break missingId;
      }

      id = R.id.profileRankStar3;
      ImageView profileRankStar3 = rootView.findViewById(id);
      if (profileRankStar3 == null) {
        break missingId;
      }

      id = R.id.profileRankStar4;
      ImageView profileRankStar4 = rootView.findViewById(id);
      if (profileRankStar4 == null) {
        break missingId;
      }

      id = R.id.profileRankStar5;
      ImageView profileRankStar5 = rootView.findViewById(id);
      if (profileRankStar5 == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = rootView.findViewById(id);
      if (userRank == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root itself to be a
      // CoordinatorLayout.
      return new DashboardActionBarBinding((CoordinatorLayout) rootView, driveStyle, profileAvatar,
          profileContainer, profilePopup, profileRankStar1, profileRankStar2, profileRankStar3,
          profileRankStar4, profileRankStar5, userContainer, userName, userRank);
    }
    // Turns the numeric ID kept from the failed lookup into its resource name for the message.
    // getResourceName throws its own exception if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
