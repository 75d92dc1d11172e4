/*
 * Binds fragment_yu_policy_uptime: bind finds the later and renew buttons, a linear layout, and
 * the title and subtitle texts below the root, and builds the holder only if each exists. Inflate
 * builds the tree unattached and forwards to bind, so both ways of creating the holder share one
 * check, which throws with the name of the first absent resource.
 */
package app.dashboard.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public final class YuPolicyUptimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button laterButton;

  /**
   * Found by R.id.linearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Button renewButton;

  /**
   * Found by R.id.tv_policy_uptime_subtitle; title likewise comes from
   * R.id.tv_policy_uptime_title.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private YuPolicyUptimeBinding(@NonNull RelativeLayout rootView, @NonNull Button laterButton,
      @NonNull LinearLayout linearLayout, @NonNull Button renewButton,
      @NonNull TextView tvPolicyUptimeSubtitle, @NonNull TextView tvPolicyUptimeTitle) {
    this.root = rootView;
    this.laterButton = laterButton;
    this.layout = linearLayout;
    this.renewButton = renewButton;
    this.subtitle = tvPolicyUptimeSubtitle;
    this.title = tvPolicyUptimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static YuPolicyUptimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YuPolicyUptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent; addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yu_policy_uptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YuPolicyUptimeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Checks run later_button, linearLayout, renew_button, tv_policy_uptime_subtitle,
    // tv_policy_uptime_title; if renew_button is absent, id holds R.id.renew_button when the block
    // exits and the two text ids are not searched.
    missingId: {
      id = R.id.later_button;
      Button laterButton = rootView.findViewById(id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.renew_button;
      Button renewButton = rootView.findViewById(id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.tv_policy_uptime_subtitle;
      TextView tvPolicyUptimeSubtitle = rootView.findViewById(id);
      if (tvPolicyUptimeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_policy_uptime_title;
      TextView tvPolicyUptimeTitle = rootView.findViewById(id);
      if (tvPolicyUptimeTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new YuPolicyUptimeBinding((RelativeLayout) rootView, laterButton, linearLayout,
          renewButton, tvPolicyUptimeSubtitle, tvPolicyUptimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
