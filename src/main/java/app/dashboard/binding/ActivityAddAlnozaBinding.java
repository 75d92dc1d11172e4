/*
 * Gives typed access to the views of activity_add_alnoza as a single ViewBinding. inflate builds
 * the view tree and passes its root to bind, which finds each required child by id, casts the root
 * and fills the final fields. bind can also be called directly on a tree inflated elsewhere. Once
 * an instance exists its fields never change, and a missing child stops bind with a
 * NullPointerException.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Typed references into activity_add_alnoza. The root must be a RelativeLayout, and all five child
 * views are required.
 */
public final class ActivityAddAlnozaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final TextInputEditText cardEditText;

  @NonNull
  public final TextInputLayout cardInputLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionText;

  private ActivityAddAlnozaBinding(@NonNull RelativeLayout rootView, @NonNull Button addCardButton,
      @NonNull TextInputEditText cardEditText, @NonNull TextInputLayout cardInputLayout,
      @NonNull ImageView closeButton, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.cardEditText = cardEditText;
    this.cardInputLayout = cardInputLayout;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAlnozaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAlnozaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent, if any, only supplies layout params and
    // root stays the layout's own top view, which inflate would not return if it attached.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_alnoza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAlnozaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If
    // cardEditText is absent, for example, the message ends in a name of the form
    // package:id/cardEditText.
    missingId: {
      id = R.id.addCardButton;
      Button addCardButton = rootView.findViewById(id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.cardEditText;
      TextInputEditText cardEditText = rootView.findViewById(id);
      if (cardEditText == null) {
        break missingId;
      }

      id = R.id.cardInputLayout;
      TextInputLayout cardInputLayout = rootView.findViewById(id);
      if (cardInputLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAddAlnozaBinding((RelativeLayout) rootView, addCardButton, cardEditText,
          cardInputLayout, closeButton, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
