/*
 * Wraps an inflated layout whose root is a RelativeLayout, so callers reach its nine named child
 * views through final fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id and either returns a complete
 * binding or throws, so no public field is ever null. The root is held twice: as the private root
 * returned by getRoot, and as the public container field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroTimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Not a child view: bind passes the same cast root for this and for root, so container and
   * getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView daysCount;

  @NonNull
  public final TextView daysCountDesc;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTextStrike;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final RelativeLayout radioContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout textContainer;

  /**
   * Arguments are positional and several share a type, so this order must match the call in bind;
   * swapping two TextViews would still compile but store each view under the other's field.
   */
  private AllegroTimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView daysCount,
      @NonNull TextView daysCountDesc, @NonNull TextView priceText,
      @NonNull TextView priceTextStrike, @NonNull ImageView promotionImage,
      @NonNull AppCompatRadioButton radioButton, @NonNull RelativeLayout radioContainer,
      @NonNull View separator, @NonNull RelativeLayout textContainer) {
    this.root = rootView;
    this.container = containerLayout;
    this.daysCount = daysCount;
    this.daysCountDesc = daysCountDesc;
    this.priceText = priceText;
    this.priceTextStrike = priceTextStrike;
    this.promotionImage = promotionImage;
    this.radioButton = radioButton;
    this.radioContainer = radioContainer;
    this.separator = separator;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllegroTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to resolve against, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root rather than parent, which is what bind needs,
    // while parent can still supply the root's layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.allegro_time_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroTimeItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when every child exists.
    RelativeLayout container = (RelativeLayout) rootView;

    // id is set before each lookup, so on a failed lookup it names the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first null, so if both priceText and
    // separator are absent, only priceText is reported.
    missingId: {
      id = R.id.daysCount;
      TextView daysCount = rootView.findViewById(id);
      if (daysCount == null) {
        break missingId;
      }

      id = R.id.daysCountDesc;
      TextView daysCountDesc = rootView.findViewById(id);
      if (daysCountDesc == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextStrike;
      TextView priceTextStrike = rootView.findViewById(id);
      if (priceTextStrike == null) {
        break missingId;
      }

      id = R.id.promotionImage;
      ImageView promotionImage = rootView.findViewById(id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioContainer;
      RelativeLayout radioContainer = rootView.findViewById(id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textContainer;
      RelativeLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      return new AllegroTimeItemBinding((RelativeLayout) rootView, container, daysCount,
          daysCountDesc, priceText, priceTextStrike, promotionImage, radioButton, radioContainer,
          separator, textContainer);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
