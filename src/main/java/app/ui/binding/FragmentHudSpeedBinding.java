/*
 * Binds the HUD speed fragment layout. inflate loads R.layout.fragment_hud_speed, and bind finds
 * the speed text, its km text and the speed-limit bubble by id under a RelativeLayout root. The
 * lookups run in a fixed order, and the first view not found ends bind with a NullPointerException
 * naming its id. A returned binding therefore has all three references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.common.ui.views.speed.speedlimitview.SpeedLimitViewImpl;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class FragmentHudSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView speedKmText;

  @NonNull
  public final SpeedLimitViewImpl speedLimitBubble;

  private FragmentHudSpeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView speedText,
      @NonNull TextView speedKmText, @NonNull SpeedLimitViewImpl speedLimitBubble) {
    this.root = rootView;
    this.speedText = speedText;
    this.speedKmText = speedKmText;
    this.speedLimitBubble = speedLimitBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHudSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, the parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_hud_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If for example both text views are missing, the error names
    // R.id.tv_hud_speed, because it is checked first.
    missingId: {
      id = R.id.tv_hud_speed;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_hud_speed_km;
      TextView speedKmText = rootView.findViewById(id);
      if (speedKmText == null) {
        break missingId;
      }

      id = R.id.view_speed_limit_bubble;
      SpeedLimitViewImpl speedLimitBubble = rootView.findViewById(id);
      if (speedLimitBubble == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise it
      // throws ClassCastException.
      return new FragmentHudSpeedBinding((RelativeLayout) rootView, speedText, speedKmText,
          speedLimitBubble);
    }
    // Converts the failing int id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
