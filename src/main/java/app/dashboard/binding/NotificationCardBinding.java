/*
 * Binds the notification_card layout: a FrameLayout root, which is also exposed as container, plus
 * a separator, moreNotificationsButton, and a notification block with title, description and icon.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves five ids in
 * order and either builds the binding or throws naming the first absent id.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NotificationCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class under bottomSeparator is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bottomSeparator;

  /**
   * The same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout moreNotificationsButton;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationTitle;

  private NotificationCardBinding(@NonNull FrameLayout rootView, @NonNull View bottomSeparator,
      @NonNull FrameLayout container, @NonNull RelativeLayout moreNotificationsButton,
      @NonNull RelativeLayout notificationContainer, @NonNull TextView notificationDescription,
      @NonNull ImageView notificationIcon, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.container = container;
    this.moreNotificationsButton = moreNotificationsButton;
    this.notificationContainer = notificationContainer;
    this.notificationDescription = notificationDescription;
    this.notificationIcon = notificationIcon;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the card's FrameLayout rather than the parent;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.notification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in field order; with notification_icon and notification_title both
   * absent, the message names notification_icon.
   */
  @NonNull
  public static NotificationCardBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Cast after bottomSeparator was found, so a root that is not a FrameLayout throws
      // ClassCastException only once that first lookup has succeeded. No id is set for this step,
      // so the root never appears in the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.moreNotificationsButton;
      RelativeLayout moreNotificationsButton = rootView.findViewById(id);
      if (moreNotificationsButton == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = rootView.findViewById(id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notification_description;
      TextView notificationDescription = rootView.findViewById(id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new NotificationCardBinding((FrameLayout) rootView, bottomSeparator, container,
          moreNotificationsButton, notificationContainer, notificationDescription,
          notificationIcon, notificationTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
