/*
 * Binds the fragment_fentador_payment tree to a holder with a RelativeLayout root, an ImageView
 * closeButton, a nested RelativeLayout toolbar and a WebView. inflate passes the inflated root to
 * bind, which resolves the three children by id in order. If one is missing, bind throws a
 * NullPointerException that names its resource. The holder's fields are references to the views in
 * the tree, so anything set through webView or closeButton acts on the views on screen.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PaymentWebFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  private PaymentWebFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull RelativeLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout params; the caller must add getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root stays the layout's RelativeLayout for bind. A true
    // attachToParent then requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fentador_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentWebFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // toolbar is a second RelativeLayout found by id, distinct from the root that getRoot()
      // returns.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // webView is looked up last, so it is only checked after closeButton and toolbar were both
      // found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs after every lookup. A root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new PaymentWebFragmentBinding((RelativeLayout) rootView, closeButton, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
