/*
 * Gives typed access to the views of the prf_fragment_main layout. inflate builds the view tree
 * and passes its root to bind. bind finds each required view by id and hands them all to the
 * private constructor, which stores them in final fields. The root must be a FrameLayout, because
 * bind casts it. If any lookup returns null, bind throws instead of building a partial binding.
 */
package dashboard.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_userprofile.R;

public final class PrfFragmentMainBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is stored apart from the public fields because
   * its type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView driveStyle;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final ImageView profilePopup;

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

  private PrfFragmentMainBinding(@NonNull FrameLayout rootView, @NonNull TextView driveStyle,
      @NonNull ImageView homeButton, @NonNull ImageView profileAvatar,
      @NonNull RelativeLayout profileContainer, @NonNull ImageView profilePopup,
      @NonNull ImageView profileRankStar1, @NonNull ImageView profileRankStar2,
      @NonNull ImageView profileRankStar3, @NonNull ImageView profileRankStar4,
      @NonNull ImageView profileRankStar5, @NonNull LinearLayout userContainer,
      @NonNull TextView userName, @NonNull TextView userRank) {
    this.rootView = rootView;
    this.driveStyle = driveStyle;
    this.homeButton = homeButton;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrfFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrfFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout's own root, and bind needs the root.
    View root = inflater.inflate(R.layout.prf_fragment_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrfFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.driveStyle;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id has a different type.
      TextView driveStyle = (TextView) rootView.findViewById(id);
      if (driveStyle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = (ImageView) rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = (ImageView) rootView.findViewById(id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout profileContainer = (RelativeLayout) rootView.findViewById(id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profilePopup;
      ImageView profilePopup = (ImageView) rootView.findViewById(id);
      if (profilePopup == null) {
        break missingId;
      }

      id = R.id.profileRankStar1;
      ImageView profileRankStar1 = (ImageView) rootView.findViewById(id);
      if (profileRankStar1 == null) {
        break missingId;
      }

      id = R.id.profileRankStar2;
      ImageView profileRankStar2 = (ImageView) rootView.findViewById(id);
      if (profileRankStar2 == null) {
        break missingId;
      }

      id = R.id.profileRankStar3;
      ImageView profileRankStar3 = (ImageView) rootView.findViewById(id);
      if (profileRankStar3 == null) {
        break missingId;
      }

      id = R.id.profileRankStar4;
      ImageView profileRankStar4 = (ImageView) rootView.findViewById(id);
      if (profileRankStar4 == null) {
        break missingId;
      }

      id = R.id.profileRankStar5;
      ImageView profileRankStar5 = (ImageView) rootView.findViewById(id);
      if (profileRankStar5 == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = (LinearLayout) rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRank;
      TextView userRank = (TextView) rootView.findViewById(id);
      if (userRank == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Casting rootView fails if the layout
      // root is not a FrameLayout.
      return new PrfFragmentMainBinding((FrameLayout) rootView, driveStyle, homeButton,
          profileAvatar, profileContainer, profilePopup, profileRankStar1, profileRankStar2,
          profileRankStar3, profileRankStar4, profileRankStar5, userContainer, userName, userRank);
    }
    // Turns the numeric id into its resource name so the message shows which view is missing, for
    // example one ending in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; the message carries
    // the resource name looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
