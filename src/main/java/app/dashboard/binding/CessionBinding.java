/*
 * Holds typed references to the views of the fragment_yu_cession layout: inflate builds the tree,
 * bind looks up the button and the linear layout by id, and getRoot returns the outer
 * RelativeLayout. The constructor is private, so instances come only through bind, and every field
 * is non-null once an object exists.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class CessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button addCessionButton;

  @NonNull
  public final LinearLayout container;

  private CessionBinding(@NonNull RelativeLayout root, @NonNull Button addCessionButton,
      @NonNull LinearLayout container) {
    this.root = root;
    this.addCessionButton = addCessionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout parameters but keeps the
    // inflated root as the value that bind receives. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_yu_cession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CessionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addCession;
      Button addCessionButton = rootView.findViewById(id);
      if (addCessionButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CessionBinding((RelativeLayout) rootView, addCessionButton, container);
    }
    // id still holds the lookup that failed, so if the button is absent the message names the
    // addCession entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
