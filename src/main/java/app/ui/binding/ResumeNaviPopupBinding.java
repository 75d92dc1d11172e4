/*
 * Wraps the resume_navi_popup layout, a LinearLayout root holding a card view, a progress bar,
 * close and resume controls, destination text and a background image. The inflate overloads build
 * that tree and pass it to bind. Bind resolves all seven children by id in order and throws a
 * NullPointerException naming the first missing one, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class ResumeNaviPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar bannerProgressBar;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Typed as RelativeLayout, so the view under the buttonResume id must be a RelativeLayout, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonResume;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final RelativeLayout relativeLayoutContainer;

  @NonNull
  public final ImageView resumeBackground;

  private ResumeNaviPopupBinding(@NonNull LinearLayout rootView,
                                 @NonNull ProgressBar bannerProgressBar,
                                 @NonNull ImageView buttonClose,
                                 @NonNull RelativeLayout buttonResume,
                                 @NonNull CardView cardViewContainer,
                                 @NonNull TextView destinationText,
                                 @NonNull RelativeLayout relativeLayoutContainer,
                                 @NonNull ImageView resumeBackground) {
    this.rootView = rootView;
    this.bannerProgressBar = bannerProgressBar;
    this.buttonClose = buttonClose;
    this.buttonResume = buttonResume;
    this.cardViewContainer = cardViewContainer;
    this.destinationText = destinationText;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.resumeBackground = resumeBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeNaviPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeNaviPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false applies parent's layout parameters
    // without adding the view. The addView below attaches it, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.resume_navi_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeNaviPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor, and control lands on
    // the error path with id still set to the view that was not found.
    missingId: {
      id = R.id.bannerProgressBar;
      ProgressBar bannerProgressBar = rootView.findViewById(id);
      if (bannerProgressBar == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonResume;
      RelativeLayout buttonResume = rootView.findViewById(id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = rootView.findViewById(id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.relativeLayoutContainer;
      RelativeLayout relativeLayoutContainer = rootView.findViewById(id);
      if (relativeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.resumeBackground;
      ImageView resumeBackground = rootView.findViewById(id);
      if (resumeBackground == null) {
        break missingId;
      }

      // Only the root is cast explicitly here. It must be a LinearLayout, matching the type
      // getRoot returns.
      return new ResumeNaviPopupBinding((LinearLayout) rootView, bannerProgressBar, buttonClose,
          buttonResume, cardViewContainer, destinationText, relativeLayoutContainer,
          resumeBackground);
    }
    // If the layout lacks both destinationText and resumeBackground, the block exits at
    // destinationText, the fifth lookup, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
