/*
 * Binds the simulator_buttons layout, a LinearLayout holding two ImageButtons, one to decrease and
 * one to increase speed. inflate inflates the layout without attaching it, optionally adds it to
 * the parent, and passes the root to bind. bind requires both buttons and casts the root. A
 * missing button ends in a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SimulatorButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton simulatorDecreaseSpeed;

  @NonNull
  public final ImageButton simulatorIncreaseSpeed;

  private SimulatorButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton simulatorDecreaseSpeed, @NonNull ImageButton simulatorIncreaseSpeed) {
    this.rootView = rootView;
    this.simulatorDecreaseSpeed = simulatorDecreaseSpeed;
    this.simulatorIncreaseSpeed = simulatorIncreaseSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view manually returns the layout root rather than the
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.simulator_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorButtonsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    missingId: {
      // The decrease button is checked first, so when both buttons are absent the error names
      // simulator_decrease_speed.
      id = R.id.simulator_decrease_speed;
      ImageButton simulatorDecreaseSpeed = rootView.findViewById(id);
      if (simulatorDecreaseSpeed == null) {
        break missingId;
      }

      id = R.id.simulator_increase_speed;
      ImageButton simulatorIncreaseSpeed = rootView.findViewById(id);
      if (simulatorIncreaseSpeed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new SimulatorButtonsBinding((LinearLayout) rootView, simulatorDecreaseSpeed,
          simulatorIncreaseSpeed);
    }
    // getResourceName turns the failing numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
