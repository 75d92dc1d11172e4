/*
 * Binds the item_day_hours layout, whose root must be a RelativeLayout, to two text views: one for
 * a day and one for its hours. inflate builds the tree and bind looks up both text views by id.
 * bind throws, naming the first missing one; otherwise it returns a binding with every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ItemDayHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView hoursText;

  private ItemDayHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView dayText, @NonNull TextView hoursText) {
    this.rootView = rootView;
    this.container = container;
    this.dayText = dayText;
    this.hoursText = hoursText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and bound. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_day_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayHoursBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // A cast, so no null check is needed. A root of another type throws ClassCastException
      // before any lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      // dayText is checked before hoursText, so if both are missing, the error names R.id.dayText.
      id = R.id.dayText;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = rootView.findViewById(id);
      if (hoursText == null) {
        break missingId;
      }

      return new ItemDayHoursBinding((RelativeLayout) rootView, container, dayText, hoursText);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
