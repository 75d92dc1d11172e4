/*
 * Binds fragment_yu_not_finished_buy, a LinearLayout with two buttons whose ids are
 * no_thank_button and yes_button. bind checks them in that order and builds the binding only when
 * both exist.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuNotFinishedBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noThankButton;

  @NonNull
  public final Button yesButton;

  private YuNotFinishedBuyBinding(@NonNull LinearLayout rootView, @NonNull Button noThankButton,
      @NonNull Button yesButton) {
    this.rootView = rootView;
    this.noThankButton = noThankButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuNotFinishedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuNotFinishedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root; addView below attaches it
    // only on request.
    View root = inflater.inflate(R.layout.fragment_yu_not_finished_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuNotFinishedBuyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if both buttons are missing the exception names no_thank_button.
      id = R.id.no_thank_button;
      Button noThankButton = rootView.findViewById(id);
      if (noThankButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException instead of the
      // missing-id error.
      return new YuNotFinishedBuyBinding((LinearLayout) rootView, noThankButton, yesButton);
    }
    // E.g. if only yes_button is missing, id holds that id and its full resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
