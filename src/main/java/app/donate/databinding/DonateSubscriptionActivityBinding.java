/*
 * Gives typed access to the views of the donate_subscription_activity layout. The inflate
 * overloads create the layout and pass its root to bind, which looks up all thirteen child views
 * by ID and builds the binding only when none is absent. The first absent view, in bind's lookup
 * order, ends the process with an exception carrying its resource name.
 */
package app.donate.databinding;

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

import pl.lorletix.features.donate.R;

/**
 * Every field is assigned once in the constructor and is non-null, because bind rejects the root
 * before construction if any lookup returns null.
 */
public final class DonateSubscriptionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout cancelSubButton;

  @NonNull
  public final TextView chosenSubscription;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView coffeeIcon;

  @NonNull
  public final LinearLayout coffeeLayout;

  @NonNull
  public final ImageView driver;

  @NonNull
  public final ImageView driverBackground;

  @NonNull
  public final TextView nextPaymentDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subscriptionActive;

  @NonNull
  public final TextView subscriptionMessage;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Private, so instances come only from bind, which supplies the root and the checked views in
   * this parameter order.
   */
  private DonateSubscriptionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull RelativeLayout cancelSubButton,
      @NonNull TextView chosenSubscription, @NonNull ImageView closeButton,
      @NonNull ImageView coffeeIcon, @NonNull LinearLayout coffeeLayout, @NonNull ImageView driver,
      @NonNull ImageView driverBackground, @NonNull TextView nextPaymentDate,
      @NonNull TextView price, @NonNull TextView subscriptionActive,
      @NonNull TextView subscriptionMessage, @NonNull TextView subscriptionTitle) {
    this.rootView = rootView;
    this.background = background;
    this.cancelSubButton = cancelSubButton;
    this.chosenSubscription = chosenSubscription;
    this.closeButton = closeButton;
    this.coffeeIcon = coffeeIcon;
    this.coffeeLayout = coffeeLayout;
    this.driver = driver;
    this.driverBackground = driverBackground;
    this.nextPaymentDate = nextPaymentDate;
    this.price = price;
    this.subscriptionActive = subscriptionActive;
    this.subscriptionMessage = subscriptionMessage;
    this.subscriptionTitle = subscriptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the returned root is
   * detached.
   */
  @NonNull
  public static DonateSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which is what bind needs; parent,
    // if given, only provides layout parameters at this point.
    View root = inflater.inflate(R.layout.donate_subscription_activity, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, but the final cast requires the view itself to
   * be a RelativeLayout.
   */
  @NonNull
  public static DonateSubscriptionActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Storing the ID first means a break leaves id pointing at the view that was not found,
      // which the code after the block reports.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancelSubButton;
      RelativeLayout cancelSubButton = rootView.findViewById(id);
      if (cancelSubButton == null) {
        break missingId;
      }

      id = R.id.chosenSubscription;
      TextView chosenSubscription = rootView.findViewById(id);
      if (chosenSubscription == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coffeeIcon;
      ImageView coffeeIcon = rootView.findViewById(id);
      if (coffeeIcon == null) {
        break missingId;
      }

      id = R.id.coffeeLayout;
      LinearLayout coffeeLayout = rootView.findViewById(id);
      if (coffeeLayout == null) {
        break missingId;
      }

      id = R.id.driver;
      ImageView driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.driverBackground;
      ImageView driverBackground = rootView.findViewById(id);
      if (driverBackground == null) {
        break missingId;
      }

      id = R.id.nextPaymentDate;
      TextView nextPaymentDate = rootView.findViewById(id);
      if (nextPaymentDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.subscriptionActive;
      TextView subscriptionActive = rootView.findViewById(id);
      if (subscriptionActive == null) {
        break missingId;
      }

      id = R.id.subscriptionMessage;
      TextView subscriptionMessage = rootView.findViewById(id);
      if (subscriptionMessage == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned views; the cast of the root can still throw
      // ClassCastException.
      return new DonateSubscriptionActivityBinding((RelativeLayout) rootView, background,
          cancelSubButton, chosenSubscription, closeButton, coffeeIcon, coffeeLayout, driver,
          driverBackground, nextPaymentDate, price, subscriptionActive, subscriptionMessage,
          subscriptionTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
