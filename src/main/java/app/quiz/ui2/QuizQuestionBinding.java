/*
 * Binds the single-choice quiz question layout to typed references: a scroll view, the question
 * text, a counter, a RadioGroup for the answers and a next button inside its own container. The
 * inflate overloads inflate the layout and hand the root to bind, which looks up all six children
 * in a fixed order. If any lookup fails, bind throws naming that view's resource, so a holder is
 * only built when all six are present. The nextButton field is typed as a TextView, so callers get
 * text and click handling but not button-specific APIs.
 */
package app.quiz.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.quiz.R;

public final class QuizQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroup answerRadioGroup;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RelativeLayout nextContainer;

  @NonNull
  public final TextView questionText;

  private QuizQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RadioGroup answerRadioGroup,
      @NonNull TextView counter, @NonNull TextView nextButton,
      @NonNull RelativeLayout nextContainer, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.answerRadioGroup = answerRadioGroup;
    this.counter = counter;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachToParent only controls adding it afterwards, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_quiz_one_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break carries the failing ID; for instance, a layout
    // missing the counter stops after the scroll view and radio group with id equal to
    // R.id.quizQuestionCounter.
    missingId: {
      id = R.id.quizOneQuestionScrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.quizQuestionAnswerRadioGroup;
      RadioGroup answerRadioGroup = rootView.findViewById(id);
      if (answerRadioGroup == null) {
        break missingId;
      }

      id = R.id.quizQuestionCounter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.quizQuestionNextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.quizQuestionNextContainer;
      RelativeLayout nextContainer = rootView.findViewById(id);
      if (nextContainer == null) {
        break missingId;
      }

      // Last check; once the question text is found, every required view has been located.
      id = R.id.quizQuestionText;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind must get the layout's root, not a nested
      // view.
      return new QuizQuestionBinding((ConstraintLayout) rootView, scrollView, answerRadioGroup,
          counter, nextButton, nextContainer, questionText);
    }
    // Reached only via a break; the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
