/*
 * Gives typed access to every view of the dcrl_location_item layout, so callers reach each view
 * through a field instead of looking it up each time. Callers either inflate the layout with an
 * inflate overload, which ends in bind, or pass a view they already hold to bind. bind looks up 24
 * required child views by ID in a fixed order and hands them, with the root, to the private
 * constructor only when all are found. The first missing view stops the lookup, and a
 * NullPointerException names its resource. The references are final, so each binding stays tied to
 * the one view tree it was built from.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class LocationItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MaterialButton navButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView delayValue;

  @NonNull
  public final RelativeLayout descContainer;

  @NonNull
  public final ImageView difficultiesIcon;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView hereImage;

  @NonNull
  public final TextView hereText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView imageMap;

  @NonNull
  public final ImageView openListIcon;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final ImageView popupButton;

  /**
   * Typed as a plain View, so only methods of View are available on it without a cast.
   */
  @NonNull
  public final View popupButtonAnchor;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout trafficDelayContainer;

  @NonNull
  public final LinearLayout weatherContainer;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherText;

  /**
   * Private, so bind is the only way to build an instance, and every field it sets has already
   * passed a null check there.
   */
  private LocationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView amount, @NonNull MaterialButton navButton, @NonNull CardView cardView,
      @NonNull TextView delayText, @NonNull TextView delayValue,
      @NonNull RelativeLayout descContainer, @NonNull ImageView difficultiesIcon,
      @NonNull TextView distance, @NonNull ImageView hereImage, @NonNull TextView hereText,
      @NonNull ImageView icon, @NonNull ShapeableImageView imageMap,
      @NonNull ImageView openListIcon, @NonNull ConstraintLayout panel, @NonNull ImageView pin,
      @NonNull ImageView popupButton, @NonNull View popupButtonAnchor, @NonNull TextView time,
      @NonNull TextView title, @NonNull RelativeLayout trafficDelayContainer,
      @NonNull LinearLayout weatherContainer, @NonNull ImageView weatherIcon,
      @NonNull TextView weatherText) {
    this.root = rootView;
    this.address = address;
    this.amount = amount;
    this.navButton = navButton;
    this.cardView = cardView;
    this.delayText = delayText;
    this.delayValue = delayValue;
    this.descContainer = descContainer;
    this.difficultiesIcon = difficultiesIcon;
    this.distance = distance;
    this.hereImage = hereImage;
    this.hereText = hereText;
    this.icon = icon;
    this.imageMap = imageMap;
    this.openListIcon = openListIcon;
    this.panel = panel;
    this.pin = pin;
    this.popupButton = popupButton;
    this.popupButtonAnchor = popupButtonAnchor;
    this.time = time;
    this.title = title;
    this.trafficDelayContainer = trafficDelayContainer;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a container; use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from that parent without adding the view yet.
    View root = inflater.inflate(R.layout.dcrl_location_item, parent, false);
    // Adding the view here rather than through the inflater means bind always receives the
    // layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as it contains every
   * required ID and its root is a ConstraintLayout.
   */
  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so when the block is left early it names the view that
    // failed.
    int id;
    // Any break leaves this labeled block, skips the return at its end, and falls through to the
    // exception below.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // The layout ID is btnNav even though the field is navButton, so renaming either one means
      // updating this lookup.
      id = R.id.btnNav;
      MaterialButton navButton = rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.delayText;
      TextView delayText = rootView.findViewById(id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.delayValue;
      TextView delayValue = rootView.findViewById(id);
      if (delayValue == null) {
        break missingId;
      }

      id = R.id.descContainer;
      RelativeLayout descContainer = rootView.findViewById(id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.difficultiesIcon;
      ImageView difficultiesIcon = rootView.findViewById(id);
      if (difficultiesIcon == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.hereImage;
      ImageView hereImage = rootView.findViewById(id);
      if (hereImage == null) {
        break missingId;
      }

      id = R.id.hereText;
      TextView hereText = rootView.findViewById(id);
      if (hereText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageMap;
      ShapeableImageView imageMap = rootView.findViewById(id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.openListIcon;
      ImageView openListIcon = rootView.findViewById(id);
      if (openListIcon == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.popupButton;
      ImageView popupButton = rootView.findViewById(id);
      if (popupButton == null) {
        break missingId;
      }

      id = R.id.popupButtonAnchor;
      View popupButtonAnchor = rootView.findViewById(id);
      if (popupButtonAnchor == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trafficDelayContainer;
      RelativeLayout trafficDelayContainer = rootView.findViewById(id);
      if (trafficDelayContainer == null) {
        break missingId;
      }

      id = R.id.weatherContainer;
      LinearLayout weatherContainer = rootView.findViewById(id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LocationItemBinding((ConstraintLayout) rootView, address, amount, navButton,
          cardView, delayText, delayValue, descContainer, difficultiesIcon, distance, hereImage,
          hereText, icon, imageMap, openListIcon, panel, pin, popupButton, popupButtonAnchor, time,
          title, trafficDelayContainer, weatherContainer, weatherIcon, weatherText);
    }
    // For example, if address and amount are found but btnNav is not, id still equals R.id.btnNav
    // and getResourceName gives its name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
