/*
 * Wraps the radio_feedback_loader layout and exposes only its ConstraintLayout root, with no child
 * views. inflate creates it detached and adds it to the parent when asked. bind checks the root
 * for null and casts it.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioFeedbackLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RadioFeedbackLoaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFeedbackLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFeedbackLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_feedback_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFeedbackLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only validation; a root that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RadioFeedbackLoaderBinding((ConstraintLayout) rootView);
  }
}
