/*
 * Binds the quiz certificate screen, a ConstraintLayout with an image, header, subheader,
 * description and a MaterialButton, to typed references. The inflate overloads inflate the layout
 * and defer to bind, which is also usable on an already inflated root. bind checks the five
 * children in a fixed order and throws naming the first one missing, so a holder only exists when
 * all five are present. Field names are shorter than the layout IDs they come from; for example
 * actionButton is found under R.id.quizCertificateActionButton.
 */
package app.quiz.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.quiz.R;

public final class QuizCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subHeader;

  private QuizCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView description,
      @NonNull TextView header, @NonNull ImageView image, @NonNull TextView subHeader) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.header = header;
    this.image = image;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added here, so parent
    // cannot be null in that case.
    View root = inflater.inflate(R.layout.fragment_quiz_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the first null result breaks out with that view's
    // ID; if only the header is missing, the action button and description are found and the error
    // names R.id.quizCertificateHeader.
    missingId: {
      id = R.id.quizCertificateActionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.quizCertificateDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.quizCertificateHeader;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.quizCertificateImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.quizCertificateSubHeader;
      TextView subHeader = rootView.findViewById(id);
      if (subHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new QuizCertificateBinding((ConstraintLayout) rootView, actionButton, description,
          header, image, subHeader);
    }
    // Reached only by a break, with id set to the missing view; its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
