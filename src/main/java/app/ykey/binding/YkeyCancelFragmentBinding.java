/*
 * Binds the fragment_ykey_cancel layout: a RelativeLayout root with a button row and two buttons,
 * closeAppBtn and generateNewBtn. inflate() creates the tree and passes it to bind(). bind() looks
 * up btnLayout, closeAppBtn and generateNewBtn in that order and throws for the first one missing.
 */
package app.ykey.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.ykey.R;

/**
 * A view binding for Android resource layout file.
 *
 * This class holds references to views defined in the corresponding XML layout file.
 */
public final class YkeyCancelFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button closeAppBtn;

  @NonNull
  public final Button generateNewBtn;

  private YkeyCancelFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button closeAppBtn,
      @NonNull Button generateNewBtn) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.closeAppBtn = closeAppBtn;
    this.generateNewBtn = generateNewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YkeyCancelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YkeyCancelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ykey_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YkeyCancelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out with a missing closeAppBtn, for example,
    // leaves id at R.id.closeAppBtn, and generateNewBtn is never searched.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.closeAppBtn;
      Button closeAppBtn = rootView.findViewById(id);
      if (closeAppBtn == null) {
        break missingId;
      }

      id = R.id.generateNewBtn;
      Button generateNewBtn = rootView.findViewById(id);
      if (generateNewBtn == null) {
        break missingId;
      }

      // closeAppBtn and generateNewBtn are both Buttons, so swapping them here would still compile
      // but wire the wrong views. The root cast requires a RelativeLayout.
      return new YkeyCancelFragmentBinding((RelativeLayout) rootView, btnLayout, closeAppBtn,
          generateNewBtn);
    }
    // The error path is reached only by a break, so id is always the first failing lookup; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
