/*
 * Wraps the dsvc_services_item layout: a ConstraintLayout root with a badge (container, icon and
 * text), a title, a description inside its own container, an icon, a tile container and a
 * guideline. inflate builds the view tree without attaching it and hands it to bind. bind looks up
 * all nine children by ID in a fixed order and keeps them as public final fields, so an adapter
 * can fill a tile without repeated findViewById calls.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_service.R;

public final class ServicesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout badge;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout tileContainer;

  @NonNull
  public final TextView title;

  private ServicesItemBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout badge,
      @NonNull ImageView badgeIcon, @NonNull TextView badgeText, @NonNull TextView description,
      @NonNull LinearLayout descriptionContainer, @NonNull Guideline guide, @NonNull ImageView icon,
      @NonNull RelativeLayout tileContainer, @NonNull TextView title) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only lends layout parameters. The explicit addView
    // below is the only attach path, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dsvc_services_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a lookup fails and the block is left, id still
    // holds the ID that failed. For example, if badge and badgeIcon resolve but badgeText does
    // not, the exception names badgeText's resource.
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

      // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ServicesItemBinding((ConstraintLayout) rootView, badge, badgeIcon, badgeText,
          description, descriptionContainer, guide, icon, tileContainer, title);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. A
    // NullPointerException is thrown rather than returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
