/*
 * Gives typed access to the quiz welcome layout: a LinearLayout root, a CardView begin button and
 * three TextViews. Both inflate methods end in bind, and bind also works on a view inflated
 * elsewhere. It finds each child once by id and throws if any is absent. The private constructor
 * sets the final fields, and bind calls it only after all four lookups succeed, so no field is
 * null.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AlkoQuizWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView beginButton;

  @NonNull
  public final TextView beginText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private AlkoQuizWelcomeBinding(@NonNull LinearLayout rootView, @NonNull CardView beginButton,
      @NonNull TextView beginText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.root = rootView;
    this.beginButton = beginButton;
    this.beginText = beginText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlkoQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlkoQuizWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, not the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_alko_quiz_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlkoQuizWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.beginButton;
      CardView beginButton = rootView.findViewById(id);
      if (beginButton == null) {
        break missingId;
      }

      id = R.id.beginText;
      TextView beginText = rootView.findViewById(id);
      if (beginText == null) {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new AlkoQuizWelcomeBinding((LinearLayout) rootView, beginButton, beginText,
          subtitleText, titleText);
    }
    // Only a break reaches this line, and id then names the missing view. For example, a missing
    // title gives a resource name ending in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
