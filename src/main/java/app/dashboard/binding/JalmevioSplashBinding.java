/*
 * Inflates the layout fragment_jalmevio_splash, or wraps a view already inflated from it. It
 * collects two AppCompatImageView logos, two text views and a LinearLayoutCompat container under a
 * RelativeLayout root. Both inflate paths end in bind, which checks the five children one by one
 * and builds the holder only when none is missing.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

/**
 * Holds typed references to the views of fragment_jalmevio_splash. Every field is non-null once
 * bind returns.
 */
public final class JalmevioSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, so callers can use its layout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView jalmevioSplashBrandLogo;

  @NonNull
  public final AppCompatImageView jalmevioSplashMainLogo;

  @NonNull
  public final TextView jalmevioSplashText1;

  @NonNull
  public final TextView jalmevioSplashText2;

  @NonNull
  public final LinearLayoutCompat jalmevioSplashTextContainer;

  private JalmevioSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView jalmevioSplashBrandLogo,
      @NonNull AppCompatImageView jalmevioSplashMainLogo, @NonNull TextView jalmevioSplashText1,
      @NonNull TextView jalmevioSplashText2,
      @NonNull LinearLayoutCompat jalmevioSplashTextContainer) {
    this.rootView = rootView;
    this.jalmevioSplashBrandLogo = jalmevioSplashBrandLogo;
    this.jalmevioSplashMainLogo = jalmevioSplashMainLogo;
    this.jalmevioSplashText1 = jalmevioSplashText1;
    this.jalmevioSplashText2 = jalmevioSplashText2;
    this.jalmevioSplashTextContainer = jalmevioSplashTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalmevioSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment and no parent-derived layout params on the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalmevioSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the splash root itself. With true the inflater would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_jalmevio_splash, parent, false);
    // attachToParent true with a null parent throws at addView, so callers without a container
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalmevioSplashBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order is brand logo, main logo, text1, text2, then the container. If both logos exist
    // but text1 is absent, id stops at R.id.jalmevio_splash_text1 and the later views are never
    // looked up.
    missingId: {
      id = R.id.jalmevio_splash_by_pelnodex_logo;
      AppCompatImageView jalmevioSplashBrandLogo = rootView.findViewById(id);
      if (jalmevioSplashBrandLogo == null) {
        break missingId;
      }

      id = R.id.jalmevio_splash_main_logo;
      AppCompatImageView jalmevioSplashMainLogo = rootView.findViewById(id);
      if (jalmevioSplashMainLogo == null) {
        break missingId;
      }

      id = R.id.jalmevio_splash_text1;
      TextView jalmevioSplashText1 = rootView.findViewById(id);
      if (jalmevioSplashText1 == null) {
        break missingId;
      }

      id = R.id.jalmevio_splash_text2;
      TextView jalmevioSplashText2 = rootView.findViewById(id);
      if (jalmevioSplashText2 == null) {
        break missingId;
      }

      id = R.id.jalmevio_splash_text_container;
      LinearLayoutCompat jalmevioSplashTextContainer = rootView.findViewById(id);
      if (jalmevioSplashTextContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only when the view given to bind is the layout's root; any
      // other type throws ClassCastException.
      return new JalmevioSplashBinding((RelativeLayout) rootView, jalmevioSplashBrandLogo,
          jalmevioSplashMainLogo, jalmevioSplashText1, jalmevioSplashText2,
          jalmevioSplashTextContainer);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
