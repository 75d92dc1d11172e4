/*
 * Binds a quiz question layout: a question text and its number, a RadioGroup, two
 * AppCompatRadioButton answers, a next button, a logo, a LinearLayout named steps and three step
 * images. inflate creates the tree and optionally attaches it. bind then looks up all eleven
 * children and stores them through the private constructor, or throws naming the first ID not
 * found. Every child ID carries a common prefix that the field names drop, so searching the layout
 * for a field name will not find its ID.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentQuizQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Only two answer buttons are bound. The RadioGroup in answers is held as a separate reference
   * and is not derived from these fields.
   */
  @NonNull
  public final AppCompatRadioButton answer1;

  @NonNull
  public final AppCompatRadioButton answer2;

  @NonNull
  public final RadioGroup answers;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionNumber;

  /**
   * The three step images are bound as separate fields rather than a collection, so code that
   * marks progress must address each one by name.
   */
  @NonNull
  public final ImageView questionStep1;

  @NonNull
  public final ImageView questionStep2;

  @NonNull
  public final ImageView questionStep3;

  @NonNull
  public final LinearLayout steps;

  private FragmentQuizQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRadioButton answer1, @NonNull AppCompatRadioButton answer2,
      @NonNull RadioGroup answers, @NonNull ImageView logo, @NonNull TextView nextButton,
      @NonNull TextView question, @NonNull TextView questionNumber,
      @NonNull ImageView questionStep1, @NonNull ImageView questionStep2,
      @NonNull ImageView questionStep3, @NonNull LinearLayout steps) {
    this.root = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answers = answers;
    this.logo = logo;
    this.nextButton = nextButton;
    this.question = question;
    this.questionNumber = questionNumber;
    this.questionStep1 = questionStep1;
    this.questionStep2 = questionStep2;
    this.questionStep3 = questionStep3;
    this.steps = steps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class name. The parent argument only supplies
    // layout params, and the attach below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evlanor_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break reports the right view. For example,
    // if both answers and the RadioGroup exist but the logo does not, the error names the logo ID
    // and the seven lookups after it never run.
    missingId: {
      id = R.id.evlanor_quiz_answer1;
      AppCompatRadioButton answer1 = rootView.findViewById(id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_answer2;
      AppCompatRadioButton answer2 = rootView.findViewById(id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_answers;
      RadioGroup answers = rootView.findViewById(id);
      if (answers == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_next_button;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_question_number;
      TextView questionNumber = rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_question_step1;
      ImageView questionStep1 = rootView.findViewById(id);
      if (questionStep1 == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_question_step2;
      ImageView questionStep2 = rootView.findViewById(id);
      if (questionStep2 == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_question_step3;
      ImageView questionStep3 = rootView.findViewById(id);
      if (questionStep3 == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_steps;
      LinearLayout steps = rootView.findViewById(id);
      if (steps == null) {
        break missingId;
      }

      // A ClassCastException comes from here if the layout's top view is not a RelativeLayout.
      return new FragmentQuizQuestionBinding((RelativeLayout) rootView, answer1, answer2,
          answers, logo, nextButton, question, questionNumber, questionStep1, questionStep2,
          questionStep3, steps);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
