/*
 * Binds the activity_insurance_web layout: a RelativeLayout root with a top bar, back image,
 * separator, WebView, and a timer area made of a button, an image, a text and two containers.
 * inflate builds the tree and hands it to bind. bind looks up nine views by id before the private
 * constructor stores them, so a binding exists only when every view is present.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class InsuranceWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed only as View, so any widget class with the id separator passes bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Button timerButton;

  @NonNull
  public final RelativeLayout timerContainer;

  @NonNull
  public final ImageView timerImage;

  @NonNull
  public final RelativeLayout timerResultContainer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The binding only finds this WebView and does no setup on it.
   */
  @NonNull
  public final WebView webView;

  private InsuranceWebBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull View separator, @NonNull Button timerButton, @NonNull RelativeLayout timerContainer,
      @NonNull ImageView timerImage, @NonNull RelativeLayout timerResultContainer,
      @NonNull TextView timerText, @NonNull RelativeLayout topBar, @NonNull WebView webView) {
    this.root = root;
    this.backButton = backButton;
    this.separator = separator;
    this.timerButton = timerButton;
    this.timerContainer = timerContainer;
    this.timerImage = timerImage;
    this.timerResultContainer = timerResultContainer;
    this.timerText = timerText;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InsuranceWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout parameters, and addView
    // below attaches it when requested. A null parent with attachToParent set to true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_insurance_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.backButton;
      // Each generic findViewById result is cast to the local's type. A view with the right id but
      // another class throws ClassCastException instead of being reported as missing.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.timerButton;
      Button timerButton = rootView.findViewById(id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.timerContainer;
      RelativeLayout timerContainer = rootView.findViewById(id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.timerImage;
      ImageView timerImage = rootView.findViewById(id);
      if (timerImage == null) {
        break missingId;
      }

      id = R.id.timerResultContainer;
      RelativeLayout timerResultContainer = rootView.findViewById(id);
      if (timerResultContainer == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast is unchecked and happens after all nine lookups, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new InsuranceWebBinding((RelativeLayout) rootView, backButton, separator, timerButton,
          timerContainer, timerImage, timerResultContainer, timerText, topBar, webView);
    }
    // Example: with topBar missing, the first seven lookups succeed and the eighth breaks out.
    // webView is never searched, and the message ends with package:id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
