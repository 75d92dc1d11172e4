/*
 * Binds the quiz screen layout: a ConstraintLayout root holding a FrameLayout container, a
 * LinearLayout start background and an androidx Toolbar, all required. The inflate overloads
 * inflate the layout, optionally attach it to parent, and pass the root to bind. bind checks the
 * three ids in order and throws a NullPointerException naming the first one missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class QuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout quizContainer;

  @NonNull
  public final LinearLayout quizStartBackground;

  /**
   * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar with the same id
   * would fail the cast when it is looked up.
   */
  @NonNull
  public final Toolbar toolbar;

  private QuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout quizContainer,
      @NonNull LinearLayout quizStartBackground, @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.quizContainer = quizContainer;
    this.quizStartBackground = quizStartBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams here. If attachToParent is true with a null parent, the
    // call throws at addView.
    View root = inflater.inflate(R.layout.activity_evlanor_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.evlanor_quiz_container;
      FrameLayout quizContainer = rootView.findViewById(id);
      if (quizContainer == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_start_background;
      LinearLayout quizStartBackground = rootView.findViewById(id);
      if (quizStartBackground == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when both quiz views are present.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout. This cast is the last check before the
      // binding is built.
      return new QuizBinding((ConstraintLayout) rootView, quizContainer,
          quizStartBackground, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
