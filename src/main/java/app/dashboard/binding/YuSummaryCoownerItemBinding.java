/*
 * Wraps yu_summary_coowner_item, a RelativeLayout with three TextViews bound to the fields
 * address, name and pesel. Calling inflate with no parent returns a detached item. bind resolves
 * addressText, nameText and peselText in that order and throws with the resource name of the first
 * missing ID.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuSummaryCoownerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pesel;

  private YuSummaryCoownerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView pesel) {
    this.rootView = rootView;
    this.address = address;
    this.name = name;
    this.pesel = pesel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YuSummaryCoownerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuSummaryCoownerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yu_summary_coowner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuSummaryCoownerItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.addressText;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The pesel field takes the view with ID peselText; like the other two, it must be a
      // TextView or the cast throws ClassCastException.
      id = R.id.peselText;
      TextView pesel = (TextView) rootView.findViewById(id);
      if (pesel == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new YuSummaryCoownerItemBinding((RelativeLayout) rootView, address, name, pesel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
