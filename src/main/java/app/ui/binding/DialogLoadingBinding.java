/*
 * Binds the loading dialog layout, whose LinearLayoutCompat root holds a single message text view.
 * Either inflate overload builds the tree and hands it to bind. bind throws a NullPointerException
 * naming loadingDialogMessage if that view is absent, so a returned binding always has its message
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView loadingDialogMessage;

  private DialogLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView loadingDialogMessage) {
    this.rootView = rootView;
    this.loadingDialogMessage = loadingDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attaching is decided separately below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming the last looked-up ID.
    int id;
    missingId: {
      id = R.id.loadingDialogMessage;
      TextView loadingDialogMessage = (TextView) rootView.findViewById(id);
      if (loadingDialogMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException after the
      // lookup has succeeded.
      return new DialogLoadingBinding((LinearLayoutCompat) rootView, loadingDialogMessage);
    }
    // With only one lookup, id can only be R.id.loadingDialogMessage when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
