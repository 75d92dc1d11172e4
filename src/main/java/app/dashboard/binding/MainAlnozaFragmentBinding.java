/*
 * Wraps main_alnoza_fragment, whose root FrameLayout is returned both by getRoot() and through
 * alnozaContainer. The inflate methods create the layout and pass its root to bind. bind performs
 * no child lookups, so it cannot fail on a missing id, only on a null or wrongly typed root.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Binding for main_alnoza_fragment, where alnozaContainer and the root are the same FrameLayout.
 */
public final class MainAlnozaFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout alnozaContainer;

  private MainAlnozaFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout alnozaContainer) {
    this.root = rootView;
    this.alnozaContainer = alnozaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainAlnozaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAlnozaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false only supplies layout params; attaching is left to addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.main_alnoza_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAlnozaFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a binding whose fields are null, so a null root is
    // rejected here with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // alnozaContainer needs no findViewById because it is the root. A root of any other type throws
    // ClassCastException.
    FrameLayout alnozaContainer = (FrameLayout) rootView;

    return new MainAlnozaFragmentBinding((FrameLayout) rootView, alnozaContainer);
  }
}
