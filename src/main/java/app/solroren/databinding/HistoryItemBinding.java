/*
 * Binds the history_item layout, whose root is a CardView, to a typed object exposing seven child
 * views. inflate creates the tree from that layout and bind finds each child by id in declaration
 * order, giving up at the first missing one with an exception that names it. Callers then reach
 * the date, name and circle letter views through the fields without calling findViewById again.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout circleContainer;

  @NonNull
  public final TextView circleLetter;

  @NonNull
  public final View circleView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout media;

  @NonNull
  public final TextView name;

  private HistoryItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout circleContainer, @NonNull TextView circleLetter,
      @NonNull View circleView, @NonNull ConstraintLayout container, @NonNull TextView date,
      @NonNull RelativeLayout media, @NonNull TextView name) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.circleLetter = circleLetter;
    this.circleView = circleView;
    this.container = container;
    this.date = date;
    this.media = media;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleContainer;
      RelativeLayout circleContainer = rootView.findViewById(id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.circleLetter;
      TextView circleLetter = rootView.findViewById(id);
      if (circleLetter == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.circleView;
      View circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      // Looked up by id under the CardView root; the view with this id must be a ConstraintLayout
      // or the assignment throws ClassCastException.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.media;
      RelativeLayout media = rootView.findViewById(id);
      if (media == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // All seven views were found; the cast fails with ClassCastException if the root is not a
      // CardView.
      return new HistoryItemBinding((CardView) rootView, circleContainer, circleLetter, circleView,
          container, date, media, name);
    }
    // Converts the failing id to its resource name for the message, e.g. a missing media view is
    // reported by a full name ending in id/media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
