/*
 * Wraps item_policy_time, a RelativeLayout-rooted layout with eleven public view fields: car name
 * and detail texts, an insurer logo and its logoContainer, validity title, text, time text and
 * progress bar, a policyValidityInfo LinearLayout, a separator and policyContainer. The inflate
 * methods create the views and pass the root to bind. bind resolves ten of these fields by id in a
 * fixed order and stops at the first one missing, throwing a NullPointerException with that
 * resource name. policyContainer is not looked up; it is the root itself, so it and getRoot()
 * return the same object.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class PolicyTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView carDetailText;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final ImageView insurerLogo;

  @NonNull
  public final RelativeLayout logoContainer;

  /**
   * Same object as root: bind assigns it from rootView, not from an id lookup, so no child id is
   * needed for it.
   */
  @NonNull
  public final RelativeLayout policyContainer;

  @NonNull
  public final LinearLayout policyValidityInfo;

  @NonNull
  public final ProgressBar policyValidityProgress;

  @NonNull
  public final TextView policyValidityText;

  @NonNull
  public final TextView policyValidityTimeText;

  @NonNull
  public final TextView policyValidityTitle;

  /**
   * Held as a plain View, so bind needs no cast and accepts any widget type under the separator
   * id.
   */
  @NonNull
  public final View separator;

  private PolicyTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView carDetailText,
      @NonNull TextView carNameText, @NonNull ImageView insurerLogo,
      @NonNull RelativeLayout logoContainer, @NonNull RelativeLayout policyContainer,
      @NonNull LinearLayout policyValidityInfo, @NonNull ProgressBar policyValidityProgress,
      @NonNull TextView policyValidityText, @NonNull TextView policyValidityTimeText,
      @NonNull TextView policyValidityTitle, @NonNull View separator) {
    this.root = rootView;
    this.carDetailText = carDetailText;
    this.carNameText = carNameText;
    this.insurerLogo = insurerLogo;
    this.logoContainer = logoContainer;
    this.policyContainer = policyContainer;
    this.policyValidityInfo = policyValidityInfo;
    this.policyValidityProgress = policyValidityProgress;
    this.policyValidityText = policyValidityText;
    this.policyValidityTimeText = policyValidityTimeText;
    this.policyValidityTitle = policyValidityTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static PolicyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params from it; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_policy_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyTimeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id at the first missing view.
    int id;
    // The ten lookups run in this order, and the report names the first missing one: if both
    // insurerLogo and separator are absent, the exception names insurerLogo.
    missingId: {
      id = R.id.carDetailText;
      TextView carDetailText = (TextView) rootView.findViewById(id);
      if (carDetailText == null) {
        break missingId;
      }

      id = R.id.carNameText;
      TextView carNameText = (TextView) rootView.findViewById(id);
      if (carNameText == null) {
        break missingId;
      }

      id = R.id.insurerLogo;
      ImageView insurerLogo = (ImageView) rootView.findViewById(id);
      if (insurerLogo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = (RelativeLayout) rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      // This step leaves id unchanged because it has no lookup that can fail; a non-RelativeLayout
      // root throws ClassCastException here, before the remaining lookups run.
      RelativeLayout policyContainer = (RelativeLayout) rootView;

      id = R.id.policyValidityInfo;
      LinearLayout policyValidityInfo = (LinearLayout) rootView.findViewById(id);
      if (policyValidityInfo == null) {
        break missingId;
      }

      id = R.id.policyValidityProgress;
      ProgressBar policyValidityProgress = (ProgressBar) rootView.findViewById(id);
      if (policyValidityProgress == null) {
        break missingId;
      }

      id = R.id.policyValidityText;
      TextView policyValidityText = (TextView) rootView.findViewById(id);
      if (policyValidityText == null) {
        break missingId;
      }

      id = R.id.policyValidityTimeText;
      TextView policyValidityTimeText = (TextView) rootView.findViewById(id);
      if (policyValidityTimeText == null) {
        break missingId;
      }

      id = R.id.policyValidityTitle;
      TextView policyValidityTitle = (TextView) rootView.findViewById(id);
      if (policyValidityTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast is applied, so any view type found under separator is accepted.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new PolicyTimeBinding((RelativeLayout) rootView, carDetailText, carNameText,
          insurerLogo, logoContainer, policyContainer, policyValidityInfo, policyValidityProgress,
          policyValidityText, policyValidityTimeText, policyValidityTitle, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
