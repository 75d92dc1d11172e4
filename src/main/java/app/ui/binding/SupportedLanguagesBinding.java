/*
 * Binds the supported_languages_view layout, whose only bound view is its LinearLayout root. No
 * child lookups are done, so bind cannot fail with a missing id; it needs only a non-null view
 * that is a LinearLayout.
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

public final class SupportedLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout languageLogo;

  private SupportedLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageLogo) {
    this.rootView = rootView;
    this.languageLogo = languageLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportedLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportedLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supported_languages_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportedLanguagesBinding bind(@NonNull View rootView) {
    // Explicit check despite the @NonNull annotation, because the annotation does not stop null at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the languageLogo view, so both fields point to the same object.
    LinearLayout languageLogo = (LinearLayout) rootView;

    // Both casts throw ClassCastException if the root is not a LinearLayout.
    return new SupportedLanguagesBinding((LinearLayout) rootView, languageLogo);
  }
}
