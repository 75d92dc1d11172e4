/*
 * Binds a header layout whose root is a LinearLayout to its single TextView, amountTextView.
 * Either inflate method builds the views and passes the root to bind. bind finds the text view by
 * id and only then calls the private constructor, so the public field is never null. If the view
 * is absent, bind throws a NullPointerException that names the missing id.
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

public final class AllegroPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTextView;

  private AllegroPaymentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllegroPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllegroPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params of the parent's type
    // for the root. addView then attaches the root with those params, and inflate still returns
    // the row root for bind.
    View root = inflater.inflate(R.layout.allegro_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllegroPaymentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = (TextView) rootView.findViewById(id);
      if (amountTextView == null) {
        break missingId;
      }

      return new AllegroPaymentHeaderBinding((LinearLayout) rootView, amountTextView);
    }
    // id still holds the lookup that failed, which here can only be amountTextView, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
