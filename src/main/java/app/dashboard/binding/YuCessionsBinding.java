/*
 * Gives typed access to the cessions layout: a RelativeLayout root holding a title bar TextView, a
 * row RelativeLayout, a cession name TextView, and an options LinearLayout with an ImageView. Both
 * inflate overloads pass the layout root to bind, which looks up the five views in a fixed order
 * and throws at the first one missing. The private constructor stores them in final fields and
 * runs only after every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuCessionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cessionNameText;

  @NonNull
  public final RelativeLayout cessionRow;

  @NonNull
  public final LinearLayout optionsButton;

  @NonNull
  public final ImageView optionsImage;

  @NonNull
  public final TextView titleBar;

  private YuCessionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cessionNameText,
      @NonNull RelativeLayout cessionRow, @NonNull LinearLayout optionsButton,
      @NonNull ImageView optionsImage, @NonNull TextView titleBar) {
    this.root = rootView;
    this.cessionNameText = cessionNameText;
    this.cessionRow = cessionRow;
    this.optionsButton = optionsButton;
    this.optionsImage = optionsImage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuCessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuCessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false returns the layout root, which bind requires; attaching is handled
    // below.
    View root = inflater.inflate(R.layout.fragment_yu_cessions, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuCessionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The order is name text, row, options button, options image, title bar. If the row is found
    // but optionsButton is not, id holds R.id.optionsButton and the last two lookups are skipped.
    missingId: {
      id = R.id.cessionNameText;
      TextView cessionNameText = rootView.findViewById(id);
      if (cessionNameText == null) {
        break missingId;
      }

      id = R.id.cessionRow;
      RelativeLayout cessionRow = rootView.findViewById(id);
      if (cessionRow == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      LinearLayout optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.optionsImage;
      ImageView optionsImage = rootView.findViewById(id);
      if (optionsImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, like cessionRow, or the cast throws
      // ClassCastException.
      return new YuCessionsBinding((RelativeLayout) rootView, cessionNameText, cessionRow,
          optionsButton, optionsImage, titleBar);
    }
    // Only a break reaches this line; the message carries the resource name of the first missing
    // view, for example one ending in id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
