/*
 * Gives typed access to the nine views of the activity_check_value_of_car layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument form with no parent. That
 * form inflates the layout, attaches it if asked, then calls bind. bind looks each view up by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CheckValueOfCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final CardView exhibitButton;

  @NonNull
  public final TextView exhibitButtonText;

  @NonNull
  public final LinearLayout identifyTextContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView tryAgainButton;

  @NonNull
  public final TextView tryAgainButtonText;

  @NonNull
  public final FrameLayout viewContainer;

  private CheckValueOfCarBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomContainer, @NonNull CardView exhibitButton,
      @NonNull TextView exhibitButtonText, @NonNull LinearLayout identifyTextContainer,
      @NonNull Toolbar toolbar, @NonNull CardView tryAgainButton,
      @NonNull TextView tryAgainButtonText, @NonNull FrameLayout viewContainer) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.bottomContainer = bottomContainer;
    this.exhibitButton = exhibitButton;
    this.exhibitButtonText = exhibitButtonText;
    this.identifyTextContainer = identifyTextContainer;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainButtonText = tryAgainButtonText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckValueOfCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckValueOfCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root rather than the
    // parent. The addView below gives the same placement while keeping that root for bind.
    View root = inflater.inflate(R.layout.activity_check_value_of_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckValueOfCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, and any null result breaks out of this
    // labelled block to the throw below. Reaching the return means all nine views were found.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout has duplicate ids the field gets whichever comes first in traversal.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.exhibitButton;
      CardView exhibitButton = rootView.findViewById(id);
      if (exhibitButton == null) {
        break missingId;
      }

      id = R.id.exhibitButtonText;
      TextView exhibitButtonText = rootView.findViewById(id);
      if (exhibitButtonText == null) {
        break missingId;
      }

      id = R.id.identifyTextContainer;
      LinearLayout identifyTextContainer = rootView.findViewById(id);
      if (identifyTextContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      CardView tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.tryAgainButtonText;
      TextView tryAgainButtonText = rootView.findViewById(id);
      if (tryAgainButtonText == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is given a view whose class is not
      // LinearLayout.
      return new CheckValueOfCarBinding((LinearLayout) rootView, appBarLayout, bottomContainer,
          exhibitButton, exhibitButtonText, identifyTextContainer, toolbar, tryAgainButton,
          tryAgainButtonText, viewContainer);
    }
    // The lookups run in the order listed, so when both toolbar and viewContainer are absent only
    // the toolbar id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
