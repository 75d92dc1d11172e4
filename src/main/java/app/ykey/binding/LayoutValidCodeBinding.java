/*
 * Binds layout_valid_code: a RelativeLayout root holding a CircleProgressView, the code text, a
 * CardView named copyToClipboard and a timer layout. bind() is used both after this class's own
 * inflate() and by YkeyCodeFragmentBinding on the view under its validCodeLayout id. Either way it
 * requires all four children and throws for the first one it cannot find. A returned binding
 * therefore never holds a null view.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;
import pl.lorletix.libraries.uicomponents.views.CircleProgressView;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class LayoutValidCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressView1;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final CardView copyToClipboard;

  @NonNull
  public final LinearLayout timerLayout;

  private LayoutValidCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView circleProgressView1, @NonNull TextView codeText,
      @NonNull CardView copyToClipboard, @NonNull LinearLayout timerLayout) {
    this.rootView = rootView;
    this.circleProgressView1 = circleProgressView1;
    this.codeText = codeText;
    this.copyToClipboard = copyToClipboard;
    this.timerLayout = timerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutValidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutValidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only through the explicit addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_valid_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutValidCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path. The id
    // assigned last tells that path which view was absent. Lookups stop at the first failure:
    // circleProgressView1, codeText, copyToClipboard, then timerLayout.
    missingId: {
      id = R.id.circleProgressView1;
      CircleProgressView circleProgressView1 = rootView.findViewById(id);
      if (circleProgressView1 == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.copyToClipboard;
      CardView copyToClipboard = rootView.findViewById(id);
      if (copyToClipboard == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = rootView.findViewById(id);
      if (timerLayout == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list. The root cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      return new LayoutValidCodeBinding((RelativeLayout) rootView, circleProgressView1, codeText,
          copyToClipboard, timerLayout);
    }
    // Resolves the stored id to its resource name; this is reached only when a lookup above
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
