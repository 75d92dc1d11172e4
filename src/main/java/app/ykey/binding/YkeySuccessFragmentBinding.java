/*
 * Binds fragment_ykey_success: a RelativeLayout root with a single required closeAppBtn button.
 * inflate() builds the tree and hands it to bind(). bind() returns a binding only when that button
 * is found and otherwise throws, naming its id.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class YkeySuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeAppBtn;

  private YkeySuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeAppBtn) {
    this.rootView = rootView;
    this.closeAppBtn = closeAppBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YkeySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no resolved layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YkeySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ykey_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YkeySuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits to the error path only when closeAppBtn is absent,
    // leaving id set to R.id.closeAppBtn.
    missingId: {
      id = R.id.closeAppBtn;
      Button closeAppBtn = rootView.findViewById(id);
      if (closeAppBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new YkeySuccessFragmentBinding((RelativeLayout) rootView, closeAppBtn);
    }
    // Resolves the id to its resource name so the exception states which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
