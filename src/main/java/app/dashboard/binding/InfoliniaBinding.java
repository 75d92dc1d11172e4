/*
 * Wraps the activity_yu_infolinia layout and exposes eight of its views as final fields: an image
 * view, three buttons, a phone input field, two layouts and a text view. inflate builds the tree
 * and hands it to bind, which looks up the views in a fixed order and stops at the first missing
 * one, naming its ID in the exception. Only a complete lookup reaches the private constructor, so
 * every field of an instance is non-null.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InfoliniaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button dialButton;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A RelativeLayout under the loading_progress_view ID. Its children are not bound here and must
   * be looked up through this view if needed.
   */
  @NonNull
  public final RelativeLayout loadingProgressView;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final Button sendNumberButton;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Bound from yu_infolinia_lub, not from an ID matching the field name, which matters when
   * searching the layout for it.
   */
  @NonNull
  public final TextView infoliniaLub;

  private InfoliniaBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button dialButton, @NonNull LinearLayout errorLayout,
      @NonNull RelativeLayout loadingProgressView, @NonNull TextInputEditText phoneInputText,
      @NonNull Button sendNumberButton, @NonNull Button tryAgainButton,
      @NonNull TextView infoliniaLub) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.dialButton = dialButton;
    this.errorLayout = errorLayout;
    this.loadingProgressView = loadingProgressView;
    this.phoneInputText = phoneInputText;
    this.sendNumberButton = sendNumberButton;
    this.tryAgainButton = tryAgainButton;
    this.infoliniaLub = infoliniaLub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InfoliniaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoliniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The explicit addView below does, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_yu_infolinia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoliniaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialButton;
      Button dialButton = rootView.findViewById(id);
      if (dialButton == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress_view;
      RelativeLayout loadingProgressView = rootView.findViewById(id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.phoneInputText;
      // findViewById is generic, so if the view under this ID is not a TextInputEditText, for
      // example a plain EditText, the assignment throws ClassCastException here.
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

      id = R.id.yu_infolinia_lub;
      TextView infoliniaLub = rootView.findViewById(id);
      if (infoliniaLub == null) {
        break missingId;
      }

      // The root must be a LinearLayout. That cast runs after all eight lookups, so a wrong root
      // type fails only once every child has been found.
      return new InfoliniaBinding((LinearLayout) rootView, closeButton, dialButton, errorLayout,
          loadingProgressView, phoneInputText, sendNumberButton, tryAgainButton, infoliniaLub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
