/*
 * Binds the fragment_radio_webview layout to typed fields: a FrameLayout root holding a WebView, a
 * LinearLayout and a TextView. inflate creates it detached, attaches it only on request, and
 * passes the root to bind. bind finds the three required IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.radio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.libraries.radio.R;

public final class RadioWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Unlike the other fields, this one keeps the radio prefix of its ID, while the matching local
   * in bind is named webView.
   */
  @NonNull
  public final WebView radioWebView;

  @NonNull
  public final LinearLayout radioWebViewLoadingLayout;

  private RadioWebviewBinding(@NonNull FrameLayout rootView, @NonNull TextView radioLoadingText,
      @NonNull WebView radioWebView, @NonNull LinearLayout radioWebViewLoadingLayout) {
    this.rootView = rootView;
    this.loadingText = radioLoadingText;
    this.radioWebView = radioWebView;
    this.radioWebViewLoadingLayout = radioWebViewLoadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class's name; both inflate overloads end up
    // inflating fragment_radio_webview.
    View root = inflater.inflate(R.layout.fragment_radio_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioLoadingText;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.radioWebView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.radioWebViewLoadingLayout;
      LinearLayout webViewLoadingLayout = rootView.findViewById(id);
      if (webViewLoadingLayout == null) {
        break missingId;
      }

      // This is reached only when all three views exist, and the root must be a FrameLayout or the
      // cast throws a ClassCastException.
      return new RadioWebviewBinding((FrameLayout) rootView, loadingText, webView,
          webViewLoadingLayout);
    }
    // id still holds the ID of whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
