/*
 * Wraps the dialog_alko_quiz layout in a typed holder: the inflate overloads build the view tree,
 * and bind looks up the one required child and stores it next to the root. Callers use either
 * inflate, or bind on an existing tree; both end in bind, so the same lookup and check apply.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class AlkoQuizDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView understandButton;

  private AlkoQuizDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView understandButton) {
    this.root = rootView;
    this.understandButton = understandButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlkoQuizDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the inflater returns the layout root itself; attaching happens
   * afterward through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AlkoQuizDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alko_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlkoQuizDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.understandButton;
      TextView understandButton = rootView.findViewById(id);
      if (understandButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type fails here with a
      // ClassCastException.
      return new AlkoQuizDialogBinding((LinearLayout) rootView, understandButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
