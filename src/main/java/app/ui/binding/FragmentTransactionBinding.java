/*
 * Binds the transaction fragment layout, whose root is itself an APTransactionView from an
 * external SDK, so no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.teldator.autopay.sdk.views.transaction.APTransactionView;
import pl.lorletix.pelnodex.mobi.android.core.R;

/**
 * Use the static factory methods to create instances of this class,
 * either from a LayoutInflater or from an instantiated View.
 */
public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final APTransactionView root;

  /**
   * Refers to the same object as root; bind passes the one view for both.
   */
  @NonNull
  public final APTransactionView transaction;

  private FragmentTransactionBinding(@NonNull APTransactionView rootView,
      @NonNull APTransactionView transaction) {
    this.root = rootView;
    this.transaction = transaction;
  }

  @Override
  @NonNull
  public APTransactionView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Rejects a null view explicitly with the message rootView, since the parameter annotation
    // alone does not stop callers at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the inflated root is not an APTransactionView.
    APTransactionView transaction = (APTransactionView) rootView;
    return new FragmentTransactionBinding((APTransactionView) rootView,transaction);
  }
}
