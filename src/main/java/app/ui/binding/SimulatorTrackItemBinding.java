/*
 * Binds the four child views of the list_simulator_track layout, an icon and three text views, to
 * typed fields under a RelativeLayout root. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up the icon, distance, name and number in that order and throws naming
 * the first ID it cannot find, so any returned binding has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SimulatorTrackItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView simulatorIcon;

  @NonNull
  public final TextView simulatorTrackDistance;

  @NonNull
  public final TextView simulatorTrackName;

  @NonNull
  public final TextView simulatorTrackNumber;

  /**
   * The three TextView parameters share one type, so their order must match the call in bind or
   * the fields are swapped silently.
   */
  private SimulatorTrackItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView simulatorIcon, @NonNull TextView simulatorTrackDistance,
      @NonNull TextView simulatorTrackName, @NonNull TextView simulatorTrackNumber) {
    this.rootView = rootView;
    this.simulatorIcon = simulatorIcon;
    this.simulatorTrackDistance = simulatorTrackDistance;
    this.simulatorTrackName = simulatorTrackName;
    this.simulatorTrackNumber = simulatorTrackNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the item root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.list_simulator_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorTrackItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in "id".
    int id;
    missingId: {
      id = R.id.simulator_icon;
      ImageView simulatorIcon = (ImageView) rootView.findViewById(id);
      if (simulatorIcon == null) {
        break missingId;
      }

      id = R.id.simulator_trackDistance;
      TextView simulatorTrackDistance = (TextView) rootView.findViewById(id);
      if (simulatorTrackDistance == null) {
        break missingId;
      }

      id = R.id.simulator_trackName;
      TextView simulatorTrackName = (TextView) rootView.findViewById(id);
      if (simulatorTrackName == null) {
        break missingId;
      }

      id = R.id.simulator_trackNumber;
      TextView simulatorTrackNumber = (TextView) rootView.findViewById(id);
      if (simulatorTrackNumber == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a RelativeLayout, with
      // all children present, throws ClassCastException here.
      return new SimulatorTrackItemBinding((RelativeLayout) rootView, simulatorIcon,
          simulatorTrackDistance, simulatorTrackName, simulatorTrackNumber);
    }
    // If simulator_trackName is absent, the icon and distance have already been found, id holds
    // simulator_trackName's ID, and the message ends in id/simulator_trackName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
