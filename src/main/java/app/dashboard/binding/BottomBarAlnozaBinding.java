/*
 * Binds a bottom bar layout whose root RelativeLayout is itself exposed as bottomBar, together
 * with a link card and that card's text view. Both inflate overloads end in bind. bind checks the
 * two child IDs in order and throws a NullPointerException naming the first one that is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class BottomBarAlnozaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CardView bottomBarLink;

  @NonNull
  public final TextView bottomBarLinkText;

  private BottomBarAlnozaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull CardView bottomBarLink,
      @NonNull TextView bottomBarLinkText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarLink = bottomBarLink;
    this.bottomBarLinkText = bottomBarLinkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarAlnozaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarAlnozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_actions_alnoza_bottom_bar, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarAlnozaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // No lookup is needed because the root is the bar itself. A root that is not a
      // RelativeLayout throws a ClassCastException at this cast, before any ID is checked.
      RelativeLayout bottomBar = (RelativeLayout) rootView;

      // The card is checked before its text, so if both are absent the error names
      // bottom_bar_link.
      id = R.id.bottom_bar_link;
      CardView bottomBarLink = rootView.findViewById(id);
      if (bottomBarLink == null) {
        break missingId;
      }

      id = R.id.bottom_bar_link_text;
      TextView bottomBarLinkText = rootView.findViewById(id);
      if (bottomBarLinkText == null) {
        break missingId;
      }

      return new BottomBarAlnozaBinding((RelativeLayout) rootView, bottomBar, bottomBarLink,
          bottomBarLinkText);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
