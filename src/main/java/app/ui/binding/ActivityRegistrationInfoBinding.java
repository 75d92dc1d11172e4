/*
 * Binds the two views of the activity_registration_info layout, a Button and a RelativeLayout, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks both views up
 * by ID and throws, naming the first one that is absent; otherwise it hands them with the root to
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityRegistrationInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RelativeLayout nextLayout;

  private ActivityRegistrationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button nextButton, @NonNull RelativeLayout nextLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextLayout = nextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind always receives the layout root. When attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The button is looked up before the layout, so if both are missing the error names
    // registered_benefit_next_btn.
    missingId: {
      id = R.id.registered_benefit_next_btn;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.registered_benefit_next_layout;
      RelativeLayout nextLayout = rootView.findViewById(id);
      if (nextLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though both lookups succeeded.
      return new ActivityRegistrationInfoBinding((RelativeLayout) rootView, nextButton, nextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
