/*
 * Binds the undercover notify dialog layout, whose root LinearLayout is exposed both through
 * getRoot() and as notifyLayout. The two item columns are looked up by id but may be absent. bind
 * therefore never throws for a missing view, and the column fields can be null, so callers must
 * check them before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class DialogUndercoverNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Null when the inflated layout has no view with R.id.itemsCol1.
   */
  @Nullable
  public final LinearLayout itemsColumn1;

  /**
   * Null when the inflated layout has no view with R.id.itemsCol2.
   */
  @Nullable
  public final LinearLayout itemsColumn2;

  @NonNull
  public final LinearLayout notifyLayout;

  private DialogUndercoverNotifyBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout itemsColumn1, @Nullable LinearLayout itemsColumn2,
      @NonNull LinearLayout notifyLayout) {
    this.root = rootView;
    this.itemsColumn1 = itemsColumn1;
    this.itemsColumn2 = itemsColumn2;
    this.notifyLayout = notifyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUndercoverNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_undercover_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUndercoverNotifyBinding bind(@NonNull View rootView) {
    // both columns are optional, so nothing here can be missing
    LinearLayout itemsColumn1 = rootView.findViewById(R.id.itemsCol1);

    LinearLayout itemsColumn2 = rootView.findViewById(R.id.itemsCol2);

    // The cast is the only step here that can fail: it throws ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout notifyLayout = (LinearLayout) rootView;

    // The same LinearLayout fills both the root and the notifyLayout parameters.
    return new DialogUndercoverNotifyBinding(notifyLayout, itemsColumn1, itemsColumn2,
        notifyLayout);
  }
}
