/*
 * Gives typed access to the dcrl_popup layout: three ConstraintLayout items, their icons and
 * texts, two separator views and a LinearLayout, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks up all twelve required children in a fixed order. Only when
 * every lookup succeeds does it call the private constructor; the first failure throws a
 * NullPointerException naming the missing resource. Views with matching names, such as
 * popupEditIcon and popupEditIcon2, are separate layout IDs and must each be present.
 */
package app.poi.route.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.dashboard_trafficinfo.R;

public final class PopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * itemDelete, itemEdit and itemSort are the three ConstraintLayout items of the popup, and each
   * must exist in the layout.
   */
  @NonNull
  public final ConstraintLayout itemDelete;

  @NonNull
  public final ConstraintLayout itemEdit;

  @NonNull
  public final ConstraintLayout itemSort;

  @NonNull
  public final ImageView popupEditIcon;

  @NonNull
  public final ImageView popupEditIcon2;

  @NonNull
  public final TextView popupEditText;

  @NonNull
  public final TextView popupEditText2;

  @NonNull
  public final ImageView popupSortIcon;

  @NonNull
  public final TextView popupSortText;

  /**
   * sep1 and sep2 are typed as plain View, so any view class in the layout satisfies their
   * lookups.
   */
  @NonNull
  public final View sep1;

  @NonNull
  public final View sep2;

  @NonNull
  public final LinearLayout sizeProvider;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PopupBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout itemDelete,
      @NonNull ConstraintLayout itemEdit, @NonNull ConstraintLayout itemSort,
      @NonNull ImageView popupEditIcon, @NonNull ImageView popupEditIcon2,
      @NonNull TextView popupEditText, @NonNull TextView popupEditText2,
      @NonNull ImageView popupSortIcon, @NonNull TextView popupSortText, @NonNull View sep1,
      @NonNull View sep2, @NonNull LinearLayout sizeProvider) {
    this.root = rootView;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemSort = itemSort;
    this.popupEditIcon = popupEditIcon;
    this.popupEditIcon2 = popupEditIcon2;
    this.popupEditText = popupEditText;
    this.popupEditText2 = popupEditText2;
    this.popupSortIcon = popupSortIcon;
    this.popupSortText = popupSortText;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.sizeProvider = sizeProvider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With parent given and attachToRoot false, the root's layout params come from parent while
    // the view stays detached until the check below.
    View root = inflater.inflate(R.layout.dcrl_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    int id;
    // Each break inside this block leaves it early, skipping the return, so control reaches the
    // exception only when a lookup has failed.
    missingId: {
      id = R.id.itemDelete;
      ConstraintLayout itemDelete = rootView.findViewById(id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.itemEdit;
      ConstraintLayout itemEdit = rootView.findViewById(id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.itemSort;
      ConstraintLayout itemSort = rootView.findViewById(id);
      if (itemSort == null) {
        break missingId;
      }

      id = R.id.popupEditIcon;
      ImageView popupEditIcon = rootView.findViewById(id);
      if (popupEditIcon == null) {
        break missingId;
      }

      // The icon and text pairs with a 2 suffix are looked up by their own IDs, so removing one of
      // them from the layout breaks bind.
      id = R.id.popupEditIcon2;
      ImageView popupEditIcon2 = rootView.findViewById(id);
      if (popupEditIcon2 == null) {
        break missingId;
      }

      id = R.id.popupEditText;
      TextView popupEditText = rootView.findViewById(id);
      if (popupEditText == null) {
        break missingId;
      }

      id = R.id.popupEditText2;
      TextView popupEditText2 = rootView.findViewById(id);
      if (popupEditText2 == null) {
        break missingId;
      }

      id = R.id.popupSortIcon;
      ImageView popupSortIcon = rootView.findViewById(id);
      if (popupSortIcon == null) {
        break missingId;
      }

      id = R.id.popupSortText;
      TextView popupSortText = rootView.findViewById(id);
      if (popupSortText == null) {
        break missingId;
      }

      id = R.id.sep1;
      View sep1 = rootView.findViewById(id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      View sep2 = rootView.findViewById(id);
      if (sep2 == null) {
        break missingId;
      }

      // Last lookup; if only sizeProvider is missing, id stays R.id.sizeProvider and the message
      // names it.
      id = R.id.sizeProvider;
      LinearLayout sizeProvider = rootView.findViewById(id);
      if (sizeProvider == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PopupBinding((RelativeLayout) rootView, itemDelete, itemEdit, itemSort,
          popupEditIcon, popupEditIcon2, popupEditText, popupEditText2, popupSortIcon,
          popupSortText, sep1, sep2, sizeProvider);
    }
    // getResourceName turns the stored ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
