/*
 * Wraps a layout whose root is a single TextView with no children to bind. Both inflate overloads
 * end in bind, which only checks for null and casts the root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PageContentBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private PageContentBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no container layout params for the TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The TextView itself is returned because attach is false; attaching is done separately below.
    View root = inflater.inflate(R.layout.page_content, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageContentBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, otherwise the cast throws.
    return new PageContentBinding((TextView) rootView);
  }
}
