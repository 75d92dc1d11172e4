/*
 * Binds the access-lock layout, whose RelativeLayout root holds a title, a body text and a close
 * button. Either inflate variant creates the layout and passes its root to bind. bind can also be
 * called on a view inflated elsewhere, and it throws if any of the three views is missing.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentAccesslockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView title;

  private FragmentAccesslockBinding(@NonNull RelativeLayout rootView, @NonNull TextView body,
      @NonNull Button closeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccesslockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccesslockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // parent; bind's RelativeLayout cast depends on that. A non-null parent still lets the
    // inflater build layout params. When attachToParent is true, the add below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_accesslock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccesslockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the code after the block can name the first view that was
      // missing.
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new FragmentAccesslockBinding((RelativeLayout) rootView, body, closeButton, title);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
