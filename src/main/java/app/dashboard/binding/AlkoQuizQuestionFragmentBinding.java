/*
 * Inflates the fragment_alko_quiz_question layout, or takes a view that is already inflated, and
 * exposes its root RelativeLayout, two CardView buttons and two TextViews as typed final fields.
 * Both inflate overloads end in bind. bind looks up each child by ID and either builds the holder
 * or throws with the name of the first missing ID, so a holder never carries a null field.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AlkoQuizQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView noButton;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final CardView yesButton;

  private AlkoQuizQuestionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView noButton, @NonNull TextView questionNumber, @NonNull TextView questionText,
      @NonNull CardView yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlkoQuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlkoQuizQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // attaching happens only on the next line, so a true attachToParent with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alko_quiz_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlkoQuizQuestionFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.noButton;
      CardView noButton = (CardView) rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      // The field questionNumber is filled from the view whose ID is questionNumberText, not
      // questionNumber.
      id = R.id.questionNumberText;
      TextView questionNumber = (TextView) rootView.findViewById(id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = (TextView) rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.yesButton;
      CardView yesButton = (CardView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AlkoQuizQuestionFragmentBinding((RelativeLayout) rootView, noButton,
          questionNumber, questionText, yesButton);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/yesButton
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
