/*
 * Gives typed access to the web screen layout: a RelativeLayout root with a ProgressBar, two
 * RelativeLayouts for the top area, a title TextView, a WebView, and two ImageViews for back and
 * right actions. Both inflate overloads end in bind, which finds the seven children in a fixed
 * order and throws at the first one absent. The private constructor fills the final fields only
 * after every lookup succeeds, so each field holds a view from this layout.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView yuBackArrow;

  @NonNull
  public final ImageView yuRightActionImage;

  private YuWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topBar, @NonNull TextView topBarTitle,
      @NonNull RelativeLayout topLayout, @NonNull WebView webView, @NonNull ImageView yuBackArrow,
      @NonNull ImageView yuRightActionImage) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.topLayout = topLayout;
    this.webView = webView;
    this.yuBackArrow = yuBackArrow;
    this.yuRightActionImage = yuRightActionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the screen root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind gets the layout root itself; a non-null parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_yu_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuWebBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The order is progress bar, top bar, top bar title, top layout, web view, back arrow, right
    // action image. If all is present up to topLayout but the WebView is absent, id holds
    // R.id.web_view and the two image lookups never run.
    missingId: {
      // Ids with underscores, such as progress_bar and web_view, map to camelCase fields; the
      // error reports the id's name.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarTitle;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yuBackArrow;
      ImageView yuBackArrow = rootView.findViewById(id);
      if (yuBackArrow == null) {
        break missingId;
      }

      id = R.id.yuRightActionImage;
      ImageView yuRightActionImage = rootView.findViewById(id);
      if (yuRightActionImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new YuWebBinding((RelativeLayout) rootView, progressBar, topBar, topBarTitle,
          topLayout, webView, yuBackArrow, yuRightActionImage);
    }
    // Reached only after a break; with a missing back arrow the reported name ends in
    // id/yuBackArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
