/*
 * Wraps the fragment_evlanor_quiz_welcome layout and exposes an action button, a text view and a
 * linear layout as final fields. inflate builds the tree and passes it to bind, which checks the
 * three children in order and builds the binding only when all are present.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class QuizWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button quizActionButton;

  @NonNull
  public final TextView quizCoffeeLeft;

  @NonNull
  public final LinearLayout quizCoffeeLeftLayout;

  private QuizWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button quizActionButton, @NonNull TextView quizCoffeeLeft,
      @NonNull LinearLayout quizCoffeeLeftLayout) {
    this.root = rootView;
    this.quizActionButton = quizActionButton;
    this.quizCoffeeLeft = quizCoffeeLeft;
    this.quizCoffeeLeftLayout = quizCoffeeLeftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuizWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout params, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type.
    // Attaching stays with the addView call, so bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_evlanor_quiz_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The field names drop the evlanor_ prefix of the IDs, so error messages name IDs that
      // differ from the fields.
      id = R.id.evlanor_quiz_action_button;
      Button quizActionButton = rootView.findViewById(id);
      if (quizActionButton == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_coffee_left;
      TextView quizCoffeeLeft = rootView.findViewById(id);
      if (quizCoffeeLeft == null) {
        break missingId;
      }

      id = R.id.evlanor_quiz_coffee_left_layout;
      LinearLayout quizCoffeeLeftLayout = rootView.findViewById(id);
      if (quizCoffeeLeftLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed.
      return new QuizWelcomeBinding((LinearLayout) rootView, quizActionButton,
          quizCoffeeLeft, quizCoffeeLeftLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
