/*
 * Binds the quiz screen shown without a certificate, a ConstraintLayout with a title, an image, a
 * description and a try-again MaterialButton, to typed references. The inflate overloads inflate
 * the layout and then call bind, which also accepts a root inflated elsewhere. bind checks the
 * four children in a fixed order and throws naming the first one missing, so the holder only
 * exists when every view is present. Field names drop the layout IDs' shared prefix, such as
 * descText for R.id.quizNoCertificateDescText.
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

public final class QuizNoCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton tryAgainButton;

  private QuizNoCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descText, @NonNull ImageView image, @NonNull TextView title,
      @NonNull MaterialButton tryAgainButton) {
    this.rootView = rootView;
    this.descText = descText;
    this.image = image;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizNoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizNoCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_no_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizNoCertificateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if the title is missing the block exits after the
    // description and image are found, with id equal to R.id.quizNoCertificateTitle.
    missingId: {
      id = R.id.quizNoCertificateDescText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.quizNoCertificateImage;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.quizNoCertificateTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.quizNoCertificateTryAgainButton;
      MaterialButton tryAgainButton = rootView.findViewById(id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so it must be the layout's root view.
      return new QuizNoCertificateBinding((ConstraintLayout) rootView, descText, image, title,
          tryAgainButton);
    }
    // Only a break reaches here, and the message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
