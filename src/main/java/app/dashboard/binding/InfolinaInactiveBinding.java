/*
 * Binds a screen layout whose LinearLayout root holds a close button, an error layout, a loading
 * progress view, a phone input field, and send and try-again buttons. Both inflate overloads end
 * in bind. bind looks up all six views in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The resulting references are final and set once.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InfolinaInactiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RelativeLayout loadingProgressView;

  /**
   * TextInputEditText is an EditText subtype from the Material components library, so the usual
   * EditText text APIs apply to it.
   */
  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final Button sendNumberButton;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private, so the only way to get an instance is through bind, after all six views were found
   * non-null.
   */
  private InfolinaInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout errorLayout,
      @NonNull RelativeLayout loadingProgressView, @NonNull TextInputEditText phoneInputText,
      @NonNull Button sendNumberButton, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.loadingProgressView = loadingProgressView;
    this.phoneInputText = phoneInputText;
    this.sendNumberButton = sendNumberButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfolinaInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfolinaInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own LinearLayout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_yu_infolinia_inactive, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfolinaInactiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Six lookups run in this order; the first one that returns null ends the block, and the
      // views after it are not searched.
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      // The resource ID is snake_case while the field is camelCase, so search for
      // loading_progress_view when tracing this view in the layout.
      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.phoneInputText;
      TextInputEditText phoneInputText = rootView.findViewById(id);
      if (phoneInputText == null) {
        break missingId;
      }

      id = R.id.sendNumberButton;
      Button sendNumberButton = rootView.findViewById(id);
      if (sendNumberButton == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws a ClassCastException here after every lookup has
      // succeeded.
      return new InfolinaInactiveBinding((LinearLayout) rootView, closeButton, errorLayout,
          loadingProgressView, phoneInputText, sendNumberButton, tryAgainButton);
    }
    // id holds the ID from the failed lookup, e.g. R.id.sendNumberButton when the first four views
    // were found but that button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
