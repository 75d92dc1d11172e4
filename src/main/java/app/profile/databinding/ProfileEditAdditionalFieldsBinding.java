/*
 * Gives typed access to the views of the profile_edit_additional_fields layout: a birthday input
 * layout with its edit text, plus a header, a container and a chip group of three chips for the
 * sex choice. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required view by id and throws if one is absent; otherwise it stores them all with the root
 * in one instance whose fields never change. bind can also take a tree inflated elsewhere, as long
 * as its root is a ConstraintLayout.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.features.profile.R;

public final class ProfileEditAdditionalFieldsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a tree with another
   * root class fails with ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout birthdayEditLayout;

  @NonNull
  public final TextInputEditText birthdayEditText;

  @NonNull
  public final ChipGroup genderChipGroup;

  @NonNull
  public final Chip manChip;

  @NonNull
  public final MaterialTextView sexHeader;

  @NonNull
  public final LinearLayout sexSelection;

  @NonNull
  public final Chip unsetChip;

  @NonNull
  public final Chip womanChip;

  private ProfileEditAdditionalFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout birthdayEditLayout, @NonNull TextInputEditText birthdayEditText,
      @NonNull ChipGroup genderChipGroup, @NonNull Chip manChip,
      @NonNull MaterialTextView sexHeader, @NonNull LinearLayout sexSelection,
      @NonNull Chip unsetChip, @NonNull Chip womanChip) {
    this.rootView = rootView;
    this.birthdayEditLayout = birthdayEditLayout;
    this.birthdayEditText = birthdayEditText;
    this.genderChipGroup = genderChipGroup;
    this.manChip = manChip;
    this.sexHeader = sexHeader;
    this.sexSelection = sexSelection;
    this.unsetChip = unsetChip;
    this.womanChip = womanChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root gets them
    // only when a caller later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.profile_edit_additional_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditAdditionalFieldsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so if both man_chip and woman_chip are absent, the error
    // names man_chip, which is checked first.
    missingId: {
      id = R.id.birthday_edit_layout;
      TextInputLayout birthdayEditLayout = rootView.findViewById(id);
      if (birthdayEditLayout == null) {
        break missingId;
      }

      id = R.id.birthday_edit_text;
      TextInputEditText birthdayEditText = rootView.findViewById(id);
      if (birthdayEditText == null) {
        break missingId;
      }

      id = R.id.gender_chip_group;
      ChipGroup genderChipGroup = rootView.findViewById(id);
      if (genderChipGroup == null) {
        break missingId;
      }

      id = R.id.man_chip;
      Chip manChip = rootView.findViewById(id);
      if (manChip == null) {
        break missingId;
      }

      id = R.id.sex_header;
      MaterialTextView sexHeader = rootView.findViewById(id);
      if (sexHeader == null) {
        break missingId;
      }

      id = R.id.sex_selection;
      LinearLayout sexSelection = rootView.findViewById(id);
      if (sexSelection == null) {
        break missingId;
      }

      id = R.id.unset_chip;
      Chip unsetChip = rootView.findViewById(id);
      if (unsetChip == null) {
        break missingId;
      }

      id = R.id.woman_chip;
      Chip womanChip = rootView.findViewById(id);
      if (womanChip == null) {
        break missingId;
      }

      return new ProfileEditAdditionalFieldsBinding((ConstraintLayout) rootView, birthdayEditLayout,
          birthdayEditText, genderChipGroup, manChip, sexHeader, sexSelection, unsetChip,
          womanChip);
    }
    // getResourceName returns the id as package:type/name, so the message ends in id/sex_header
    // when that view is absent. An id unknown to the resources makes this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
