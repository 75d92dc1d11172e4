/*
 * Wraps fragment_dialog_detail_labels, a RelativeLayout holding a close ImageView, a title
 * TextView and a RecyclerView, all exposed as final fields. inflate produces the tree and bind
 * pulls the three children out by ID. bind stops at the first absent child and throws with its
 * resource name, so the RecyclerView field is never null once a holder exists.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class DialogDetailLabelsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView detailLabelRecycler;

  @NonNull
  public final TextView title;

  private DialogDetailLabelsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView detailLabelRecycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.detailLabelRecycler = detailLabelRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailLabelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailLabelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_detail_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailLabelsFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The cast to RecyclerView means the layout must declare that widget, or a subclass of it,
      // for this ID.
      id = R.id.detailLabelRecycler;
      RecyclerView detailLabelRecycler = (RecyclerView) rootView.findViewById(id);
      if (detailLabelRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException after all three
      // children were found.
      return new DialogDetailLabelsFragmentBinding((RelativeLayout) rootView, close,
          detailLabelRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
