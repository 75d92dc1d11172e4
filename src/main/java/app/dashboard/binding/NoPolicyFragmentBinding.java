/*
 * Binds the fragment_no_policy_new tree to a holder with a LinearLayout root, an ImageView, a
 * Button and two TextViews. inflate creates the tree, optionally attaches it to a parent, and
 * passes it to bind. bind checks four ids in the fixed order carImage, insuranceButton,
 * subtitleText, titleText, and throws with the resource name of the first one absent. The private
 * constructor means that a holder can only come from bind, so a holder never exists with a missing
 * view.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class NoPolicyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final Button insuranceButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private NoPolicyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
      @NonNull Button insuranceButton, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.insuranceButton = insuranceButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params; the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own LinearLayout because attach is false here. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_no_policy_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPolicyFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // When several ids are absent, only the first one in this order is reported. Adding that
      // view to the layout may then expose the next missing one on the following bind.
      id = R.id.carImage;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.insuranceButton;
      // findViewById is generic, so the result is cast to Button on assignment. A view with this
      // id of another class throws ClassCastException instead of the missing-view error.
      Button insuranceButton = rootView.findViewById(id);
      if (insuranceButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A tree with another root type passes all four
      // lookups and then throws ClassCastException.
      return new NoPolicyFragmentBinding((LinearLayout) rootView, carImage, insuranceButton,
          subtitleText, titleText);
    }
    // getResourceName gives the qualified name of the failing id and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
