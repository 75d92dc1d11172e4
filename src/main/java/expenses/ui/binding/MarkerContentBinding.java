/*
 * Binds the marker_tv_content layout, whose root is a single TextView serving as both root and
 * tvContent.
 */
package expenses.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.expenses.R;

public final class MarkerContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private MarkerContentBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.marker_tv_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerContentBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would give a binding with
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast directly; a root that is not a TextView throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new MarkerContentBinding((TextView) rootView, tvContent);
  }
}
