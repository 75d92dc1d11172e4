/*
 * Binds the quiz progress layout, whose only referenced view is its FrameLayout root, so the
 * holder exposes nothing beyond getRoot. The inflate overloads inflate and attach as requested,
 * then wrap the root through bind.
 */
package app.quiz.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import pl.lorletix.features.quiz.R;

public final class QuizProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private QuizProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent adds the view afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizProgressBinding bind(@NonNull View rootView) {
    // With no child views to look up there is no missing-ID path; the null check and the
    // FrameLayout cast are the only checks made on the root.
    Objects.requireNonNull(rootView, "rootView");
    return new QuizProgressBinding((FrameLayout) rootView);
  }
}
