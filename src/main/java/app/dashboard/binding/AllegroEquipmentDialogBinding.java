/*
 * Holds typed references to the views of the dialog_allegro_equipment layout: a RelativeLayout
 * root with a title text, OK and cancel texts, and a scrolling item container. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * creates the binding only when every lookup succeeds. Callers get the view to show from getRoot.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AllegroEquipmentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView cancelButton;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ScrollView itemsScroll;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView titleText;

  private AllegroEquipmentDialogBinding(@NonNull RelativeLayout root,
      @NonNull TextView cancelButton, @NonNull RelativeLayout dialogContainer,
      @NonNull LinearLayout itemsContainer, @NonNull ScrollView itemsScroll,
      @NonNull TextView okButton, @NonNull TextView titleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.dialogContainer = dialogContainer;
    this.itemsContainer = itemsContainer;
    this.itemsScroll = itemsScroll;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllegroEquipmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroEquipmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent is passed only so layout parameters come from
    // it, and attaching is done by hand below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_allegro_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroEquipmentDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after cancelButton has been found.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = rootView.findViewById(id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.itemsScroll;
      ScrollView itemsScroll = rootView.findViewById(id);
      if (itemsScroll == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AllegroEquipmentDialogBinding((RelativeLayout) rootView, cancelButton,
          dialogContainer, itemsContainer, itemsScroll, okButton, titleText);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, a layout without itemsScroll gives a message ending in
    // package:id/itemsScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
