/*
 * Gives typed access to the views of one layout: nine required children, one optional
 * LinearLayout, and the root. inflate builds the tree and passes it to bind, which looks up the
 * children by id in a fixed order. Binding stops at the first required child that is absent and
 * throws an exception naming that id's resource. The root also serves as navigationContainer, so
 * getRoot() and that field refer to the same view.
 */
package app.ui.binding;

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
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class NavigateBottomBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView delayValue;

  @NonNull
  public final ImageView difficultiesIcon;

  @NonNull
  public final TextView distanceText;

  /**
   * Nullable because bind looks it up without the missing-view check; it stays null when the
   * inflated layout has no view with that id.
   */
  @Nullable
  public final LinearLayout naviContainer;

  @NonNull
  public final View navigateButton;

  @NonNull
  public final View navigationContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout trafficDelayContainer;

  @NonNull
  public final View trafficDivider;

  private NavigateBottomBinding(@NonNull View root, @NonNull TextView amountText,
      @NonNull TextView delayText, @NonNull TextView delayValue,
      @NonNull ImageView difficultiesIcon, @NonNull TextView distanceText,
      @Nullable LinearLayout naviContainer, @NonNull View navigateButton,
      @NonNull View navigationContainer, @NonNull TextView timeText,
      @NonNull RelativeLayout trafficDelayContainer, @NonNull View trafficDivider) {
    this.root = root;
    this.amountText = amountText;
    this.delayText = delayText;
    this.delayValue = delayValue;
    this.difficultiesIcon = difficultiesIcon;
    this.distanceText = distanceText;
    this.naviContainer = naviContainer;
    this.navigateButton = navigateButton;
    this.navigationContainer = navigationContainer;
    this.timeText = timeText;
    this.trafficDelayContainer = trafficDelayContainer;
    this.trafficDivider = trafficDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NavigateBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added under attachToParent, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigate_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateBottomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This text view field is filled from the id named amount, not one matching the field name.
      id = R.id.amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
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

      id = R.id.difficultiesIcon;
      ImageView difficultiesIcon = rootView.findViewById(id);
      if (difficultiesIcon == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      // There is no id assignment or break here, so an absent naviContainer neither fails binding
      // nor changes which id a later failure reports.
      LinearLayout naviContainer = rootView.findViewById(R.id.naviContainer);

      id = R.id.navigateButton;
      View navigateButton = rootView.findViewById(id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.trafficDelayContainer;
      RelativeLayout trafficDelayContainer = rootView.findViewById(id);
      if (trafficDelayContainer == null) {
        break missingId;
      }

      id = R.id.trafficDivider;
      View trafficDivider = rootView.findViewById(id);
      if (trafficDivider == null) {
        break missingId;
      }

      // rootView fills both root and navigationContainer; the root is not cast, so any View type
      // is accepted.
      return new NavigateBottomBinding(rootView, amountText, delayText, delayValue, difficultiesIcon,
          distanceText, naviContainer, navigateButton, rootView, timeText, trafficDelayContainer,
          trafficDivider);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the missing
    // view. For example, if timeText is absent, id still holds R.id.timeText here because every
    // earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
