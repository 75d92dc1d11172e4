/*
 * Gives typed access to the fragment_hud_status layout: a RelativeLayout root holding an icon
 * image and a status text. inflate creates the views, attaches the root to the parent itself when
 * asked, and then delegates to bind. bind finds both child views by id or throws a
 * NullPointerException naming the first one that is absent.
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

public final class FragmentHudStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hudIcon;

  @NonNull
  public final TextView hudStatus;

  private FragmentHudStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView hudIcon,
      @NonNull TextView hudStatus) {
    this.rootView = rootView;
    this.hudIcon = hudIcon;
    this.hudStatus = hudStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHudStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHudStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than the parent. bind
    // needs that root because it casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_hud_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHudStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order only affects the error: if both views are missing, the icon's id is the one
      // reported.
      id = R.id.iv_hud_icon;
      ImageView hudIcon = rootView.findViewById(id);
      if (hudIcon == null) {
        break missingId;
      }

      id = R.id.tv_hud_status;
      TextView hudStatus = rootView.findViewById(id);
      if (hudStatus == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentHudStatusBinding((RelativeLayout) rootView, hudIcon, hudStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
