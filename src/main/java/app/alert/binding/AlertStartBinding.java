/*
 * Binds the start layout's views to final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up six required views in order and builds the binding, or throws naming the
 * first id not found. The root must be a ConstraintLayout and is exposed through getRoot().
 */
package app.alert.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.alert.R;

/**
 * A view binding class for the layout R.layout.fragment_pelnodex_alert_start
 *
 * Includes methods to inflate or bind the layout and access its views.
 */
public final class AlertStartBinding implements ViewBinding {
  /**
   * Generic ids get descriptive fields: constraintLayout becomes contentLayout, textView becomes
   * descriptionText and title becomes titleText. Argument order must match bind's call.
   */
  private AlertStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Button getToKnowBtn,
      @NonNull Button goToPairBtn, @NonNull TextView textView, @NonNull TextView title,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.contentLayout = constraintLayout;
    this.getToKnowButton = getToKnowBtn;
    this.goToPairButton = goToPairBtn;
    this.descriptionText = textView;
    this.titleText = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the constraintLayout id. findViewById also checks the root itself, so this is the
   * root only if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button getToKnowButton;

  @NonNull
  public final Button goToPairButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public static AlertStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelnodex_alert_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertStartBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id holding that view's id.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.get_to_know_btn;
      Button getToKnowBtn = (Button) rootView.findViewById(id);
      if (getToKnowBtn == null) {
        break missingId;
      }

      id = R.id.go_to_pair_btn;
      Button goToPairBtn = (Button) rootView.findViewById(id);
      if (goToPairBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new AlertStartBinding((ConstraintLayout) rootView, constraintLayout, getToKnowBtn,
          goToPairBtn, textView, title, titleLayout);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
