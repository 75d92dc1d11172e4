/*
 * Binds the row_license layout: a LinearLayout root with three TextViews for description, link and
 * title. inflate builds the tree and passes the root to bind. bind looks the three views up by ID
 * in that order. It returns a binding holding all of them, or throws a NullPointerException naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class RowLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowLicenseDesc;

  @NonNull
  public final TextView rowLicenseLink;

  @NonNull
  public final TextView rowLicenseTitle;

  private RowLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView rowLicenseDesc,
      @NonNull TextView rowLicenseLink, @NonNull TextView rowLicenseTitle) {
    this.rootView = rootView;
    this.rowLicenseDesc = rowLicenseDesc;
    this.rowLicenseLink = rowLicenseLink;
    this.rowLicenseTitle = rowLicenseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static RowLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLicenseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups go description, link, title, so if link and title are both missing, the message
    // names row_license_link.
    missingId: {
      id = R.id.row_license_desc;
      TextView rowLicenseDesc = rootView.findViewById(id);
      if (rowLicenseDesc == null) {
        break missingId;
      }

      id = R.id.row_license_link;
      TextView rowLicenseLink = rootView.findViewById(id);
      if (rowLicenseLink == null) {
        break missingId;
      }

      id = R.id.row_license_title;
      TextView rowLicenseTitle = rootView.findViewById(id);
      if (rowLicenseTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new RowLicenseBinding((LinearLayout) rootView, rowLicenseDesc, rowLicenseLink,
          rowLicenseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
