/*
 * Binds the school event topbar inform layout, whose root CardView is exposed both as the root and
 * as topbarInformContainer. It holds typed references to a clickable RelativeLayout, the POI
 * image, the title, the subtitle and two inner layouts. Inflation always leads into bind, which
 * resolves each child id in a fixed order and throws a NullPointerException naming the first id
 * not found. An instance therefore exists only when all six lookups succeeded.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class TopbarInformSchoolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout dummyClickableView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields rather than looking this
   * container up.
   */
  @NonNull
  public final CardView topbarInformContainer;

  @NonNull
  public final ImageView topbarSchoolEventInformPoiImage;

  @NonNull
  public final RelativeLayout topbarSchoolEventInformRelativeLayout;

  @NonNull
  public final TextView topbarSchoolEventInformSubtitle;

  @NonNull
  public final RelativeLayout topbarSchoolEventInformTextLayout;

  @NonNull
  public final TextView topbarSchoolEventInformTitle;

  private TopbarInformSchoolBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout dummyClickableView, @NonNull CardView topbarInformContainer,
      @NonNull ImageView topbarSchoolEventInformPoiImage,
      @NonNull RelativeLayout topbarSchoolEventInformRelativeLayout,
      @NonNull TextView topbarSchoolEventInformSubtitle,
      @NonNull RelativeLayout topbarSchoolEventInformTextLayout,
      @NonNull TextView topbarSchoolEventInformTitle) {
    this.rootView = rootView;
    this.dummyClickableView = dummyClickableView;
    this.topbarInformContainer = topbarInformContainer;
    this.topbarSchoolEventInformPoiImage = topbarSchoolEventInformPoiImage;
    this.topbarSchoolEventInformRelativeLayout = topbarSchoolEventInformRelativeLayout;
    this.topbarSchoolEventInformSubtitle = topbarSchoolEventInformSubtitle;
    this.topbarSchoolEventInformTextLayout = topbarSchoolEventInformTextLayout;
    this.topbarSchoolEventInformTitle = topbarSchoolEventInformTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarInformSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarInformSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the method returns the card itself. The parent only shapes layout
    // params, and attachToParent true requires it to be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.topbar_inform_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarInformSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if dummy_clickable_view is found but the POI image id is absent, id already holds
    // that image id when the break fires, and the later lookups are never run.
    missingId: {
      id = R.id.dummy_clickable_view;
      RelativeLayout dummyClickableView = rootView.findViewById(id);
      if (dummyClickableView == null) {
        break missingId;
      }

      // This cast runs after the first lookup. A root that has dummy_clickable_view but is not a
      // CardView throws ClassCastException before the other ids are checked, while a root missing
      // that view throws the missing-view error first.
      CardView topbarInformContainer = (CardView) rootView;

      id = R.id.topbar_evlanor_school_event_inform_poi_image;
      ImageView topbarSchoolEventInformPoiImage = rootView.findViewById(id);
      if (topbarSchoolEventInformPoiImage == null) {
        break missingId;
      }

      id = R.id.topbar_evlanor_school_event_inform_relative_layout;
      RelativeLayout topbarSchoolEventInformRelativeLayout = rootView.findViewById(id);
      if (topbarSchoolEventInformRelativeLayout == null) {
        break missingId;
      }

      id = R.id.topbar_evlanor_school_event_inform_subtitle;
      TextView topbarSchoolEventInformSubtitle = rootView.findViewById(id);
      if (topbarSchoolEventInformSubtitle == null) {
        break missingId;
      }

      id = R.id.topbar_evlanor_school_event_inform_text_layout;
      RelativeLayout topbarSchoolEventInformTextLayout = rootView.findViewById(id);
      if (topbarSchoolEventInformTextLayout == null) {
        break missingId;
      }

      id = R.id.topbar_evlanor_school_event_inform_title;
      TextView topbarSchoolEventInformTitle = rootView.findViewById(id);
      if (topbarSchoolEventInformTitle == null) {
        break missingId;
      }

      return new TopbarInformSchoolBinding((CardView) rootView, dummyClickableView,
          topbarInformContainer, topbarSchoolEventInformPoiImage,
          topbarSchoolEventInformRelativeLayout, topbarSchoolEventInformSubtitle,
          topbarSchoolEventInformTextLayout, topbarSchoolEventInformTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
