/*
 * Binds the profile-edit fragment layout to typed fields: avatar controls, back, save and
 * delete-account buttons, a progress indicator, a title header, and two included sections wrapped
 * in their own binding classes. Both inflate overloads end in bind, which resolves every view by
 * id in a fixed order and builds nested bindings for the included sections. It returns one
 * immutable holder whose root is a LinearLayout. Any missing view aborts binding with a
 * NullPointerException naming that view's resource.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import pl.lorletix.features.profile.R;
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsAvatarView;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnalyticsAvatarView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button changeAvatarButton;

  @NonNull
  public final Button deleteAccountButton;

  /**
   * Nested binding built from the included view found under edit_additional_fields, so its
   * children are reached through it rather than directly.
   */
  @NonNull
  public final ProfileEditAdditionalFieldsBinding editAdditionalFields;

  /**
   * Nested binding for the include found under edit_text_fields; distinct from
   * editTextFieldsLayout, which is a separate ConstraintLayout lookup.
   */
  @NonNull
  public final ProfileEditTextFieldsBinding editTextFields;

  @NonNull
  public final ConstraintLayout editTextFieldsLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ConstraintLayout titleHeaderLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Only bind calls this constructor, after every view has been found, so no field is ever null.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull AnalyticsAvatarView avatarImage, @NonNull LinearLayout avatarLayout,
      @NonNull ImageButton backButton, @NonNull Button changeAvatarButton,
      @NonNull Button deleteAccountButton,
      @NonNull ProfileEditAdditionalFieldsBinding editAdditionalFields,
      @NonNull ProfileEditTextFieldsBinding editTextFields,
      @NonNull ConstraintLayout editTextFieldsLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull Button saveButton,
      @NonNull ConstraintLayout titleHeaderLayout, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.backButton = backButton;
    this.changeAvatarButton = changeAvatarButton;
    this.deleteAccountButton = deleteAccountButton;
    this.editAdditionalFields = editAdditionalFields;
    this.editTextFields = editTextFields;
    this.editTextFieldsLayout = editTextFieldsLayout;
    this.progressIndicator = progressIndicator;
    this.saveButton = saveButton;
    this.titleHeaderLayout = titleHeaderLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; when attachToParent is
    // true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first missing view, with id still holding that
    // view's id, so only the first absence is reported; a layout lacking both back_button and
    // save_button yields an error naming back_button.
    missingId: {
      id = R.id.avatar_image;
      AnalyticsAvatarView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_avatar_button;
      Button changeAvatarButton = rootView.findViewById(id);
      if (changeAvatarButton == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      Button deleteAccountButton = rootView.findViewById(id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.edit_additional_fields;
      View editAdditionalFields = rootView.findViewById(id);
      if (editAdditionalFields == null) {
        break missingId;
      }
      // The included root is bound right after it is found, so a view missing inside the include
      // throws from the nested bind, naming that inner view, before later outer views are checked.
      ProfileEditAdditionalFieldsBinding binding_editAdditionalFields = ProfileEditAdditionalFieldsBinding.bind(editAdditionalFields);

      id = R.id.edit_text_fields;
      View editTextFields = rootView.findViewById(id);
      if (editTextFields == null) {
        break missingId;
      }
      ProfileEditTextFieldsBinding binding_editTextFields = ProfileEditTextFieldsBinding.bind(editTextFields);

      id = R.id.edit_text_fields_layout;
      ConstraintLayout editTextFieldsLayout = rootView.findViewById(id);
      if (editTextFieldsLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_header_layout;
      ConstraintLayout titleHeaderLayout = rootView.findViewById(id);
      if (titleHeaderLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException even after all lookups succeed.
      return new FragmentProfileEditBinding((LinearLayout) rootView, avatarImage, avatarLayout,
          backButton, changeAvatarButton, deleteAccountButton, binding_editAdditionalFields,
          binding_editTextFields, editTextFieldsLayout, progressIndicator, saveButton,
          titleHeaderLayout, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
