/*
 * Holds direct references to the views of the call-112 card layout. inflate builds the layout,
 * optionally attaches it and hands the root to bind, which looks up each required child by id and
 * builds the holder. The root must be a CardView and every listed view must exist; otherwise bind
 * throws before any holder is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class Call112Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final TextView call112TextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout mainRoot;

  private Call112Binding(@NonNull CardView rootView, @NonNull LinearLayout buttonLinearLayout,
      @NonNull TextView call112TextView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull RelativeLayout mainRoot) {
    this.rootView = rootView;
    this.buttonLinearLayout = buttonLinearLayout;
    this.call112TextView = call112TextView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Call112Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Call112Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // view. Attaching is then done by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_call_112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Call112Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched. The exception below therefore names the first missing view in this order.
    missingId: {
      id = R.id.buttonLinearLayout;
      LinearLayout buttonLinearLayout = rootView.findViewById(id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      id = R.id.call112TextView;
      TextView call112TextView = rootView.findViewById(id);
      if (call112TextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.main_root;
      RelativeLayout mainRoot = rootView.findViewById(id);
      if (mainRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new Call112Binding((CardView) rootView, buttonLinearLayout, call112TextView,
          cancelButton, confirmButton, mainRoot);
    }
    // Converts the numeric id into its resource name, so the message shows the id as declared in
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
