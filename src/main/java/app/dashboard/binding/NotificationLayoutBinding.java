/*
 * Wraps the notification_layout layout. Its RelativeLayout root holds an icons LinearLayout, a
 * "more" RelativeLayout with its counter TextView, a RecyclerView list, an empty-state TextView
 * and a heading TextView. inflate builds the tree and calls bind, which looks up all six children
 * in one fixed sequence and builds the holder only after every lookup succeeds. Field names differ
 * from IDs: for example, moreCounter comes from moreNotificationsCounter and list comes from
 * notificationList.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final TextView moreCounter;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView text;

  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout iconsContainer, @NonNull TextView moreCounter,
      @NonNull RelativeLayout moreLayout, @NonNull TextView emptyText, @NonNull RecyclerView list,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
    this.moreCounter = moreCounter;
    this.moreLayout = moreLayout;
    this.emptyText = emptyText;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; the view is added to parent by the
    // following addView when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    // The six lookups run in the order below. If, say, the third and fifth are both absent, the
    // exception names more_notifications_layout, because the break leaves the block before the
    // fifth lookup runs.
    missingId: {
      id = R.id.iconsContainer;
      LinearLayout iconsContainer = (LinearLayout) rootView.findViewById(id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.moreNotificationsCounter;
      TextView moreCounter = (TextView) rootView.findViewById(id);
      if (moreCounter == null) {
        break missingId;
      }

      id = R.id.more_notifications_layout;
      RelativeLayout moreLayout = (RelativeLayout) rootView.findViewById(id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.notificationEmptyText;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.notificationsText;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new NotificationLayoutBinding((RelativeLayout) rootView, iconsContainer, moreCounter,
          moreLayout, emptyText, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
