/*
 * Wraps the activity_qr layout: a CoordinatorLayout root holding a Toolbar with id
 * actionBarScanner, a FrameLayout with id cameraPreview and an AppBarLayout with id toolbar. bind
 * resolves the three children by id in a fixed order and either builds the binding or throws
 * naming the first one missing; both inflate overloads finish through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class QrActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBarScanner;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final AppBarLayout toolbar;

  private QrActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar actionBarScanner,
      @NonNull FrameLayout cameraPreview, @NonNull AppBarLayout toolbar) {
    this.rootView = rootView;
    this.actionBarScanner = actionBarScanner;
    this.cameraPreview = cameraPreview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching, when asked, requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrActivityBinding bind(@NonNull View rootView) {
    // Breaks out to report the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order actionBarScanner, cameraPreview, toolbar; if both the first and
      // third are absent, only actionBarScanner is reported.
      id = R.id.actionBarScanner;
      Toolbar actionBarScanner = rootView.findViewById(id);
      if (actionBarScanner == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      FrameLayout cameraPreview = rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The toolbar field is the AppBarLayout with id toolbar, not the Toolbar widget, which is
      // actionBarScanner.
      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All three children were found; the cast requires the root to be a CoordinatorLayout.
      return new QrActivityBinding((CoordinatorLayout) rootView, actionBarScanner, cameraPreview,
          toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
