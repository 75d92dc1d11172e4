/*
 * Binds the quiz welcome screen, whose root is a NestedScrollView, to typed references for its
 * images, header, description, closing text, start button and an inner ConstraintLayout. The
 * inflate overloads inflate the layout and then defer to bind, which also works on a root inflated
 * elsewhere. bind looks up the eight children in a fixed order and throws naming the first one
 * missing, so the holder is only created when all eight exist. Several fields are named
 * differently from their IDs; logo, for example, comes from R.id.quizLogoPelnodexSvg, so search by
 * ID when editing the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.lorletix.features.quiz.R;

public final class QuizWelcomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mainWelcomeImage;

  @NonNull
  public final ImageView policeBadge;

  @NonNull
  public final MaterialButton startWelcomeButton;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final TextView welcomeGoodLuck;

  @NonNull
  public final TextView welcomeHeader;

  @NonNull
  public final ConstraintLayout layoutOnTop;

  private QuizWelcomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView logo,
      @NonNull ImageView mainWelcomeImage, @NonNull ImageView policeBadge,
      @NonNull MaterialButton startWelcomeButton, @NonNull TextView welcomeDescription,
      @NonNull TextView welcomeGoodLuck, @NonNull TextView welcomeHeader,
      @NonNull ConstraintLayout layoutOnTop) {
    this.rootView = rootView;
    this.logo = logo;
    this.mainWelcomeImage = mainWelcomeImage;
    this.policeBadge = policeBadge;
    this.startWelcomeButton = startWelcomeButton;
    this.welcomeDescription = welcomeDescription;
    this.welcomeGoodLuck = welcomeGoodLuck;
    this.welcomeHeader = welcomeHeader;
    this.layoutOnTop = layoutOnTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent then adds it here, so a null parent is only acceptable
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_quiz_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a null result exits with the right ID; if the start
    // button is missing, the three image lookups succeed and the error names
    // R.id.quizStartWelcomeButton.
    missingId: {
      id = R.id.quizLogoPelnodexSvg;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.quizMainWelcomeImage;
      ImageView mainWelcomeImage = rootView.findViewById(id);
      if (mainWelcomeImage == null) {
        break missingId;
      }

      id = R.id.quizPoliceBadge;
      ImageView policeBadge = rootView.findViewById(id);
      if (policeBadge == null) {
        break missingId;
      }

      id = R.id.quizStartWelcomeButton;
      MaterialButton startWelcomeButton = rootView.findViewById(id);
      if (startWelcomeButton == null) {
        break missingId;
      }

      id = R.id.quizWelcomeDescription;
      TextView welcomeDescription = rootView.findViewById(id);
      if (welcomeDescription == null) {
        break missingId;
      }

      id = R.id.quizWelcomeGoodLuck;
      TextView welcomeGoodLuck = rootView.findViewById(id);
      if (welcomeGoodLuck == null) {
        break missingId;
      }

      id = R.id.quizWelcomeHeader;
      TextView welcomeHeader = rootView.findViewById(id);
      if (welcomeHeader == null) {
        break missingId;
      }

      // The inner ConstraintLayout is checked last, so when several views are missing the error
      // names whichever comes first in this order.
      id = R.id.quizWelcomeLayoutOnTop;
      ConstraintLayout layoutOnTop = rootView.findViewById(id);
      if (layoutOnTop == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so passing any other view type throws
      // ClassCastException.
      return new QuizWelcomeBinding((NestedScrollView) rootView, logo, mainWelcomeImage,
          policeBadge, startWelcomeButton, welcomeDescription, welcomeGoodLuck, welcomeHeader,
          layoutOnTop);
    }
    // Only a break reaches here, with id naming the absent view; its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
