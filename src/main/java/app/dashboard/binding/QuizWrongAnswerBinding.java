/*
 * Binds dialog_evlanor_quiz_wrong_answer, a RelativeLayout root with three TextViews: a title, a
 * subtitle and quizOk. Both inflate overloads create the view detached, add it to a parent only
 * when asked, and pass it to bind. bind resolves the three texts and throws, naming the first one
 * it cannot find.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/** ViewBinding for the quiz wrong-answer dialog layout. */
public final class QuizWrongAnswerBinding implements ViewBinding {
  @NonNull private final RelativeLayout root;

  /**
   * Bound from the id evlanor_quiz_ok. The field name drops that prefix, so a missing-view message
   * for it shows the resource name, not quizOk.
   */
  @NonNull public final TextView quizOk;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  private QuizWrongAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView quizOk, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.quizOk = quizOk;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuizWrongAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizWrongAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the dialog layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_evlanor_quiz_wrong_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizWrongAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.evlanor_quiz_ok;
      TextView quizOk = rootView.findViewById(id);
      if (quizOk == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a RelativeLayout, even
      // when all three children were found.
      return new QuizWrongAnswerBinding((RelativeLayout) rootView, quizOk, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
