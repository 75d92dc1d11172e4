/*
 * Binds the solroren_button_view layout. Its ConstraintLayout root holds an action image and
 * action text, a title and subtitle, an error text and two LinearLayout containers. inflate builds
 * the layout, optionally adds it to a parent and calls bind. bind looks up each view by id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class SolrorenButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the solrorenButton prefix that the ids carry. bind maps each field to its
   * prefixed id, so actionImage comes from solrorenButtonActionImage.
   */
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private; only bind constructs the binding, after every lookup has returned a view.
   */
  private SolrorenButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImage, @NonNull TextView actionText, @NonNull TextView error,
      @NonNull TextView subtitle, @NonNull LinearLayout textContainer, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.error = error;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrorenButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrorenButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root, as bind's
    // ConstraintLayout cast requires. An attached inflate would return parent instead. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.solroren_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrorenButtonViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.solrorenButtonActionImage;
      ImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.solrorenButtonActionText;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.solrorenButtonError;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.solrorenButtonSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.solrorenButtonTextContainer;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.solrorenButtonTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other ids, this one has no solrorenButton prefix. Any earlier view in the
      // subtree with the same id would be bound instead.
      id = R.id.titleContainer;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new SolrorenButtonViewBinding((ConstraintLayout) rootView, actionImage, actionText,
          error, subtitle, textContainer, title, titleContainer);
    }
    // getResourceName turns the failing id into package:type/name, so a missing title yields a
    // message ending in id/solrorenButtonTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
