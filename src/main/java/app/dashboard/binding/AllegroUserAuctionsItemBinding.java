/*
 * Wraps one inflated list row whose root is a RelativeLayout and exposes eight of its child views
 * as final fields, so callers reach each one without doing their own lookups. Either inflate
 * overload builds the row from its layout and hands the new root to bind. bind finds every child
 * by id, in a fixed order, and then builds the instance through the private constructor. Callers
 * that already hold an inflated row can call bind directly. A row missing any required child fails
 * with a NullPointerException instead of producing a partly filled binding.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroUserAuctionsItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView additionalInfoImage;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final ImageView miniatureImage;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built instance is ever null.
   */
  private AllegroUserAuctionsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView additionalInfoImage,
      @NonNull TextView additionalInfoText, @NonNull ImageView miniatureImage,
      @NonNull ImageButton moreButton, @NonNull TextView priceText, @NonNull View separator,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.additionalInfoImage = additionalInfoImage;
    this.additionalInfoText = additionalInfoText;
    this.miniatureImage = miniatureImage;
    this.moreButton = moreButton;
    this.priceText = priceText;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroUserAuctionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroUserAuctionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the method returns the row itself, so
    // bind searches the row and not the parent.
    View root = inflater.inflate(R.layout.allegro_user_auctions_item, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroUserAuctionsItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view, and
    // later views are not searched. For example, if actionTextView is found but
    // additionalInfoImage is not, the error names additionalInfoImage even if the remaining views
    // are also absent.
    missingId: {
      id = R.id.actionTextView;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.additionalInfoImage;
      ImageView additionalInfoImage = rootView.findViewById(id);
      if (additionalInfoImage == null) {
        break missingId;
      }

      id = R.id.additionalInfoTextView;
      TextView additionalInfoText = rootView.findViewById(id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.miniatureImageView;
      ImageView miniatureImage = rootView.findViewById(id);
      if (miniatureImage == null) {
        break missingId;
      }

      id = R.id.moreImageButton;
      ImageButton moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AllegroUserAuctionsItemBinding((RelativeLayout) rootView, actionText,
          additionalInfoImage, additionalInfoText, miniatureImage, moreButton, priceText,
          separator, titleText);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
