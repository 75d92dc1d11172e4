/*
 * Binds dialog_jalmevio_dealer, whose root is a RelativeLayout, to three buttons, a RelativeLayout
 * named progress and two text views. The inflate overloads lead into bind, which builds the holder
 * only after every lookup succeeds and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Holds the views of dialog_jalmevio_dealer. All six are required, so a layout variant lacking any
 * one of them cannot be bound.
 */
public final class JalmevioDealerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkOffersButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button leadButton;

  /**
   * Typed as a RelativeLayout rather than a ProgressBar, so the view with this ID in the layout
   * must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private JalmevioDealerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkOffersButton, @NonNull Button closeButton, @NonNull Button leadButton,
      @NonNull RelativeLayout progress, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkOffersButton = checkOffersButton;
    this.closeButton = closeButton;
    this.leadButton = leadButton;
    this.progress = progress;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalmevioDealerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalmevioDealerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated root itself;
    // inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_jalmevio_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalmevioDealerDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Lookups follow the constructor's parameter order and check_offers_button is tried first, so
    // a layout missing both it and titleText reports check_offers_button.
    missingId: {
      id = R.id.check_offers_button;
      Button checkOffersButton = rootView.findViewById(id);
      if (checkOffersButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lead_button;
      Button leadButton = rootView.findViewById(id);
      if (leadButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views; the cast still requires the root to
      // be a RelativeLayout.
      return new JalmevioDealerDialogBinding((RelativeLayout) rootView, checkOffersButton,
          closeButton, leadButton, progress, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
