/*
 * Gives typed access to the views of the fragment_allegro_error layout: a RelativeLayout root, a
 * CardView used as the tap target, and its TextView label. The inflate overloads build the view
 * tree and pass it to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one it cannot find. getRoot returns the root view for the host to display.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView tryAgainButton;

  @NonNull
  public final TextView tryAgainButtonText;

  private AllegroErrorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView tryAgainButton, @NonNull TextView tryAgainButtonText) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainButtonText = tryAgainButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root; with true it
    // would return the parent, and the cast in bind would fail. The parent, when given, still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_allegro_error, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroErrorFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the first view that was not found.
    int id;
    missingId: {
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

      // Reached only after both lookups succeed. The cast requires rootView to be the layout's
      // RelativeLayout root, so binding any other view throws ClassCastException.
      return new AllegroErrorFragmentBinding((RelativeLayout) rootView, tryAgainButton, tryAgainButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
