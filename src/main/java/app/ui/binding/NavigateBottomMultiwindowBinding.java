/*
 * Binds the multiwindow navigate bottom layout, whose RelativeLayout root doubles as
 * bottomNavigateContainer, to typed fields for the favButton image and the time-distance text.
 * Both inflate overloads end in bind, which requires both children and throws a
 * NullPointerException naming whichever one is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NavigateBottomMultiwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomNavigateContainer;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final TextView timeDistanceText;

  private NavigateBottomMultiwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomNavigateContainer, @NonNull ImageView favButton,
      @NonNull TextView timeDistanceText) {
    this.rootView = rootView;
    this.bottomNavigateContainer = bottomNavigateContainer;
    this.favButton = favButton;
    this.timeDistanceText = timeDistanceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateBottomMultiwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateBottomMultiwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached by inflate itself; a true attachToParent is handled by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigate_bottom_multiwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NavigateBottomMultiwindowBinding.bind(root);
  }

  @NonNull
  public static NavigateBottomMultiwindowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast with ClassCastException before either
      // child is checked.
      RelativeLayout bottomNavigateContainer = (RelativeLayout) rootView;

      // favButton is checked before timeDistanceText, so if both are missing the message names
      // favButton.
      id = R.id.favButton;
      ImageView favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.timeDistanceText;
      TextView timeDistanceText = rootView.findViewById(id);
      if (timeDistanceText == null) {
        break missingId;
      }

      return new NavigateBottomMultiwindowBinding((RelativeLayout) rootView,
          bottomNavigateContainer, favButton, timeDistanceText);
    }
    // id still holds the id of the lookup that broke out, which getResourceName turns into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
