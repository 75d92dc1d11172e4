/*
 * Wraps an inflated fragment_codeerror layout and exposes its ConstraintLayout root, three buttons
 * and two TextView fields. inflate builds the tree and hands it to bind. bind returns a wrapper
 * only if it finds all five children by id; otherwise it throws NullPointerException naming the
 * first one missing.
 */
package app.solroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.solroren.R;

public final class FragmentCodeerrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button btnBOK;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCodeRegenerate;

  @NonNull
  public final TextView title;

  private FragmentCodeerrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button btnBOK, @NonNull Button btnClose, @NonNull Button btnCodeRegenerate,
      @NonNull TextView title) {
    // Stores references only; bind has already checked every view before this constructor is
    // reached.
    this.rootView = rootView;
    this.body = body;
    this.btnBOK = btnBOK;
    this.btnClose = btnClose;
    this.btnCodeRegenerate = btnCodeRegenerate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeerrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no container supplies
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeerrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_codeerror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeerrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is body, btnBOK, btnClose, btnCodeRegenerate, title. If title and body are both
    // missing, the message names body, which is checked first.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnBOK;
      Button btnBOK = rootView.findViewById(id);
      if (btnBOK == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCodeRegenerate;
      Button btnCodeRegenerate = rootView.findViewById(id);
      if (btnCodeRegenerate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCodeerrorBinding((ConstraintLayout) rootView, body, btnBOK, btnClose,
          btnCodeRegenerate, title);
    }
    // id holds the id of the lookup that broke out of the block; here it is turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
