/*
 * Wraps the notification autopay layout in an object holding its root card and eight child views,
 * so callers reach them through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which is the one place the views are found and checked. bind can also be called directly
 * on a view tree inflated elsewhere. An instance is built only when every required id resolves;
 * otherwise bind throws a NullPointerException naming the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class AutopayGateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView autopayGateButtonCheck;

  @NonNull
  public final TextView autopayGateButtonRemind;

  @NonNull
  public final TextView autopayGateDistanceText;

  @NonNull
  public final ImageView autopayGateImage;

  @NonNull
  public final ProgressBar autopayGateInformProgress;

  @NonNull
  public final RelativeLayout autopayGateTextContainer;

  @NonNull
  public final TextView autopayGateTopTitle;

  @NonNull
  public final RelativeLayout topbarAutopayGateContainer;

  /**
   * Refers to the same object as rootView: bind passes the root, cast to CardView, for both, so
   * this container has no lookup of its own.
   */
  @NonNull
  public final CardView topbarAutopayInformContainer;

  private AutopayGateBinding(@NonNull CardView rootView,
      @NonNull TextView autopayGateButtonCheck, @NonNull TextView autopayGateButtonRemind,
      @NonNull TextView autopayGateDistanceText, @NonNull ImageView autopayGateImage,
      @NonNull ProgressBar autopayGateInformProgress,
      @NonNull RelativeLayout autopayGateTextContainer, @NonNull TextView autopayGateTopTitle,
      @NonNull RelativeLayout topbarAutopayGateContainer,
      @NonNull CardView topbarAutopayInformContainer) {
    this.rootView = rootView;
    this.autopayGateButtonCheck = autopayGateButtonCheck;
    this.autopayGateButtonRemind = autopayGateButtonRemind;
    this.autopayGateDistanceText = autopayGateDistanceText;
    this.autopayGateImage = autopayGateImage;
    this.autopayGateInformProgress = autopayGateInformProgress;
    this.autopayGateTextContainer = autopayGateTextContainer;
    this.autopayGateTopTitle = autopayGateTopTitle;
    this.topbarAutopayGateContainer = topbarAutopayGateContainer;
    this.topbarAutopayInformContainer = topbarAutopayInformContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutopayGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutopayGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // is always false here and attaching is done by hand below, so the returned root is the
    // inflated card, not the parent.
    View root = inflater.inflate(R.layout.fragment_notification_autopay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutopayGateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id in id before searching, so on break id holds the one that failed.
    // For example, if the check button is found but the remind button is not, the message names
    // autopay_gate_button_remind and the later lookups never run.
    missingId: {
      id = R.id.autopay_gate_button_check;
      // findViewById is generic, so a view found under this id but of another type fails with
      // ClassCastException on assignment instead of reaching the null check.
      TextView autopayGateButtonCheck = rootView.findViewById(id);
      if (autopayGateButtonCheck == null) {
        break missingId;
      }

      id = R.id.autopay_gate_button_remind;
      TextView autopayGateButtonRemind = rootView.findViewById(id);
      if (autopayGateButtonRemind == null) {
        break missingId;
      }

      id = R.id.autopay_gate_distance_text;
      TextView autopayGateDistanceText = rootView.findViewById(id);
      if (autopayGateDistanceText == null) {
        break missingId;
      }

      id = R.id.autopay_gate_image;
      ImageView autopayGateImage = rootView.findViewById(id);
      if (autopayGateImage == null) {
        break missingId;
      }

      id = R.id.autopay_gate_inform_progress;
      ProgressBar autopayGateInformProgress = rootView.findViewById(id);
      if (autopayGateInformProgress == null) {
        break missingId;
      }

      id = R.id.autopay_gate_text_container;
      RelativeLayout autopayGateTextContainer = rootView.findViewById(id);
      if (autopayGateTextContainer == null) {
        break missingId;
      }

      id = R.id.autopay_gate_top_title;
      TextView autopayGateTopTitle = rootView.findViewById(id);
      if (autopayGateTopTitle == null) {
        break missingId;
      }

      id = R.id.topbar_autopay_gate_container;
      RelativeLayout topbarAutopayGateContainer = rootView.findViewById(id);
      if (topbarAutopayGateContainer == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used as this container, so a root that
      // is not a CardView throws ClassCastException.
      CardView topbarAutopayInformContainer = (CardView) rootView;

      return new AutopayGateBinding((CardView) rootView, autopayGateButtonCheck,
          autopayGateButtonRemind, autopayGateDistanceText, autopayGateImage,
          autopayGateInformProgress, autopayGateTextContainer, autopayGateTopTitle,
          topbarAutopayGateContainer, topbarAutopayInformContainer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
