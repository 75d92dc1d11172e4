/*
 * Binds the quiz activity layout, a RelativeLayout root with a back button, a top bar and a
 * FrameLayout container, to typed references. The inflate overloads inflate the layout and pass
 * the result to bind; bind looks up the three views in a fixed order and either builds the holder
 * or throws naming the first one missing. The container is a FrameLayout, which suits swapping in
 * other content, but this holder only exposes it.
 */
package app.quiz.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.quiz.R;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout topBar;

  private ActivityQuizBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout container, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent only adds the view afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a failed lookup breaks out with the right ID; with
    // backButton present but container missing, the message names R.id.container.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout or the cast throws.
      return new ActivityQuizBinding((RelativeLayout) rootView, backButton, container, topBar);
    }
    // Only reached by a break; the resource name of id identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
