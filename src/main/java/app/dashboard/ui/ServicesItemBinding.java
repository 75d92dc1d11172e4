package app.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import d.b.m0;
import d.b.o0;
import d.x0.b_2;

import pl.lorletix.features.dashboard_service.R;

/**
 * Typed view references for one dsvc_services_item tile; all fields are non-null once bind
 * returns.
 */
public final class ServicesItemBinding implements b_2 {
  @m0
  private final ConstraintLayout rootView;

  @m0
  public final RelativeLayout badge;

  @m0
  public final ImageView badgeIcon;

  @m0
  public final TextView badgeText;

  @m0
  public final TextView description;

  @m0
  public final LinearLayout descriptionContainer;

  @m0
  public final Guideline guide;

  @m0
  public final ImageView icon;

  @m0
  public final RelativeLayout tileContainer;

  @m0
  public final TextView title;

  private ServicesItemBinding(@m0 ConstraintLayout rootView, @m0 RelativeLayout badge,
      @m0 ImageView badgeIcon, @m0 TextView badgeText, @m0 TextView description,
      @m0 LinearLayout descriptionContainer, @m0 Guideline guide, @m0 ImageView icon,
      @m0 RelativeLayout tileContainer, @m0 TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.guide = guide;
    this.icon = icon;
    this.tileContainer = tileContainer;
    this.title = title;
  }

  @Override
  @m0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static ServicesItemBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static ServicesItemBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below does it; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dsvc_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ServicesItemBinding bind(@m0 View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several views are absent only the first is named.
    missingId: {
      id = R.id.badge;
      RelativeLayout badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tileContainer;
      RelativeLayout tileContainer = rootView.findViewById(id);
      if (tileContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ServicesItemBinding((ConstraintLayout) rootView, badge, badgeIcon, badgeText,
          description, descriptionContainer, guide, icon, tileContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
