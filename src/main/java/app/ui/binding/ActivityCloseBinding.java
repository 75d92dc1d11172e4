/*
 * Binds the views of the activity_close layout into one object of typed references, so callers
 * reach them without their own lookups. Callers either call inflate, which builds the view tree
 * and hands its root to bind, or pass an already inflated root straight to bind. bind looks up
 * twenty-one views by ID in a fixed order and uses the root itself as the main layout. It then
 * gives the root and the twenty-two view references to the private constructor. Every field is
 * final, so the references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsCardView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityCloseBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot; it is the same object as
   * destinationMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind only constructs after every
   * lookup found a view, so none of them is null on a returned binding.
   */
  @NonNull
  public final AnalyticsCardView closeApp;

  @NonNull
  public final TextView closeAppCloseText;

  @NonNull
  public final MaterialCardView closeAppCoffeeContainer;

  @NonNull
  public final ImageView closeAppCoffeeIcon;

  @NonNull
  public final ImageView closeAppMinimizeIcon;

  @NonNull
  public final TextView closeAppMinimizeText;

  @NonNull
  public final ImageView closeAppReturn;

  @NonNull
  public final TextView closeAppReturnText;

  @NonNull
  public final CheckBox closeAutoCheckBox;

  @NonNull
  public final LinearLayout closeButtonsLayout;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AnalyticsCardView closeMinimize;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout destinationMainLayout;

  @NonNull
  public final RelativeLayout minimizeLayout;

  @NonNull
  public final RelativeLayout returnLayout;

  @NonNull
  public final RelativeLayout thTravelStatisticCoffeeContainer;

  @NonNull
  public final RelativeLayout thTravelStatisticCoffeeContainer1;

  @NonNull
  public final RelativeLayout thTravelStatisticCoffeeContainer2;

  @NonNull
  public final TextView thPrireNorLikeLabel1;

  @NonNull
  public final TextView thPrireNorLikeLabel2;

  @NonNull
  public final TextView thPrireNorLikeLabel3;

  @NonNull
  public final TextView thPrireNorLikeLabel4;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed the null checks there.
   */
  private ActivityCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsCardView closeApp, @NonNull TextView closeAppCloseText,
      @NonNull MaterialCardView closeAppCoffeeContainer, @NonNull ImageView closeAppCoffeeIcon,
      @NonNull ImageView closeAppMinimizeIcon, @NonNull TextView closeAppMinimizeText,
      @NonNull ImageView closeAppReturn, @NonNull TextView closeAppReturnText,
      @NonNull CheckBox closeAutoCheckBox, @NonNull LinearLayout closeButtonsLayout,
      @NonNull RelativeLayout closeLayout, @NonNull AnalyticsCardView closeMinimize,
      @NonNull RelativeLayout destinationMainLayout, @NonNull RelativeLayout minimizeLayout,
      @NonNull RelativeLayout returnLayout, @NonNull RelativeLayout thTravelStatisticCoffeeContainer,
      @NonNull RelativeLayout thTravelStatisticCoffeeContainer1,
      @NonNull RelativeLayout thTravelStatisticCoffeeContainer2,
      @NonNull TextView thPrireNorLikeLabel1, @NonNull TextView thPrireNorLikeLabel2,
      @NonNull TextView thPrireNorLikeLabel3, @NonNull TextView thPrireNorLikeLabel4) {
    this.rootView = rootView;
    this.closeApp = closeApp;
    this.closeAppCloseText = closeAppCloseText;
    this.closeAppCoffeeContainer = closeAppCoffeeContainer;
    this.closeAppCoffeeIcon = closeAppCoffeeIcon;
    this.closeAppMinimizeIcon = closeAppMinimizeIcon;
    this.closeAppMinimizeText = closeAppMinimizeText;
    this.closeAppReturn = closeAppReturn;
    this.closeAppReturnText = closeAppReturnText;
    this.closeAutoCheckBox = closeAutoCheckBox;
    this.closeButtonsLayout = closeButtonsLayout;
    this.closeLayout = closeLayout;
    this.closeMinimize = closeMinimize;
    this.destinationMainLayout = destinationMainLayout;
    this.minimizeLayout = minimizeLayout;
    this.returnLayout = returnLayout;
    this.thTravelStatisticCoffeeContainer = thTravelStatisticCoffeeContainer;
    this.thTravelStatisticCoffeeContainer1 = thTravelStatisticCoffeeContainer1;
    this.thTravelStatisticCoffeeContainer2 = thTravelStatisticCoffeeContainer2;
    this.thPrireNorLikeLabel1 = thPrireNorLikeLabel1;
    this.thPrireNorLikeLabel2 = thPrireNorLikeLabel2;
    this.thPrireNorLikeLabel3 = thPrireNorLikeLabel3;
    this.thPrireNorLikeLabel4 = thPrireNorLikeLabel4;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout because bind already cast it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false and the root is attached by hand
   * afterwards, so the view it returns is the layout's own root and can go straight into bind.
   * Passing parent still lets the inflater build layout parameters from it. When attachToParent is
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in a fixed order, and that order decides which ID the error names. For example,
   * if both close_minimize and return_layout are absent, the message names close_minimize, because
   * its check comes first and ends the block.
   */
  @NonNull
  public static ActivityCloseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it naming the view that was
    // not found. The block only ends normally by returning a binding.
    missingId: {
      // findViewById searches the root and its whole subtree, so these views may sit at any depth
      // and need not be direct children.
      id = R.id.close_app;
      AnalyticsCardView closeApp = rootView.findViewById(id);
      if (closeApp == null) {
        break missingId;
      }

      id = R.id.closeAppCloseText;
      TextView closeAppCloseText = rootView.findViewById(id);
      if (closeAppCloseText == null) {
        break missingId;
      }

      id = R.id.closeAppCoffeeContainer;
      MaterialCardView closeAppCoffeeContainer = rootView.findViewById(id);
      if (closeAppCoffeeContainer == null) {
        break missingId;
      }

      id = R.id.closeAppCoffeeIcon;
      ImageView closeAppCoffeeIcon = rootView.findViewById(id);
      if (closeAppCoffeeIcon == null) {
        break missingId;
      }

      id = R.id.closeAppMinimizeIcon;
      ImageView closeAppMinimizeIcon = rootView.findViewById(id);
      if (closeAppMinimizeIcon == null) {
        break missingId;
      }

      id = R.id.closeAppMinimizeText;
      TextView closeAppMinimizeText = rootView.findViewById(id);
      if (closeAppMinimizeText == null) {
        break missingId;
      }

      id = R.id.close_app_return;
      ImageView closeAppReturn = rootView.findViewById(id);
      if (closeAppReturn == null) {
        break missingId;
      }

      id = R.id.close_app_return_text;
      TextView closeAppReturnText = rootView.findViewById(id);
      if (closeAppReturnText == null) {
        break missingId;
      }

      id = R.id.close_auto_check_box;
      CheckBox closeAutoCheckBox = rootView.findViewById(id);
      if (closeAutoCheckBox == null) {
        break missingId;
      }

      id = R.id.close_buttons_layout;
      LinearLayout closeButtonsLayout = rootView.findViewById(id);
      if (closeButtonsLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_minimize;
      AnalyticsCardView closeMinimize = rootView.findViewById(id);
      if (closeMinimize == null) {
        break missingId;
      }

      // The main layout is the root view itself.
      RelativeLayout destinationMainLayout = (RelativeLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a RelativeLayout
      // therefore fails with ClassCastException there, even when views checked later, such as
      // minimize_layout, are also missing.
      id = R.id.minimize_layout;
      RelativeLayout minimizeLayout = rootView.findViewById(id);
      if (minimizeLayout == null) {
        break missingId;
      }

      id = R.id.return_layout;
      RelativeLayout returnLayout = rootView.findViewById(id);
      if (returnLayout == null) {
        break missingId;
      }

      // Each of the three containers has its own ID and is required on its own; one missing
      // container stops the binding.
      id = R.id.th_travelStatisticCoffeeContainer;
      RelativeLayout thTravelStatisticCoffeeContainer = rootView.findViewById(id);
      if (thTravelStatisticCoffeeContainer == null) {
        break missingId;
      }

      id = R.id.th_travelStatisticCoffeeContainer1;
      RelativeLayout thTravelStatisticCoffeeContainer1 = rootView.findViewById(id);
      if (thTravelStatisticCoffeeContainer1 == null) {
        break missingId;
      }

      id = R.id.th_travelStatisticCoffeeContainer2;
      RelativeLayout thTravelStatisticCoffeeContainer2 = rootView.findViewById(id);
      if (thTravelStatisticCoffeeContainer2 == null) {
        break missingId;
      }

      // The four labels are checked in order 1 to 4, so if labels 2 and 4 are both absent, the
      // error names th_prireNorLikeLabel2.
      id = R.id.th_prireNorLikeLabel1;
      TextView thPrireNorLikeLabel1 = rootView.findViewById(id);
      if (thPrireNorLikeLabel1 == null) {
        break missingId;
      }

      id = R.id.th_prireNorLikeLabel2;
      TextView thPrireNorLikeLabel2 = rootView.findViewById(id);
      if (thPrireNorLikeLabel2 == null) {
        break missingId;
      }

      id = R.id.th_prireNorLikeLabel3;
      TextView thPrireNorLikeLabel3 = rootView.findViewById(id);
      if (thPrireNorLikeLabel3 == null) {
        break missingId;
      }

      id = R.id.th_prireNorLikeLabel4;
      TextView thPrireNorLikeLabel4 = rootView.findViewById(id);
      if (thPrireNorLikeLabel4 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found a view. The root is cast again here, and
      // this cannot fail because the same cast already succeeded for destinationMainLayout.
      return new ActivityCloseBinding((RelativeLayout) rootView, closeApp, closeAppCloseText,
          closeAppCoffeeContainer, closeAppCoffeeIcon, closeAppMinimizeIcon, closeAppMinimizeText,
          closeAppReturn, closeAppReturnText, closeAutoCheckBox, closeButtonsLayout, closeLayout,
          closeMinimize, destinationMainLayout, minimizeLayout, returnLayout,
          thTravelStatisticCoffeeContainer, thTravelStatisticCoffeeContainer1,
          thTravelStatisticCoffeeContainer2, thPrireNorLikeLabel1, thPrireNorLikeLabel2,
          thPrireNorLikeLabel3, thPrireNorLikeLabel4);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // that ID into its full name in the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
