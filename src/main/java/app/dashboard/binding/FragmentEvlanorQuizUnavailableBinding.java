/*
 * Binds a RelativeLayout-rooted screen to its single action button, exposed as actionButton.
 * inflate creates the layout, adds it to parent only when attachToParent is true, and passes the
 * root to bind, which throws, naming the button's id, if the button is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class FragmentEvlanorQuizUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  private FragmentEvlanorQuizUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull Button evlanorQuizActionButton) {
    this.rootView = rootView;
    this.actionButton = evlanorQuizActionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvlanorQuizUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvlanorQuizUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens on the next line, so the value
    // returned here is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_evlanor_quiz_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvlanorQuizUnavailableBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.evlanor_quiz_action_button;
      Button evlanorQuizActionButton = rootView.findViewById(id);
      if (evlanorQuizActionButton == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root fails this cast with ClassCastException.
      return new FragmentEvlanorQuizUnavailableBinding((RelativeLayout) rootView,
          evlanorQuizActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
