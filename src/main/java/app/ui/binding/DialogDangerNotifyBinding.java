/*
 * Wraps the dialog_danger_notify layout, whose LinearLayout root is also exposed as
 * dangerNotifyLayout, along with two optional column layouts. Both inflate methods end in bind,
 * which never fails on a missing child: the column lookups are stored exactly as returned, even
 * when that is null.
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

public final class DialogDangerNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dangerNotifyLayout;

  /**
   * Null when the bound hierarchy has no itemsCol1 view, so check before use; the same applies to
   * itemsCol2.
   */
  @Nullable
  public final LinearLayout itemsCol1;

  @Nullable
  public final LinearLayout itemsCol2;

  private DialogDangerNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dangerNotifyLayout, @Nullable LinearLayout itemsCol1,
      @Nullable LinearLayout itemsCol2) {
    this.rootView = rootView;
    this.dangerNotifyLayout = dangerNotifyLayout;
    this.itemsCol1 = itemsCol1;
    this.itemsCol2 = itemsCol2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDangerNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDangerNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated view, not the parent, as the value passed to bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_danger_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDangerNotifyBinding bind(@NonNull View rootView) {
    // The root itself serves as dangerNotifyLayout. A root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout dangerNotifyLayout = (LinearLayout) rootView;

    LinearLayout itemsCol1 = rootView.findViewById(R.id.itemsCol1);

    LinearLayout itemsCol2 = rootView.findViewById(R.id.itemsCol2);

    return new DialogDangerNotifyBinding((LinearLayout) rootView, dangerNotifyLayout, itemsCol1,
        itemsCol2);
  }
}
