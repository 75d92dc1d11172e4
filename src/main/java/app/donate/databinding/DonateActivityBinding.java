/*
 * Holds direct references to the views of the donate_activity layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind,
 * or a caller passes an existing root straight to bind. bind resolves each child by ID in a fixed
 * order and calls the private constructor only after every lookup succeeds, so an instance exists
 * only when all views were found. A missing view aborts the whole bind with an exception naming
 * that view's resource.
 */
package app.donate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.donate.R;

/**
 * Each public field is final and, because bind checks every lookup before construction, stays
 * non-null for the life of the instance.
 */
public final class DonateActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView donateTitle;

  @NonNull
  public final LinearLayout largeButton;

  @NonNull
  public final TextView largePrice;

  @NonNull
  public final ImageView largeTick;

  @NonNull
  public final RelativeLayout largeTickContainer;

  @NonNull
  public final LinearLayout mediumButton;

  @NonNull
  public final TextView mediumPrice;

  @NonNull
  public final ImageView mediumTick;

  @NonNull
  public final RelativeLayout mediumTickContainer;

  @NonNull
  public final LinearLayout smallButton;

  @NonNull
  public final TextView smallPrice;

  @NonNull
  public final ImageView smallTick;

  @NonNull
  public final RelativeLayout smallTickContainer;

  @NonNull
  public final CheckBox subscriptionCheckbox;

  /**
   * Only bind calls this constructor, after checking each argument, so the values are stored
   * without further validation.
   */
  private DonateActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout buttonsLayout, @NonNull Button buyButton,
      @NonNull LinearLayout checkboxContainer, @NonNull ImageView closeButton,
      @NonNull TextView donateTitle, @NonNull LinearLayout largeButton,
      @NonNull TextView largePrice, @NonNull ImageView largeTick,
      @NonNull RelativeLayout largeTickContainer, @NonNull LinearLayout mediumButton,
      @NonNull TextView mediumPrice, @NonNull ImageView mediumTick,
      @NonNull RelativeLayout mediumTickContainer, @NonNull LinearLayout smallButton,
      @NonNull TextView smallPrice, @NonNull ImageView smallTick,
      @NonNull RelativeLayout smallTickContainer, @NonNull CheckBox subscriptionCheckbox) {
    this.rootView = rootView;
    this.background = background;
    this.buttonsLayout = buttonsLayout;
    this.buyButton = buyButton;
    this.checkboxContainer = checkboxContainer;
    this.closeButton = closeButton;
    this.donateTitle = donateTitle;
    this.largeButton = largeButton;
    this.largePrice = largePrice;
    this.largeTick = largeTick;
    this.largeTickContainer = largeTickContainer;
    this.mediumButton = mediumButton;
    this.mediumPrice = mediumPrice;
    this.mediumTick = mediumTick;
    this.mediumTickContainer = mediumTickContainer;
    this.smallButton = smallButton;
    this.smallPrice = smallPrice;
    this.smallTick = smallTick;
    this.smallTickContainer = smallTickContainer;
    this.subscriptionCheckbox = subscriptionCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static DonateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated layout root rather than
    // parent, while parent can still supply layout parameters. Attaching by hand below keeps bind
    // receiving the layout's own root.
    View root = inflater.inflate(R.layout.donate_activity, parent, false);
    // parent is dereferenced when this is true, so a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants. Each local's declared type drives the
   * generic cast, so a view found under the right ID but of another class throws
   * ClassCastException instead of the missing-view report.
   */
  @NonNull
  public static DonateActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing ID; if
      // buyButton is absent, the block exits at the third check with id equal to R.id.buyButton,
      // and later views are never looked up.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.checkboxContainer;
      LinearLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.donateTitle;
      TextView donateTitle = rootView.findViewById(id);
      if (donateTitle == null) {
        break missingId;
      }

      id = R.id.largeButton;
      LinearLayout largeButton = rootView.findViewById(id);
      if (largeButton == null) {
        break missingId;
      }

      id = R.id.largePrice;
      TextView largePrice = rootView.findViewById(id);
      if (largePrice == null) {
        break missingId;
      }

      id = R.id.largeTick;
      ImageView largeTick = rootView.findViewById(id);
      if (largeTick == null) {
        break missingId;
      }

      id = R.id.largeTickContainer;
      RelativeLayout largeTickContainer = rootView.findViewById(id);
      if (largeTickContainer == null) {
        break missingId;
      }

      id = R.id.mediumButton;
      LinearLayout mediumButton = rootView.findViewById(id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.mediumPrice;
      TextView mediumPrice = rootView.findViewById(id);
      if (mediumPrice == null) {
        break missingId;
      }

      id = R.id.mediumTick;
      ImageView mediumTick = rootView.findViewById(id);
      if (mediumTick == null) {
        break missingId;
      }

      id = R.id.mediumTickContainer;
      RelativeLayout mediumTickContainer = rootView.findViewById(id);
      if (mediumTickContainer == null) {
        break missingId;
      }

      id = R.id.smallButton;
      LinearLayout smallButton = rootView.findViewById(id);
      if (smallButton == null) {
        break missingId;
      }

      id = R.id.smallPrice;
      TextView smallPrice = rootView.findViewById(id);
      if (smallPrice == null) {
        break missingId;
      }

      id = R.id.smallTick;
      ImageView smallTick = rootView.findViewById(id);
      if (smallTick == null) {
        break missingId;
      }

      id = R.id.smallTickContainer;
      RelativeLayout smallTickContainer = rootView.findViewById(id);
      if (smallTickContainer == null) {
        break missingId;
      }

      id = R.id.subscriptionCheckbox;
      CheckBox subscriptionCheckbox = rootView.findViewById(id);
      if (subscriptionCheckbox == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new DonateActivityBinding((RelativeLayout) rootView, background, buttonsLayout,
          buyButton, checkboxContainer, closeButton, donateTitle, largeButton, largePrice, largeTick,
          largeTickContainer, mediumButton, mediumPrice, mediumTick, mediumTickContainer,
          smallButton, smallPrice, smallTick, smallTickContainer, subscriptionCheckbox);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so the message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
