/*
 * Binds the web view activity layout. inflate loads R.layout.activity_webview and passes the root
 * to bind, which finds the app bar, progress bar, refresh layout, ExWebView and toolbar by id, in
 * that order. The root RelativeLayout itself serves as webviewBackground, so getRoot() and
 * webviewBackground are the same view. A missing view stops bind with a NullPointerException
 * naming the first absent id; otherwise every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The same object as root; it is taken from the root and never looked up.
   */
  @NonNull
  public final RelativeLayout webviewBackground;

  @NonNull
  public final ProgressBar webviewProgressBar;

  @NonNull
  public final LinearLayout webviewRefreshLayout;

  @NonNull
  public final ExWebView webview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout webviewBackground,
      @NonNull ProgressBar webviewProgressbar, @NonNull LinearLayout webviewRefreshLayout,
      @NonNull ExWebView webviewWebview, @NonNull Toolbar pelnodexToolbar) {
    this.root = rootView;
    this.appBarLayout = appBarLayout;
    this.webviewBackground = webviewBackground;
    this.webviewProgressBar = webviewProgressbar;
    this.webviewRefreshLayout = webviewRefreshLayout;
    this.webview = webviewWebview;
    this.toolbar = pelnodexToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the addView call below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if a layout lacks both the progress bar and
    // the web view, the error names R.id.webview_progressbar, because that one is checked first.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view. The cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout webviewBackground = (RelativeLayout) rootView;

      id = R.id.webview_progressbar;
      ProgressBar webviewProgressbar = rootView.findViewById(id);
      if (webviewProgressbar == null) {
        break missingId;
      }

      id = R.id.webview_refresh_layout;
      LinearLayout webviewRefreshLayout = rootView.findViewById(id);
      if (webviewRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      ExWebView webviewWebview = rootView.findViewById(id);
      if (webviewWebview == null) {
        break missingId;
      }

      id = R.id.pelnodex_toolbar;
      Toolbar pelnodexToolbar = rootView.findViewById(id);
      if (pelnodexToolbar == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once as webviewBackground.
      return new ActivityWebviewBinding((RelativeLayout) rootView, appBarLayout, webviewBackground,
          webviewProgressbar, webviewRefreshLayout, webviewWebview, pelnodexToolbar);
    }
    // Only a break from the block above reaches this point, with id still holding the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
