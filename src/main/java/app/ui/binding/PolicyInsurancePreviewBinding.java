/*
 * Binds the insurance policy preview screen. It covers an app bar with a toolbar, a zoomable image
 * with its own progress bar, a loading container with a progress bar and text, a loading-error
 * container and a floating action button. inflate builds the tree and defers to bind, which looks
 * up each of the nine views by ID in declaration order and throws on the first one missing. The
 * private constructor stores them in final fields, so each binding refers to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsFloatingActionButton;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class PolicyInsurancePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AnalyticsFloatingActionButton from the shared UI components library, found by the ID
   * policy_insurance_preview_fab.
   */
  @NonNull
  public final AnalyticsFloatingActionButton fab;

  /**
   * A SubsamplingScaleImageView, which loads large images in tiles. It is typed here so callers
   * can use its own API without a cast.
   */
  @NonNull
  public final SubsamplingScaleImageView image;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final LinearLayout loadingError;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout loadingProgressContainer;

  @NonNull
  public final TextView loadingProgressText;

  /**
   * Despite the name, this holds the AppBarLayout with ID toolbar; the Toolbar widget itself is
   * pelnodexToolbar.
   */
  @NonNull
  public final AppBarLayout toolbar;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, which is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar pelnodexToolbar;

  /**
   * Two ProgressBar and two LinearLayout parameters sit side by side. A swap in the call from bind
   * would compile but cross-wire the fields, so the order there must match this list.
   */
  private PolicyInsurancePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticsFloatingActionButton policyInsurancePreviewFab,
      @NonNull SubsamplingScaleImageView policyInsurancePreviewImage,
      @NonNull ProgressBar policyInsurancePreviewImageProgress,
      @NonNull LinearLayout policyInsurancePreviewLoadingError,
      @NonNull ProgressBar policyInsurancePreviewLoadingProgress,
      @NonNull LinearLayout policyInsurancePreviewLoadingProgressContainer,
      @NonNull TextView policyInsurancePreviewLoadingProgressText, @NonNull AppBarLayout toolbar,
      @NonNull Toolbar pelnodexToolbar) {
    this.rootView = rootView;
    this.fab = policyInsurancePreviewFab;
    this.image = policyInsurancePreviewImage;
    this.imageProgress = policyInsurancePreviewImageProgress;
    this.loadingError = policyInsurancePreviewLoadingError;
    this.loadingProgress = policyInsurancePreviewLoadingProgress;
    this.loadingProgressContainer = policyInsurancePreviewLoadingProgressContainer;
    this.loadingProgressText = policyInsurancePreviewLoadingProgressText;
    this.toolbar = toolbar;
    this.pelnodexToolbar = pelnodexToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyInsurancePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyInsurancePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams of the parent's type.
    // attachToParent is applied by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insurance_policy_preview_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyInsurancePreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress. For example, if pelnodex_toolbar is absent, the eight
    // lookups before it succeed and the thrown message names pelnodex_toolbar.
    missingId: {
      id = R.id.policy_insurance_preview_fab;
      AnalyticsFloatingActionButton policyInsurancePreviewFab = rootView.findViewById(id);
      if (policyInsurancePreviewFab == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_image;
      SubsamplingScaleImageView policyInsurancePreviewImage = rootView.findViewById(id);
      if (policyInsurancePreviewImage == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_image_progress;
      ProgressBar policyInsurancePreviewImageProgress = rootView.findViewById(id);
      if (policyInsurancePreviewImageProgress == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_loading_error;
      LinearLayout policyInsurancePreviewLoadingError = rootView.findViewById(id);
      if (policyInsurancePreviewLoadingError == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_loading_progress;
      ProgressBar policyInsurancePreviewLoadingProgress = rootView.findViewById(id);
      if (policyInsurancePreviewLoadingProgress == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_loading_progress_container;
      LinearLayout policyInsurancePreviewLoadingProgressContainer = rootView.findViewById(id);
      if (policyInsurancePreviewLoadingProgressContainer == null) {
        break missingId;
      }

      id = R.id.policy_insurance_preview_loading_progress_text;
      TextView policyInsurancePreviewLoadingProgressText = rootView.findViewById(id);
      if (policyInsurancePreviewLoadingProgressText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so the AppBarLayout can sit at any
      // depth, not only as a direct child.
      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Found by a separate search from the root rather than inside the AppBarLayout, so bind
      // succeeds wherever this Toolbar sits in the tree.
      id = R.id.pelnodex_toolbar;
      Toolbar pelnodexToolbar = rootView.findViewById(id);
      if (pelnodexToolbar == null) {
        break missingId;
      }

      return new PolicyInsurancePreviewBinding((LinearLayout) rootView, policyInsurancePreviewFab,
          policyInsurancePreviewImage, policyInsurancePreviewImageProgress,
          policyInsurancePreviewLoadingError, policyInsurancePreviewLoadingProgress,
          policyInsurancePreviewLoadingProgressContainer, policyInsurancePreviewLoadingProgressText,
          toolbar, pelnodexToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
